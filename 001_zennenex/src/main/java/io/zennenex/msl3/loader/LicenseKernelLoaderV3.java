/*
 * Contract for loading license data and exposing it as LicenseInfoShims.
 */
package io.zennenex.msl3.loader;

public interface LicenseKernelLoaderV3 {
    void loadLicenseKernel() throws Exception;

    LicenseInfoShims getLicenseInfoShims();

    void close();
}
