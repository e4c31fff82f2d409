package mobi.ixtevan.mockframework;

import android.os.Bundle;

/**
 * Short entry points into MockFooFramework for app code: feature lookup by id and the activity
 * lifecycle calls that base activities forward.
 */
public final class MockFoo {

	/**
	 * Only static entry points; never instantiated.
	 */
	private MockFoo() {
	}

	/**
	 * @param id the id the feature was registered under in Config.addFeature
	 * @return the feature, or null if none was registered under that id
	 */
	public static MockFooFeature get(int id) {
		// Null when nothing is registered under id.
		return MockFooFramework.get().getFeature(id);
	}

	/**
	 * Lifecycle forwarding. onCreate must come first for an activity: the other calls look up the
	 * state it registers.
	 */
	public static final class Activity {

		private Activity() {
		}

		/**
		 * Must be forwarded before any other call for this activity, because the others look up
		 * the state it registers.
		 */
		public static void onCreate(android.app.Activity activity, Bundle savedInstanceState) {
			MockFooFramework.get().onCreate(activity, savedInstanceState);
		}

		public static void onStart(android.app.Activity activity) {
			MockFooFramework.get().onStart(activity);
		}

		public static void onResume(android.app.Activity activity) {
			MockFooFramework.get().onResume(activity);
		}

		public static void onPause(android.app.Activity activity) {
			MockFooFramework.get().onPause(activity);
		}

		public static void onStop(android.app.Activity activity) {
			MockFooFramework.get().onStop(activity);
		}

		public static void onDestroy(android.app.Activity activity) {
			MockFooFramework.get().onDestroy(activity);
		}

		/**
		 * The activity is passed so the framework can find that activity's hooks.
		 */
		public static void onRequestPermissionsResult(android.app.Activity activity, int requestCode, String[] permissions, int[] grantResults) {
			MockFooFramework.get().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		}
	}
}
