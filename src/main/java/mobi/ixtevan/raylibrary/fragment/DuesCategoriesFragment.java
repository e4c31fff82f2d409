/*
 * Shows dues grouped into category tabs with up to three summary amount fields above them. It
 * refetches when the search text changes and when a stored preference flag is set on resume.
 * getDuesCategories sends the request, and its callback, while the fragment is attached, rebuilds
 * the ViewPager2 of DuesFragment pages, toggles the tab strip and fills the amount fields from the
 * handler's totals. lastSearchedValue is written only by that callback and lets the search
 * callbacks skip repeated requests.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.BalanceFieldCustomView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class DuesCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Replaced wholesale by each successful response.
     */
    protected ArrayList<Category> categories = new ArrayList<>();
    protected TabLayout tabLayout;
    protected ViewPager2 viewPager;
    private FFTextView labelTextView;
    private String lastSearchedValue = "";
    private BalanceFieldCustomView vFirstField;
    private BalanceFieldCustomView vSecondField;
    private BalanceFieldCustomView vThirdField;
    private FFTextView currentTimeTextView;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        vThirdField = findViewById(R.id.vThirdField);
        vFirstField = findViewById(R.id.vFirstField);
        vSecondField = findViewById(R.id.vSecondField);
        tabLayout = findViewById(R.id.tabLayout_categories);
        viewPager = findViewById(R.id.viewpager);
        labelTextView = findViewById(R.id.textView_label);
        currentTimeTextView = findViewById(R.id.textView_current_time);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Default label text; it is changed only when a search returns no categories.
        labelTextView.setText(mContext.getResources().getString(R.string.no_items_available));
        setToolbarView();
        currentTimeTextView.setText(S.utils.getFormattedTimeString(System.currentTimeMillis(), "dd MMM, yyyy"));
        getDuesCategories("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared either way, so setting it causes one reload on the next resume.
        if(S.prefs.getUpdateDues()) {
            getDuesCategories("");
        }
        S.prefs.setUpdateDues(false);
    }

    private void setToolbarView() {
        this.toolbar.setupSearchAsSecondaryButton(this);
    }

    private void getDuesCategories(String valueSearch) {
        Petition.getDues(mContext, DomainManager.getActiveDomainId(), "2", valueSearch)
            .setPetitionListener(new PetitionListener(requireActivity()) {
                @Override
                public void onSuccessful(Object objectReceived, boolean isSavedData) {

                    // Drops responses that arrive after the fragment has left, so views are not
                    // touched then.
                    if (isAdded() && !isDetached()) {
                        CategoriesHandler categoriesHandler = (CategoriesHandler) objectReceived;
                        categories = categoriesHandler.getCategoriesArrayList();
                        // An empty result keeps the previous pager, and the label switches to "no
                        // results" only when a search term was sent.
                        if (!categories.isEmpty()) {
                            setupViewPager(viewPager);
                        }else{
                            if(valueSearch.length() > 0){
                                labelTextView.setText(mContext.getString(R.string.no_results_found));
                            }
                        }

                        // Tabs are hidden for one category and shown again when a later result
                        // has more.
                        if(categories.size() == 1) {
                            tabLayout.setVisibility(View.GONE);
                        } else {
                            tabLayout.setVisibility(View.VISIBLE);
                        }

                        // Each amount string is built as this currency name, a space, then the
                        // value formatted by S.prefs.getFormatterPrice.
                        String currencySign = categoriesHandler.getCurrency().getName();

                        // Without a balance, up to two fields show the upcoming and paid totals,
                        // each hidden when its total is null. With a balance, only one field shows
                        // the total due.
                        if(categoriesHandler.getBalance() == null) {
                            vThirdField.setVisibility(View.GONE);
                            Double upcomingAmount = categoriesHandler.getTotalUpcoming();
                            Double paidAmount = categoriesHandler.getTotalPaid();

                            if (upcomingAmount == null) {
                                vFirstField.setVisibility(View.GONE);
                            }
                            else{
                                String upcomingString = currencySign + " " + S.prefs.getFormatterPrice(currencySign, upcomingAmount);
                                vFirstField.setup(mContext.getString(R.string.total_due), upcomingString);
                                vFirstField.setFieldValueColor(R.color.color_1da4ee);
                            }

                            if (paidAmount == null) {
                                vSecondField.setVisibility(View.GONE);
                            }else {
                                String paidString = currencySign + " " + S.prefs.getFormatterPrice(currencySign, paidAmount);
                                vSecondField.setup(mContext.getString(R.string.total_paid), paidString);
                                vSecondField.setFieldValueColor(R.color.color_6bc048);
                            }
                        }
                        else{
                            Double balanceAmount = categoriesHandler.getTotalDue();
                            // A null total due is shown as a formatted 0 instead of hiding the
                            // field.
                            String balanceString = currencySign + " " + S.prefs.getFormatterPrice(currencySign, balanceAmount != null ? balanceAmount : 0);
                            vFirstField.setVisibility(View.VISIBLE);
                            vFirstField.setup(mContext.getString(R.string.due), balanceString);
                            vFirstField.setFieldValueColor(R.color.color_d0021b);
                            vSecondField.setVisibility(View.GONE);
                            vThirdField.setVisibility(View.GONE);
                        }
                        // Updated only on an attached success, so a failed or dropped request lets
                        // the same text be searched again.
                        lastSearchedValue = valueSearch;
                    }
                }
            }).run();
    }

    public void setupViewPager(ViewPager2 viewPager) {
        // Returns when no activity is attached.
        if (getActivity() == null) return;

        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);

        for (Category category: categories) {
            Fragment currentFragment = new DuesFragment();
            Bundle bundle = new Bundle();
            // DuesFragment.preGUI reads these "title", "subtitle" and "dues" keys.
            bundle.putString("title", category.getTitle());
            bundle.putString("subtitle", category.getSubtitle());
            bundle.putSerializable("dues", category.getItems());

            currentFragment.setArguments(bundle);
            adapter.addFrag(currentFragment);
        }
        viewPager.setAdapter(adapter);
        // Tab titles are looked up by position in the categories field, which the adapter was just
        // built from.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(categories.get(position).getTitle())
        ).attach();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_dues_categories;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("dues"), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchString) {
        // Skips the request when the text matches what is already displayed.
        if(!searchString.equals(lastSearchedValue)) {
            getDuesCategories(searchString);
        }
    }

    @Override
    public void onSearchCleared() {
        // Reloads unfiltered only if a search result is currently shown.
        if(!lastSearchedValue.equals("")) {
            getDuesCategories("");
        }
    }

    @Override
    public String getGAName() {
        return "Dues";
    }
}
