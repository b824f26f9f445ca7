package tls.api;

import tls.FailedMessage;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: the answer to one
 * request, either the licence server's response or why there is none.
 */
public class LicenseResponseWrapper {
  private final String requestId;
  private final LicenseResponse response;
  private final FailedMessage failedMessage;
  private final String appendMsg;
  private final Exception exception;

  public LicenseResponseWrapper(String requestId, LicenseResponse response) {
    this(requestId, response, null, "", null);
  }

  public LicenseResponseWrapper(String requestId, FailedMessage failedMessage, String appendMsg,
      Exception exception) {
    this(requestId, null, failedMessage, appendMsg, exception);
  }

  private LicenseResponseWrapper(String requestId, LicenseResponse response,
      FailedMessage failedMessage, String appendMsg, Exception exception) {
    this.requestId = requestId;
    this.response = response;
    this.failedMessage = failedMessage;
    this.appendMsg = appendMsg;
    this.exception = exception;
  }

  public boolean isLicenseValid() {
    return response != null;
  }

  /**
   * Null where the server granted the licence.
   */
  public String getFailedMsg() {
    return failedMessage == null ? null : failedMessage.getMessage() + appendMsg;
  }


  public LicenseResponse getResponse() {
    return response;
  }

  public FailedMessage getFailedMessage() {
    return failedMessage;
  }

  public String getAppendMsg() {
    return appendMsg;
  }

  public Exception getException() {
    return exception;
  }
}
