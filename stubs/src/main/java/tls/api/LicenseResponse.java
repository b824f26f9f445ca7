package tls.api;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the maker's TLS licence client (tls), which can't be had: the licence that the
 * licence server grants, read from its properties text (Component.PRODUCT.Field keys per product).
 */
public class LicenseResponse {
  public long Timestamp;
  public int ClusterSize;
  public String SupportStartDay;
  public String Customer = "";
  /**
   * Keyed by product name.
   */
  public Map<String, Component> Components = new LinkedHashMap<>();

  public static class Component {
    public int LicType;
    public String Edition;
    public int CompSize;
    public String CompType = "";
    public int TermDays;
  }

  public static LicenseResponse read(InputStream in) throws IOException {
    Properties properties = new Properties();
    properties.load(in);
    LicenseResponse response = new LicenseResponse();
    response.Timestamp = Long.parseLong(properties.getProperty("Timestamp"));
    response.ClusterSize = Integer.parseInt(properties.getProperty("ClusterSize"));
    response.SupportStartDay = properties.getProperty("SupportStartDay");
    response.Customer = properties.getProperty("Customer", "");
    for (String name : properties.stringPropertyNames()) {
      if (name.startsWith("Component.") && name.endsWith(".Edition")) {
        String prefix = name.substring(0, name.length() - "Edition".length());
        Component component = new Component();
        component.LicType = Integer.parseInt(properties.getProperty(prefix + "LicType", "0"));
        component.Edition = properties.getProperty(name);
        component.CompSize = Integer.parseInt(properties.getProperty(prefix + "CompSize", "0"));
        component.CompType = properties.getProperty(prefix + "CompType", "");
        component.TermDays = Integer.parseInt(properties.getProperty(prefix + "TermDays", "0"));
        response.Components.put(prefix.substring("Component.".length(), prefix.length() - 1), component);
      }
    }
    return response;
  }
}
