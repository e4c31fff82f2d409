/*
 * Runs a single process-wide registry of features. onCreate(Application, Config) creates each
 * configured feature class by reflection, stores it both in list order and by integer id, and lets
 * it register application, activity and view hooks. Application callbacks are then forwarded to
 * the application hooks. For each activity, onCreate builds a MockFooActivityState into which
 * features add per-activity hooks, and the framework keeps that state in a map until onDestroy.
 * Every later activity callback runs the global activity hooks first and then that activity's own
 * hooks, so each one needs onCreate to have run for that activity beforehand.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.framework.ActivityHook;
import mobi.ixtevan.framework.ApplicationHook;
import mobi.ixtevan.framework.FooFramework;
import mobi.ixtevan.framework.ViewHook;

public final class MockFooFramework implements FooFramework {

	/**
	 * Features in creation order, which sets the order of onActivityCreated calls; hashFeatures
	 * holds the same objects by configured id.
	 */
	private List<MockFooFeature> features;
	private SparseArray<MockFooFeature> hashFeatures;
	/**
	 * Keyed by activity instance; an entry lives from onCreate(Activity, Bundle) until onDestroy
	 * removes it.
	 */
	private HashMap<Activity, MockFooActivityState> activities;
	private List<ActivityHook> activityHooks;
	private List<ApplicationHook> applicationHooks;
	private List<ViewHook> viewHooks;

	/**
	 * Set by init and returned by get; get returns null until init has run.
	 */
	private static MockFooFramework instance;

	/**
	 * Lists the features to create, in order, with an id for each.
	 */
	public static final class Config {

		protected ArrayList<FeatureIntent> features;
		/**
		 * FeatureIntent does not override equals or hashCode, so this map is keyed by object
		 * identity; two entries for the same class stay separate.
		 */
		protected HashMap<FeatureIntent, Integer> ids;

		/**
		 * Create new, empty config container.
		 */
		public Config() {
			features = new ArrayList<FeatureIntent>();
			ids = new HashMap<FeatureIntent, Integer>();
		}

		public void addFeature(int id,
				Class<? extends MockFooFeature> feature, Bundle p) {
			FeatureIntent fi = new FeatureIntent(feature, p);
			features.add(fi);
			// If an id is reused, the later feature replaces the earlier one in hashFeatures,
			// though both are still created.
			ids.put(fi, id);
		}
	}

	public static final class FeatureIntent {

		public Class<? extends MockFooFeature> featureClass;
		public Bundle parameters;

		public FeatureIntent(Class<? extends MockFooFeature> featureClass,
				Bundle parameters) {
			this.featureClass = featureClass;
			this.parameters = parameters;
		}
	}

	/**
	 * Construct framework with empty initial state. Use {@link #init} to
	 * obtain the singleton instance.
	 */
	private MockFooFramework(Application app) {
		// The app argument is not stored; every collection starts empty.
		this.activities = new HashMap<Activity, MockFooActivityState>();
		this.activityHooks = new ArrayList<ActivityHook>();
		this.applicationHooks = new ArrayList<ApplicationHook>();
		this.viewHooks = new ArrayList<ViewHook>();
		this.features = new ArrayList<MockFooFeature>();
		this.hashFeatures = new SparseArray<MockFooFeature>();
	}

	/**
	 * append is SparseArray's fast path for ids added in increasing order; other orders still
	 * work.
	 */
	protected final void addFeature(int id, MockFooFeature feature) {
		this.features.add(feature);
		this.hashFeatures.append(id, feature);
	}

	/**
	 * Add hook for all activities linked with framework.
	 * 
	 * @param hookEvents
	 *            hook to add
	 */
	public void addHookForActivities(ActivityHook hookEvents) {
		this.activityHooks.add(hookEvents);
	}

	/**
	 * Add feature specific hooks for application.
	 * 
	 * @param hookEvents
	 *            hook to add
	 */
	public void addHookForApplication(ApplicationHook hookEvents) {
		this.applicationHooks.add(hookEvents);
	}

	/**
	 * Add hook for views, notified whenever a view is created.
	 * 
	 * @param hookEvents
	 *            hook to add
	 */
	public void addHookForViews(ViewHook hookEvents) {
		this.viewHooks.add(hookEvents);
	}

	/**
	 * Returns null for an id that was never configured.
	 */
	public MockFooFeature getFeature(int id) {
		return hashFeatures.get(id);
	}

	public void onViewCreated(View view) {
		// The loop reads size on each pass, so a hook added during dispatch is also called.
		for (int i = 0; i < viewHooks.size(); i++)
			viewHooks.get(i).onViewCreated(view);
	}

	public final void onCreate(Application app, Config config) {

		try {
			ArrayList<FeatureIntent> cFeat = config.features;
			HashMap<FeatureIntent, Integer> ids = config.ids;
			for (int i = 0; i < cFeat.size(); i++) {
				FeatureIntent fi = cFeat.get(i);
				// newInstance needs an accessible no-argument constructor; any failure surfaces as
				// the RuntimeException thrown below.
				MockFooFeature f = fi.featureClass.newInstance();
				Bundle p = fi.parameters;

				this.features.add(f);
				// ids.get is unboxed here; every entry made through Config.addFeature has an id.
				this.hashFeatures.put(ids.get(fi), f);

				// The feature is already stored when this runs, so getFeature can find it while it
				// registers its hooks.
				f.onFrameworkCreated(p, app, this);
			}

			// Runs only after every feature is created, so hooks registered during any
			// onFrameworkCreated also receive onCreate.
			for (int i = 0; i < applicationHooks.size(); i++) {
				applicationHooks.get(i).onCreate(app);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	// Application hooks

	protected final void onConfigurationChanged(Application app,
			Configuration config) {
		// Application hooks run in registration order, which follows feature order.
		for (int i = 0; i < applicationHooks.size(); i++)
			applicationHooks.get(i).onConfigurationChanged(app, config);
	}

	protected final void onLowMemory(Application app) {
		for (int i = 0; i < applicationHooks.size(); i++)
			applicationHooks.get(i).onLowMemory(app);
	}

	protected final void onTrimMemory(Application app, int minimum) {
		for (int i = 0; i < applicationHooks.size(); i++)
			applicationHooks.get(i).onTrimMemory(app, minimum);
	}

	// Activity hooks

	protected final void onCreate(Activity activity, Bundle savedInstanceState) {

		// Create a fresh new state for activity
		MockFooActivityState state = new MockFooActivityState();

		// Features fill the new state first, then the global hooks run, then the state's own
		// hooks, so per-activity hooks run after the global ones.
		int i = 0;
		for (; i < features.size(); ++i) {
			features.get(i).onActivityCreated(state, activity,
					savedInstanceState);
		}

		for (i = 0; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onCreate(activity, savedInstanceState);
		}

		// Stored before the state's hooks run, so the state is already in the map during their
		// onCreate.
		activities.put(activity, state);

		for (i = 0; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onCreate(activity, savedInstanceState);
		}
	}

	public void setContentView(Activity activity, int layoutResID) {
		// Inflating without a parent drops the root's layout parameters from XML; the overload
		// below supplies match-parent size in both directions.
		View view = LayoutInflater.from(activity).inflate(layoutResID, null);

		setContentView(activity, view);
	}

	public void setContentView(Activity activity, View view) {
		activity.setContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

	}

	public void setContentView(Activity activity, View view,
			ViewGroup.LayoutParams params) {
		activity.setContentView(view, params);
	}

	protected final void onStart(Activity am) {

		MockFooActivityState state = activities.get(am);

		int i = 0;
		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onStart(am);
		}

		i = 0;

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onStart(am);
		}
	}

	protected final void onResume(Activity am) {
		MockFooActivityState state = activities.get(am);
		int i = 0;

		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onResume(am);
		}

		i = 0;

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onResume(am);
		}

	}

	protected final void onPause(Activity am) {

		MockFooActivityState state = activities.get(am);
		int i = 0;

		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onPause(am);
		}

		i = 0;

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onPause(am);
		}
	}

	protected final void onStop(Activity am) {
		MockFooActivityState state = activities.get(am);
		int i = 0;

		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onStop(am);
		}

		i = 0;

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onStop(am);
		}

	}

	protected final void onSaveInstanceState(Activity am, Bundle savedInstance) {
		MockFooActivityState state = activities.get(am);
		int i = 0;
		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onSaveInstanceState(am, savedInstance);
		}

		i = 0;

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onSaveInstanceState(am, savedInstance);
		}
	}

	protected final void onDestroy(Activity am) {
		// The state is removed before any hook runs, so the map no longer holds this activity even
		// if a hook throws.
		MockFooActivityState state = activities.remove(am);
		int i = 0;

		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onDestroy(am);
		}

		i = 0;
		for (; i < state.getHooks().size(); i++) {
			state.getHooks().get(i).onDestroy(am);
		}
	}

	protected final void onRequestPermissionsResult(Activity am, int requestCode, String[] permissions, int[] grantResults) {
		MockFooActivityState state = activities.get(am);
		int i = 0;
		for (; i < activityHooks.size(); ++i) {
			// Hooks here receive no activity, only the request code and the results.
			activityHooks.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}

		i = 0;

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	protected final void onActivityResult(Activity am, int requestCode, int resultCode, Intent data) {
		MockFooActivityState state = activities.get(am);
		int i = 0;

		for (; i < activityHooks.size(); i++) {
			activityHooks.get(i).onActivityResult(am, requestCode, resultCode, data);
		}
		i = 0;

		for (; i < state.getHooks().size(); i++) {
			state.getHooks().get(i).onActivityResult(am, requestCode, resultCode, data);
		}
	}

	protected final void onConfigurationChanged(Activity am,
			Configuration config) {
		int i = 0;
		for (; i < activityHooks.size(); ++i) {
			activityHooks.get(i).onConfigurationChanged(am, config);
		}

		i = 0;
		// Unlike the other callbacks, the state is looked up only after the global hooks have run.
		final MockFooActivityState state = activities.get(am);

		for (; i < state.getHooks().size(); ++i) {
			state.getHooks().get(i).onConfigurationChanged(am, config);
		}
	}
	
	public static MockFooFramework get() {
		return instance;
	}

	public static MockFooFramework init(Application app) {
		// Only the first call constructs an instance; later calls return the same one and ignore
		// their argument.
		if (instance == null) {
			instance = new MockFooFramework(app);
		}
		
		return instance;
	}
}
