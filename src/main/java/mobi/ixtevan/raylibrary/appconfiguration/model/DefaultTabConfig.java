package mobi.ixtevan.raylibrary.appconfiguration.model;

/**
 * The built-in icon, name and fragment class of a feature's tab, used where the configured tab
 * does not give its own. The empty config (unknown feature) has no icon, the name id -1 (no
 * resource) and no fragment class.
 */
public class DefaultTabConfig {

    private int iconId;
    /**
     * -1 marks no name resource, as in BottomTabConfig.
     */
    private int displayNameId = -1;
    private Class<?> fragmentClass;

    /**
     * iconId is left at 0 and fragmentClass at null.
     */
    public DefaultTabConfig() {
    }

    public DefaultTabConfig(int iconId, int displayNameId, Class<?> fragmentClass) {
        this.iconId = iconId;
        this.displayNameId = displayNameId;
        this.fragmentClass = fragmentClass;
    }

    public int getIconId() {
        return iconId;
    }

    public int getDisplayNameId() {
        return displayNameId;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
