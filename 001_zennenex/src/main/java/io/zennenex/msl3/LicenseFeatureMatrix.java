/*
 * Subclasses give, for each feature, the editions of each product that unlock it. The
 * follower-unsupported table defaults to an empty map, so unless it is overridden no follower
 * edition vetoes a feature.
 */
package io.zennenex.msl3;

import dnw.srvlic.info.v3.CompTypeV3OuterClass;
import dnw.srvlic.info.v3.LicEditionV3OuterClass;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class LicenseFeatureMatrix {



  abstract public String getVersion();
  abstract public Map<FeatureV3, Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>>> getLicenseFeatureMatrix();
  public Map<FeatureV3, Map<CompTypeV3OuterClass.CompTypeV3, Set<LicEditionV3OuterClass.LicEditionV3>>> getFollowerUnsupportedLicenseFeatureMatrix()
  {
    return new HashMap<>();
  }


}
