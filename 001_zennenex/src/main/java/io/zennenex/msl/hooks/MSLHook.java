package io.zennenex.msl.hooks;

import io.zennenex.msl.hooks.contexts.HookContext;

/**
 * Named in msl.hook.classname and created by MSLHooks with its no-argument constructor; told of
 * each TLS request and heartbeat through a HookContext.
 */
public interface MSLHook {
	public void run(HookContext hookContext);
}
