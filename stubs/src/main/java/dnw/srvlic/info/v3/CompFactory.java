package dnw.srvlic.info.v3;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.utils.LicUtils;

import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the maker's V3 licence helpers (dnw.srvlic), which can't be had.
 */
public class CompFactory {

  private static final Map<CompTypeV3, String> EN_NAMES = new EnumMap<>(CompTypeV3.class);

  static {
    EN_NAMES.put(CompTypeV3.INCEPTOR, "Inceptor");
    EN_NAMES.put(CompTypeV3.SLIPSTREAM, "Slipstream");
    EN_NAMES.put(CompTypeV3.STREAMING, "Streaming");
    EN_NAMES.put(CompTypeV3.ARGODB, "ArgoDB");
    EN_NAMES.put(CompTypeV3.HYPERBASE, "Hyperbase");
    EN_NAMES.put(CompTypeV3.SEARCH, "Search");
    EN_NAMES.put(CompTypeV3.ELASTICSEARCH, "Elasticsearch");
    EN_NAMES.put(CompTypeV3.SCOPE, "Scope");
    EN_NAMES.put(CompTypeV3.STELLARDB, "StellarDB");
    EN_NAMES.put(CompTypeV3.TIMELYRE, "TimeLyre");
  }

  public static String getEnName(CompTypeV3 product) {
    return EN_NAMES.get(product);
  }

  /**
   * The support start day (yyyyMMdd) plus the product's term.
   */
  public static Date getExpiredDate(String supportStartDay, CompLicInfoV3 compLicInfo) {
    return LicUtils.addDays(supportStartDay, compLicInfo.getTermDays());
  }
}
