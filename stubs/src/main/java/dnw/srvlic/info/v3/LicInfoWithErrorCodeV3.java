package dnw.srvlic.info.v3;

import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

/**
 * Stand-in for the maker's licence-cluster answer (dnw.srvlic), which can't be had: a V3 licence,
 * or null and the error code that says why there is none.
 */
public class LicInfoWithErrorCodeV3 {
  private final LicInfoV3 licenseInfo;
  private final int errorCode;

  public LicInfoWithErrorCodeV3(LicInfoV3 licenseInfo, int errorCode) {
    this.licenseInfo = licenseInfo;
    this.errorCode = errorCode;
  }

  public LicInfoV3 getLicenseInfo() {
    return licenseInfo;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
