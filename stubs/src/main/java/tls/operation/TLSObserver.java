package tls.operation;

import tls.FailedMessage;
import tls.api.LicenseResponse;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: told by CheckTLSThread
 * of each request's and each heartbeat's answer.
 */
public interface TLSObserver {
  void notifyCheckTLSFailed(String requestId, FailedMessage failedMsg, String appendMsg, Exception e);

  void notifyCheckTLSHeartBeatFailed(FailedMessage failedMsg, String appendMsg, Exception e);

  void notifyCheckTLSSuccessfully(String requestId, LicenseResponse response);

  void notifyCheckTLSSuccessfully(String requestId, LicenseResponse response, boolean replaceCompSize);

  void notifyCheckTLSHeartBeatSuccessfully(LicenseResponse response);
}
