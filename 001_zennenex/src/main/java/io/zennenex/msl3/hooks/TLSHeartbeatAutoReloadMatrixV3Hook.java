/*
 * Snapshots the V3 license info before a TLS heartbeat and compares it afterwards, reloading the
 * feature matrix when it changed. Nothing happens unless both TLS and heartbeat license updating
 * are enabled in MSLConf. The pre-heartbeat context stores the current LicInfoV3 in a per-thread
 * slot, and the post-heartbeat context reads it back on the same thread. A reload needs both
 * snapshots to be non-null, to be different objects, and to differ according to
 * MSLTLSObserverV3.simpleCheckNeedUpdate.
 */
package io.zennenex.msl3.hooks;

import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;

import io.zennenex.msl.conf.MSLConf;
import io.zennenex.msl.hooks.MSLHook;
import io.zennenex.msl.hooks.contexts.HookContext;
import io.zennenex.msl.hooks.contexts.PostTLSHeartbeatHookContext;
import io.zennenex.msl.hooks.contexts.PreTLSHeartbeatHookContext;
import io.zennenex.msl3.LicensorV3;
import io.zennenex.msl3.loader.tos.MSLTLSObserverV3;

public class TLSHeartbeatAutoReloadMatrixV3Hook implements MSLHook {
    /**
     * Kept per thread so that concurrent heartbeats each compare against their own snapshot; the
     * next pre-heartbeat call overwrites the slot rather than clearing it.
     */
    private final ThreadLocal<LicInfoV3> licenseInfoThreadLocal = new ThreadLocal<>();

    @Override
    public void run(HookContext hookContext) {
        if (MSLConf.getBooleanVar(MSLConf.ConfVars.ZENNENEX_TLS_ENABLE)
                && MSLConf.getBooleanVar(MSLConf.ConfVars.TLS_HEARTBEAT_UPDATE_LICENSE_ENABLE)) {
            if (hookContext instanceof PreTLSHeartbeatHookContext) {
                licenseInfoThreadLocal.set(LicensorV3.getLicInfoShims().getLicInfoV3());
            } else if (hookContext instanceof PostTLSHeartbeatHookContext) {
                LicInfoV3 newLicenseInfo = LicensorV3.getLicInfoShims().getLicInfoV3();
                LicInfoV3 oldLicenseInfo = licenseInfoThreadLocal.get();
                // Reference inequality is a cheap first filter: if no update replaced the object,
                // the field-by-field comparison is skipped.
                if (newLicenseInfo != null && oldLicenseInfo != null
                        && newLicenseInfo != oldLicenseInfo
                        && MSLTLSObserverV3.simpleCheckNeedUpdate(oldLicenseInfo, newLicenseInfo)) {
                    reloadFeatureMatrix();
                }
            }
        }
    }

    protected void reloadFeatureMatrix() {
        LicensorV3.reloadLicenseFeatureMatrix();
    }
}
