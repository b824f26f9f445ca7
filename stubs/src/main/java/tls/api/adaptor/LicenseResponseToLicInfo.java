package tls.api.adaptor;

import dnw.srvlic.info.v2.CompLicInfoV2;
import dnw.srvlic.info.v2.LicInfoV2;

import java.util.EnumMap;
import java.util.Map;

import tls.api.LicenseResponse;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: the licence server's
 * response as a V2 licence.
 */
public class LicenseResponseToLicInfo {

  public static LicInfoV2 licenseResponseToLicInfo(LicenseResponse response) {
    Map<CompLicInfoV2.CompTypeV2, CompLicInfoV2> compMap = new EnumMap<>(CompLicInfoV2.CompTypeV2.class);
    response.Components.forEach((product, component) -> compMap.put(
        CompLicInfoV2.CompTypeV2.valueOf(product),
        new CompLicInfoV2(CompLicInfoV2.LicEditionV2.valueOf(component.Edition), component.CompSize,
            component.TermDays)));
    return new LicInfoV2(response.ClusterSize, response.SupportStartDay, compMap);
  }
}
