package tls.api;

import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: a licence request or a
 * heartbeat, sent to the licence server as a properties text.
 */
public class LicenseRequest {
  private final String kind;
  private final String macAddr;
  private final String uuid;
  private final String product;
  private final Map<String, Integer> activeResource;
  private String requestId;

  public LicenseRequest(String kind, String macAddr, String uuid, String product,
      Map<String, Integer> activeResource) {
    this.kind = kind;
    this.macAddr = macAddr;
    this.uuid = uuid;
    this.product = product;
    this.activeResource = activeResource;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public Properties toProperties() {
    Properties properties = new Properties();
    properties.setProperty("Kind", kind);
    properties.setProperty("MacAddr", macAddr);
    properties.setProperty("Uuid", uuid);
    properties.setProperty("Product", product);
    if (requestId != null) {
      properties.setProperty("RequestId", requestId);
    }
    if (activeResource != null) {
      activeResource.forEach((name, count) -> properties.setProperty("Resource." + name, count.toString()));
    }
    return properties;
  }
}
