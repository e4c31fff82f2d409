package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * A feature registered in MockFooFramework.Config. It is created once when the framework starts,
 * and is told about every activity the framework sees, so it can add per-activity hooks to that
 * activity's state.
 */
public interface MockFooFeature {

	/**
	 * @param params    the bundle given with the feature in Config.addFeature
	 * @param framework the framework, to register application, activity or view hooks
	 */
	void onFrameworkCreated(Bundle params, Application app, MockFooFramework framework);

	/**
	 * Called for every activity with that activity's state. Hooks added to it run after the global
	 * activity hooks.
	 */
	void onActivityCreated(MockFooActivityState state, Activity activity, Bundle savedInstanceState);
}
