/*
 * Exercises LicensorV3's static licence state from start to end. One refusing licence server runs
 * for the whole class. Each test sets the licensor up for QuarkCompV3 and closes it afterwards, so
 * each starts from the empty licence that the refused requests leave. Tests that need a granted
 * licence swap the held one through getLicInfoShims().updateLicInfoV3, using a licence built by
 * LicInfoFactory with StandIn's day and comp helpers. They then read features, expiry and size
 * back through LicensorV3. The feature tests call reloadLicenseFeatureMatrix after swapping the
 * licence and before asking again.
 */
package io.zennenex.msl3.quark;

import static io.zennenex.msl3.quark.StandIn.comp;
import static io.zennenex.msl3.quark.StandIn.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;
import dnw.srvlic.info.v3.LicInfoFactory;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import io.zennenex.msl3.CompV3;
import io.zennenex.msl3.FeatureV3;
import io.zennenex.msl3.LicenseFeatureAvailableInfo;
import io.zennenex.msl3.LicenseFeatureMatrix;
import io.zennenex.msl3.LicensorV3;
import io.zennenex.msl3.loader.tos.TLSLicenseKernelLoaderV3;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LicensorV3 set up in TLS mode against the refusing stand-in, with LICENSE_PRODUCTS
 * "INCEPTOR,NO_SUCH_PRODUCT,ARGODB" (see pom.xml).
 */
public class LicensorV3Test {
    private static HttpServer server;

    /**
     * A second component, whose matrix lists no feature.
     */
    private static final CompV3 SECOND = new CompV3() {
        public CompTypeV3 getDefaultProduct() {
            return CompTypeV3.ARGODB;
        }

        public String getCompName() {
            return "SECOND";
        }

        // Points the licensor at EmptyMatrix, so a feature asked of SECOND is reported as not
        // defined in its matrix, as eachRegisteredComponentAnswersForItself checks for MBO.
        public Class<? extends LicenseFeatureMatrix> getLicenseFeatureMatrixClass() {
            return EmptyMatrix.class;
        }
    };

    public static class EmptyMatrix extends LicenseFeatureMatrix {
        public String getVersion() {
            return "empty";
        }

        public Map<FeatureV3, Map<CompTypeV3, Set<LicEditionV3>>> getLicenseFeatureMatrix() {
            return new HashMap<>();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Binds a free loopback port and sets ZENNENEX_TLS_ENABLE and TLS_SERVER_URL, which every
        // LicensorV3.setup in this class then reads.
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        // A zero delay stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Before
    public void setup() {
        LicensorV3.setup(QuarkCompV3.get());
    }

    @After
    public void close() {
        // Clears the static licensor so that the next test's setup begins afresh.
        LicensorV3.close();
    }

    @Test
    public void tlsSetupAsksForEachListedProductAndHoldsTheEmptyLicence() {
        // Counts the TLS loader's log lines that report a refused licence.
        AtomicInteger refused = new AtomicInteger();
        Logger.getLogger(TLSLicenseKernelLoaderV3.class).addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                // Matches only the prefix, so whatever follows 'Refused' in the message does not
                // affect the count.
                if (event.getRenderedMessage().startsWith("Set license as Empty. License info is invalid because:Refused")) {
                    refused.incrementAndGet();
                }
            }

            public void close() {
            }

            public boolean requiresLayout() {
                return false;
            }
        });
        // Two refusal lines are expected, matching the two products kept from LICENSE_PRODUCTS,
        // INCEPTOR and ARGODB, as the expiry message checked below lists them.
        LicensorV3.refreshSetup(QuarkCompV3.get());
        assertEquals(2, refused.get());
        LicInfoV3 held = LicensorV3.getLicInfoShims().getLicInfoV3();
        // The empty licence has cluster size 0 and no product entries.
        assertEquals(0, held.getClusterSize());
        assertEquals(0, held.getCompMapCount());
        // With no product entry, the expiry query returns a message naming the products it looked
        // for instead of a date.
        assertEquals("No product defined[[INCEPTOR, ARGODB]]", LicensorV3.getCompExpiredDate(QuarkCompV3.get()));

        // After close, the licensor reports no setup and getLicInfoShims throws rather than
        // returning the old state.
        LicensorV3.close();
        assertFalse(LicensorV3.isHasSetup());
        try {
            LicensorV3.getLicInfoShims();
            fail();
        } catch (RuntimeException e) {
            assertEquals("You should setup the license first.", e.getMessage());
        }
    }

    @Test
    public void quarksFeaturesFollowTheQuarkMatrixAndAReload() {
        // Registered against the empty licence, before any licence is swapped in, so MBO starts
        // out unavailable.
        LicensorV3.registerLicenseFeatureMatrix(QuarkCompV3.get());
        LicenseFeatureAvailableInfo info = LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get());
        assertFalse(info.isAvailableOf(QuarkFeatureV3.MBO));

        // Support began 10 days ago, and INCEPTOR on BASIC and ARGODB on the ARGODB edition each
        // have 30 term days, so both run for 20 more days.
        LicensorV3.getLicInfoShims().updateLicInfoV3(LicInfoFactory.buildLicInfo(3, day(-10),
                Map.of("INCEPTOR", comp(LicEditionV3.BASIC, 5, 30), "ARGODB", comp(LicEditionV3.ARGODB, 5, 30)), ""));
        // Recomputes the registered feature availability from the licence just swapped in.
        LicensorV3.reloadLicenseFeatureMatrix();
        info = LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get());
        // HIVEQL through the primary product, MBO through the follower ARGODB; TORC_TABLE_READ
        // revoked for an ARGODB follower
        assertTrue(info.isAvailableOf(QuarkFeatureV3.HIVEQL));
        assertTrue(info.isAvailableOf(QuarkFeatureV3.MBO));
        assertFalse(info.isAvailableOf(QuarkFeatureV3.TORC_TABLE_READ));
        String reason = info.getUnavaliableReason(QuarkFeatureV3.TORC_TABLE_READ);
        // Checks only the text after the 'Follower Unsupported License: ' marker; if the marker is
        // missing, indexOf gives -1, substring(-1) throws, and the test fails.
        assertTrue(reason.substring(reason.indexOf("Follower Unsupported License: ")).contains("product = ArgoDB && edition = "));
    }

    @Test
    public void eachRegisteredComponentAnswersForItself() {
        // Re-runs setup for SECOND, then swaps in an ENTERPRISE INCEPTOR licence valid for 20 more
        // days, before either matrix is registered.
        LicensorV3.refreshSetup(SECOND);
        LicensorV3.getLicInfoShims().updateLicInfoV3(LicInfoFactory.buildLicInfo(3, day(-10),
                Map.of("INCEPTOR", comp(LicEditionV3.ENTERPRISE, 5, 30)), ""));
        LicensorV3.registerLicenseFeatureMatrix(QuarkCompV3.get());
        LicensorV3.registerLicenseFeatureMatrix(SECOND);
        // Two passes: the first reads availability as registered and the second reads it after
        // reloadLicenseFeatureMatrix, so each component must give the same answers both times.
        for (int pass = 0; pass < 2; pass++) {
            LicenseFeatureAvailableInfo quark = LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get());
            assertTrue(quark.isAvailableOf(QuarkFeatureV3.MBO));
            // Even an available feature carries a reason text, here starting with the
            // current-feature block.
            assertTrue(quark.getUnavaliableReason(QuarkFeatureV3.MBO).startsWith("Current Feature: \nMBO"));
            // SECOND answers from its own empty matrix, not from Quark's, although both are
            // registered.
            assertEquals("This feature[MBO[Materialization Based Optimization]] is not defined in LicenseFeatureMatrix.",
                    LicensorV3.getLicenseFeatureAvailableInfo(SECOND).getUnavaliableReason(QuarkFeatureV3.MBO));
            LicensorV3.reloadLicenseFeatureMatrix();
        }
    }

    @Test
    public void expiryDateAndSizeAcrossTheProducts() {
        // Support began 10 days ago: INCEPTOR, with 5 term days, ended 5 days ago, while ARGODB,
        // with 30, runs 20 more days.
        LicensorV3.getLicInfoShims().updateLicInfoV3(LicInfoFactory.buildLicInfo(3, day(-10),
                Map.of("INCEPTOR", comp(LicEditionV3.ENTERPRISE, 5, 5), "ARGODB", comp(LicEditionV3.ARGODB, 8, 30)), ""));
        // Expected false even though INCEPTOR has lapsed, since ARGODB is still current.
        assertFalse(LicensorV3.isCompExpiredCurrent(QuarkCompV3.get()));
        // 8 is ARGODB's size rather than INCEPTOR's 5, matching the product whose term is still
        // running.
        assertEquals(8, LicensorV3.getCompSize(QuarkCompV3.get()));
        // Expected date is today minus 10 plus 30 days, that is today plus 20 at the start of the
        // day in the system zone, compared as Date.toString text.
        assertEquals(Date.from(LocalDate.now().plusDays(20).atStartOfDay(ZoneId.systemDefault()).toInstant()).toString(),
                LicensorV3.getCompExpiredDate(QuarkCompV3.get()));
    }
}
