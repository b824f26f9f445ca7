package dnw.srvlic.info.v3;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import java.util.Date;
import java.util.Map;

/**
 * Stand-in for the maker's V3 licence helpers (dnw.srvlic), which can't be had.
 */
public class LicInfoFactory {

  /**
   * A null component map gives a licence with no products.
   */
  public static LicInfoV3 buildLicInfo(int clusterSize, String supportStartDay,
      Map<String, CompLicInfoV3> compMap, String customer) {
    LicInfoV3.Builder builder = LicInfoV3.newBuilder()
        .setClusterSize(clusterSize)
        .setSupportStartDay(supportStartDay)
        .setCustomer(customer);
    if (compMap != null) {
      builder.putAllCompMap(compMap);
    }
    return builder.build();
  }

  /**
   * True where there is no licence, no entry for the product, or its expiry date has passed.
   */
  public static boolean isCompExpiredCurrent(LicInfoV3 licInfo, CompTypeV3 product) {
    CompLicInfoV3 compLicInfo = licInfo == null ? null : licInfo.getCompMapMap().get(product.name());
    return compLicInfo == null
        || CompFactory.getExpiredDate(licInfo.getSupportStartDay(), compLicInfo).before(new Date());
  }
}
