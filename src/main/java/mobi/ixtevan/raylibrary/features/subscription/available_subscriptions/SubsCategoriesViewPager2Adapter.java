/*
 * Holds the category pages in one ordered list that ViewPager2 reads by position; that list gives
 * both the page count and each page.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per subscription category, built by the host before the adapter is attached.
 */
public class SubsCategoriesViewPager2Adapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public SubsCategoriesViewPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFrag(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Each page already added moves one position to the right.
     */
    public void addFragToStart(Fragment fragment) {
        fragments.add(0, fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance itself, not a new fragment; a position outside 0 to size-1
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
