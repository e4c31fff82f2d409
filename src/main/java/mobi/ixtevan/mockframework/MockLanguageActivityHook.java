/*
 * The hook keeps one piece of state, the language seen at onCreate, and hands it back to the
 * feature on every onResume for comparison, so each activity needs its own hook instance.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.framework.ActivityHook;

/**
 * Added by MockFeatureMultiLanguage to every activity. It lays the activity out right-to-left when
 * the chosen language is RTL, and recreates the activity when it comes back after the language
 * was changed.
 */
public class MockLanguageActivityHook implements ActivityHook {

	private final MockFeatureMultiLanguage feature;
	/**
	 * Null when no language was chosen at creation; requiresRestart receives it as it is.
	 */
	private String createdLanguage;

	public MockLanguageActivityHook(MockFeatureMultiLanguage feature) {
		this.feature = feature;
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		createdLanguage = feature.getCurrentLanguage();
		// With no chosen language the decor view keeps whatever direction it already had.
		if (createdLanguage != null) {
			// Set on the decor view, so child views that inherit their direction follow it.
			activity.getWindow().getDecorView().setLayoutDirection(
					feature.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
		}
	}

	@Override
	public void onResume(Activity activity) {
		if (feature.requiresRestart(createdLanguage)) {
			// recreate tears the activity down and builds it again through the normal lifecycle.
			activity.recreate();
		}
	}

	/**
	 * The remaining callbacks have no language work; they are empty only because ActivityHook
	 * declares them.
	 */
	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onSaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onConfigurationChanged(Activity activity, Configuration config) {
	}
}
