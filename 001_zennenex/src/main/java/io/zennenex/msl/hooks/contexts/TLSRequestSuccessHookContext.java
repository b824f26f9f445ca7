package io.zennenex.msl.hooks.contexts;

import io.zennenex.msl.License;

/**
 * A TLS licence request succeeded, with the licence it gave.
 */
public class TLSRequestSuccessHookContext extends HookContext {
	private final License<?> license;

	public TLSRequestSuccessHookContext(License<?> license) {
		this.license = license;
	}

	public License<?> getLicense() {
		return license;
	}
}
