/*
 * Starts an in-process ZooKeeper server on a loopback port and points LICENSE_ZK_QUORUM at it,
 * with TLS off. The server is fresh and empty. The tests check that V2 License.setup and
 * LicensorV3.setup both end in the same RuntimeException, whose message names the quorum.
 */
package io.zennenex.msl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import dnw.srvlic.info.v2.CompLicInfoV2.CompTypeV2;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;

import io.zennenex.msl.conf.MSLConf.ConfVars;
import io.zennenex.msl3.CompV3;
import io.zennenex.msl3.LicenseFeatureMatrix;
import io.zennenex.msl3.LicensorV3;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The loaders against an in-process ZooKeeper server, which stands where the licence cluster would.
 */
public class ZooKeeperLicenceClusterTest {
	@ClassRule
	public static TemporaryFolder dataDir = new TemporaryFolder();

	private static ServerCnxnFactory factory;
	private static String quorum;

	@BeforeClass
	public static void startZooKeeper() throws Exception {
		// Tick time is 2000. The snapshot and log directories are both the temporary folder, which
		// the ClassRule removes after the class.
		ZooKeeperServer server = new ZooKeeperServer(dataDir.getRoot(), dataDir.getRoot(), 2000);
		// Port 0 picks a free port, and the factory accepts at most 10 client connections. The
		// chosen port is read back to build the quorum string.
		factory = ServerCnxnFactory.createFactory(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 10);
		factory.startup(server);
		quorum = "127.0.0.1:" + factory.getLocalPort();
		ConfVars.ZENNENEX_TLS_ENABLE.setConfValue("false");
		ConfVars.LICENSE_ZK_QUORUM.setConfValue(quorum);
	}

	@AfterClass
	public static void stopZooKeeper() {
		factory.shutdown();
	}

	/**
	 * The one-minute timeout makes a setup that keeps waiting fail the test instead of hanging it.
	 */
	@Test(timeout = 60000)
	public void licenseSetupEndsInTheRefusal() throws Exception {
		try {
			new License<>(CompTypeV2.INCEPTOR).setup();
			fail();
		} catch (RuntimeException e) {
			assertEquals("License info is empty!Please check if the license server is available:" + quorum, e.getMessage());
		}
	}

	@Test(timeout = 60000)
	public void licensorV3SetupEndsInTheRefusal() {
		CompV3 comp = new CompV3() {
			public CompTypeV3 getDefaultProduct() {
				return CompTypeV3.INCEPTOR;
			}

			public String getCompName() {
				return "TEST";
			}

			public Class<? extends LicenseFeatureMatrix> getLicenseFeatureMatrixClass() {
				// No matrix class is given. The test expects setup to throw regardless.
				return null;
			}
		};
		try {
			LicensorV3.setup(comp);
			fail();
		} catch (RuntimeException e) {
			assertEquals("License info is empty!Please check if the license server is available:" + quorum, e.getMessage());
		}
	}
}
