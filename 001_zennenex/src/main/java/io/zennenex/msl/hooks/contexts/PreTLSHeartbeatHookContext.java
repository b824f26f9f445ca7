package io.zennenex.msl.hooks.contexts;

/**
 * Before every TLS heartbeat.
 */
public class PreTLSHeartbeatHookContext extends HookContext {
}
