package tls.api;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: holds the heartbeat that
 * the running CheckTLSThread sends, and lets it be swapped.
 */
public class LicenseHeartbeat {
  private volatile LicenseRequest licenseHeartbeat;

  public void setLicenseHeartbeat(LicenseRequest licenseHeartbeat) {
    this.licenseHeartbeat = licenseHeartbeat;
  }

  public LicenseRequest getLicenseHeartbeat() {
    return licenseHeartbeat;
  }
}
