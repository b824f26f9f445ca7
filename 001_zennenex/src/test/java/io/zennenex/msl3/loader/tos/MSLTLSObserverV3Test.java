/*
 * Tests MSLTLSObserverV3. Depending on its constructor flags, a request answer is either appended
 * to or merged into the LicenseInfoShims. Heartbeats change the licence only when updating is
 * enabled and simpleCheckNeedUpdate reports a change. The tests also check that comparison field
 * by field, and how success resets the heartbeat failure counters.
 */
package io.zennenex.msl3.loader.tos;

import static io.zennenex.msl.TestLicences.response;
import static io.zennenex.msl3.loader.tos.MSLTLSObserverV3.simpleCheckNeedUpdate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dnw.srvlic.info.v3.LicEditionV3OuterClass.LicEditionV3;
import dnw.srvlic.info.v3.LicInfoFactory;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import io.zennenex.msl.TestLicences;
import io.zennenex.msl3.loader.LicenseInfoShims;

import java.util.Collections;

import org.junit.Test;

import tls.FailedMessage;

public class MSLTLSObserverV3Test {
    /**
     * Cluster size 0 and no components; the tests treat this as an unusable licence.
     */
    private static final LicInfoV3 EMPTY = LicInfoFactory.buildLicInfo(0, "19700101", null, "");

    private static LicInfoV3 licence(int clusterSize, String supportStartDay, String product, LicEditionV3 edition) {
        return LicInfoFactory.buildLicInfo(clusterSize, supportStartDay,
                Collections.singletonMap(product, TestLicences.comp(edition, 5, 30)), "");
    }

    @Test
    public void requestAnswersAppendOrMergeAsTheRuleSays() {
        // first-product mode appends: the unusable licence keeps its top-level fields
        LicenseInfoShims shims = new LicenseInfoShims(EMPTY);
        new MSLTLSObserverV3(shims).notifyCheckTLSSuccessfully("a", response(1, 3, "INCEPTOR", "PROFESSIONAL"));
        // The response's cluster size 3 is dropped, so the result keeps 0 and only gains the
        // INCEPTOR entry.
        assertEquals(0, shims.getLicInfoV3().getClusterSize());
        assertTrue(shims.getLicInfoV3().containsCompMap("INCEPTOR"));

        // otherwise a usable answer merges into an unusable licence...
        shims = new LicenseInfoShims(EMPTY);
        // Both flags false: the merge-or-append rule described in the comments around this line.
        MSLTLSObserverV3 observer = new MSLTLSObserverV3(shims, false, false);
        observer.notifyCheckTLSSuccessfully("b", response(1, 3, "INCEPTOR", "PROFESSIONAL"));
        // The merge took cluster size 3 from the answer.
        assertEquals(3, shims.getLicInfoV3().getClusterSize());
        // ...and is appended to a usable one
        observer.notifyCheckTLSSuccessfully("c", response(1, 7, "ARGODB", "ARGODB"));
        // The answer's size 7 is dropped because the answer was appended, and ARGODB is added.
        assertEquals(3, shims.getLicInfoV3().getClusterSize());
        assertTrue(shims.getLicInfoV3().containsCompMap("ARGODB"));
    }

    @Test
    public void heartbeatsChangeTheLicenceOnlyWhenEnabledAndNeeded() {
        LicenseInfoShims shims = new LicenseInfoShims(licence(3, TestLicences.day(-10), "INCEPTOR", LicEditionV3.PROFESSIONAL));
        LicInfoV3 before = shims.getLicInfoV3();
        new MSLTLSObserverV3(shims).notifyCheckTLSHeartBeatSuccessfully(response(1, 7, "INCEPTOR", "ENTERPRISE"));
        // The one-argument observer leaves the very same object, even for size 7 and ENTERPRISE.
        assertSame(before, shims.getLicInfoV3());

        MSLTLSObserverV3 updating = new MSLTLSObserverV3(shims, true);
        updating.notifyCheckTLSHeartBeatSuccessfully(response(2, 3, "INCEPTOR", "PROFESSIONAL"));
        // The answer matches the held size 3, start day, product and edition, so nothing changes.
        assertSame(before, shims.getLicInfoV3());
        // a usable change is merged
        updating.notifyCheckTLSHeartBeatSuccessfully(response(3, 7, "INCEPTOR", "ENTERPRISE"));
        // Size 7 and ENTERPRISE differ from the held licence, and the answer is usable, so it is
        // merged.
        assertEquals(7, shims.getLicInfoV3().getClusterSize());
        assertEquals(LicEditionV3.ENTERPRISE, shims.getLicInfoV3().getCompMapOrThrow("INCEPTOR").getLicEdition());
        // an unusable one only adds its components
        updating.notifyCheckTLSHeartBeatSuccessfully(response(4, 0, "ARGODB", "ARGODB"));
        // Cluster size 0 makes the answer unusable, so size stays 7 and only ARGODB is added.
        assertEquals(7, shims.getLicInfoV3().getClusterSize());
        assertTrue(shims.getLicInfoV3().containsCompMap("ARGODB"));
    }

    @Test
    public void simpleCheckNeedUpdateComparesTheNewLicencesFields() {
        LicInfoV3 ori = licence(3, "20260101", "INCEPTOR", LicEditionV3.PROFESSIONAL);
        // The argument order is held licence then new licence. A null new licence never needs an
        // update, and a null held licence always does.
        assertFalse(simpleCheckNeedUpdate(ori, null));
        assertTrue(simpleCheckNeedUpdate(null, ori));
        assertFalse(simpleCheckNeedUpdate(ori, licence(3, "20260101", "INCEPTOR", LicEditionV3.PROFESSIONAL)));
        // A change in any one of cluster size, start day, product or edition is enough.
        assertTrue(simpleCheckNeedUpdate(ori, licence(4, "20260101", "INCEPTOR", LicEditionV3.PROFESSIONAL)));
        assertTrue(simpleCheckNeedUpdate(ori, licence(3, "20260102", "INCEPTOR", LicEditionV3.PROFESSIONAL)));
        assertTrue(simpleCheckNeedUpdate(ori, licence(3, "20260101", "ARGODB", LicEditionV3.PROFESSIONAL)));
        assertTrue(simpleCheckNeedUpdate(ori, licence(3, "20260101", "INCEPTOR", LicEditionV3.ENTERPRISE)));
        // A new licence with no components needs no update, even though the other top-level fields
        // match.
        assertFalse(simpleCheckNeedUpdate(ori, LicInfoFactory.buildLicInfo(3, "20260101", null, "")));
    }

    @Test
    public void failureCountersAreResetBySuccess() {
        MSLTLSObserverV3 observer = new MSLTLSObserverV3(new LicenseInfoShims(EMPTY));
        observer.notifyCheckTLSHeartBeatFailed(new FailedMessage("refused"), "", null);
        observer.notifyCheckTLSHeartBeatFailed(new FailedMessage("refused"), "", null);
        // Two failures in a row.
        assertEquals(2, observer.getCurHBFailedTimes());
        observer.notifyCheckTLSHeartBeatSuccessfully(response(1, 3, "INCEPTOR", "PROFESSIONAL"));
        // A successful heartbeat resets the in-a-row count.
        assertEquals(0, observer.getCurHBFailedTimes());
        observer.notifyCheckTLSHeartBeatFailed(new FailedMessage("refused"), "", null);
        observer.notifyCheckTLSSuccessfully("a", response(1, 3, "INCEPTOR", "PROFESSIONAL"));
        // A successful request also resets it. The overall count is never reset and stands at 3.
        assertEquals(0, observer.getCurHBFailedTimes());
        assertEquals(3, observer.getTotalHBFailedTimes());
    }
}
