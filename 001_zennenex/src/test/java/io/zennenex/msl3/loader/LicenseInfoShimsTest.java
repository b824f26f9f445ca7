/*
 * Tests LicenseInfoShims. Appending keeps the held licence's top-level fields and adds or replaces
 * component entries; merging takes the new top-level fields. It also checks the product-list
 * queries for expiry, last expiry date and size.
 */
package io.zennenex.msl3.loader;

import static io.zennenex.msl.TestLicences.comp;
import static io.zennenex.msl.TestLicences.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;
import dnw.srvlic.info.v3.LicInfoFactory;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class LicenseInfoShimsTest {

    private static ArrayList<CompTypeV3> products(CompTypeV3... products) {
        // Copies into a java.util.ArrayList, because Arrays.asList returns a different List type
        // and the shim methods take an ArrayList.
        return new ArrayList<>(Arrays.asList(products));
    }

    @Test
    public void appendKeepsTheTopLevelFieldsAndMergeTakesThem() {
        LicenseInfoShims shims = new LicenseInfoShims();
        LicInfoV3 first = LicInfoFactory.buildLicInfo(3, "20260101",
                Map.of("INCEPTOR", comp(LicEditionV3.PROFESSIONAL, 5, 30)), "");
        shims.appendLicInfoV3(first);
        // Appending into an empty shim holds the given object itself.
        assertSame(first, shims.getLicInfoV3());

        shims.appendLicInfoV3(LicInfoFactory.buildLicInfo(9, "20270101", Map.of(
                "INCEPTOR", comp(LicEditionV3.ENTERPRISE, 5, 30), "ARGODB", comp(LicEditionV3.ARGODB, 5, 30)), ""));
        LicInfoV3 appended = shims.getLicInfoV3();
        // After the second append, cluster size 3 and the start day come from the first licence.
        // The INCEPTOR entry is replaced by ENTERPRISE and ARGODB is added.
        assertEquals(3, appended.getClusterSize());
        assertEquals("20260101", appended.getSupportStartDay());
        assertEquals(LicEditionV3.ENTERPRISE, appended.getCompMapOrThrow("INCEPTOR").getLicEdition());
        assertTrue(appended.containsCompMap("ARGODB"));

        shims.appendLicInfoV3(LicInfoFactory.buildLicInfo(9, "20270101", null, ""));
        // A licence with no component map appends nothing, and the held object stays the same.
        assertSame(appended, shims.getLicInfoV3());

        shims.mergeLicInfoV3(LicInfoFactory.buildLicInfo(9, "20270101",
                Map.of("SCOPE", comp(LicEditionV3.STANDARD, 5, 30)), ""));
        // Merging takes cluster size 9 and the new start day, keeps INCEPTOR and adds SCOPE.
        assertEquals(9, shims.getLicInfoV3().getClusterSize());
        assertEquals("20270101", shims.getLicInfoV3().getSupportStartDay());
        assertTrue(shims.getLicInfoV3().containsCompMap("INCEPTOR"));
        assertTrue(shims.getLicInfoV3().containsCompMap("SCOPE"));
    }

    @Test
    public void expiryDateAndSizeOverTheProductList() {
        Map<String, CompLicInfoV3> compMap = new HashMap<>();
        compMap.put("INCEPTOR", comp(LicEditionV3.PROFESSIONAL, 5, 30));
        // Both products started ten days ago. INCEPTOR's thirty days end twenty days from today,
        // while ARGODB's five days ended five days ago.
        compMap.put("ARGODB", comp(LicEditionV3.ARGODB, 8, 5));
        LicenseInfoShims shims = new LicenseInfoShims(LicInfoFactory.buildLicInfo(3, day(-10), compMap, ""));

        // One unexpired product is enough, so ARGODB with INCEPTOR is not expired. ARGODB with
        // SCOPE, which the licence lacks, is expired.
        assertFalse(shims.isProductExpiredCurrent(products(CompTypeV3.ARGODB, CompTypeV3.INCEPTOR)));
        assertTrue(shims.isProductExpiredCurrent(products(CompTypeV3.ARGODB, CompTypeV3.SCOPE)));
        assertEquals(day(20), new SimpleDateFormat("yyyyMMdd").format(
                shims.getLastProductExpiredDate(products(CompTypeV3.INCEPTOR, CompTypeV3.ARGODB, CompTypeV3.SCOPE))));
        // The size over INCEPTOR 5, ARGODB 8 and the absent SCOPE is 8, the largest, not the sum
        // 13.
        assertEquals(8, shims.getProductSize(products(CompTypeV3.INCEPTOR, CompTypeV3.ARGODB, CompTypeV3.SCOPE)));
    }
}
