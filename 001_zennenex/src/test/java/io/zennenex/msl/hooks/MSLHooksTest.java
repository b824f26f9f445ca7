/*
 * Checks that MSLHooks created both classes named in the hook setting. It then checks that, during
 * a TLS setup the server refuses, the hooks are told in order: request failure, pre-heartbeat,
 * heartbeat failure, post-heartbeat. Finally it drives an MSLTLSObserver directly and checks that
 * the success contexts carry the licence built from each response and the heartbeat timestamp.
 */
package io.zennenex.msl.hooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import dnw.srvlic.info.v2.CompLicInfoV2.CompTypeV2;
import dnw.srvlic.info.v2.CompLicInfoV2.LicEditionV2;

import io.zennenex.msl.License;
import io.zennenex.msl.LicenseKernel;
import io.zennenex.msl.TestLicences;
import io.zennenex.msl.conf.MSLConf.ConfVars;
import io.zennenex.msl.hooks.contexts.HookContext;
import io.zennenex.msl.hooks.contexts.PostTLSHeartbeatHookContext;
import io.zennenex.msl.hooks.contexts.PreTLSHeartbeatHookContext;
import io.zennenex.msl.hooks.contexts.TLSHeartbeatFailureHookContext;
import io.zennenex.msl.hooks.contexts.TLSHeartbeatSuccessHookContext;
import io.zennenex.msl.hooks.contexts.TLSRequestFailureHookContext;
import io.zennenex.msl.hooks.contexts.TLSRequestSuccessHookContext;
import io.zennenex.msl.tos.MSLTLSObserver;
import io.zennenex.msl3.hooks.TLSHeartbeatAutoReloadMatrixV3Hook;

import java.util.List;

import org.junit.Test;

import tls.server.RefusingLicenseServer;

public class MSLHooksTest {

	@Test
	public void hooksNamedInTheSettingAreToldOfEveryOutcome() throws Exception {
		assertEquals(2, MSLHooks.mslHooks.size());
		// The list follows the order of names in the setting, so RecordingHook is at index 0.
		assertTrue(MSLHooks.mslHooks.get(1) instanceof TLSHeartbeatAutoReloadMatrixV3Hook);
		HttpServer server = RefusingLicenseServer.start(0);
		ConfVars.ZENNENEX_TLS_ENABLE.setConfValue("true");
		ConfVars.TLS_SERVER_URL.setConfValue("http://127.0.0.1:" + server.getAddress().getPort() + "/");
		License<?> license = new License<>(CompTypeV2.INCEPTOR);
		license.setup();
		long deadline = System.currentTimeMillis() + 10000;
		// Polls every 50 ms for up to 10 seconds until four contexts arrive. The assertions below
		// index them from 0.
		while (RecordingHook.contexts.size() < 4 && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		license.close();
		server.stop(0);
		List<HookContext> told = RecordingHook.contexts;
		assertTrue(told.get(0) instanceof TLSRequestFailureHookContext);
		assertTrue(told.get(1) instanceof PreTLSHeartbeatHookContext);
		TLSHeartbeatFailureHookContext failure = (TLSHeartbeatFailureHookContext) told.get(2);
		// This is the first failure, so both the overall count and the count in a row are 1.
		assertEquals(1, failure.getTotalFailedTimes());
		assertEquals(1, failure.getCurFailedTimes());
		assertTrue(told.get(3) instanceof PostTLSHeartbeatHookContext);

		// successes, as the observer hears of them from the licence server
		told.clear();
		MSLTLSObserver observer = new MSLTLSObserver(new LicenseKernel(null, CompTypeV2.INCEPTOR));
		observer.notifyCheckTLSSuccessfully("request", TestLicences.response(41, 3, "INCEPTOR", "PROFESSIONAL"));
		observer.notifyCheckTLSHeartBeatSuccessfully(TestLicences.response(42, 3, "INCEPTOR", "ENTERPRISE"));
		assertEquals(LicEditionV2.PROFESSIONAL, ((TLSRequestSuccessHookContext) told.get(0)).getLicense().getEdition());
		TLSHeartbeatSuccessHookContext heartbeat = (TLSHeartbeatSuccessHookContext) told.get(1);
		// The heartbeat context carries the ENTERPRISE licence and the timestamp 42 from the
		// response, even though an observer built this way does not update its kernel on
		// heartbeats.
		assertEquals(LicEditionV2.ENTERPRISE, heartbeat.getLicense().getEdition());
		assertEquals(42, heartbeat.getTimestamp());
	}
}
