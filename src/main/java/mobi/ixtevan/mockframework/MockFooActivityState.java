package mobi.ixtevan.mockframework;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.framework.ActivityHook;

/**
 * What the framework keeps for one live activity: the hooks that features added for it. They run
 * after the global activity hooks, in the order they were added.
 */
public class MockFooActivityState {

	private final List<ActivityHook> hooks = new ArrayList<ActivityHook>();

	public void addHook(ActivityHook hook) {
		hooks.add(hook);
	}

	public List<ActivityHook> getHooks() {
		// Returns the live list, not a copy, so a holder sees hooks added later.
		return hooks;
	}
}
