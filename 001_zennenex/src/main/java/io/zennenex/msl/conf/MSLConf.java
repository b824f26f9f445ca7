/*
 * Loads the library's settings once, when the class is initialized, and serves them as typed
 * values. Every ConfVars constant is registered under its XML name. initialize() then reads each
 * property from the XML file and stores it as that constant's string value, after checking that it
 * parses as the declared type. Values live in the enum constants themselves, so they are shared
 * across the whole JVM. The typed getters parse that string on each call and fall back to the
 * constant's default when it is empty or does not parse.
 */
package io.zennenex.msl.conf;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.XMLConfiguration;
import org.apache.commons.configuration.tree.ConfigurationNode;
import org.apache.log4j.Logger;

/**
 * Static settings, loaded once when the class is initialized, from
 * /etc/zennenex/conf/msl-site.xml or else msl-site.xml on the classpath.
 */
public class MSLConf {

	/**
	 * Not final: initialize() rewrites it to the bare file name when the absolute file is absent,
	 * and the XML loader then looks that name up instead.
	 */
	private static String MSL_CONFIG_FILE_PATH = "/etc/zennenex/conf/msl-site.xml";

	private static Logger logger = Logger.getLogger(MSLConf.class);

	public static enum ConfVars {
		TLS_SERVER_URL("tls.server.url", ""
				, "tls server url"),
		TLS_CA_FILEPATH("tls.ca.filepath", "/srv/licence/ca.crt"
				, "tls ca file path"),
		TLS_CERT_FILEPATH("tls.cert.filepath", "/srv/licence/license.cert"
				, "tls cert file path"),
		TLS_KEY_FILEPATH("tls.key.filepath", "/srv/licence/license.key"
				, "tls key file path"),
		TLS_PUBLIC_FILEPATH("tls.public.filepath", "/srv/licence/license-pub.der"
				, "tls public file path"),
		TLS_INIT_INTERVAL("tls.init.interval", 10 * 1000L,
				"init interval after init failing"),
		TLS_CHECK_INTERVAL("tls.check.interval", 60 * 1000L,
				"heartbeat interval"),
		TLS_INIT_RETRY_MAX_TIMES("tls.init.retry.max.times", 3,
				"max retry time after first init failing"),
		TLS_HEARTBEAT_UPDATE_LICENSE_ENABLE("tls.heartbeat.update.license.enable", false,
				"Judge whether to update license for heartbeat."
						+ " Default is false, keep the same logic with TDH."),
		TLS_HEARTBEAT_USE_FIRST_PRODUCT("tls.heartbeat.use.first.product", true,
				"Whether to use the first product when heartbeat."
						+ " If tls.heartbeat.update.license.enable is true, it will affect which product's license is updated during the heartbeat."
						+ "If true, use the first product when heartbeat."
						+ "If false, use the default product when heartbeat."),
		TLS_USE_FIRST_PRODUCT_LICENSE_INFO("tls.use.first.product.license.info", true,
				"Whether to utilize the license information of the first input product."
				+ " If true, utilize the license information of the first product from product list."
				+ "If false, utilize the first valid license information of the product from product list."),
		LICENSE_ZK_QUORUM("license.zookeeper.quorum", ""
				,
				"license zookeeper quorum"),
		ZENNENEX_TLS_ENABLE("zennenex.tls.enable", false
				, "judge if in docker or not.Default value is false."),
		MSL_HOOK_CLASSNAME("msl.hook.classname", ""
				, "class names of msl hooks split by comma");

		public final String varname;
		/**
		 * Public and mutable: it starts as the string default, which is empty for non-string
		 * settings, and is replaced by whatever the XML supplies.
		 */
		public String value;

		public final String defaultStringVal;

		private final VarType valType;
		public final boolean defaultBoolVal;
		public final int defaultIntVal;
		public final long defaultLongVal;
		public final float defaultFloatVal;
		public String description;

		/**
		 * Only this constructor puts its default into value; the others leave value empty and let
		 * the typed getters supply their defaults.
		 */
		ConfVars(String varname, String defaultVal, String desc) {
			this.varname = varname;
			this.defaultStringVal = defaultVal;
			this.valType = VarType.STRING;
			this.description = desc;
			this.value = defaultVal;
			this.defaultIntVal = -1;
			this.defaultLongVal = -1;
			this.defaultFloatVal = -1;
			this.defaultBoolVal = false;
		}

		/**
		 * The typed defaults that do not apply are set to -1 or false, and that is what a getter
		 * of the wrong type returns for this setting when the value is empty or does not parse.
		 */
		ConfVars(String varname, int defaultIntVal, String desc) {
			this.varname = varname;
			this.defaultStringVal = "";
			this.valType = VarType.INT;
			this.description = desc;
			this.value = defaultStringVal;
			this.defaultIntVal = defaultIntVal;
			this.defaultLongVal = -1;
			this.defaultFloatVal = -1;
			this.defaultBoolVal = false;
		}

		ConfVars(String varname, long defaultLongVal, String desc) {
			this.varname = varname;
			this.defaultStringVal = "";
			this.valType = VarType.LONG;
			this.description = desc;
			this.value = defaultStringVal;
			this.defaultIntVal = -1;
			this.defaultLongVal = defaultLongVal;
			this.defaultFloatVal = -1;
			this.defaultBoolVal = false;
		}

		ConfVars(String varname, float defaultFloatVal, String desc) {
			this.varname = varname;
			this.defaultStringVal = "";
			this.valType = VarType.FLOAT;
			this.description = desc;
			this.value = defaultStringVal;
			this.defaultIntVal = -1;
			this.defaultLongVal = -1;
			this.defaultFloatVal = defaultFloatVal;
			this.defaultBoolVal = false;
		}

		ConfVars(String varname, boolean defaultBoolVal, String desc) {
			this.varname = varname;
			this.defaultStringVal = "";
			this.valType = VarType.BOOLEAN;
			this.description = desc;
			this.value = defaultStringVal;
			this.defaultIntVal = -1;
			this.defaultLongVal = -1;
			this.defaultFloatVal = -1;
			this.defaultBoolVal = defaultBoolVal;
		}

		public String getValue() {
			return value;
		}

		public void setConfValue(String newVal) {
			// No type check happens here; only initialize() validates a value before setting it.
			value = newVal;
		}

		public VarType getValType() {
			return this.valType;
		}

		public String toString() {
			return varname;
		}

		static enum VarType {
			STRING {
				// STRING accepts any value.
				void checkType(String value) throws Exception {
				}

			},
			INT {
				void checkType(String value) throws Exception {
					Integer.valueOf(value);
				}

			},
			LONG {
				void checkType(String value) throws Exception {
					Long.valueOf(value);
				}

			},
			FLOAT {
				void checkType(String value) throws Exception {
					Float.valueOf(value);
				}

			},
			BOOLEAN {
				void checkType(String value) throws Exception {
					// Boolean.valueOf never throws, so every string passes, and getBooleanVar
					// later reads anything other than a case-insensitive "true" as false.
					Boolean.valueOf(value);
				}

			};

			/**
			 * A value counts as the type when its parser does not throw; for example, "12a" fails
			 * INT, and an empty string fails INT, LONG and FLOAT.
			 */
			boolean isType(String value) {
				try {
					checkType(value);
				} catch (Exception e) {
					return false;
				}
				return true;
			}

			abstract void checkType(String value) throws Exception;
		}
	}

	private static final Map<String, ConfVars> vars = new HashMap<String, ConfVars>();

	static {
		// All constants are registered before initialize() runs, so its loop can look settings up
		// by their XML name.
		for (ConfVars confVar : ConfVars.values()) {
			vars.put(confVar.varname, confVar);
		}
		initialize();
	}

	/**
	 * Returns null for a name that no constant declares.
	 */
	public static ConfVars getVar(String varName) {
		return vars.get(varName);
	}

	public static String getStringVar(ConfVars var) {
		return var.getValue();
	}

	public static Boolean getBooleanVar(ConfVars var) {
		try {
			String value = getStringVar(var);
			// An empty value means unset, so the declared default is used; for example,
			// ZENNENEX_TLS_ENABLE with no XML entry is false.
			return value.isEmpty() ? var.defaultBoolVal : Boolean.parseBoolean(value);
		} catch (Exception e) {
			logger.error(e.getMessage());
		}
		return var.defaultBoolVal;
	}

	public static Float getFloatVar(ConfVars var) {
		try {
			return Float.parseFloat(getStringVar(var));
		} catch (Exception e) {

			logger.error(e.getMessage());
		}
		return var.defaultFloatVal;
	}

	public static int getIntVar(ConfVars var) {
		try {
			// An unset setting holds "", which makes the parse throw; the error is logged and the
			// default is returned, for example 3 for TLS_INIT_RETRY_MAX_TIMES.
			return Integer.parseInt(getStringVar(var));
		} catch (Exception e) {

			logger.error(e.getMessage());
		}
		return var.defaultIntVal;
	}

	public static long getLongVar(ConfVars var) {
		try {
			// The same fallback applies here: an unset TLS_CHECK_INTERVAL yields 60000.
			return Long.parseLong(getStringVar(var));
		} catch (Exception e) {

			logger.error(e.getMessage());
		}
		return var.defaultLongVal;
	}

	private static synchronized void initialize() {
		File configFile = new File(MSL_CONFIG_FILE_PATH);
		if (!configFile.exists()) {
			logger.error("config file:" + MSL_CONFIG_FILE_PATH + " does not exist!");
			logger.error("now msl starts to load config file in classpath if exists.");
			// The fallback name is relative, so it is not looked up under /etc/zennenex/conf.
			MSL_CONFIG_FILE_PATH = "msl-site.xml";
		}
		try {
			MSLXMLConfiguration mslConfig = new MSLXMLConfiguration(MSL_CONFIG_FILE_PATH);
			List<ConfigurationNode> propertyNodes = mslConfig.getNodeList("property");
			for (ConfigurationNode node : propertyNodes) {
				// Each property node is read by position, whatever its tag names: child 0 is the
				// name and child 1 is the value.
				String confName = (String) node.getChild(0).getValue();
				String confValue = (String) node.getChild(1).getValue();
				if (node.getChildren().size() > 2) {
					// Extra children are joined onto the value with commas; for example, children
					// a, x and y give name a and value "x,y", the comma-split form
					// MSL_HOOK_CLASSNAME expects.
					for (int index = 2; index < node.getChildren().size(); index++) {
						confValue += ("," + node.getChild(index).getValue());
					}
				}
				ConfVars var = MSLConf.getVar(confName);
				if (var != null) {
					if (var.getValType().isType(confValue)) {
						var.setConfValue(confValue);
					} else {
						// This exception is not a ConfigurationException, so the catch below does
						// not take it. It escapes the static initializer, leaves later properties
						// unread, and makes the first use of MSLConf fail with
						// ExceptionInInitializerError.
						throw new IllegalArgumentException("expect " + var.getValType().name() + " but got " + confValue);
					}
				} else {
					// Unknown names are logged and skipped rather than failing the load.
					logger.error("the var:" + confName + " is not exists!");
				}
			}
		} catch (ConfigurationException ce) {
			// This is thrown while the file is loaded, before any value is set, so every setting
			// keeps its default.
			logger.error("msl configuation init failed:" + ce.getMessage());
			ce.printStackTrace();
		}

	}

	public static class MSLXMLConfiguration extends XMLConfiguration {

		/**
		 * Exposes the protected fetchNodeList so that initialize() can walk every property node.
		 */
		public List<ConfigurationNode> getNodeList(String key) {
			return this.fetchNodeList(key);
		}

		public MSLXMLConfiguration(String fileName) throws ConfigurationException {
			super(fileName);
		}
	}

}
