package mobi.ixtevan.raylibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;

/**
 * The main screen's bottom-tab pages, taken from BottomTabsHandler: one page per configured tab,
 * titled by the tab's name. When the tabs are rebuilt (the community switches between chat and
 * feature layout), notifyDataSetChanged makes every page be created again.
 */
public class Pager extends FragmentStatePagerAdapter {

    public Pager(@NonNull FragmentManager fm) {
        // Only the visible page reaches the resumed state; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Asked again on every call rather than cached, so pages, count and titles follow
        // BottomTabsHandler's current tabs after a rebuild.
        return BottomTabsHandler.get().getTabFragmentAt(position);
    }

    @Override
    public int getCount() {
        return BottomTabsHandler.get().getTabsCount();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return BottomTabsHandler.get().getTabNameAt(position);
    }

    /**
     * Pages are not matched across rebuilds, so a changed tab list never keeps a stale page.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
