package io.zennenex.msl3;

import dnw.srvlic.info.v3.CompTypeV3OuterClass;

/**
 * Each component supplies its fallback product and the matrix class that decides which features
 * its license enables.
 */
public abstract class CompV3 {


  /**
   * Get the default product if we can't get a valid product list from Manager.
   * @return default product
   */
  abstract public CompTypeV3OuterClass.CompTypeV3 getDefaultProduct();

  abstract public String getCompName();

  /**
   * The class is created with newInstance, so it needs an accessible no-argument constructor. If
   * creation fails, no feature map is built.
   */
  abstract public Class<? extends LicenseFeatureMatrix> getLicenseFeatureMatrixClass();
}
