/*
 * Checks that QuarkLicenseAvailableInfo rates Quark features by the edition of its master product.
 * It does so first against the empty licence that a refused TLS setup leaves, then against a
 * STANDARD INCEPTOR licence after reSetup.
 */
package io.zennenex.msl3.quark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;
import dnw.srvlic.info.v3.LicInfoFactory;

import io.zennenex.msl3.LicensorV3;

import java.util.Map;

import org.junit.Test;

public class QuarkLicenseAvailableInfoTest {

    @Test
    public void listedFeaturesFollowTheMasterProductsEdition() throws Exception {
        HttpServer server = StandIn.start();
        LicensorV3.setup(QuarkCompV3.get());
        // The server is stopped right after setup; the checks that follow read the licence
        // LicensorV3 already holds, or one swapped in directly.
        server.stop(0);
        // the refused licence holds no INCEPTOR
        QuarkLicenseAvailableInfo.setup(CompTypeV3.INCEPTOR);
        assertFalse(QuarkLicenseAvailableInfo.isAvailableOf(QuarkFeatureV3.TORC_TABLE_READ));
        // With no INCEPTOR entry, the master product's edition shows as NO_EDITION.
        assertTrue(QuarkLicenseAvailableInfo.getUnavailableReason(QuarkFeatureV3.TORC_TABLE_READ)
                .startsWith("Master Product: product = Inceptor && edition = NO_EDITION\n\n"));

        LicensorV3.getLicInfoShims().updateLicInfoV3(LicInfoFactory.buildLicInfo(3, StandIn.day(-10),
                Map.of("INCEPTOR", StandIn.comp(LicEditionV3.STANDARD, 5, 30)), ""));
        // Makes the class pick up the STANDARD licence swapped in just above.
        QuarkLicenseAvailableInfo.reSetup();
        assertEquals(CompTypeV3.INCEPTOR, QuarkLicenseAvailableInfo.getCurrentProduct());
        assertTrue(QuarkLicenseAvailableInfo.isAvailableOf(QuarkFeatureV3.TORC_TABLE_READ));
        // STANDARD allows table reads but not TORC_TABLE_UD.
        assertFalse(QuarkLicenseAvailableInfo.isAvailableOf(QuarkFeatureV3.TORC_TABLE_UD));
        // not in the master matrix
        assertTrue(QuarkLicenseAvailableInfo.isAvailableOf(QuarkFeatureV3.MBO));
        // A feature missing from the master matrix is reported available, with a reason saying it
        // is not defined there.
        assertEquals("This feature[MBO[Materialization Based Optimization]] is not defined in MasterProductLicenseFeatureMatrix.",
                QuarkLicenseAvailableInfo.getUnavailableReason(QuarkFeatureV3.MBO));
    }
}
