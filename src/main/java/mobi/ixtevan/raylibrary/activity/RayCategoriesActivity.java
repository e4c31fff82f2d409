package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * Activity form of RayCategoriesFragment: category tabs over a pager, an optional upper tab with
 * a count, a label for empty or error states and a plain list (R.id.recyclerView_main_list) for
 * screens without categories. Subclasses fill the pager and set up the upper tab.
 */
public abstract class RayCategoriesActivity extends RayBaseActivity {

    protected TabLayout tabLayout;
    protected ViewPager2 viewPager;
    protected View upperTabLayout;
    protected TextView upperTabTextView;
    protected TextView countTextView;
    protected TextView labelTextView;
    /**
     * The search text of the last successful load; "" for the unfiltered list.
     */
    protected String lastSearchedValue = "";

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        tabLayout = findViewById(R.id.tabLayout_categories);
        viewPager = findViewById(R.id.viewpager);
        upperTabLayout = findViewById(R.id.layout_upper_tab);
        upperTabTextView = findViewById(R.id.textView_upper_tab);
        countTextView = findViewById(R.id.textView_count);
        labelTextView = findViewById(R.id.textView_label);
        // Both hooks run after every view above is found, so subclasses may use any of them. The
        // pager is set up before the upper tab.
        setupViewPager(viewPager);
        setUpperTabLayout();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_ray_categories;
    }

    /**
     * Called once from GUI; subclasses fill the pager and its tabs here.
     */
    public abstract void setupViewPager(ViewPager2 viewPager);

    /**
     * Called from GUI after setupViewPager; subclasses show or hide the upper tab and its count
     * here.
     */
    public abstract void setUpperTabLayout();
}
