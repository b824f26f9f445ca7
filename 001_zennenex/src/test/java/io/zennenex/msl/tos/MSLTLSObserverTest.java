/*
 * Checks that MSLTLSObserver keeps each request's answer under its request id, and that a failed
 * request's answer reads as invalid. It also checks that a successful request sets the kernel's
 * component licence. A heartbeat changes the kernel only when the observer is built with true as
 * its second argument, but its timestamp is recorded either way.
 */
package io.zennenex.msl.tos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dnw.srvlic.info.v2.CompLicInfoV2.CompTypeV2;
import dnw.srvlic.info.v2.CompLicInfoV2.LicEditionV2;

import io.zennenex.msl.LicenseKernel;
import io.zennenex.msl.TestLicences;

import org.junit.Test;

import tls.FailedMessage;

public class MSLTLSObserverTest {

	@Test
	public void answersAreCachedByIdAndHeartbeatsUpdateTheKernelOnlyWhenEnabled() {
		LicenseKernel kernel = new LicenseKernel(null, CompTypeV2.INCEPTOR);
		MSLTLSObserver observer = new MSLTLSObserver(kernel);
		observer.notifyCheckTLSSuccessfully("granted", TestLicences.response(1, 3, "INCEPTOR", "PROFESSIONAL"));
		observer.notifyCheckTLSFailed("refused", new FailedMessage("refused"), "", null);
		assertTrue(observer.getResponseByRequestId("granted").isLicenseValid());
		assertFalse(observer.getResponseByRequestId("refused").isLicenseValid());
		// The successful request set the kernel's edition from the response.
		assertEquals(LicEditionV2.PROFESSIONAL, kernel.getCompLic().getLicEdition());

		observer.notifyCheckTLSHeartBeatSuccessfully(TestLicences.response(2, 3, "INCEPTOR", "ENTERPRISE"));
		// The default observer leaves the kernel unchanged on a heartbeat, even though the edition
		// changed to ENTERPRISE.
		assertEquals(LicEditionV2.PROFESSIONAL, kernel.getCompLic().getLicEdition());
		// The heartbeat's timestamp is still recorded.
		assertEquals(2, observer.getLatestHeartBeatTimestamp());

		// A second observer over the same kernel, built with true, lets the heartbeat replace the
		// edition.
		new MSLTLSObserver(kernel, true).notifyCheckTLSHeartBeatSuccessfully(TestLicences.response(3, 3, "INCEPTOR", "ENTERPRISE"));
		assertEquals(LicEditionV2.ENTERPRISE, kernel.getCompLic().getLicEdition());
	}
}
