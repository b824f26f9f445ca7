/*
 * Runs every hook in the shared MSLHooks.mslHooks list, in list order, before and after each TLS
 * heartbeat. Each pass gets a new context object.
 */
package io.zennenex.msl.hooks;

import io.zennenex.msl.hooks.contexts.PostTLSHeartbeatHookContext;
import io.zennenex.msl.hooks.contexts.PreTLSHeartbeatHookContext;

import org.apache.log4j.Logger;

import tls.operation.TLSHeartbeatHook;

public class MSLTLSHeartbeatHook implements TLSHeartbeatHook {

	private static Logger logger = Logger.getLogger(MSLTLSHeartbeatHook.class);

	@Override
	public void heartbeatPreHook() {
		// An empty hook list skips building the context, so heartbeats cost nothing extra when no
		// hooks are registered.
		if(!MSLHooks.mslHooks.isEmpty()){
			PreTLSHeartbeatHookContext hookContext = new PreTLSHeartbeatHookContext();
			for(MSLHook mslHook : MSLHooks.mslHooks){
				mslHook.run(hookContext);
			}
		}
	}

	@Override
	public void heartbeatPostHook() {
		if(!MSLHooks.mslHooks.isEmpty()){
			PostTLSHeartbeatHookContext hookContext = new PostTLSHeartbeatHookContext();
			for(MSLHook mslHook : MSLHooks.mslHooks){
				mslHook.run(hookContext);
			}
		}
	}
}
