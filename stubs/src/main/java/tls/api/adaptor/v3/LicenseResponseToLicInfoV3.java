package tls.api.adaptor.v3;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;
import dnw.srvlic.info.v3.LicInfoFactory;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import java.util.HashMap;
import java.util.Map;

import tls.api.LicenseResponse;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: the licence server's
 * response as a V3 licence.
 */
public class LicenseResponseToLicInfoV3 {

  public static LicInfoV3 licenseResponseToLicInfoV3(LicenseResponse response) {
    Map<String, CompLicInfoV3> compMap = new HashMap<>();
    response.Components.forEach((product, component) -> compMap.put(product, CompLicInfoV3.newBuilder()
        .setLicType(component.LicType)
        .setLicEdition(LicEditionV3.valueOf(component.Edition))
        .setCompSize(component.CompSize)
        .setCompType(component.CompType)
        .setTermDays(component.TermDays)
        .build()));
    return LicInfoFactory.buildLicInfo(response.ClusterSize, response.SupportStartDay, compMap,
        response.Customer);
  }
}
