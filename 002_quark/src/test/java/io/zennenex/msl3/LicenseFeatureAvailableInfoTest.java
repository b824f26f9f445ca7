/*
 * Tests LicenseFeatureAvailableInfo for QuarkCompV3. A feature missing from the matrix is
 * unavailable, and its reason names the feature. generateFeatureAvailMap throws when the product
 * list is empty or when the shims hold no licence.
 */
package io.zennenex.msl3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;
import dnw.srvlic.info.v3.LicInfoFactory;

import io.zennenex.msl3.loader.LicenseInfoShims;
import io.zennenex.msl3.quark.QuarkCompV3;
import io.zennenex.msl3.quark.QuarkFeatureV3;
import io.zennenex.msl3.quark.StandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LicenseFeatureAvailableInfoTest {

    @Test
    public void featureOutsideTheMatrixIsUnavailableAndANeededInputMissingThrows() {
        // One INCEPTOR entry at PLUS, size 5, thirty days, starting ten days ago.
        LicenseInfoShims shims = new LicenseInfoShims(LicInfoFactory.buildLicInfo(3, StandIn.day(-10),
                Map.of("INCEPTOR", StandIn.comp(LicEditionV3.PLUS, 5, 30)), ""));
        LicenseFeatureAvailableInfo info =
                new LicenseFeatureAvailableInfo(shims, QuarkCompV3.get(), new ArrayList<>(List.of(CompTypeV3.INCEPTOR)));
        // Must run before the queries, because it builds the map they read.
        info.generateFeatureAvailMap();
        assertFalse(info.isAvailableOf(QuarkFeatureV3.ARGODB_BASE));
        // The reason includes the feature as its string form renders it.
        assertEquals("This feature[ARGODB_BASE[ArgoDB Basic]] is not defined in LicenseFeatureMatrix.",
                info.getUnavaliableReason(QuarkFeatureV3.ARGODB_BASE));

        try {
            // Only the product list is empty here.
            new LicenseFeatureAvailableInfo(shims, QuarkCompV3.get(), new ArrayList<>()).generateFeatureAvailMap();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Please register the product for the Licensor of this process.", e.getMessage());
        }
        try {
            // Only the licence is missing: no-argument shims with a valid product list.
            new LicenseFeatureAvailableInfo(new LicenseInfoShims(), QuarkCompV3.get(),
                    new ArrayList<>(List.of(CompTypeV3.INCEPTOR))).generateFeatureAvailMap();
            fail();
        } catch (RuntimeException e) {
            assertEquals("Cat not get license info.", e.getMessage());
        }
    }
}
