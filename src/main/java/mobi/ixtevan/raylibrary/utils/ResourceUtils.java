package mobi.ixtevan.raylibrary.utils;

import android.content.Context;

import mobi.ixtevan.raylibrary.App;

/**
 * Looks resources up by name, for the ones a build of the app may or may not ship (its logos and
 * chime) and for names that come from the app configuration. A missing resource gives 0.
 */
public class ResourceUtils {

    private static final String STATIC_LOGO_CORNER = "static_logo_corner";
    private static final String STATIC_LOGO_CORNER_LEFT = "static_logo_corner_left";
    private static final String APP_CHIME = "app_chime";

    private static int getIdentifier(String name, String type) {
        // Null or empty names give 0 without a lookup, the same value getIdentifier returns for an
        // unknown name.
        if (name == null || name.isEmpty()) {
            return 0;
        }
        // App.mContext must be set before any lookup.
        Context context = App.mContext;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The application's launcher icon, as the manifest declares it. */
    public static int getLauncherIconResId() {
        // 0 when the manifest sets no icon.
        return App.mContext.getApplicationInfo().icon;
    }

    /** Logo shown at the right corner of a bottom-tab toolbar instead of the domain image. */
    public static int getStaticLogoCornerResId() {
        return getDrawableResIdByName(STATIC_LOGO_CORNER);
    }

    /** Logo shown at the left corner of a bottom-tab toolbar. */
    public static int getStaticLogoCornerLeftResId() {
        return getDrawableResIdByName(STATIC_LOGO_CORNER_LEFT);
    }

    /** Sound played when the launcher opens the app. */
    public static int getAppChimeResId() {
        // Looked up under res/raw; 0 when this build ships no chime.
        return getIdentifier(APP_CHIME, "raw");
    }

    public static int getDrawableResIdByName(String name) {
        return getIdentifier(name, "drawable");
    }

    public static int getStringResIdByName(String name) {
        return getIdentifier(name, "string");
    }
}
