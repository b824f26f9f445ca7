/*
 * Loads V3 license info from the ZooKeeper quorum configured in MSLConf and wraps it in a
 * LicenseInfoShims. loadLicenseKernel first opens a fresh LicZooKeeper connection, closing any
 * previous one, and then reads the license. If the read yields no license info, the previously
 * loaded shims are kept. getLicenseInfoShims returns null until one load succeeds. close releases
 * the connection but leaves the shims readable.
 */
package io.zennenex.msl3.loader;

import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;
import dnw.srvlic.info.v3.LicInfoWithErrorCodeV3;
import dnw.srvlic.zookeeper.LicZooKeeper;

import io.zennenex.msl.conf.MSLConf;

import java.io.IOException;

import org.apache.log4j.Logger;

public class ZKLicenseKernelLoaderV3 implements LicenseKernelLoaderV3 {
    // class attributes
    private static Logger logger = Logger.getLogger(ZKLicenseKernelLoaderV3.class);
    // instance attributes
    String licenseZKQuorum = MSLConf.getStringVar(MSLConf.ConfVars.LICENSE_ZK_QUORUM);
    LicZooKeeper licenseZK;
    LicenseInfoShims licenseInfoShims;

    @Override
    public void loadLicenseKernel() throws Exception {
        createZKConnection();
        loadLicenseKernelInternal();
    }

    private void createZKConnection() throws Exception {
        if (licenseZK != null) {
            licenseZK.close();
        }
        licenseZK = new LicZooKeeper(licenseZKQuorum);
    }

    private void loadLicenseKernelInternal() throws IOException {
        if (licenseZK == null) {
            return;
        }
        LicInfoWithErrorCodeV3 licenseV3 = licenseZK.getLicenseV3();
        if (licenseV3 == null || licenseV3.getLicenseInfo() == null) {
            return;
        }
        LicInfoV3 licInfoV3 = licenseV3.getLicenseInfo();
        licenseInfoShims = new LicenseInfoShims(licInfoV3);
    }

    @Override
    public LicenseInfoShims getLicenseInfoShims() {
        return licenseInfoShims;
    }

    @Override
    public void close() {
        if (licenseZK != null) {
            licenseZK.close();
        }
    }
}
