/*
 * Supplies the Quark component's identity to the licensing framework: a lazily created shared
 * instance reports a fixed component name, INCEPTOR as the default product, and
 * QuarkLicenseFeatureMatrix as the feature matrix class. Callers obtain it through get() and hand
 * it to LicensorV3.
 */
package io.zennenex.msl3.quark;

import dnw.srvlic.info.v3.CompTypeV3OuterClass;

import io.zennenex.msl3.CompV3;
import io.zennenex.msl3.LicenseFeatureMatrix;

/**
 * In order to register Quark component LicenseFeatureMatrix, you need to implement it by extending from {@link CompV3}
 */
@SuppressWarnings("unused")
public class QuarkCompV3 extends CompV3 {

    /**
     * Volatile so that a thread skipping the lock sees a fully constructed instance.
     */
    private static volatile QuarkCompV3 instance;
    private static String lock = "1";

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static QuarkCompV3 get() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new QuarkCompV3();
                }
            }
        }

        return instance;
    }

    @Override
    public String getCompName() {
        return "QUARK_SERVER";
    }

    @Override
    public CompTypeV3OuterClass.CompTypeV3 getDefaultProduct() {
        return CompTypeV3OuterClass.CompTypeV3.INCEPTOR;
    }

    @Override
    public Class<? extends LicenseFeatureMatrix> getLicenseFeatureMatrixClass() {
        return QuarkLicenseFeatureMatrix.class;
    }
}
