package dnw.srvlic.info.v2;

import dnw.srvlic.utils.LicUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Stand-in for the maker's V2 licence schema (dnw.srvlic), which can't be had: one component's
 * entry in a V2 licence.
 */
public class CompLicInfoV2 implements Serializable {
  private static final long serialVersionUID = 1L;

  public enum CompTypeV2 {
    INCEPTOR, SLIPSTREAM, STREAMING, ARGODB, HYPERBASE, SEARCH, ELASTICSEARCH, SCOPE, STELLARDB, TIMELYRE
  }

  /**
   * Lowest rank first: License.isAvailableOf compares the ordinals.
   */
  public enum LicEditionV2 {
    COMMUNITY, STANDARD, PROFESSIONAL, ENTERPRISE
  }

  private final LicEditionV2 licEdition;
  private final int compSize;
  private final int termDays;

  public CompLicInfoV2(LicEditionV2 licEdition, int compSize, int termDays) {
    this.licEdition = licEdition;
    this.compSize = compSize;
    this.termDays = termDays;
  }

  public LicEditionV2 getLicEdition() {
    return licEdition;
  }

  public int getCompSize() {
    return compSize;
  }

  /**
   * The support start day (yyyyMMdd) plus this component's term.
   */
  public Date getExpiredDate(String supportStartDay) {
    return LicUtils.addDays(supportStartDay, termDays);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof CompLicInfoV2)) {
      return false;
    }
    CompLicInfoV2 that = (CompLicInfoV2) obj;
    return licEdition == that.licEdition && compSize == that.compSize && termDays == that.termDays;
  }

  @Override
  public int hashCode() {
    return Objects.hash(licEdition, compSize, termDays);
  }
}
