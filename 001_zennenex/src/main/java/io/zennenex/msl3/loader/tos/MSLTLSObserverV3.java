/*
 * Receives TLS license check and heartbeat callbacks, converts each response to LicInfoV3 and
 * folds it into a shared LicenseInfoShims. Check results, successful or failed, are cached by
 * request id in a 1000-entry LRU cache that getResponseByRequestId reads. Heartbeat callbacks
 * record the latest heartbeat timestamp and the consecutive and total failure counts. A heartbeat
 * changes license data only when heartbeat updating is enabled and simpleCheckNeedUpdate reports a
 * difference. The static simpleCheckNeedUpdate is also what the heartbeat hook uses to decide on
 * feature matrix reloads.
 */
package io.zennenex.msl3.loader.tos;

import dnw.srvlic.info.v3.CompLicInfoV3OuterClass.CompLicInfoV3;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;
import dnw.srvlic.utils.LicUtils;

import io.zennenex.msl3.loader.LicenseInfoShims;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import tls.FailedMessage;
import tls.api.LicenseResponse;
import tls.api.LicenseResponseWrapper;
import tls.api.adaptor.v3.LicenseResponseToLicInfoV3;
import tls.operation.TLSObserver;
import tls.utils.LruCache;

public class MSLTLSObserverV3 implements TLSObserver {
    private static final Logger logger = Logger.getLogger(MSLTLSObserverV3.class);

    private LicenseInfoShims licenseInfoShims;
    private long latestHeartBeatTimestamp;
    /**
     * Counts consecutive failures and is reset to 0 by any successful check or heartbeat;
     * totalHBFailedTimes is only ever incremented.
     */
    private int curHBFailedTimes;
    private int totalHBFailedTimes;
    private LruCache<String, LicenseResponseWrapper> responseCache = new LruCache<>(1000);
    private boolean isHeartbeatUpdateLicense = false;
    /**
     * When true, which is the default from the shorter constructors, successful checks append
     * component entries instead of merging the whole license.
     */
    boolean useFirstProductLicInfoForTls;

    public MSLTLSObserverV3(LicenseInfoShims licenseInfoShims) {
        this(licenseInfoShims, false);
    }

    public MSLTLSObserverV3(LicenseInfoShims licenseInfoShims,
                            boolean isHeartbeatUpdateLicense) {
        this(licenseInfoShims, isHeartbeatUpdateLicense, true);
    }

    public MSLTLSObserverV3(LicenseInfoShims licenseInfoShims,
                            boolean isHeartbeatUpdateLicense,
                            boolean useFirstProductLicInfoForTls) {
        this.licenseInfoShims = licenseInfoShims;
        this.isHeartbeatUpdateLicense = isHeartbeatUpdateLicense;
        this.useFirstProductLicInfoForTls = useFirstProductLicInfoForTls;
    }

    public void notifyCheckTLSFailed(String requestId, FailedMessage failedMsg, String appendMsg, Exception e) {
        logger.error("ERROR: Get response failed." + " " + failedMsg.getMessage() + appendMsg
                + " " + "\n The call stack of Exception: "
                + (e == null ? "No Exception." : LicUtils.stringifyException(e)));
        // Caching the failure under its request id lets getResponseByRequestId return the error
        // wrapper for that id; heartbeat counters are not touched here.
        responseCache.put(requestId, new LicenseResponseWrapper(requestId, failedMsg, appendMsg, e));
    }

    public void notifyCheckTLSHeartBeatFailed(FailedMessage failedMsg, String appendMsg, Exception e) {
        logger.warn("WARNING: Check heartbeat Failed." + " " + failedMsg.getMessage() + appendMsg
                + " " + "\n The call stack of Exception: "
                + (e == null ? "No Exception." : LicUtils.stringifyException(e)));
        ++totalHBFailedTimes;
        ++curHBFailedTimes;
        // For example, two failures since the last success and five overall produce "2 times for
        // current duration" and "total fail times is 5".
        logger.warn("WARNING: The heartbeat with TLS has failed for "
                + curHBFailedTimes + " time" + (curHBFailedTimes > 1 ? "s" : "") + " for current duration. "
                + "The total fail times is " + totalHBFailedTimes + ". ");
    }

    public void notifyCheckTLSSuccessfully(String requestId, LicenseResponse response) {
        notifyCheckTLSSuccessfully(requestId, response, true);
    }

    public void notifyCheckTLSSuccessfully(String requestId, LicenseResponse response, boolean replaceCompSize) {
        LicenseResponseWrapper lrw = new LicenseResponseWrapper(requestId, response);
        responseCache.put(requestId, lrw);
        LicInfoV3 licInfo = LicenseResponseToLicInfoV3.licenseResponseToLicInfoV3(response);
        // Components are appended unless all of these hold: first-product mode is off, the
        // response is usable, current info exists, and the current info is not usable. Only in
        // that case does a full merge let the response's cluster size and start day replace the
        // unusable current values.
        if (useFirstProductLicInfoForTls
                || !simpleCheckLicInfoAvailable(licInfo)
                || licenseInfoShims.getLicInfoV3() == null
                || simpleCheckLicInfoAvailable(licenseInfoShims.getLicInfoV3())) {
            licenseInfoShims.appendLicInfoV3(licInfo);
        } else {
            licenseInfoShims.mergeLicInfoV3(licInfo);
        }
        // A successful check also ends the heartbeat failure streak.
        curHBFailedTimes = 0;
    }

    public void notifyCheckTLSHeartBeatSuccessfully(LicenseResponse response) {
        latestHeartBeatTimestamp = response.Timestamp;
        curHBFailedTimes = 0;
        LicInfoV3 licInfo = LicenseResponseToLicInfoV3.licenseResponseToLicInfoV3(response);
        // With no current info, simpleCheckNeedUpdate is true for any non-null response, so the
        // first heartbeat installs it. A usable response is merged so its cluster-level fields
        // replace the current ones, while an unusable one only contributes components.
        if (isHeartbeatUpdateLicense && simpleCheckNeedUpdate(licenseInfoShims.getLicInfoV3(), licInfo)) {
            if (simpleCheckLicInfoAvailable(licInfo)) {
                licenseInfoShims.mergeLicInfoV3(licInfo);
            } else {
                licenseInfoShims.appendLicInfoV3(licInfo);
            }
        }
    }

    public LicInfoV3 getLicInfo() {
        return licenseInfoShims.getLicInfoV3();
    }

    public long getLatestHeartBeatTimestamp() {
        return latestHeartBeatTimestamp;
    }

    public int getCurHBFailedTimes() {
        return curHBFailedTimes;
    }

    public int getTotalHBFailedTimes() {
        return totalHBFailedTimes;
    }

    public LicenseResponseWrapper getResponseByRequestId(String requestId) {
        return responseCache.get(requestId);
    }

    /**
     * Upgrades unusable current info from a usable incoming one through updateLicInfoV3; it does
     * nothing when current info is missing or already usable.
     */
    public void checkAndMergeLicInfo(LicInfoV3 licInfo) {
        if (simpleCheckLicInfoAvailable(licInfo)
                && licenseInfoShims.getLicInfoV3() != null
                && !simpleCheckLicInfoAvailable(licenseInfoShims.getLicInfoV3())) {
            licenseInfoShims.updateLicInfoV3(
                    LicInfoV3.newBuilder(licenseInfoShims.getLicInfoV3()).mergeFrom(licInfo).build());
        }
    }

    /**
     * Usable means non-null, a support start day different from the fixed sentinel compared here,
     * and a non-zero cluster size.
     */
    public static boolean simpleCheckLicInfoAvailable(LicInfoV3 licInfo) {
        return licInfo != null
                && !licInfo.getSupportStartDay().equals("19700101")
                && licInfo.getClusterSize() != 0;
    }

    /**
     * Returns true when there is no original info but new info exists, when cluster size or start
     * day differ, or when any component in the new map is absent from the original or differs in
     * type, edition, size or comp type. Components present only in the original are ignored, and
     * null new info never needs an update. For example, an original {A size 4} and a new {A size
     * 4, B} give true because of B.
     */
    public static boolean simpleCheckNeedUpdate(LicInfoV3 oriLicInfo, LicInfoV3 newLicInfo) {
        boolean needUpdate = false;
        if (oriLicInfo != null && newLicInfo != null) {
            if (oriLicInfo.getClusterSize() != newLicInfo.getClusterSize()
                    || !StringUtils.equals(oriLicInfo.getSupportStartDay(), newLicInfo.getSupportStartDay())) {
                needUpdate = true;
            } else if (newLicInfo.getCompMapCount() != 0) {
                Map<String, CompLicInfoV3> oriMap = oriLicInfo.getCompMapMap();
                for (Map.Entry<String, CompLicInfoV3> entry : newLicInfo.getCompMapMap().entrySet()) {
                    CompLicInfoV3 oriCompLicInfo = oriMap.get(entry.getKey());
                    if (oriCompLicInfo == null) {
                        needUpdate = true;
                        break;
                    } else if (oriCompLicInfo.getLicType() != entry.getValue().getLicType()
                            || oriCompLicInfo.getLicEdition() != entry.getValue().getLicEdition()
                            || oriCompLicInfo.getCompSize() != entry.getValue().getCompSize()
                            || !StringUtils.equals(oriCompLicInfo.getCompType(), entry.getValue().getCompType())) {
                        needUpdate = true;
                        break;
                    }
                }
            }
        } else if (oriLicInfo == null && newLicInfo != null) {
            needUpdate = true;
        }
        return needUpdate;
    }
}
