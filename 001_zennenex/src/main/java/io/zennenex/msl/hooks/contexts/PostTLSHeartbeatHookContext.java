package io.zennenex.msl.hooks.contexts;

/**
 * After every TLS heartbeat.
 */
public class PostTLSHeartbeatHookContext extends HookContext {
}
