/*
 * Chooses and applies the app's UI language from a fixed set of four codes. The current language
 * is taken from the saved preference, then from the device's first system locale, then falls back
 * to "en". A code is accepted only if it is a key of the static accepted map. updateResources
 * turns that choice into a Locale, makes it the JVM default and returns a context configured with
 * it. isRtl and fixEditTextGravity derive text direction from the same choice. Filtering the map
 * by AppConfig.enabledLanguages removes entries for every later caller.
 */
package mobi.ixtevan.raylibrary.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.core.os.ConfigurationCompat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;

public class LanguageHandler {

    private LanguageHandler() {}
    private static final String LANGUAGE_KEY = "LANGUAGE_KEY";

    /**
     * Keys are the language codes compared against preferences and system locales. Values are each
     * language's own name for itself.
     */
    private static final HashMap<String, String> acceptedLanguageMap = new HashMap<>();

    static {
        acceptedLanguageMap.put("en", "English");
        acceptedLanguageMap.put("de","Deutsch");
        acceptedLanguageMap.put("fr","Français");
        acceptedLanguageMap.put("ar","العربية");
    }

    public static HashMap<String, String> getAcceptedLanguageMap() {
        return acceptedLanguageMap;
    }

    public static HashMap<String, String> getConfigFilteredLanguageMap() {
        if (AppConfig.enabledLanguages != null && !AppConfig.enabledLanguages.isEmpty()) {
            // Removal goes through the key-set iterator, which deletes from the shared map itself
            // and avoids a ConcurrentModificationException. After this, getAcceptedLanguageMap and
            // isLanguageSupported see only the enabled codes. If enabledLanguages is null or
            // empty, nothing is removed.
            Iterator<String> iterator = acceptedLanguageMap.keySet().iterator();
            while (iterator.hasNext()) {
                String language = iterator.next();
                if (!AppConfig.enabledLanguages.contains(language)) {
                    iterator.remove();
                }
            }
        }
        return acceptedLanguageMap;
    }

    /**
     * Example: with no saved preference the stored value is "", which fails the check. A German
     * device locale then gives "de", which is returned. A Spanish device gives "es", which is not
     * a key, so "en" is returned.
     */
    public static String getCurrentLanguage() {
        String language = getLanguagePref(App.mContext);
        if (isLanguageSupported(language)) {
            return language;
        } else {
            language = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            if (isLanguageSupported(language)) {
                return language;
            }
        }

        return "en";
    }

    public static Locale getCurrentLocale() {
        return new Locale(getCurrentLanguage());
    }

    /**
     * check if a language is supported by the app
     */
    private static boolean isLanguageSupported(String languageToCheck) {
        if (TextUtils.isEmpty(languageToCheck)) {
            return false;
        }
        for (String locale : getAcceptedLanguageMap().keySet()) {
            // The match ignores case, so a saved "DE" counts as supported. getCurrentLanguage
            // still returns it in the case it was stored with.
            if (languageToCheck.equalsIgnoreCase(locale)) {
                return true;
            }
        }
        return false;
    }

    public static String getLanguagePref(Context mContext) {
        return PreferenceManager.getDefaultSharedPreferences(mContext).getString(LANGUAGE_KEY, "");
    }

    public static void setLanguagePref(Context mContext, String localeKey) {
        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit()
                .putString(LANGUAGE_KEY, localeKey)
                .apply();
    }

    public static Context updateResources(Context context) {
        Locale locale = getCurrentLocale();
        // Locale.setDefault changes the process-wide default, which affects formatting everywhere,
        // not only the returned context.
        Locale.setDefault(locale);

        // The configuration is copied so the source context's resources stay unmodified. Callers
        // must use the returned context, since that is the only one carrying the new locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    public static boolean isRtl() {
        // Among the accepted codes, only "ar" yields a right-to-left layout direction.
        return TextUtils.getLayoutDirectionFromLocale(getCurrentLocale()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void fixEditTextGravity(EditText editText) { //this set the correct gravity position per the language
        // The gravity reflects the language at the moment of the call. It is not updated if the
        // language changes later.
        editText.setGravity(isRtl() ? Gravity.END : Gravity.START);
    }
}
