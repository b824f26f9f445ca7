package io.zennenex.msl.hooks.contexts;

import io.zennenex.msl.License;

/**
 * A TLS heartbeat succeeded, with the licence it gave and the server's timestamp.
 */
public class TLSHeartbeatSuccessHookContext extends HookContext {
	private final License<?> license;
	private final long timestamp;

	public TLSHeartbeatSuccessHookContext(License<?> license, long timestamp) {
		this.license = license;
		this.timestamp = timestamp;
	}

	public License<?> getLicense() {
		return license;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
