/*
 * Reads license info from ZooKeeper into a LicenseKernel once per loadLicenseKernel call. The call
 * opens a LicZooKeeper connection and blocks until the inner watcher reports SyncConnected. It
 * then reads the license and pushes it into the kernel, and closes the connection whether loading
 * worked or failed. The latch shared by the watcher and createZKConnection sets the order: the
 * license is read only after the connection is up.
 */
package io.zennenex.msl.host;

import dnw.srvlic.info.v2.LicInfoWithErrorCodeV2;
import dnw.srvlic.zookeeper.LicZooKeeper;

import io.zennenex.msl.LicenseKernel;
import io.zennenex.msl.LicenseKernelLoader;
import io.zennenex.msl.conf.MSLConf;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;

public class CLSLicenseKernelLoader implements LicenseKernelLoader {

	private static Logger logger = Logger.getLogger(CLSLicenseKernelLoader.class);

	String licenseZKQuorum;
	LicZooKeeper licenseZK;
	LicenseKernel licenseKernel;

	/**
	 * Starts at one and is never reset, so only the first connect actually waits. Any later call
	 * finds it already at zero.
	 */
	private CountDownLatch connectedSemaphore = new CountDownLatch(1);

	public CLSLicenseKernelLoader(LicenseKernel licenseKernel) {
		licenseZKQuorum = MSLConf.getStringVar(MSLConf.ConfVars.LICENSE_ZK_QUORUM);
		this.licenseKernel = licenseKernel;
	}

	@Override
	public void loadLicenseKernel() throws Exception {
		try {
			createZKConnection();
			loadLicenseKernelInternal();
		} catch (Exception e) {
			logger.error("failed to load license because " + e.getMessage());
			logger.debug("license zk quorum:" + licenseZKQuorum);
			throw e;
		} finally {
			// Runs after a success too, so the connection never outlives a load.
			close();
		}
	}

	private void createZKConnection() throws Exception {
		if (licenseZK != null) {
			licenseZK.close();
		}
		licenseZK = new LicZooKeeper(licenseZKQuorum, new CLSZnodeWatcher(), licenseKernel.getCompTypeV2());
		// Waits with no timeout, so loading blocks for as long as the quorum never reaches
		// SyncConnected.
		connectedSemaphore.await();
	}
	
	@Override
	public void close() {
		if (licenseZK != null)
			licenseZK.close();
	}

	private void loadLicenseKernelInternal() throws IOException {
		if (licenseZK == null)
			return;
		LicInfoWithErrorCodeV2 newlicenseWithErrorCode = licenseZK.getLicenseV2();
		// A null read leaves the kernel's current license unchanged rather than clearing it.
		if (newlicenseWithErrorCode == null)
			return;
		licenseKernel.updateLicInfo(newlicenseWithErrorCode.getLicenseInfo());
	}

	public class CLSZnodeWatcher implements Watcher {

		@Override
		public void process(WatchedEvent event) {
			logger.info("收到事件通知：" + event.getState());
			// Other states, such as a disconnect, are only logged and release nothing.
			if (Event.KeeperState.SyncConnected == event.getState()) {
				connectedSemaphore.countDown();
			}
		}
	}

}
