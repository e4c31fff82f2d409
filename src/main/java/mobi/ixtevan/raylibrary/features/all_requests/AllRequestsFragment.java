/*
 * Shows a scrollable list of submissions and opens form details when a submission that has a form
 * is tapped. Arguments supply the request URL, an optional filter, a title and custom mode; URL
 * and filter feed an AllRequestsInteractor inside an AllRequestsPresenter, which drives the view
 * through the loading, list, error and empty callbacks and delivers pages through
 * onSubmissionsReceived. Setup runs preGUI, then GUI (views, presenter, listing), and each resume
 * clears the list and asks the presenter to start again.
 */
package mobi.ixtevan.raylibrary.features.all_requests;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.SubmissionForm;
import mobi.ixtevan.raylibrary.features.all_requests.listing.AllRequestsAdapter;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AllRequestsFragment extends Hilt_AllRequestsFragment implements AllRequestsContract.View, AllRequestsAdapter.OnCallbackListener {

    public static final String ARG_REQUESTS_URL = "ARG_REQUESTS_URL";
    public static final String ARG_IS_CUSTOM_MODE = "ARG_IS_CUSTOM_MODE";
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_FILTER_MODE = "arg_filter_mode";

    private     RecyclerView    rvSubmissions;
    private     TextView        vMessage;
    /**
     * Stays NONE unless ARG_FILTER_MODE is present; NONE is also the only value for which a
     * toolbar is configured.
     */
    private AllSubmissionsFilter        filter = AllSubmissionsFilter.NONE;

    private     AllRequestsAdapter      adapter;
    private     AllRequestsContract.Presenter     presenter;
    private View vLoading;

    /**
     * Builds a fragment with only the URL and custom mode set, so the filter stays NONE and the
     * title falls back to the default string.
     */
    public static AllRequestsFragment openCustomMode(String url) {
        AllRequestsFragment newFragment = new AllRequestsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUESTS_URL, url);
        args.putBoolean(ARG_IS_CUSTOM_MODE, true);
        newFragment.setArguments(args);
        return newFragment;
    }

    @Override
    public void preGUI(@Nullable Bundle arguments) {
        super.preGUI(arguments);
        // Reading the filter this early lets toolbarConfig see it; initPresenter reads the same
        // argument again.
        if(getArguments() != null && getArguments().getSerializable(ARG_FILTER_MODE) != null) {
            this.filter = (AllSubmissionsFilter) getArguments().getSerializable(ARG_FILTER_MODE);
        }
    }

    @Override
    public void GUI(@Nullable Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        initViews();
        initPresenter();
        configureListing();
    }

    //Init
    private void initViews() {
        vLoading = findViewById(R.id.vLoading);
        rvSubmissions   = (RecyclerView) findViewById(R.id.rvSubmissions);
        vMessage        = (TextView) findViewById(R.id.vMessage);
    }

    private void initPresenter() {
        // Stays empty only when there are no arguments at all; with arguments but no URL key,
        // Bundle.getString yields null for the interactor.
        String url = "";
        if(getArguments() != null) {
            url = getArguments().getString(ARG_REQUESTS_URL);
            if(getArguments().getSerializable(ARG_FILTER_MODE) != null) {
                this.filter = (AllSubmissionsFilter) getArguments().getSerializable(ARG_FILTER_MODE);
            }
        }
        // The filter is fixed into the interactor here, so changing it later has no effect on what
        // this presenter loads.
        presenter       = new AllRequestsPresenter(20, new AllRequestsInteractor(url, filter));
        presenter.onViewAttached(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs adapter and presenter already created by GUI; otherwise this dereferences null.
        // The list is emptied before the presenter restarts so old rows don't mix with the new
        // first page.
        adapter.clearList();
        presenter.onViewStarted();
        // Replaces the adapter with a fresh one and adds a further scroll listener to the
        // RecyclerView on each resume.
        configureListing();
    }

    @Nullable
    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = getString(R.string.all_requests);
        boolean customMode = false;
        if (getArguments() != null) {
            customMode = getArguments().getBoolean(ARG_IS_CUSTOM_MODE, false);
            String argTitle = getArguments().getString(ARG_TITLE);
            if (argTitle != null) {
                title = argTitle;
            }
        }
        // With a filter set, for example ARG_FILTER_MODE present and not NONE, null is returned
        // and no toolbar is set up; with NONE and ARG_TITLE "X", the result is ToolbarConfig("X",
        // SUB, customMode).
        if(filter == AllSubmissionsFilter.NONE) {
            return new ToolbarConfig(title, RayToolbar.Type.SUB, customMode);
        } else {
            return null;
        }
    }

    @Override
    public int getContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_all_requests;
    }

    @Override
    public String getGAName() {
        return "All Submissions View";
    }

    private void configureListing() {
        this.adapter   = new AllRequestsAdapter(getContext(), this);
        rvSubmissions.setAdapter(this.adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvSubmissions.setLayoutManager(layoutManager);
        rvSubmissions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // can fire on several scroll events in a row while the bottom stays in view.
                if (!recyclerView.canScrollVertically(1))
                    presenter.onListScrolledToBottom();
            }
        });

    }

    //View callbacks
    @Override
    public void showContentList() {
        // Each of the four state methods shows exactly one of the loading view, the list and the
        // message view, and hides the other two.
        vLoading.setVisibility(View.GONE);
        rvSubmissions.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showContentLoading() {
        vLoading.setVisibility(View.VISIBLE);
        rvSubmissions.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoading.setVisibility(View.GONE);
        rvSubmissions.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.error));
    }

    @Override
    public void showEmptyList() {
        vLoading.setVisibility(View.GONE);
        rvSubmissions.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(getString(R.string.no_requests));
    }

    @Override
    public void onSubmissionsReceived(ArrayList<Submission> submissions, boolean hasMore) {
        // hasMore is handed to the adapter so it can tell whether further pages remain.
        adapter.updateList(submissions, hasMore);
    }

    //Adapter callbacks
    @Override
    public void onSubmissionSelected(Submission submission) {
        //Open forms only
        SubmissionForm form = submission.getForm();
        // Submissions without a form have no details screen and are ignored.
        if(form == null) {
            return;
        }

        Intent intent = new Intent(getContext(), FormDetailsActivity.class);
        // The submission id, not a form id, is sent as the form id extra.
        intent.putExtra(FormDetailsActivity.ARG_FORM_ID, submission.getId());
        intent.putExtra(FormDetailsActivity.ARG_FEATURE_NAME, form.getFeatureName());
        intent.putExtra(FormDetailsActivity.ARG_FEATURE_ID, form.getFeatureId());
        intent.putExtra(FormDetailsActivity.ARG_FORM_TITLE, submission.getTaskTitle());
        startActivity(intent);
    }

    @Override
    public void onScrollToTop() {
        // The null check covers a callback arriving before initViews has run.
        if(rvSubmissions != null) rvSubmissions.smoothScrollToPosition(0);
    }

}
