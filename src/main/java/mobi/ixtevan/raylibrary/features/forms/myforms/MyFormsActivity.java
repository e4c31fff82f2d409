/*
 * Lists the forms a user has submitted for one feature, one page at a time, with tabs, a
 * sent/received toggle and search. GUI wires the views, builds the adapter and asks the presenter
 * for page 1; the presenter answers through setForms, which replaces or appends rows, and a scroll
 * listener requests the next page while the last response reported more. Tab changes, the toggle
 * and search each reset paging and reload from page 1. The static isReceived flag holds the
 * current toggle mode; setForms hands it to the adapter and isReceived() exposes it.
 */
package mobi.ixtevan.raylibrary.features.forms.myforms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.handlers.ReportedFormHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class MyFormsActivity extends RayBaseActivity implements SearchBar.Callback, MyFormsContract.View {
    public static final String ARG_FEATURE = "ARG_FEATURE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_HAS_RECEIVER = "ARG_HAS_RECEIVER";
    /**
     * Created in GUI, so it is null until the content view is set up.
     */
    MyFormsContract.Presenter presenter;
    private TabLayout tabLayout;
    private RecyclerView formsRecyclerView;
    private ArrayList<SubmittedForm> forms;
    private Feature feature;
    private MyFormsAdapter formsAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Paging state: hasMore comes from the last response and currentPage is the page most recently
     * requested, starting at 1.
     */
    private boolean hasMore;
    private int currentPage = 1;
    private LinearLayout receivedLayout;
    private String title;
    private FFTextView sentTextView;
    private FFTextView receivedTextView;
    private ProgressBar progressBar;
    /**
     * Static, so the value is shared by all instances of this activity and outlives any one of
     * them; true means received forms are shown.
     */
    public static boolean isReceived;
    protected FFTextView labelTextView;
    /**
     * Term of the last response applied in setForms; an empty string means no search.
     */
    protected String lastSearchedValue = "";
    private String archiveTitle;
    /**
     * Set from the launching intent; when false the sent/received toggle stays hidden and
     * isReceived is forced to false.
     */
    private boolean hasReceived;


    public static void open(Context mContext, Feature feature) {
        // Opens with no title, so toolbarConfig falls back to the feature name, and with the
        // toggle hidden.
        open(mContext, feature, "", false);
    }

    public static void open(Context mContext, Feature feature, String title, boolean hasReceiver) {
        Intent intent = new Intent(mContext, MyFormsActivity.class);
        intent.putExtra(ARG_FEATURE, feature);
        intent.putExtra(ARG_TITLE, title);
        intent.putExtra(ARG_HAS_RECEIVER, hasReceiver);
        mContext.startActivity(intent);
    }

    @Override
    public void preGUI(Bundle savedState) {
        super.preGUI(savedState);
        // Missing extras give false, null and null; GUI dereferences feature, so the intent must
        // carry one.
        hasReceived = getIntent().getBooleanExtra(ARG_HAS_RECEIVER, false);
        feature = (Feature) getIntent().getSerializableExtra(ARG_FEATURE);
        title = getIntent().getStringExtra(ARG_TITLE);
    }

    @Override
    public void GUI(Bundle savedState) {
        super.GUI(savedState);
        // The presenter is created and attached before any request below.
        presenter = new MyFormsPresenterImpl();
        presenter.onViewAttached(this);
        // Default mode is received; checkReceivedLayout switches it to sent when there is no
        // receiver.
        isReceived = true;
        progressBar = findViewById(R.id.progressBarFooter);
        sentTextView = findViewById(R.id.textView_sent);
        labelTextView = findViewById(R.id.textView_label);
        mLayoutManager = new LinearLayoutManager(mContext);
        receivedLayout = findViewById(R.id.layout_received);
        receivedTextView = findViewById(R.id.textView_received);
        formsRecyclerView = findViewById(R.id.recyclerView_main_list);
        tabLayout = findViewById(R.id.case_tab);
        labelTextView.setText(feature.getSettings().getNoContentTextMyForms());
        setupTabLayout();
        addToolbarLayout();
        // Order matters: setFormsAdapter creates the forms list that resetValues clears, and
        // checkReceivedLayout settles isReceived before page 1 is requested.
        setFormsAdapter();
        checkReceivedLayout();
        resetValues();
        presenter.getSubmittedList("", currentPage, false);
    }

    private void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change builds a new adapter and list and then starts again from page 1.
                // Each call also replaces the scroll listener on the same RecyclerView.
                setFormsAdapter();
                checkReceivedLayout();
                resetValues();
                // The tab position goes to the presenter before page 1 is requested again.
                presenter.onTabChanged(tab.getPosition());
                presenter.getSubmittedList("", currentPage, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // An empty or null title falls back to the feature's display name, and the result is kept
        // in title.
        if (TextUtils.isEmpty(title))
            title = feature.getDisplayName();
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    private void addToolbarLayout() {
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    public String getGAName() {
        // A null feature just leaves the suffix off.
        return "Forms - Reported" + (feature != null ? " - " + feature.getDisplayName() : "");
    }

    @Override
    public int getContentView(Bundle savedState) {
        return R.layout.activity_forms_issues;
    }


    @Override
    public void onSearchForText(String searchString) {
        // A new term restarts at page 1; old rows stay until setForms clears them because the term
        // differs from the last one. For example, after apple, searching pear clears the list and
        // loads page 1.
        if (!searchString.equals(lastSearchedValue)) {
            currentPage = 1;
            presenter.getSubmittedList(searchString, currentPage, false);
        }
    }

    @Override
    public void onSearchCleared() {
        if (!lastSearchedValue.equals("")) {
            currentPage = 1;
            presenter.getSubmittedList("", currentPage, false);
            // The list is cleared because setForms appends rows for an empty term instead of
            // replacing them; otherwise the unfiltered page would follow the search results.
            forms.clear();
        }
    }

    @Override
    public void checkReceivedLayout() {
        // With a receiver the toggle shows with received selected. Each handler sets isReceived,
        // then, only if its side was not already selected, swaps the selection and reloads from
        // page 1; tapping the selected side just sets the flag again.
        if (hasReceived) {
            receivedLayout.setVisibility(View.VISIBLE);
            sentTextView.setSelected(false);
            receivedTextView.setSelected(true);
            sentTextView.setOnClickListener(view -> {
                isReceived = false;
                if (!sentTextView.isSelected()) {
                    sentTextView.setSelected(true);
                    receivedTextView.setSelected(false);
                    resetValues();
                    presenter.getSubmittedList("", currentPage, false);
                }
            });
            receivedTextView.setOnClickListener(view -> {
                isReceived = true;
                if (!receivedTextView.isSelected()) {
                    receivedTextView.setSelected(true);
                    sentTextView.setSelected(false);
                    resetValues();
                    presenter.getSubmittedList("", currentPage, false);
                }
            });
        } else {
            // No receiver: only sent mode applies and the toggle is hidden.
            isReceived = false;
            receivedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void resetValues() {
        currentPage = 1;
        // hasMore false stops the scroll listener from loading until a new response says more
        // exist.
        hasMore = false;
        forms.clear();
    }

    @Override
    public void setFormsAdapter() {
        // A new list each time; the adapter keeps this same list, so rows added in setForms show
        // after notifyDataSetChanged.
        forms = new ArrayList<>();
        formsRecyclerView.setLayoutManager(mLayoutManager);
        formsAdapter = new MyFormsAdapter(mContext, forms, feature);
        formsRecyclerView.setAdapter(formsAdapter);
        formsRecyclerView.setVisibility(View.VISIBLE);
        // Old listeners are removed first because this method runs again on every tab change;
        // otherwise listeners would pile up and each would load pages.
        formsRecyclerView.clearOnScrollListeners();
        formsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down, so
                // reaching the bottom with more pages left loads the next one and shows the footer
                // spinner.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    loadMoreItems();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void setForms(Object data, String valueToSearch) {
        // The adapter gets the current sent/received mode before the rows are refreshed.
        formsAdapter.setReceived(isReceived);
        // data must be a ReportedFormHandler; any other type throws ClassCastException here.
        ReportedFormHandler responseHandler = (ReportedFormHandler) data;
        // This response's hasMore decides whether the scroll listener may request another page.
        hasMore = responseHandler.hasMore;
        // A non-empty search takes its page from the response, and a new search term replaces the
        // list. Otherwise results append, which is how later pages build up. For example, pages 1
        // and 2 of 10 items each give 20 rows.
        if (!valueToSearch.equals("")) {
            if (!valueToSearch.equals(lastSearchedValue)) {
                forms.clear();
            }
            currentPage = responseHandler.currentPage;
        }
        // Inserting at forms.size() appends to the end of the list the adapter shows.
        forms.addAll(forms.size(), responseHandler.getForms());
        formsAdapter.setType(responseHandler.getCategoryLabelName());
        formsAdapter.notifyDataSetChanged();
        // With no rows the response's no-content text is shown, whether or not a search is active.
        if (!forms.isEmpty()) {
            labelTextView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(valueToSearch)) {
                labelTextView.setVisibility(View.VISIBLE);
                labelTextView.setText(responseHandler.getNoContentText());
            } else {
                labelTextView.setVisibility(View.VISIBLE);
                labelTextView.setText(responseHandler.getNoContentText());
            }
        }
        archiveTitle = responseHandler.getNextViewTitle();
        // Remembered for comparing the next response and for loadMoreItems, which keeps paging
        // through the same term.
        lastSearchedValue = valueToSearch;
        // Hides the footer spinner that the scroll listener showed.
        progressBar.setVisibility(View.GONE);

    }

    public void loadMoreItems() {
        // The page number goes up before the request; onLoadMoreFailed takes it back if the
        // request fails.
        currentPage++;
        // Requests with the current term; the last argument is true only on this paging path.
        presenter.getSubmittedList(lastSearchedValue, currentPage, true);
    }

    @Override
    public void onLoadMoreFailed() {
        // For example, if the request for page 3 fails the page goes back to 2, so the next scroll
        // to the bottom asks for page 3 again.
        currentPage--;
    }

    @Override
    public Feature getFeature() {
        return feature;
    }

    @Override
    public boolean isReceived() {
        return isReceived;
    }

    @Override
    public Activity getActivity() {
        // The activity itself serves as the Activity the contract asks for.
        return this;
    }
}
