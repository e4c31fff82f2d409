/*
 * Picks an app language from a stored preference, a forced first language, the system language or
 * a fallback. It applies that language as the process default locale and keeps a copy of the
 * configuration for building localized contexts. The framework creates this object with a Bundle
 * made by build; onFrameworkCreated reads that Bundle and registers the object as an application
 * hook, so the framework's later onCreate call runs the first doUpdateLanguage. updateLanguage
 * stores a new choice and reruns the same selection, and each activity gets a
 * MockLanguageActivityHook that refers back to this object.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Locale;

import mobi.ixtevan.framework.ApplicationHook;

@SuppressWarnings({ "deprecation", "all" })
public class MockFeatureMultiLanguage implements MockFooFeature, ApplicationHook {

	// Bundle keys shared by build and onFrameworkCreated; a key changed in one place must change
	// in both.
	private static final String PARAM_LANGUAGE_FIRST = "fl";
	private static final String PARAM_LANGUAGES_RTL = "rtl";
	private static final String PARAM_LANGUAGES = "lng";
	private static final String PARAM_LANGUAGE_FALLBACK = "fall";

	// Key in the default SharedPreferences that holds the chosen language code; updateLanguage
	// writes it and doUpdateLanguage reads it.
	public static final String KEY_LANG = "foolang";

	// Supported language codes; when rtls is given it is read in parallel by index, so rtls[i]
	// tells whether supported[i] is written right to left.
	private String[] supported;
	private boolean[] rtls;
	private String fallbackLanguage;
	private String forcedFirstLanguage;
	private Application app;

	// Stays null until a supported language is chosen; getCurrentLanguage and requiresRestart
	// compare against it.
	public Locale locale;
	// Set only on API levels below 17, where the base context's resources are updated in place.
	public Context context;

	// Copy of the system configuration with the chosen locale; while it is null,
	// getLocalizedContext returns its argument unchanged.
	private Configuration currentConfiguration;

	private boolean rtl;

	// Packs parameters without RTL flags, so isRtl always reports false for a feature built this
	// way.
	public static Bundle build(String[] langauges, String firstLanguage,
			String fallbackLanguage) {
		Bundle b = new Bundle();
		b.putStringArray(PARAM_LANGUAGES, langauges);
		b.putString(PARAM_LANGUAGE_FIRST, firstLanguage);
		b.putString(PARAM_LANGUAGE_FALLBACK, fallbackLanguage);
		return b;
	}

	// rtls must line up with langauges by index, because doUpdateLanguage walks rtls.length
	// entries of both arrays.
	public static Bundle build(String[] langauges, boolean[] rtls,
			String firstLanguage, String fallbackLanguage) {
		Bundle b = new Bundle();
		b.putStringArray(PARAM_LANGUAGES, langauges);
		b.putBooleanArray(PARAM_LANGUAGES_RTL, rtls);
		b.putString(PARAM_LANGUAGE_FIRST, firstLanguage);
		b.putString(PARAM_LANGUAGE_FALLBACK, fallbackLanguage);
		return b;
	}

	@Override
	public void onFrameworkCreated(Bundle params, Application app,
			MockFooFramework framework) {
		// A missing key reads as null here; a null rtls turns off the RTL lookup.
		this.supported = params.getStringArray(PARAM_LANGUAGES);
		this.rtls = params.getBooleanArray(PARAM_LANGUAGES_RTL);
		this.fallbackLanguage = params.containsKey(PARAM_LANGUAGE_FALLBACK) ? params
				.getString(PARAM_LANGUAGE_FALLBACK) : null;
		this.forcedFirstLanguage = params.containsKey(PARAM_LANGUAGE_FIRST) ? params
				.getString(PARAM_LANGUAGE_FIRST) : null;
		if (rtls == null) {
			rtl = false;
		}

		// Registering as an application hook is what makes the framework call onCreate, which
		// stores app; updateLanguage and doUpdateLanguage use app, so they must not run before
		// that.
		framework.addHookForApplication(this);

	}

	/**
	 * Stores the requested language and applies it to the app if it is
	 * supported.
	 * 
	 * @param toset
	 *            language code to store
	 */
	public void updateLanguage(String toset) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(app);

		// commit writes synchronously, so doUpdateLanguage reads back the new value.
		prefs.edit().putString(KEY_LANG, toset).commit();
		doUpdateLanguage();
	}

	public boolean isRtl() {
		if (rtls == null)
			return false;
		return rtl;
	}

	public String getCurrentLanguage() {
		if (locale == null)
			return null;
		return locale.getLanguage();
	}

	/**
	 * First language defines language to be used when no language has been
	 * selected.
	 * 
	 * @return forced first language, or null
	 */
	public String getFirstLanguage() {
		return forcedFirstLanguage;
	}

	/**
	 * This will determine if the change needs to restart the activity.
	 * 
	 * @param newLang
	 *            requested language code
	 * @return true if a locale is set and differs from the requested language
	 */
	boolean requiresRestart(String newLang) {
		// Example: with locale en, newLang de gives true, en gives false and null gives true; with
		// no locale set the result is always false.
		return locale != null
				&& (newLang == null || !locale.getLanguage().equals(newLang));
	}

	@Override
	public void onLowMemory(Application app) {
	}

	@Override
	public void onTrimMemory(Application app, int minimum) {
	}

	@Override
	public void onConfigurationChanged(Application app, Configuration config) {
		// Without a chosen locale there is nothing to reapply; otherwise the new system
		// configuration is copied and overridden again so the app's language is kept.
		if (locale != null) {
			setTheLocale(config);
		}
	}

	@Override
	public void onActivityCreated(final MockFooActivityState state,
			final Activity activity, final Bundle savedInstanceState) {
		// Each activity's state gets its own hook object, which shares this feature's locale and
		// configuration.
		state.addHook(new MockLanguageActivityHook(this));
	}

	@Override
	public void onCreate(Application app) {
		this.app = app;
		doUpdateLanguage();
	}

	private void doUpdateLanguage() {

		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(app);
		Configuration sysConf = app.getBaseContext().getResources()
				.getConfiguration();
		// A stored choice wins; when none is stored, the forced first language is the default.
		String lang = pref.getString(KEY_LANG, getFirstLanguage());
		// With neither, a supported system language is kept as is, and only an unsupported one
		// switches to the fallback. Example: supported {en, ar}, system fr, fallback en gives en.
		if (lang == null) {
			if (!isSupported(sysConf.locale.getLanguage())) {
				lang = fallbackLanguage;
			}
		}

		// An unsupported code leaves locale and currentConfiguration as they were.
		if (lang != null && isSupported(lang)) {
			locale = new Locale(lang);
			setTheLocale(sysConf);
		}

		// Update RTL
		if (rtls != null) {
			// Matching here is exact and case-sensitive, unlike isSupported. Example: supported
			// {en, ar}, rtls {false, true} and lang ar set rtl to true; no match leaves rtl
			// unchanged.
			String rtlLang = lang != null ? lang : sysConf.locale.getLanguage();
			for (int i = 0; i < rtls.length; i++) {
				if (supported[i].equals(rtlLang)) {
					this.rtl = rtls[i];
					break;
				}
			}
		}
	}

	private void setTheLocale(Configuration sysConf) {

		// Copying leaves the passed configuration, which may be the live system one, untouched.
		currentConfiguration = new Configuration(sysConf);

		setSystemLocale(currentConfiguration, locale);
		updateConfiguration(currentConfiguration);
	}

	private static void setSystemLocale(Configuration config, Locale locale) {
		config.locale = locale;

		// From level 17, setLocale also updates the layout direction from the locale.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			config.setLocale(locale);
		}

		// Changes the default locale for the whole process, so formatting everywhere follows it.
		Locale.setDefault(locale);
	}

	private void updateConfiguration(Configuration config) {
		// On newer levels resources are not updated here; callers get localized resources through
		// getLocalizedContext instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			app.getBaseContext().getResources()
					.updateConfiguration(config,
							app.getBaseContext().getResources()
									.getDisplayMetrics());
			context = app.getBaseContext();
		}
	}

	public Context getLocalizedContext(Context ctx) {
		if (currentConfiguration == null) {
			return ctx;
		}
		// Returns a new context whose resources use the chosen locale; ctx itself is not changed.
		return ctx.createConfigurationContext(currentConfiguration);
	}

	private boolean isSupported(String lang) {
		// Case-insensitive match; a duplicate code in supported does not change the result.
		for (String candidate : supported) {
			if (candidate.equalsIgnoreCase(lang)) {
				return true;
			}
		}
		return false;
	}

}
