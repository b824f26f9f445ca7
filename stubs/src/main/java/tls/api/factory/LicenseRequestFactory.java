package tls.api.factory;

import dnw.srvlic.info.v2.CompLicInfoV2;
import dnw.srvlic.info.v3.CompTypeV3OuterClass.CompTypeV3;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import tls.api.LicenseRequest;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: builds the licence
 * requests and heartbeats that name this machine.
 */
public class LicenseRequestFactory {
  private static final String REQUEST = "request";
  private static final String HEARTBEAT = "heartbeat";

  public static String getUuid() {
    return UUID.randomUUID().toString();
  }

  /**
   * The hardware address of this machine's first network interface that has one, else "".
   */
  public static String getMacAddr() {
    try {
      for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        byte[] address = networkInterface.getHardwareAddress();
        if (address != null && address.length > 0) {
          StringBuilder sb = new StringBuilder();
          for (byte b : address) {
            sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
          }
          return sb.toString();
        }
      }
    } catch (SocketException e) {
      // no interface can be read: the request names no address
    }
    return "";
  }

  public static LicenseRequest getLicenseRequest(String macAddr, String uuid,
      CompLicInfoV2.CompTypeV2 comp, Map<String, Integer> activeResource) {
    return new LicenseRequest(REQUEST, macAddr, uuid, comp.name(), activeResource);
  }

  public static LicenseRequest getLicenseHeartbeat(String macAddr, String uuid,
      CompLicInfoV2.CompTypeV2 comp, Map<String, Integer> activeResource) {
    return new LicenseRequest(HEARTBEAT, macAddr, uuid, comp.name(), activeResource);
  }

  public static LicenseRequest getLicenseRequestV3(String macAddr, String uuid, CompTypeV3 product,
      Map<String, Integer> activeResource) {
    return new LicenseRequest(REQUEST, macAddr, uuid, product.name(), activeResource);
  }

  public static LicenseRequest getLicenseHeartbeatV3(String macAddr, String uuid, CompTypeV3 product,
      Map<String, Integer> activeResource) {
    return new LicenseRequest(HEARTBEAT, macAddr, uuid, product.name(), activeResource);
  }
}
