package mobi.ixtevan.raylibrary.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pages of a categories screen, one fragment per category in the order they are added; the
 * TabLayoutMediator of the screen titles the tabs by the same positions.
 */
public class CategoriesViewPager2Adapter extends FragmentStateAdapter {

    /**
     * Position i shows the i-th fragment added. Pages added after the adapter is attached show
     * only after it is notified.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public CategoriesViewPager2Adapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public CategoriesViewPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFrag(Fragment fragment) {
        fragments.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The stored instance is returned as is, not a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
