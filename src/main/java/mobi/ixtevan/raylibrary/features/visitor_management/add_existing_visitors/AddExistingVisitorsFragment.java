/*
 * Screen that lists existing visitors page by page and lets the user tick some and confirm them.
 * postGUI finds the recycler, builds the presenter and starts the first load, then sets up the
 * Done button and the adapter, which reads its rows from the presenter. Checkbox toggles from the
 * adapter collect visitors into a local list, and Done passes that list to the listener given
 * through setCallbackListener. Arguments supply settings and the ids the presenter excludes from
 * the list.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.listing.AddExistingVisitorsAdapter;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVisitorsListener;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AddExistingVisitorsFragment extends RayBaseFragment implements AddExistingContract.View, AddVisitorsListener {
    private AddExistingContract.Presenter presenter;
    private AddExistingVisitorsAdapter adapter;
    private RecyclerWithLoaderView recycler;
    private ArrayList<Visitor> visitors = new ArrayList<>();
    private VisitManagementSettings settings;
    /**
     * Argument keys read in onCreate, one for the serialized settings and one for the id list.
     */
    private final String SETTINGS_BUNDLE = "SETTINGS_BUNDLE";
    private final String VISITOR_LIST_IDS = "VISITOR_LIST_IDS";

    private AddVisitorsListener addExistingVisitorListener;
    private VisitManagementCallback callback;
    /**
     * Ids of visitors already chosen elsewhere; the presenter skips any visitor whose id is in
     * this list, and null skips none.
     */
    private ArrayList<Integer> visitorIds;

    @Override
    public void postGUI(Bundle savedInstanceState) {
        // The order matters. The recycler must exist before initPresenter attaches pagination, and
        // the presenter field is only assigned during initPresenter, so the adapter built after it
        // receives a non-null presenter.
        super.postGUI(savedInstanceState);

        initViews();

        initPresenter();

        setupToolbar();

        configureListing();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.add_existing_visitors), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_add_existing;
    }

    public AddExistingVisitorsFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            settings = (VisitManagementSettings) bundle.getSerializable(SETTINGS_BUNDLE);
            // If callback is not set yet, setCallbackListener passes the settings on later.
            if (callback != null) {
                callback.setSettings(settings);
            }
            // Stays null when there are no arguments, which makes the presenter filter out
            // nothing.
            visitorIds = bundle.getIntegerArrayList(VISITOR_LIST_IDS);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes every pending page request so no response reaches this view after its views are
        // gone.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        AddExistingVisitorsInteractor interactor = new AddExistingVisitorsInteractor();
        // This local variable shadows the field. The field is filled by onViewAttached calling
        // back into setPresenter.
        AddExistingVisitorsPresenter presenter = new AddExistingVisitorsPresenter(interactor);
        presenter.onViewAttached(this);
        presenter.onViewStarted();
        // The recycler uses the presenter as its pagination source, which is how scrolling to the
        // end reaches onScrollToBottom.
        recycler.setPagination(presenter);
    }

    private void initViews() {
        recycler = findViewById(R.id.recycler);
    }

    private void configureListing() {
        adapter = new AddExistingVisitorsAdapter(getContext(), presenter, listenerAdapter);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration();
    }

    private void setupToolbar() {
        // Done does nothing without a listener. With one, it hands over the ticked visitors and
        // leaves the screen.
        toolbar.setRightText(getString(R.string.done), false, v -> {
            if (addExistingVisitorListener != null) {
                addExistingVisitorListener.onAddVisitorsCompleted(visitors);
                onBackPressed();
            }
        });
    }

    @Override
    public void showList() {
        recycler.setLoadingComplete();
    }

    @Override
    public void showContentLoading() {
        recycler.setContentLoading();
    }

    @Override
    public void showContentError() {
        recycler.setError(requireContext().getString(R.string.error));
    }

    @Override
    public void showNextPageContent(int maxIndexWithoutLoader, int sizeOfNewItems) {
        // Only the appended range is announced. For example, 20 rows plus a loader added at index
        // 20 arrive as (20, 21).
        adapter.notifyItemRangeInserted(maxIndexWithoutLoader, sizeOfNewItems);
    }

    @Override
    public void showEmptyList() {
        recycler.setError(requireContext().getString(R.string.no_visitors));
    }

    @Override
    public void renderList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<Visitor> getSelectedVisitors() {
        // A callback's own selection takes priority over the visitors ticked on this screen.
        return callback != null ? callback.getSelectedVisitors() : visitors;
    }

    @Override
    public List<Integer> getSelectedeVisitorsIds() {
        return visitorIds;
    }

    @Override
    public List<Vehicle> getSelectedVehicles() {
        // This screen selects only visitors, so both vehicle getters return null.
        return null;
    }

    @Override
    public List<Integer> getSelectedeVehiclesIds() {
        return null;
    }

    @Override
    public void setPresenter(AddExistingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Keeps the visitors list in step with the checkboxes. Opening a visitor for editing goes
     * through the callback.
     */
    private AddExistingVisitorsAdapter.OnCallbackListener listenerAdapter = new AddExistingVisitorsAdapter.OnCallbackListener() {

        @Override
        public void onExistingVisitorSelected(Visitor data) {
            callback.openEditExistingVisitorFragment(AddExistingVisitorsFragment.this, data, mContext);

        }

        @Override
        public void onCheckBoxSelected(Visitor visitor) {
            // Ticking appends to the list and unticking removes the first equal entry, so the list
            // keeps the order of ticking.
            visitors.add(visitor);

        }

        @Override
        public void onCheckBoxUnselected(Visitor visitor) {
            visitors.remove(visitor);
        }
    };

    public void setCallbackListener(AddVisitorsListener addExistingVisitorListener,
                                    VisitManagementCallback callback) {
        this.addExistingVisitorListener = addExistingVisitorListener;
        this.callback = callback;
        if (callback != null && settings != null) {
            callback.setSettings(settings);
        }
    }

    @Override
    public void onAddVisitorCompleted(Visitor visitor) {
        // Repeats the postGUI setup with a new presenter, so the listing reloads from its first
        // page while the ticked visitors list is kept.
        initViews();

        initPresenter();

        setupToolbar();

        configureListing();
    }

    @Override
    public void onAddVisitorsCompleted(List<Visitor> visitors) {

    }

    @Override
    public String getGAName() {
        return "Add Exisiting Visitor";
    }
}
