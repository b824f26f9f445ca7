package dnw.srvlic.info.v2;

import java.io.Serializable;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for the maker's V2 licence schema (dnw.srvlic), which can't be had: a V2 licence.
 */
public class LicInfoV2 implements Serializable {
  private static final long serialVersionUID = 1L;

  private final int clusterSize;
  private final String supportStartDay;
  private final Map<CompLicInfoV2.CompTypeV2, CompLicInfoV2> compMap;

  /**
   * The empty licence: no components.
   */
  public LicInfoV2() {
    this(0, "19700101", new EnumMap<>(CompLicInfoV2.CompTypeV2.class));
  }

  public LicInfoV2(int clusterSize, String supportStartDay,
      Map<CompLicInfoV2.CompTypeV2, CompLicInfoV2> compMap) {
    this.clusterSize = clusterSize;
    this.supportStartDay = supportStartDay;
    this.compMap = compMap;
  }

  public Map<CompLicInfoV2.CompTypeV2, CompLicInfoV2> getCompMap() {
    return compMap;
  }

  public String getSupportStartDay() {
    return supportStartDay;
  }

  /**
   * True where the component has no entry or its expiry date has passed.
   */
  public boolean isCompExpiredCurrent(CompLicInfoV2.CompTypeV2 compType) {
    CompLicInfoV2 compLicInfo = compMap.get(compType);
    return compLicInfo == null || compLicInfo.getExpiredDate(supportStartDay).before(new Date());
  }

  /**
   * The licence that stands in when none was granted: it holds no component.
   */
  public boolean isDefaultLicense() {
    return compMap.isEmpty();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof LicInfoV2)) {
      return false;
    }
    LicInfoV2 that = (LicInfoV2) obj;
    return clusterSize == that.clusterSize && Objects.equals(supportStartDay, that.supportStartDay)
        && Objects.equals(compMap, that.compMap);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clusterSize, supportStartDay, compMap);
  }
}
