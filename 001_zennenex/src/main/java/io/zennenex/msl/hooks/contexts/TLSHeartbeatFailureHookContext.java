package io.zennenex.msl.hooks.contexts;

/**
 * A TLS heartbeat failed: failures in all, and in a row since the last success.
 */
public class TLSHeartbeatFailureHookContext extends HookContext {
	private final int totalFailedTimes;
	private final int curFailedTimes;

	public TLSHeartbeatFailureHookContext(int totalFailedTimes, int curFailedTimes) {
		this.totalFailedTimes = totalFailedTimes;
		this.curFailedTimes = curFailedTimes;
	}

	public int getTotalFailedTimes() {
		return totalFailedTimes;
	}

	public int getCurFailedTimes() {
		return curFailedTimes;
	}
}
