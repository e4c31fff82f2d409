/*
 * Keeps two parallel lists, fragments and titles, which addFragment fills together, so one index
 * gives both a page and its title. The page count is the size of the fragments list.
 */
package mobi.ixtevan.raylibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Tab pages given as fragment and title pairs, shown in the order they were added.
 */
public class TabAdapter extends FragmentPagerAdapter {

    /**
     * Index i of fragments pairs with index i of titles. Only addFragment adds to them, so both
     * always have the same length.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public TabAdapter(@NonNull FragmentManager fm) {
        // Only the page in view is resumed; the other pages go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
