package io.zennenex.msl.hooks;

import io.zennenex.msl.conf.MSLConf;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * One instance of each class named, comma-separated, in msl.hook.classname. An empty setting
 * gives no hooks; a class that can't be created is logged and left out.
 */
public class MSLHooks {
	private static Logger logger = Logger.getLogger(MSLHooks.class);

	public static final List<MSLHook> mslHooks = new ArrayList<MSLHook>();

	static {
		for (String className : StringUtils.split(MSLConf.getStringVar(MSLConf.ConfVars.MSL_HOOK_CLASSNAME), ',')) {
			try {
				mslHooks.add((MSLHook) Class.forName(className.trim()).getDeclaredConstructor().newInstance());
			} catch (Exception e) {
				logger.error("can not create msl hook " + className + ": " + e);
			}
		}
	}
}
