/*
 * Exercises the multi-language feature in two ways: registered through a framework config and
 * fetched by its id, and created directly and driven through its own callbacks. Both build it with
 * en and ar, with ar flagged right-to-left. The first test chooses en. The second chooses nothing,
 * so the device locale set by the qualifier decides. The default Locale is saved when the test is
 * constructed and restored after each test.
 */
package mobi.ixtevan.mockframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * The language feature starts in its first language and switches to a chosen one, storing it and
 * taking its direction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MockFeatureMultiLanguageTest {

	/**
	 * The id the feature is registered under and later fetched by.
	 */
	private static final int LANGUAGE = 4712;
	private final Locale before = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(before);
	}

	@Test
	@SuppressWarnings("deprecation")
	public void switchesToTheChosenLanguageAndItsDirection() {
		Application app = ApplicationProvider.getApplicationContext();
		MockFooFramework.Config config = new MockFooFramework.Config();
		config.addFeature(LANGUAGE, MockFeatureMultiLanguage.class, MockFeatureMultiLanguage.build(
				new String[]{"en", "ar"}, new boolean[]{false, true}, "en", "en"));
		MockFooFramework.init(app).onCreate(app, config);
		MockFeatureMultiLanguage language = (MockFeatureMultiLanguage) MockFoo.get(LANGUAGE);
		assertEquals("en", language.getCurrentLanguage());
		assertFalse(language.isRtl());

		language.updateLanguage("ar");

		assertEquals("ar", language.getCurrentLanguage());
		assertTrue(language.isRtl());
		// The switch is persisted in the default shared preferences under KEY_LANG.
		assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(app).getString(MockFeatureMultiLanguage.KEY_LANG, null));
	}

	@Test
	@Config(qualifiers = "ar")
	public void withNoChosenLanguageASupportedDeviceLanguageGivesItsDirection() {
		Application app = ApplicationProvider.getApplicationContext();
		// Built outside the framework, so its creation callbacks are invoked here directly.
		MockFeatureMultiLanguage language = new MockFeatureMultiLanguage();
		language.onFrameworkCreated(MockFeatureMultiLanguage.build(
				new String[]{"en", "ar"}, new boolean[]{false, true}, null, "en"), app, MockFooFramework.init(app));
		language.onCreate(app);

		// With no chosen language, the supported ar device locale makes the feature right-to-left.
		assertTrue(language.isRtl());
		// The same context object comes back, so no new localized context was built for it.
		assertSame(app, language.getLocalizedContext(app));
	}
}
