/*
 * Loads a license from a TLS license server into a LicenseKernel. The constructor reads the
 * server, certificate and key settings, the retry and interval settings and the host identifiers
 * from MSLConf. loadLicenseKernel first starts a daemon CheckTLSThread carrying the heartbeat
 * payload, an MSLTLSObserver and the heartbeat hook. It then sends one load request and finds the
 * result by request id in the observer's cache. The kernel gets the observer's license or an empty
 * one. close sends a release request and shuts the thread down.
 */
package io.zennenex.msl.tos;

import dnw.srvlic.info.v2.LicInfoV2;

import io.zennenex.msl.LicenseKernel;
import io.zennenex.msl.LicenseKernelLoader;
import io.zennenex.msl.conf.MSLConf;
import io.zennenex.msl.hooks.MSLTLSHeartbeatHook;

import java.io.IOException;
import java.util.Map;

import org.apache.log4j.Logger;

import tls.api.LicenseHeartbeat;
import tls.api.LicenseRequest;
import tls.api.LicenseResponseWrapper;
import tls.api.factory.LicenseRequestFactory;
import tls.operation.CheckTLSThread;
import tls.operation.TLSHeartbeatHook;

public class TLSLicenseKernelLoader implements
		LicenseKernelLoader {

	private static Logger logger = Logger.getLogger(TLSLicenseKernelLoader.class);
	/**
	 * One shared empty license, set whenever no valid response is available, so the kernel never
	 * keeps a license the server did not confirm.
	 */
	private static final LicInfoV2 EMPTY_LICINFO = new LicInfoV2();

	String tlsCaFilePath;
	String tlsCertFilePath;
	String tlsKeyFilePath;
	String tlsPublicKeyFilePath;
	String tlsServerUrl;
	long tlsInitInterval;
	long tlsCheckInterval;
	int tlsInitRetryMaxTimes;

	CheckTLSThread checkTLSThread = null;
	MSLTLSObserver tlsObserver = null;
	final LicenseHeartbeat tlsHeartbeat = new LicenseHeartbeat();
	TLSHeartbeatHook tlsHeartbeatHook;
	String tosUUID;
	String tosMacAddr;
	/**
	 * Always null, so every heartbeat and load request is built with a null active-resource map.
	 */
	final Map<String, Integer> tlsActiveResource = null;
	
	LicenseKernel licenseKernel;
	boolean isHeartbeatUpdateLicense;

	public TLSLicenseKernelLoader(LicenseKernel licenseKernel) {
		tlsServerUrl = MSLConf.getStringVar(MSLConf.ConfVars.TLS_SERVER_URL);
		tlsCaFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_CA_FILEPATH);
		tlsCertFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_CERT_FILEPATH);
		tlsKeyFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_KEY_FILEPATH);
		tlsPublicKeyFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_PUBLIC_FILEPATH);
		tlsInitInterval = MSLConf.getLongVar(MSLConf.ConfVars.TLS_INIT_INTERVAL);
		tlsCheckInterval = MSLConf.getLongVar(MSLConf.ConfVars.TLS_CHECK_INTERVAL);
		tlsInitRetryMaxTimes = MSLConf.getIntVar(MSLConf.ConfVars.TLS_INIT_RETRY_MAX_TIMES);
		tosUUID = LicenseRequestFactory.getUuid();
		tosMacAddr = LicenseRequestFactory.getMacAddr();
		
		this.licenseKernel = licenseKernel;
		
		tlsHeartbeatHook = new MSLTLSHeartbeatHook();
		
		isHeartbeatUpdateLicense = MSLConf.getBooleanVar(MSLConf.ConfVars.TLS_HEARTBEAT_UPDATE_LICENSE_ENABLE);
	}

	@Override
	public void loadLicenseKernel() throws Exception {
		try {
			createTLSCheckService();
			loadLicenseKernelInternal();
		} catch (IOException e) {
			logger.error("failed to load license because " + e.getMessage());
			logger.debug("tls server url:" + tlsServerUrl);
			logger.debug("tls ca filepath:" + tlsCaFilePath);
			close();
			throw e;
		}
	}

	private void createTLSCheckService() throws IOException {
		tlsHeartbeat.setLicenseHeartbeat(LicenseRequestFactory.getLicenseHeartbeat(
				tosMacAddr, tosUUID, this.licenseKernel.getCompTypeV2(), tlsActiveResource));
		// Created only on the first call, so repeated loads reuse the same observer and its cache.
		if(tlsObserver == null) {
			tlsObserver = new MSLTLSObserver(this.licenseKernel, isHeartbeatUpdateLicense);
		}
		// Only the first successful call starts a thread; later loads reuse it and only send a new
		// load request.
		if(checkTLSThread == null) {
			checkTLSThread = new CheckTLSThread(tlsCaFilePath, tlsCertFilePath, tlsKeyFilePath, tlsPublicKeyFilePath, tlsServerUrl,
					tlsHeartbeat, tlsObserver, tlsInitInterval, tlsCheckInterval, tlsInitRetryMaxTimes);
			if(!checkTLSThread.isInitedSuccesfully()){
				// Reset to null so the next loadLicenseKernel retries the connection. The
				// IOException reaches the catch in loadLicenseKernel, whose close then does
				// nothing because no thread exists.
				checkTLSThread = null;
				throw new IOException("Can not init the connection with the TOS License server: " + tlsServerUrl);
			}
			// Registered before start so the hook already wraps the first heartbeat.
			if(tlsHeartbeatHook != null) {
				checkTLSThread.registerHeartbeatHook(tlsHeartbeatHook);
			}
			// Daemon, so the checker does not keep the JVM alive on shutdown.
			checkTLSThread.setDaemon(true);
			checkTLSThread.start();
		}
	}

	private void loadLicenseKernelInternal() throws IOException {
		if (checkTLSThread != null) {
			LicenseRequest loadRequest = LicenseRequestFactory.getLicenseRequest(
					tosMacAddr, tosUUID, this.licenseKernel.getCompTypeV2(), tlsActiveResource);
			String requestId = checkTLSThread.getResponseFromTLS(loadRequest);
			// The result is read from the observer's cache, which the success and failure
			// callbacks fill under the request id that getResponseFromTLS returned.
			LicenseResponseWrapper lrw = tlsObserver.getResponseByRequestId(requestId);
			if (lrw != null) {
				if (lrw.isLicenseValid()) {
					// Takes the observer's most recently converted license rather than reading it
					// from the wrapper.
					licenseKernel.updateLicInfo(tlsObserver.getLicInfo());
				} else {
					licenseKernel.updateLicInfo(EMPTY_LICINFO);
                    logger.warn("Set license as Empty. License info is invalid because:" + lrw.getFailedMsg());
				}
			}
			else {
				// A missing entry, whether never cached or evicted from the 1000-entry cache, is
				// treated the same as a failed check.
				licenseKernel.updateLicInfo(EMPTY_LICINFO);
				logger.warn("Set license as Empty. License check failed because we can not get the response from TLS:" + tlsServerUrl);
			}
		}
		else {
			throw new IOException("can not connect with the TOS License Server:" + tlsServerUrl);
		}
	}
	
	private void stopTLSCheckService() {
		if (checkTLSThread != null) {
			// The release request uses the same MAC address, UUID and component type as the load
			// request, with a null resource map, and is sent before the thread stops.
			LicenseRequest releaseRequest = LicenseRequestFactory.getLicenseRequest(
					tosMacAddr, tosUUID, this.licenseKernel.getCompTypeV2(), null);
			checkTLSThread.getResponseFromTLS(releaseRequest);
			checkTLSThread.close();
			checkTLSThread.stop();
		}
	}

	@Override
	public void close() {
		stopTLSCheckService();
	}


}
