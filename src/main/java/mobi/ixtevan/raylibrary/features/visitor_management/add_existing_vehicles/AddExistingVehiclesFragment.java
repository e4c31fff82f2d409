/*
 * Shows the host's saved vehicles in a paged list and collects the ones the user checks. onCreate
 * reads the ids of vehicles already on the visit from the arguments, then postGUI finds the
 * recycler, builds the presenter, registers it as the recycler's paginator and creates the
 * adapter, which reports checkbox changes into the vehicles list. The presenter drives the
 * loading, error, empty and insert calls of this view, and the getters give it the selected
 * vehicles and the ids. Done hands the checked list to the listener set through
 * setCallbackListener and goes back. Without a listener, Done does nothing.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.listing.AddExistingVehiclesAdapter;
import mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors.AddExistingVisitorsInteractor;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;
import mobi.ixtevan.raylibrary.features.visitor_management.common.callback.AddVehiclesListener;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Lists the host's saved vehicles that are not on the visit yet; the checked ones are handed back
 * to the visit form through AddVehiclesListener when Done is pressed.
 */
public class AddExistingVehiclesFragment extends RayBaseFragment implements AddExistingContract.View {
    /**
     * Argument key under which the opener puts the ids of the vehicles the visit already has.
     */
    private static final String VEHICLE_LIST_IDS = "VEHICLE_LIST_IDS";

    private AddExistingContract.Presenter presenter;
    private AddExistingVehiclesAdapter adapter;
    private RecyclerWithLoaderView recycler;
    /**
     * Checked vehicles in tap order; removal goes by Vehicle.equals.
     */
    private final ArrayList<Vehicle> vehicles = new ArrayList<>();
    /**
     * Stays null when the fragment has no arguments or the key is absent, and
     * getSelectedeVehiclesIds then returns null.
     */
    private ArrayList<Integer> vehicleIds;

    private AddVehiclesListener addExistingVehiclesListener;
    private VisitManagementCallback callback;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public AddExistingVehiclesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getIntegerArrayList gives null when the key is missing, so vehicleIds can stay null
            // even with arguments.
            vehicleIds = bundle.getIntegerArrayList(VEHICLE_LIST_IDS);
        }
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // The recycler must be found before initPresenter, because that method calls
        // recycler.setPagination.
        recycler = findViewById(R.id.recycler);
        // The adapter below takes the presenter field, so the presenter must be set up before the
        // adapter is created.
        initPresenter();
        setupToolbar();
        adapter = new AddExistingVehiclesAdapter(getContext(), presenter, listenerAdapter);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.add_existing_vehicles), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_add_existing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's pending requests so no callback reaches a destroyed view.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        // This local shadows the field. Only setPresenter assigns the field that the adapter and
        // onDestroyView use.
        AddExistingVehiclesPresenter presenter = new AddExistingVehiclesPresenter(new AddExistingVisitorsInteractor());
        presenter.onViewAttached(this);
        presenter.onViewStarted();
        // The recycler asks the presenter for further pages as the list scrolls.
        recycler.setPagination(presenter);
    }

    private void setupToolbar() {
        toolbar.setRightText(getString(R.string.done), false, v -> {
            if (addExistingVehiclesListener != null) {
                // The fragment's own list is passed, not a copy, so taps made later show through
                // unless the receiver copies it.
                addExistingVehiclesListener.onAddVehiclesCompleted(vehicles);
                // The screen goes back only after a listener has the list. With no listener, Done
                // is ignored.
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
    public void showNextPageContent(int startingPosition, int itemsCount) {
        // For example, a second page of 10 starting at position 20 notifies positions 20 to 29
        // without rebinding the rows already shown.
        adapter.notifyItemRangeInserted(startingPosition, itemsCount);
    }

    @Override
    public void showEmptyList() {
        // An empty result uses the recycler's error slot with the no-vehicles text.
        recycler.setError(requireContext().getString(R.string.no_vehicles));
    }

    @Override
    public void renderList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<Vehicle> getSelectedVehicles() {
        // When a VisitManagementCallback is set, its selection wins over the taps collected here.
        return callback != null ? callback.getSelectedVehicles() : vehicles;
    }

    @Override
    public List<Integer> getSelectedeVehiclesIds() {
        return vehicleIds;
    }

    @Override
    public List<Visitor> getSelectedVisitors() {
        // This screen selects no visitors, so both visitor getters return null.
        return null;
    }

    @Override
    public List<Integer> getSelectedeVisitorsIds() {
        return null;
    }

    @Override
    public void setPresenter(AddExistingContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A repeated select adds the vehicle again, and an unselect removes only the first entry equal
     * to it.
     */
    private final AddExistingVehiclesAdapter.OnCallbackListener listenerAdapter = new AddExistingVehiclesAdapter.OnCallbackListener() {
        @Override
        public void onCheckBoxSelected(Vehicle vehicle) {
            vehicles.add(vehicle);
        }

        @Override
        public void onCheckBoxUnselected(Vehicle vehicle) {
            vehicles.remove(vehicle);
        }
    };

    /**
     * Must be called before Done is pressed for the selection to be delivered. Either argument may
     * be null.
     */
    public void setCallbackListener(AddVehiclesListener addExistingVehiclesListener,
                                    VisitManagementCallback callback) {
        this.addExistingVehiclesListener = addExistingVehiclesListener;
        this.callback = callback;
    }

    @Override
    public String getGAName() {
        return "Add Existing Vehicle";
    }
}
