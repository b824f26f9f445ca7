package dnw.srvlic.zookeeper;

import dnw.srvlic.info.v2.CompLicInfoV2;
import dnw.srvlic.info.v2.LicInfoWithErrorCodeV2;
import dnw.srvlic.info.v3.LicInfoWithErrorCodeV3;

import java.io.IOException;

import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

/**
 * Stand-in for the maker's client of the ZooKeeper licence cluster (dnw.srvlic), which can't be
 * had. It opens a real ZooKeeper session at the quorum, but the licence cluster it stands in for
 * always refuses: every licence it is asked for comes back empty, with LICENSE_REFUSED.
 */
public class LicZooKeeper {
  public static final int LICENSE_REFUSED = 1;
  private static final int SESSION_TIMEOUT_MS = 30000;

  private final ZooKeeper zooKeeper;

  public LicZooKeeper(String quorum) throws IOException {
    this(quorum, event -> { }, null);
  }

  /**
   * The watcher is told of the session's events, SyncConnected among them.
   */
  public LicZooKeeper(String quorum, Watcher watcher,
      CompLicInfoV2.CompTypeV2 compType) throws IOException {
    zooKeeper = new ZooKeeper(quorum, SESSION_TIMEOUT_MS, watcher);
  }

  public LicInfoWithErrorCodeV2 getLicenseV2() {
    return new LicInfoWithErrorCodeV2(null, LICENSE_REFUSED);
  }

  public LicInfoWithErrorCodeV3 getLicenseV3() {
    return new LicInfoWithErrorCodeV3(null, LICENSE_REFUSED);
  }

  public void close() {
    try {
      zooKeeper.close();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
