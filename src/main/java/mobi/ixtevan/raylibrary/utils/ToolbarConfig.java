package mobi.ixtevan.raylibrary.utils;

import androidx.annotation.StringRes;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * What a screen's RayToolbar shows: the title, whether it is the big (MAIN) or small (SUB) header,
 * and whether the back button is enabled. A screen shown as a bottom tab gets the domain logo in
 * its toolbar (RayToolbar.setupLogoIcon).
 */
public class ToolbarConfig {

    public final String title;
    public final RayToolbar.Type type;
    public final boolean backEnabled;
    public final boolean isFragmentDisplayedInBottomTab;
    /** The right domain logo is shown for bottom-tab screens. */
    public boolean hasRightDomainLogo;

    public ToolbarConfig(String title, RayToolbar.Type type, boolean backEnabled, boolean isFragmentDisplayedInBottomTab) {
        this.title = title;
        this.type = type;
        this.backEnabled = backEnabled;
        this.isFragmentDisplayedInBottomTab = isFragmentDisplayedInBottomTab;
        // Starts equal to the tab flag. The field is not final, so a screen can turn the logo off
        // later.
        this.hasRightDomainLogo = isFragmentDisplayedInBottomTab;
    }

    public ToolbarConfig(String title, RayToolbar.Type type, boolean backEnabled) {
        this(title, type, backEnabled, false);
    }

    public ToolbarConfig(String title, RayToolbar.Type type) {
        // No back button and no tab logo.
        this(title, type, false, false);
    }

    public ToolbarConfig(@StringRes int title, RayToolbar.Type type, boolean backEnabled, boolean isFragmentDisplayedInBottomTab) {
        // App.mContext must be set. The string is resolved once here, so a later locale change
        // does not update the title.
        this(App.mContext.getString(title), type, backEnabled, isFragmentDisplayedInBottomTab);
    }

    public ToolbarConfig(@StringRes int title, RayToolbar.Type type, boolean backEnabled) {
        this(title, type, backEnabled, false);
    }

    /**
     * A screen of the given feature: the feature's display name in the active domain is the title
     * (the string resource when the domain has none). Shown as a bottom tab, it has no back button.
     */
    public ToolbarConfig(@StringRes int defaultTitle, RayToolbar.Type type, String featureName) {
        // Back is enabled exactly when the feature is not a bottom tab. hasFeature is asked twice
        // and must give the same answer both times.
        this(titleOf(featureName, defaultTitle), type,
                !BottomTabsHandler.get().hasFeature(featureName),
                BottomTabsHandler.get().hasFeature(featureName));
    }

    /**
     * The screen of a feature object, titled by its display name; same tab rule as above.
     */
    public ToolbarConfig(Feature feature, RayToolbar.Type type) {
        // The display name is used as given, with no fallback to a string resource.
        this(feature.getDisplayName(), type,
                !BottomTabsHandler.get().hasFeature(feature),
                BottomTabsHandler.get().hasFeature(feature));
    }

    private static String titleOf(String featureName, @StringRes int defaultTitle) {
        String displayName = Feature.getDisplayNameByName(featureName);
        // An empty display name falls back to the string resource. getDisplayNameByName must not
        // return null, or isEmpty throws.
        return displayName.isEmpty() ? App.mContext.getString(defaultTitle) : displayName;
    }
}
