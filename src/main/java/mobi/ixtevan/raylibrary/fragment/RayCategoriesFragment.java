package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Category;

/**
 * Base of the screens that list a feature's items by category (events, polls, restaurants,
 * forms): a strip of category tabs over a pager with one page per category, an optional upper tab
 * leading to a related screen (for example "My events") with a count, a label for empty or error
 * states, and a plain list for screens without categories. Subclasses fill the pager
 * (setupViewPager), set up the upper tab (setUpperTabLayout) and answer the toolbar search.
 */
public abstract class RayCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {

    protected ArrayList<Category> categories = new ArrayList<>();
    protected TabLayout tabLayout;
    protected ViewPager2 viewPager;
    protected View upperTabLayout;
    protected TextView upperTabTextView;
    protected TextView countTextView;
    protected TextView labelTextView;
    /**
     * For screens without categories; postGUI still sets up the pager.
     */
    protected RecyclerView mainListRecyclerView;
    /**
     * The search text of the last successful load; "" for the unfiltered list.
     */
    protected String lastSearchedValue = "";

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Every layout returned from getContentView, including a subclass's own, must hold these
        // ids for the fields to be set.
        tabLayout = findViewById(R.id.tabLayout_categories);
        viewPager = findViewById(R.id.viewpager);
        upperTabLayout = findViewById(R.id.layout_upper_tab);
        upperTabTextView = findViewById(R.id.textView_upper_tab);
        countTextView = findViewById(R.id.textView_count);
        labelTextView = findViewById(R.id.textView_label);
        mainListRecyclerView = findViewById(R.id.recyclerView_main_list);
    }

    /**
     * The pager starts with whatever categories are known (usually none) and the upper tab is set
     * up once; subclasses load their categories afterwards and call setupViewPager again.
     */
    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        setupViewPager(viewPager);
        setUpperTabLayout();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_ray_categories;
    }

    /**
     * Called from postGUI while categories may still be empty, and again by subclasses once they
     * load, so it must cope with an empty list and with running more than once.
     */
    public abstract void setupViewPager(ViewPager2 viewPager);

    /**
     * Called once, from postGUI, after the pager is set up.
     */
    public abstract void setUpperTabLayout();
}
