package tls.operation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import tls.FailedMessage;
import tls.api.LicenseHeartbeat;
import tls.api.LicenseRequest;
import tls.api.LicenseResponse;
import tls.api.LicenseResponseWrapper;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had. It speaks plain HTTP to
 * the licence server: a request or heartbeat is POSTed as properties text, HTTP 200 carries the
 * granted licence, any other status a refusal. The CA, certificate, key and public-key paths are
 * taken and not used.
 */
public class CheckTLSThread extends Thread {
  private static final int TIMEOUT_MS = 10000;

  private final String serverUrl;
  private final LicenseHeartbeat heartbeat;
  private final TLSObserver observer;
  private final long checkInterval;
  private final List<TLSHeartbeatHook> heartbeatHooks = new CopyOnWriteArrayList<>();
  private volatile boolean closed = false;
  private boolean initedSuccesfully = false;

  /**
   * Reaches the server at the URL, trying again up to initRetryMaxTimes times, initInterval ms
   * apart. Any HTTP answer counts as reached.
   */
  public CheckTLSThread(String caFilePath, String certFilePath, String keyFilePath,
      String publicKeyFilePath, String serverUrl, LicenseHeartbeat heartbeat, TLSObserver observer,
      long initInterval, long checkInterval, int initRetryMaxTimes) {
    super("CheckTLSThread");
    this.serverUrl = serverUrl;
    this.heartbeat = heartbeat;
    this.observer = observer;
    this.checkInterval = checkInterval;
    for (int attempt = 0; attempt <= initRetryMaxTimes && !initedSuccesfully; attempt++) {
      try {
        if (attempt > 0) {
          Thread.sleep(initInterval);
        }
        open().getResponseCode();
        initedSuccesfully = true;
      } catch (IOException e) {
        // not reached: tried again
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public boolean isInitedSuccesfully() {
    return initedSuccesfully;
  }

  public void registerHeartbeatHook(TLSHeartbeatHook heartbeatHook) {
    heartbeatHooks.add(heartbeatHook);
  }

  /**
   * Gives the request a new id, sends it and tells the observer the answer before it returns the id.
   */
  public String getResponseFromTLS(LicenseRequest request) {
    String requestId = UUID.randomUUID().toString();
    request.setRequestId(requestId);
    LicenseResponseWrapper answer = send(request, requestId);
    if (answer.isLicenseValid()) {
      observer.notifyCheckTLSSuccessfully(requestId, answer.getResponse());
    } else {
      observer.notifyCheckTLSFailed(requestId, answer.getFailedMessage(), answer.getAppendMsg(),
          answer.getException());
    }
    return requestId;
  }

  /**
   * Every checkInterval ms until close(): the hooks before, the heartbeat and its answer told to
   * the observer, the hooks after.
   */
  @Override
  public void run() {
    while (!closed) {
      try {
        Thread.sleep(checkInterval);
      } catch (InterruptedException e) {
        continue;
      }
      heartbeatHooks.forEach(TLSHeartbeatHook::heartbeatPreHook);
      LicenseResponseWrapper answer = send(heartbeat.getLicenseHeartbeat(), null);
      if (answer.isLicenseValid()) {
        observer.notifyCheckTLSHeartBeatSuccessfully(answer.getResponse());
      } else {
        observer.notifyCheckTLSHeartBeatFailed(answer.getFailedMessage(), answer.getAppendMsg(),
            answer.getException());
      }
      heartbeatHooks.forEach(TLSHeartbeatHook::heartbeatPostHook);
    }
  }

  public void close() {
    closed = true;
    interrupt();
  }

  private HttpURLConnection open() throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
    connection.setConnectTimeout(TIMEOUT_MS);
    connection.setReadTimeout(TIMEOUT_MS);
    return connection;
  }

  private LicenseResponseWrapper send(LicenseRequest request, String requestId) {
    try {
      HttpURLConnection connection = open();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        request.toProperties().store(out, null);
      }
      int status = connection.getResponseCode();
      if (status == HttpURLConnection.HTTP_OK) {
        try (InputStream in = connection.getInputStream()) {
          return new LicenseResponseWrapper(requestId, LicenseResponse.read(in));
        }
      }
      try (InputStream in = connection.getErrorStream()) {
        String reason = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        return new LicenseResponseWrapper(requestId, new FailedMessage(reason), " (HTTP " + status + ") ", null);
      }
    } catch (IOException | RuntimeException e) {
      return new LicenseResponseWrapper(requestId,
          new FailedMessage("Can not reach the TLS License server " + serverUrl + ". "), "", e);
    }
  }
}
