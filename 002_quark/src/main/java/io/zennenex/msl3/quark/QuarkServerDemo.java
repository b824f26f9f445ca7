/*
 * Runs a small check of the Quark licensing flow: it sets up the licensor with the Quark
 * component, registers its feature matrix, prints one feature's full name, then checks MBO.
 */
package io.zennenex.msl3.quark;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;

import io.zennenex.msl3.LicensorV3;

import java.util.HashSet;
import java.util.Set;

public class QuarkServerDemo {
    public static void main(String[] args) throws Exception {
        Set<CompTypeV3> productSet = new HashSet<>();
        productSet.add(CompTypeV3.ARGODB);
        productSet.add(CompTypeV3.INCEPTOR);

        // Setup comes before registration and before any availability query, which all go through
        // the same component instance.
        LicensorV3.setup(QuarkCompV3.get());
        LicensorV3.registerLicenseFeatureMatrix(QuarkCompV3.get());

        System.out.println(QuarkFeatureV3.DB_LINK.getFullName());

        testMbo();
    }

    public static void testMbo() {
        // If MBO is unavailable the check fails by throwing, with the unavailability reason as the
        // exception message.
        if (LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get()).isAvailableOf(QuarkFeatureV3.MBO)) {
            System.out.println("MBO is Available");
        } else {
            throw new RuntimeException(LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get()).getUnavaliableReason(QuarkFeatureV3.MBO));
        }
    }
}
