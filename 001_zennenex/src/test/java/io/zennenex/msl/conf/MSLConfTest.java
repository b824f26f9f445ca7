/*
 * Reads MSLConf values from the test site file. It checks the typed getters, that several hook
 * class names come back as one comma-joined string, that an unknown name gives null, and that
 * unset variables give their declared defaults.
 */
package io.zennenex.msl.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.zennenex.msl.conf.MSLConf.ConfVars;

import org.junit.Test;

public class MSLConfTest {

	@Test
	public void siteFileGivesTypedValuesJoinsSeveralAndSkipsUnknownNames() {
		assertEquals(100L, MSLConf.getLongVar(ConfVars.TLS_CHECK_INTERVAL));
		assertEquals(0, MSLConf.getIntVar(ConfVars.TLS_INIT_RETRY_MAX_TIMES));
		assertEquals("io.zennenex.msl.hooks.RecordingHook,io.zennenex.msl3.hooks.TLSHeartbeatAutoReloadMatrixV3Hook",
				MSLConf.getStringVar(ConfVars.MSL_HOOK_CLASSNAME));
		// A name that matches no ConfVars entry gives null rather than an exception.
		assertNull(MSLConf.getVar("no.such.setting"));
		// unset: the declared defaults
		assertEquals(10 * 1000L, MSLConf.getLongVar(ConfVars.TLS_INIT_INTERVAL));
		assertEquals("/srv/licence/ca.crt", MSLConf.getStringVar(ConfVars.TLS_CA_FILEPATH));
		assertFalse(MSLConf.getBooleanVar(ConfVars.ZENNENEX_TLS_ENABLE));
	}

	@Test
	public void unsetBooleansGiveTheirDeclaredDefaultsAndFileValuesWin() {
		// Each of these two booleans takes the other value depending on whether the file sets it,
		// which is how the test tells the declared default from the file value.
		assertTrue(MSLConf.getBooleanVar(ConfVars.TLS_HEARTBEAT_USE_FIRST_PRODUCT));
		assertFalse(MSLConf.getBooleanVar(ConfVars.TLS_USE_FIRST_PRODUCT_LICENSE_INFO));
	}
}
