package dnw.srvlic.info.v2;

/**
 * Stand-in for the maker's licence-cluster answer (dnw.srvlic), which can't be had: a V2 licence,
 * or null and the error code that says why there is none.
 */
public class LicInfoWithErrorCodeV2 {
  private final LicInfoV2 licenseInfo;
  private final int errorCode;

  public LicInfoWithErrorCodeV2(LicInfoV2 licenseInfo, int errorCode) {
    this.licenseInfo = licenseInfo;
    this.errorCode = errorCode;
  }

  public LicInfoV2 getLicenseInfo() {
    return licenseInfo;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
