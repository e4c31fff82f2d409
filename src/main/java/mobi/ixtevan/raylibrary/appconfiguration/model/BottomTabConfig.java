/*
 * A mutable holder for a tab's index, icon resource, name and fragment. The two filled
 * constructors differ only in how the name is given: the int one sets a resource id and leaves
 * displayName null, and the String one sets displayName and leaves displayNameId at -1. The empty
 * constructor gives index 0, icon 0, name id -1, and no name or fragment.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab as BottomTabsHandler shows it: its position, icon, name and fragment. The name
 * is either a string resource (displayNameId) or, when displayNameId is -1, the literal
 * displayName.
 */
public class BottomTabConfig {

    private int index;
    private int icon;
    /**
     * -1 is the no-resource marker, and it stays -1 until a resource id is set.
     */
    private int displayNameId = -1;
    private String displayName;
    private Fragment fragment;

    public BottomTabConfig() {
    }

    public BottomTabConfig(int index, int icon, int displayNameId, Fragment fragment) {
        this.index = index;
        this.icon = icon;
        this.displayNameId = displayNameId;
        this.fragment = fragment;
    }

    public BottomTabConfig(int index, int icon, String displayName, Fragment fragment) {
        this.index = index;
        this.icon = icon;
        this.displayName = displayName;
        this.fragment = fragment;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getDisplayNameId() {
        return displayNameId;
    }

    public void setDisplayNameId(int displayNameId) {
        // Any id other than -1 makes the resource the name again. displayName is left as it was.
        this.displayNameId = displayNameId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
