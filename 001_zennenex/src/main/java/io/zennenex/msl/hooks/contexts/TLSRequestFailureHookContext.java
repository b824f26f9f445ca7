package io.zennenex.msl.hooks.contexts;

/**
 * A TLS licence request failed.
 */
public class TLSRequestFailureHookContext extends HookContext {
}
