/*
 * Loads license information from a TLS license server by starting a background check thread and
 * then requesting a license for each configured product. The constructor reads the server URL,
 * certificate and key paths, intervals and retry count from MSLConf, and fixes the product list.
 * loadLicenseKernel creates and starts the thread, then sends one request per product and appends
 * either the observer's LicInfoV3 or an empty placeholder to the LicenseInfoShims that is also
 * handed to the observer. close sends a release request for the default product and stops the
 * thread.
 */
package io.zennenex.msl3.loader.tos;

import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;
import dnw.srvlic.info.v3.LicInfoFactory;
import dnw.srvlic.info.v3.LicInfoV3OuterClass.LicInfoV3;
import dnw.srvlic.utils.LicUtils;

import io.zennenex.msl.conf.MSLConf;
import io.zennenex.msl.hooks.MSLTLSHeartbeatHook;
import io.zennenex.msl3.loader.LicenseInfoShims;
import io.zennenex.msl3.loader.LicenseKernelLoaderV3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.log4j.Logger;

import tls.api.LicenseHeartbeat;
import tls.api.LicenseRequest;
import tls.api.LicenseResponseWrapper;
import tls.api.factory.LicenseRequestFactory;
import tls.operation.CheckTLSThread;
import tls.operation.TLSHeartbeatHook;

public class TLSLicenseKernelLoaderV3 implements LicenseKernelLoaderV3 {

    private static Logger logger = Logger.getLogger(TLSLicenseKernelLoaderV3.class);

    /**
     * Placeholder appended when a product has no usable response, so each product in the loop
     * still adds exactly one entry to the shims.
     */
    private static final LicInfoV3 EMPTY_LICINFO = LicInfoFactory.buildLicInfo(0, "19700101", null, "");

    String tlsCaFilePath;
    String tlsCertFilePath;
    String tlsKeyFilePath;
    String tlsPublicKeyFilePath;
    String tlsServerUrl;
    long tlsInitInterval;
    long tlsCheckInterval;
    int tlsInitRetryMaxTimes;
    /**
     * Stays null until the thread initialises successfully; loading and stopping both treat null
     * as having no server connection.
     */
    CheckTLSThread checkTLSThread = null;
    MSLTLSObserverV3 tlsObserver = null;
    /**
     * Final and shared with the check thread; createTLSCheckService replaces its contents rather
     * than the object itself.
     */
    final LicenseHeartbeat tlsHeartbeat = new LicenseHeartbeat();
    TLSHeartbeatHook tlsHeartbeatHook;

    String tosUUID;
    String tosMacAddr;
    /**
     * Final and null, so every heartbeat and license request here is built with a null resource
     * map.
     */
    final Map<String, Integer> tlsActiveResource = null;

    ArrayList<CompTypeV3> productSet;
    CompTypeV3 defaultProduct;
    CompTypeV3 firstProduct;
    LicenseInfoShims licenseInfoShims;
    boolean isHeartbeatUpdateLicense;
    boolean useFirstProductLicInfoForTls;
    boolean useFirstProductForHeartbeat;

    /**
     * Single-product form: the product list becomes just the default product.
     */
    public TLSLicenseKernelLoaderV3(CompTypeV3 defaultProduct) {
        this(defaultProduct,null);
    }

    public TLSLicenseKernelLoaderV3(CompTypeV3 defaultProduct,ArrayList<CompTypeV3> productSet) {
        this.tlsServerUrl = MSLConf.getStringVar(MSLConf.ConfVars.TLS_SERVER_URL);
        this.tlsCaFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_CA_FILEPATH);
        this.tlsCertFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_CERT_FILEPATH);
        this.tlsKeyFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_KEY_FILEPATH );
        this.tlsPublicKeyFilePath = MSLConf.getStringVar(MSLConf.ConfVars.TLS_PUBLIC_FILEPATH);
        this.tlsInitInterval = MSLConf.getLongVar(MSLConf.ConfVars.TLS_INIT_INTERVAL);
        this.tlsCheckInterval = MSLConf.getLongVar(MSLConf.ConfVars.TLS_CHECK_INTERVAL);
        this.tlsInitRetryMaxTimes = MSLConf.getIntVar(MSLConf.ConfVars.TLS_INIT_RETRY_MAX_TIMES);
        this.tosUUID = LicenseRequestFactory.getUuid();
        this.tosMacAddr = LicenseRequestFactory.getMacAddr();
        this.tlsHeartbeatHook = new MSLTLSHeartbeatHook();
        this.isHeartbeatUpdateLicense = MSLConf.getBooleanVar(MSLConf.ConfVars.TLS_HEARTBEAT_UPDATE_LICENSE_ENABLE);
        this.useFirstProductLicInfoForTls = MSLConf.getBooleanVar(MSLConf.ConfVars.TLS_USE_FIRST_PRODUCT_LICENSE_INFO);
        this.useFirstProductForHeartbeat = MSLConf.getBooleanVar(MSLConf.ConfVars.TLS_HEARTBEAT_USE_FIRST_PRODUCT);
        this.defaultProduct = defaultProduct;
        // With a supplied list, firstProduct is its element 0; e.g. list [A, B] with default C
        // gives firstProduct A, while release always uses C. An empty list makes get(0) throw.
        if (productSet==null){
            this.productSet = new ArrayList<>();
            this.productSet.add(defaultProduct);
        } else {
            this.productSet = productSet;
        }
        this.firstProduct = this.productSet.get(0);
        licenseInfoShims = new LicenseInfoShims();

    }

    @Override
    public void loadLicenseKernel() throws Exception {
        // The thread must exist before any license request; on IOException the loader closes,
        // which sends a release only if a thread was created, and rethrows.
        try {
            createTLSCheckService();
            loadLicenseKernelInternal();
        } catch (IOException e) {
            logger.error("failed to load license because " + LicUtils.stringifyException(e));
            logger.debug("tls server url:" + this.tlsServerUrl);
            logger.debug("tls ca filepath:" + this.tlsCaFilePath);
            close();
            throw e;
        }
    }

    @Override
    public LicenseInfoShims getLicenseInfoShims() {
        return this.licenseInfoShims;
    }

    private void createTLSCheckService() throws IOException{
        // The heartbeat describes one product only, chosen by the TLS_HEARTBEAT_USE_FIRST_PRODUCT
        // setting.
        CompTypeV3 heartbeatProduct = useFirstProductForHeartbeat? this.firstProduct:this.defaultProduct;

        tlsHeartbeat.setLicenseHeartbeat(LicenseRequestFactory.getLicenseHeartbeatV3(this.tosMacAddr, this.tosUUID, heartbeatProduct, this.tlsActiveResource));
        // Observer and thread are created once; a repeated call only refreshes the heartbeat
        // contents.
        if (tlsObserver==null){
            tlsObserver = new MSLTLSObserverV3(this.licenseInfoShims, this.isHeartbeatUpdateLicense, this.useFirstProductLicInfoForTls);
        }
        if (checkTLSThread == null){
            checkTLSThread = new CheckTLSThread(this.tlsCaFilePath,
                    this.tlsCertFilePath,
                    this.tlsKeyFilePath,
                    this.tlsPublicKeyFilePath,
                    this.tlsServerUrl,
                    this.tlsHeartbeat,
                    this.tlsObserver,
                    this.tlsInitInterval,
                    this.tlsCheckInterval,
                    this.tlsInitRetryMaxTimes);
            // Resetting to null on failed init lets a later call build a new thread and makes
            // stopTLSCheckService skip the release request.
            if (!checkTLSThread.isInitedSuccesfully()) {
                this.checkTLSThread = null;
                throw new IOException("Can not init the connection with the TOS License server: " + this.tlsServerUrl);
            }
            if (tlsHeartbeatHook!=null){
                checkTLSThread.registerHeartbeatHook(tlsHeartbeatHook);
            }

            // Daemon, so the periodic check does not keep the JVM alive.
            this.checkTLSThread.setDaemon(true);
            this.checkTLSThread.start();
        }
    }

    private void loadLicenseKernelInternal() throws IOException {
        if (checkTLSThread !=null){
            for (CompTypeV3 product:productSet){
                LicenseRequest loadRequest = LicenseRequestFactory.getLicenseRequestV3(this.tosMacAddr, this.tosUUID, product, this.tlsActiveResource);
                // The returned id is the key for looking up the matching response in the observer;
                // a null lookup means no response arrived.
                String requestId = checkTLSThread.getResponseFromTLS(loadRequest);
                LicenseResponseWrapper lrw = this.tlsObserver.getResponseByRequestId(requestId);
                if (lrw!=null){
                    if (lrw.isLicenseValid()){
                        // On a valid response the observer's current LicInfoV3 is appended, not
                        // data taken from the wrapper.
                        this.licenseInfoShims.appendLicInfoV3(this.tlsObserver.getLicInfo());
                    } else {
                        this.licenseInfoShims.appendLicInfoV3(EMPTY_LICINFO);
                        logger.warn("Set license as Empty. License info is invalid because:" + lrw.getFailedMsg());
                    }
                } else {
                    this.licenseInfoShims.appendLicInfoV3(EMPTY_LICINFO);
                    logger.warn("Set license as Empty. License check failed because we can not get the response from TLS:" + this.tlsServerUrl);
                }
            }
            // Fallback if the shims still report no license info after the loop.
            if (this.licenseInfoShims.getLicInfoV3()==null){
                this.licenseInfoShims.appendLicInfoV3(EMPTY_LICINFO);
                logger.warn("Set license as Empty. License check failed because there is no valid license of product list:" + productSet);
            }
        } else {
            // Reached when the check thread was not created.
            throw new IOException("Can not connect with the TOS License Server:" + this.tlsServerUrl);
        }

    }

    private void stopTLSCheckService(){
        if (checkTLSThread != null) {
            // Release always names the default product with a null resource map; its response is
            // not inspected.
            LicenseRequest releaseRequest = LicenseRequestFactory.getLicenseRequestV3(this.tosMacAddr, this.tosUUID, this.defaultProduct, null);
            checkTLSThread.getResponseFromTLS(releaseRequest);
            // The thread is closed before it is stopped.
            checkTLSThread.close();
            checkTLSThread.stop();
        }
    }

    @Override
    public void close() {
        // Does nothing when no check thread exists.
        stopTLSCheckService();
    }
}
