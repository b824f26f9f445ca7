/*
 * Contract for loading license data, called by License.setup(), and for shutting the loader down.
 */
package io.zennenex.msl;

public interface LicenseKernelLoader {
	public void loadLicenseKernel() throws Exception;

	public void close();

}
