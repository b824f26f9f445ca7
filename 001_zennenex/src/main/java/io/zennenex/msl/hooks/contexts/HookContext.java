package io.zennenex.msl.hooks.contexts;

/**
 * What an MSLHook is told; its kind says which TLS event happened.
 */
public abstract class HookContext {
}
