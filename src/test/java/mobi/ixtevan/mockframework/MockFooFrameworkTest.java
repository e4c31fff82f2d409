/*
 * Starts the mock framework with one overlay feature registered under an id, fetches the feature
 * back by that id, and shows and hides its view over a live Robolectric activity. The config must
 * be filled before `onCreate`, and the activity must be announced to `MockFoo.Activity` before the
 * overlay is used.
 */
package mobi.ixtevan.mockframework;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Features registered in the framework's config are created at start and reachable by id; an
 * overlay feature lays its view over an activity and hides it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockFooFrameworkTest {

	/**
	 * Only a key. The same value registers the feature and later fetches it.
	 */
	private static final int LOADER = 4711;

	@Test
	public void overlayFeatureShowsAndHidesItsViewOverTheActivity() {
		Application app = ApplicationProvider.getApplicationContext();
		MockFooFramework.Config config = new MockFooFramework.Config();
		// The feature is registered by class, together with a builder that inflates a stock
		// one-line list item layout.
		config.addFeature(LOADER, MockFeatureActivityOverlay.class,
				MockFeatureActivityOverlay.build(android.R.layout.simple_list_item_1));
		// `init` comes first. `onCreate` then reads the config, so features added after this call
		// would not be created.
		MockFooFramework.init(app).onCreate(app, config);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MockFoo.Activity.onCreate(activity, null);

		// The cast relies on the class registered under LOADER.
		MockFeatureActivityOverlay overlay = (MockFeatureActivityOverlay) MockFoo.get(LOADER);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Counted before showing, so that only the overlay's own view is checked.
		int before = content.getChildCount();
		overlay.showOverlay(activity);
		assertEquals(before + 1, content.getChildCount());
		// The overlay is appended as the last child of the content frame.
		View view = content.getChildAt(before);
		assertEquals(View.VISIBLE, view.getVisibility());

		overlay.hideOverlay(activity);
		// Hiding keeps the same view in place and only sets it to GONE. The earlier reference is
		// still valid.
		assertEquals(View.GONE, view.getVisibility());
		MockFoo.Activity.onDestroy(activity);
	}
}
