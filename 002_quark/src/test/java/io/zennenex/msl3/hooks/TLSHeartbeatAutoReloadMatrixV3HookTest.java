/*
 * Makes TLSHeartbeatAutoReloadMatrixV3Hook the hook and turns heartbeat updates on. It checks that
 * after a heartbeat that changes the licence, LicensorV3 hands out a newly built
 * LicenseFeatureAvailableInfo, and that after a heartbeat with the same licence it hands out the
 * same one.
 */
package io.zennenex.msl3.hooks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.zennenex.msl.conf.MSLConf.ConfVars;
import io.zennenex.msl.hooks.MSLTLSHeartbeatHook;
import io.zennenex.msl3.LicenseFeatureAvailableInfo;
import io.zennenex.msl3.LicensorV3;
import io.zennenex.msl3.loader.tos.MSLTLSObserverV3;
import io.zennenex.msl3.quark.QuarkCompV3;
import io.zennenex.msl3.quark.QuarkFeatureV3;
import io.zennenex.msl3.quark.StandIn;

import org.junit.Test;

import tls.api.LicenseResponse;

public class TLSHeartbeatAutoReloadMatrixV3HookTest {

    /**
     * Cluster size 3, INCEPTOR for thirty days from ten days ago; only the edition varies.
     */
    private static LicenseResponse grant(String edition) {
        LicenseResponse response = new LicenseResponse();
        response.ClusterSize = 3;
        response.SupportStartDay = StandIn.day(-10);
        LicenseResponse.Component component = new LicenseResponse.Component();
        component.Edition = edition;
        component.TermDays = 30;
        response.Components.put("INCEPTOR", component);
        return response;
    }

    /**
     * Each heartbeat as CheckTLSThread runs it: the hooks before, the observer told, the hooks after.
     */
    private static void heartbeat(MSLTLSObserverV3 observer, LicenseResponse response) {
        // A new MSLTLSHeartbeatHook is made for each heartbeat.
        MSLTLSHeartbeatHook hooks = new MSLTLSHeartbeatHook();
        hooks.heartbeatPreHook();
        observer.notifyCheckTLSHeartBeatSuccessfully(response);
        hooks.heartbeatPostHook();
    }

    @Test
    public void matricesAreRebuiltOnlyAfterAHeartbeatThatChangedTheLicence() throws Exception {
        // MSLHooks reads this setting once, in its static initializer, so it takes effect only if
        // that class is first loaded after this line.
        ConfVars.MSL_HOOK_CLASSNAME.setConfValue(TLSHeartbeatAutoReloadMatrixV3Hook.class.getName());
        ConfVars.TLS_HEARTBEAT_UPDATE_LICENSE_ENABLE.setConfValue("true");
        HttpServer server = StandIn.start();
        LicensorV3.setup(QuarkCompV3.get());
        // Setup needs the server; once setup has run, it is stopped before the matrix is
        // registered.
        server.stop(0);
        LicensorV3.registerLicenseFeatureMatrix(QuarkCompV3.get());
        // The licence from setup does not grant MBO.
        assertFalse(LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get()).isAvailableOf(QuarkFeatureV3.MBO));
        // Works on the same shims LicensorV3 holds, with heartbeat updates on.
        MSLTLSObserverV3 observer = new MSLTLSObserverV3(LicensorV3.getLicInfoShims(), true);

        heartbeat(observer, grant("ENTERPRISE"));
        LicenseFeatureAvailableInfo rebuilt = LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get());
        // The ENTERPRISE grant changed the licence, so the post-heartbeat hook rebuilt the matrix
        // and MBO is now granted.
        assertTrue(rebuilt.isAvailableOf(QuarkFeatureV3.MBO));

        heartbeat(observer, grant("ENTERPRISE"));
        // The same grant again needs no update, so the matrix is not rebuilt.
        assertSame(rebuilt, LicensorV3.getLicenseFeatureAvailableInfo(QuarkCompV3.get()));
    }
}
