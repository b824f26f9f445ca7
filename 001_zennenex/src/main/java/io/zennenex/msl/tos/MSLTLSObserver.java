/*
 * Receives the results of TLS license requests and heartbeats. It caches each request's response
 * or failure under its request id, keeps the newest converted license, and counts heartbeat
 * failures. Each callback also runs every hook in MSLHooks.mslHooks with a context for that event.
 * TLSLicenseKernelLoader sends a request, then reads the result back through
 * getResponseByRequestId and getLicInfo. The cache, licInfo and the counters are the state shared
 * between these callbacks and the loader.
 */
package io.zennenex.msl.tos;

import dnw.srvlic.info.v2.LicInfoV2;
import dnw.srvlic.utils.LicUtils;

import io.zennenex.msl.License;
import io.zennenex.msl.LicenseKernel;
import io.zennenex.msl.hooks.MSLHook;
import io.zennenex.msl.hooks.MSLHooks;
import io.zennenex.msl.hooks.contexts.TLSHeartbeatFailureHookContext;
import io.zennenex.msl.hooks.contexts.TLSHeartbeatSuccessHookContext;
import io.zennenex.msl.hooks.contexts.TLSRequestFailureHookContext;
import io.zennenex.msl.hooks.contexts.TLSRequestSuccessHookContext;

import org.apache.log4j.Logger;

import tls.FailedMessage;
import tls.api.LicenseResponse;
import tls.api.LicenseResponseWrapper;
import tls.api.adaptor.LicenseResponseToLicInfo;
import tls.operation.TLSObserver;
import tls.utils.LruCache;

public class MSLTLSObserver implements TLSObserver {
	private static final Logger logger = Logger.getLogger(MSLTLSObserver.class);

	private LicInfoV2 licInfo;
	private LicenseKernel licenseKernel;
	/**
	 * Taken from the last successful heartbeat response. It stays zero until one arrives.
	 */
	private long latestHeartBeatTimestamp;
	/**
	 * Counts consecutive failures and resets to zero on any successful request or heartbeat. For
	 * example, fail, fail, success, fail leaves this at 1 and the total at 3.
	 */
	private int curHBFailedTimes;
	/**
	 * Counts all heartbeat failures and is never reset.
	 */
	private int totalHBFailedTimes;

	/**
	 * Holds at most 1000 responses, so an old request id can drop out and look up as null.
	 */
	private LruCache<String, LicenseResponseWrapper> responseCache= new LruCache<String, LicenseResponseWrapper>(1000);
	/**
	 * When false, heartbeats only refresh licInfo; only request responses update the kernel.
	 */
	private boolean isHeartbeatUpdateLicense = false;

	public MSLTLSObserver(LicenseKernel licenseKernel) {
		this(licenseKernel, false);
	}

	public MSLTLSObserver(LicenseKernel licenseKernel, boolean isHeartbeatUpdateLicense) {
		this.licenseKernel = licenseKernel;
		this.isHeartbeatUpdateLicense = isHeartbeatUpdateLicense;
	}

	@Override
	public void notifyCheckTLSFailed(String requestId, FailedMessage failedMsg,
			String appendMsg, Exception e) {
		// A null exception is logged as "No Exception." instead of a stack trace.
		logger.error("ERROR: Get response failed. " + failedMsg.getMessage() + appendMsg +
				  (e == null? "No Exception." : LicUtils.stringifyException(e)));
		
		
		// Caches the failure so the loader's lookup by request id finds a failure rather than
		// nothing.
		responseCache.put(requestId, new LicenseResponseWrapper(requestId, failedMsg, appendMsg, e));
		
		if(!MSLHooks.mslHooks.isEmpty()){
			TLSRequestFailureHookContext hookContext = new TLSRequestFailureHookContext();
			for(MSLHook mslHook : MSLHooks.mslHooks){
				mslHook.run(hookContext);
			}
		}
	}

	@Override
	public void notifyCheckTLSHeartBeatFailed(FailedMessage failedMsg,
			String appendMsg, Exception e) {
		logger.warn("WARNING: Check heartbeat Failed. " + failedMsg.getMessage() + appendMsg +
				  (e == null? "No Exception." : LicUtils.stringifyException(e)));
		
		totalHBFailedTimes++;
		curHBFailedTimes++;
		logger.warn("WARNING: The heartbeat with TLS has failed for " + curHBFailedTimes + " time" + (curHBFailedTimes > 1 ? "s":"") + " for current duration. The total fail times is " + totalHBFailedTimes + ". " );
		
		if(!MSLHooks.mslHooks.isEmpty()){
			TLSHeartbeatFailureHookContext hookContext = new TLSHeartbeatFailureHookContext(totalHBFailedTimes, curHBFailedTimes);
			for(MSLHook mslHook : MSLHooks.mslHooks){
				mslHook.run(hookContext);
			}
		}
	}

	@Override
	public void notifyCheckTLSSuccessfully(String requestId,
			LicenseResponse response) {
		// Delegates with replaceCompSize set to true.
		notifyCheckTLSSuccessfully(requestId, response, true);
	}
	
	@Override
	public void notifyCheckTLSSuccessfully(String requestId,
			LicenseResponse response, boolean replaceCompSize) {
		LicenseResponseWrapper lrw = new LicenseResponseWrapper(requestId, response);
		responseCache.put(requestId, lrw);
		
		// Stored before the kernel update, so getLicInfo returns this license when the loader
		// reads it after the request.
		this.licInfo = LicenseResponseToLicInfo.licenseResponseToLicInfo(response);
		this.licenseKernel.updateLicInfo(licInfo);
		
		// If we successfully get the response, reset the current failure times to 0
		this.curHBFailedTimes = 0;
		
		if(!MSLHooks.mslHooks.isEmpty()){
			// Hooks receive a new LicenseKernel built from a fresh conversion of the response with
			// the same component type, not the kernel this observer updates.
			TLSRequestSuccessHookContext hookContext = new TLSRequestSuccessHookContext(new License<>(new LicenseKernel(LicenseResponseToLicInfo.licenseResponseToLicInfo(response), this.licenseKernel.getCompTypeV2())));
			for(MSLHook mslHook : MSLHooks.mslHooks){
				mslHook.run(hookContext);
			}
		}
	
	}

	@Override
	public void notifyCheckTLSHeartBeatSuccessfully(LicenseResponse response) {
		this.latestHeartBeatTimestamp = response.Timestamp;
		// If we successfully get the response, reset the current failure times to 0
		this.curHBFailedTimes = 0;
		
		// Always refreshed here, even when the flag below keeps it out of the kernel.
		this.licInfo = LicenseResponseToLicInfo.licenseResponseToLicInfo(response);

		if(isHeartbeatUpdateLicense) {
			this.licenseKernel.updateLicInfo(this.licInfo);
		}

		if(!MSLHooks.mslHooks.isEmpty()){
			TLSHeartbeatSuccessHookContext hookContext = new TLSHeartbeatSuccessHookContext(new License<>(new LicenseKernel(LicenseResponseToLicInfo.licenseResponseToLicInfo(response), this.licenseKernel.getCompTypeV2())), this.latestHeartBeatTimestamp);
			for(MSLHook mslHook : MSLHooks.mslHooks){
				mslHook.run(hookContext);
			}
		}
	}

	public LicInfoV2 getLicInfo() {
		return licInfo;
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
	
	/**
	 * Returns null when the id was never cached or has been evicted.
	 */
	public LicenseResponseWrapper getResponseByRequestId(String requestId) {
		return responseCache.get(requestId);
	}


}
