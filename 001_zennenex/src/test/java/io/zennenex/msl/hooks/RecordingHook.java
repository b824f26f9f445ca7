package io.zennenex.msl.hooks;

import io.zennenex.msl.hooks.contexts.HookContext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Named in the test msl-site.xml: keeps every context it is told of.
 */
public class RecordingHook implements MSLHook {
	public static final List<HookContext> contexts = new CopyOnWriteArrayList<>();

	@Override
	public void run(HookContext hookContext) {
		contexts.add(hookContext);
	}
}
