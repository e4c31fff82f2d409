/*
 * Keeps at most one overlay view per activity, in a WeakHashMap keyed by activity.
 * onFrameworkCreated must run first: it reads the layout id and registers lifecycle callbacks
 * whose only job is to drop an activity's entry on destroy. showOverlay then inflates the view
 * once and reuses it. hideOverlay only acts on a view that already exists.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

/**
 * A feature that lays a view (a loader, a retry panel) over an activity's content. The layout is
 * given with {@link #build}; its view is inflated into the activity's content the first time it
 * is shown there, and then only made visible or gone.
 */
public class MockFeatureActivityOverlay implements MockFooFeature {

	private static final String PARAM_LAYOUT = "layout";

	/**
	 * Stays 0 until onFrameworkCreated reads it, so showOverlay must not be called before then.
	 */
	private int layout;
	private final WeakHashMap<Activity, View> overlays = new WeakHashMap<Activity, View>();

	/**
	 * @param layout the overlay's layout resource
	 * @return the parameters to pass with this feature to Config.addFeature
	 */
	public static Bundle build(int layout) {
		Bundle b = new Bundle();
		b.putInt(PARAM_LAYOUT, layout);
		return b;
	}

	@Override
	public void onFrameworkCreated(Bundle params, Application app, MockFooFramework framework) {
		this.layout = params.getInt(PARAM_LAYOUT);
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity a, Bundle b) {
			}

			@Override
			public void onActivityStarted(Activity a) {
			}

			@Override
			public void onActivityResumed(Activity a) {
			}

			@Override
			public void onActivityPaused(Activity a) {
			}

			@Override
			public void onActivityStopped(Activity a) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity a, Bundle b) {
			}

			@Override
			public void onActivityDestroyed(Activity a) {
				overlays.remove(a);
			}
		});
	}

	@Override
	public void onActivityCreated(MockFooActivityState state, Activity activity, Bundle savedInstanceState) {
		// Nothing per activity: the overlay view is added on its first show.
	}

	public void showOverlay(Activity activity) {
		// A null or finishing activity is ignored, so no view is added to a screen that is going
		// away.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		View view = overlays.get(activity);
		if (view == null) {
			ViewGroup content = activity.findViewById(android.R.id.content);
			if (content == null) {
				// Nothing is cached on this path, so a later call tries again.
				return;
			}
			// Passing content as parent with attachToRoot false gives the view content's layout
			// params; addView then attaches it.
			view = LayoutInflater.from(activity).inflate(layout, content, false);
			content.addView(view);
			overlays.put(activity, view);
		}
		view.setVisibility(View.VISIBLE);
		view.bringToFront();
	}

	public void hideOverlay(Activity activity) {
		// Before any show, or after the activity is destroyed, this finds nothing and does
		// nothing.
		View view = overlays.get(activity);
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}
}
