/*
 * Shows the forms of one feature grouped by category, as a paged view with one forms page per
 * category, opened at the category it was created with. newInstance packs the feature and selected
 * category into arguments, preGUI unpacks them, and postGUI asks the presenter created in onAttach
 * for the categories with no search term. The presenter answers through onCategoriesSuccess, which
 * replaces the category list, stores the receiver flag, header text and count, and builds the
 * pages. Search callbacks call the presenter again only when the term differs from the last one
 * loaded, and the toolbar button opens MyFormsActivity with values from the latest response.
 */
package mobi.ixtevan.raylibrary.features.forms.formscategories;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.features.forms.FormsFragment;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.fragment.RayCategoriesFragment;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class FormsCategoriesFragment extends RayCategoriesFragment implements FormsCategoriesContract.View {

    private static final String ARG_FEATURE = "arg_feature";
    private static final String ARG_SELECTED_CATEGORY = "arg_selected_category";


    /**
     * Category chosen by the caller; its title names the toolbar and picks the page shown first.
     */
    private Category formCategory;
    private Feature feature;
    /**
     * Header text and receiver flag from the latest response; they are null and false until
     * onCategoriesSuccess runs, and are passed on to each forms page and to MyFormsActivity.
     */
    private String upperText;
    private FormsCategoriesContract.Presenter presenter;
    private boolean hasReceiver;

    public static FormsCategoriesFragment newInstance(Feature feature, Category formCategory) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_FEATURE, feature);
        args.putSerializable(ARG_SELECTED_CATEGORY, formCategory);
        FormsCategoriesFragment fragment = new FormsCategoriesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void preGUI(Bundle savedState) {
        super.preGUI(savedState);
        // Without arguments feature and formCategory stay null, and later methods dereference
        // both, so this fragment relies on being created through newInstance.
        if (getArguments() != null) {
            feature = (Feature) getArguments().getSerializable(ARG_FEATURE);
            formCategory = (Category) getArguments().getSerializable(ARG_SELECTED_CATEGORY);
        }
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        // The lambda reads upperText and hasReceiver when tapped, not when the button is set, so
        // it passes the values from the last successful load.
        toolbar.setRightButton(R.drawable.ic_archive_outlined, view -> MyFormsActivity.open(mContext, feature, upperText, hasReceiver));
    }

    @Override
    public String getGAName() {
        // Saves the feature name to preferences as a side effect each time the analytics name is
        // read.
        S.prefs.saveFeatureName(feature.getDisplayName());
        return "Forms List View -  - " + feature.getDisplayName();
    }

    @Override
    public void postGUI(Bundle savedState) {
        super.postGUI(savedState);
        // An empty string means no search filter; the same call with a term comes from
        // onSearchForText.
        presenter.getFormsCategories(feature, "");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new presenter is made on every attach and given this fragment as its view; postGUI and
        // the search callbacks need it to exist.
        presenter = new FormsCategoriesPresenterImpl();
        presenter.onViewAttached(this);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager) {
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        // Each category gets its own FormsFragment holding that category's items plus the shared
        // feature, receiver flag and header text, added in list order so a page index equals its
        // category index.
        for (Category category : categories) {
            Fragment formsFragment = new FormsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("feature", feature);
            bundle.putBoolean("has_receiver", hasReceiver);
            bundle.putString("upper_text", upperText);
            bundle.putSerializable("forms", category.getItems());
            formsFragment.setArguments(bundle);
            adapter.addFrag(formsFragment);
        }
        // Swiping between pages is turned off, so the page shown changes only through
        // setCurrentItem.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
        // Opens on the first category whose title matches the selected one, ignoring case; for
        // titles Safety and Quality and a selected title quality, index 1 is shown without
        // animation.
        for (int index = 0; index < categories.size(); index++) {
            if (categories.get(index).getTitle().equalsIgnoreCase(formCategory.getTitle())) {
                viewPager.setCurrentItem(index, false);
                break;
            }
        }
    }

    private View createTabItemView(String tabText, String image) {
        // Builds a centred horizontal row with a 50 by 50 pixel icon followed by the text, which
        // is padded 12 pixels on its left away from the icon.
        FrameLayout.LayoutParams lllParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        LinearLayout rllLayout = new LinearLayout(requireContext());
        rllLayout.setLayoutParams(lllParams);
        rllLayout.setOrientation(LinearLayout.HORIZONTAL);
        rllLayout.setGravity(Gravity.CENTER);
        TextView rTextView = new TextView(requireContext());
        FrameLayout.LayoutParams rParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rTextView.setLayoutParams(rParams);
        rTextView.setPadding(12, 0, 0, 0);
        rTextView.setText(tabText);
        ImageView imageview = new ImageView(requireContext());
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(50, 50);
        imageview.setLayoutParams(imageParams);
        imageview.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        // Passes a built-in drawable alongside the image reference, then tints whatever is shown
        // with the app colour.
        ImageHandler.loadImage(image, R.drawable.icon_planned_maintenance, imageview);
        imageview.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.color_app)));
        rllLayout.addView(imageview);
        rllLayout.addView(rTextView);
        return rllLayout;
    }

    @Override
    public void setUpperTabLayout() {
        upperTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the count saved by onCategoriesSuccess, so coming back to this screen shows the
        // figure from the last load without a new request.
        countTextView.setText(String.valueOf(S.prefs.getSubmitForms()));

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // formCategory must already be set from the arguments when the toolbar is configured.
        return new ToolbarConfig(formCategory.getTitle(), RayToolbar.Type.SUB, true);

    }

    @Override
    public void onCategoriesSuccess(CategoriesHandler categoriesHandler, String searchValue) {
        // A response that arrives after the fragment has left its activity is dropped, so no views
        // are touched then.
        if (isAdded() && !isDetached()) {
            labelTextView.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            categories.clear();
            categories = categoriesHandler.getCategoriesArrayList();
            hasReceiver = categoriesHandler.isHasReceiver();
            upperText = categoriesHandler.getNextViewTitle();
            upperTabTextView.setText(upperText);
            String emptyContentText = categoriesHandler.getNoContentText();
            // With no categories the empty text replaces the pager. A single category also hides
            // the tabs, and if it has no items the empty text shows even though its page was
            // built.
            if (!categories.isEmpty()) {
                setupViewPager(viewPager);
            } else {
                labelTextView.setText(emptyContentText);
                labelTextView.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);

            }
            if (categories.size() == 1) {
                tabLayout.setVisibility(View.GONE);
                if (categories.get(0).getItems().isEmpty()) {
                    labelTextView.setText(emptyContentText);
                    labelTextView.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                }
            }
            // Remembering the term lets onSearchForText and onSearchCleared skip requests that
            // would reload the same results.
            lastSearchedValue = searchValue;
            // The count is saved for onResume and shown straight away.
            S.prefs.setSubmitForms(categoriesHandler.getCount());
            countTextView.setText(String.valueOf(categoriesHandler.getCount()));
        }
    }

    @Override
    public void onSearchForText(String searchString) {
        // Repeating the term already loaded sends no request.
        if (!searchString.equals(lastSearchedValue)) {
            presenter.getFormsCategories(feature, searchString);
        }
    }


    @Override
    public void onSearchCleared() {
        // Reloads the full list only when a search had filtered it; clearing with no active search
        // does nothing.
        if (!lastSearchedValue.equals("")) {
            presenter.getFormsCategories(feature, "");
        }
    }

}
