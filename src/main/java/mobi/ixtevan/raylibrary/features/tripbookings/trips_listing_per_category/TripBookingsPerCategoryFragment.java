/*
 * Shows the trip bookings of one category, read from the fragment arguments, by switching between
 * a loader, a message and a list. GUI binds the views and then builds a presenter with its
 * interactor, attaching this view and the category before starting it. The presenter then drives
 * the screen through the show callbacks. Tapping a booking opens the details activity for a
 * result, and an OK result tells the presenter that the bookings changed.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.features.tripbookings.trip_booking_details.TripBookingDetailsActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsCategory;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsListAdapter;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsListItemDecoration;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class TripBookingsPerCategoryFragment extends RayBaseFragment implements TripBookingsPerCategoryContract.View {
    /**
     * Key shared by newInstance, which writes the category, and preGUI, which reads it back.
     */
    private static final String ARG_CATEGORY = "arg_category";
    private TripBookingsPerCategoryContract.Presenter presenter;
    private TripBookingsCategory category;
    private LoaderView vLoader;
    private TextView vMessage;
    private RecyclerView rvTrips;

    /**
     * The category travels in the arguments bundle as a Serializable rather than through a
     * constructor, so the framework restores it when it recreates the fragment.
     */
    public static TripBookingsPerCategoryFragment newInstance(TripBookingsCategory category){
        TripBookingsPerCategoryFragment fragment = new TripBookingsPerCategoryFragment();

        Bundle extras = new Bundle();
        extras.putSerializable(ARG_CATEGORY, category);
        fragment.setArguments(extras);

        return fragment;
    }


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        // If the arguments or the key are missing, category stays null, and that null is what
        // initPresenter hands to the presenter.
        if (getArguments() != null && getArguments().containsKey(ARG_CATEGORY))
            category = (TripBookingsCategory) getArguments().getSerializable(ARG_CATEGORY);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // The views are bound first so that they exist when the started presenter calls back into
        // the show methods.
        initViews();
        initPresenter();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returning null leaves this fragment without a toolbar configuration of its own.
        return null;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_trip_bookings_list_per_category;
    }


    private void initViews(){
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        rvTrips = findViewById(R.id.rvTrips);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvTrips.setLayoutManager(layoutManager);

        // The large padding dimension in pixels is handed to the item decoration, which spaces the
        // list items.
        int sidesPadding = getResources().getDimensionPixelSize(R.dimen.padding_large);
        rvTrips.addItemDecoration(new TripBookingsListItemDecoration(sidesPadding));
    }

    private void initPresenter(){
        TripBookingsPerCategoryPresenter mPresenter = new TripBookingsPerCategoryPresenter(new TripBookingsPerCategoryInteractor());
        mPresenter.onViewAttached(this, category);
        mPresenter.onViewStarted();
    }

    @Override
    public void setPresenter(TripBookingsPerCategoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * before it is started, which the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only an OK result from the details screen makes the presenter apply changes; a
                // cancelled or other result is ignored.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    presenter.onBookingsChangesApplied();
                }
            });

    /**
     * Each show method makes exactly one of the loader, the message and the list visible and hides
     * the other two.
     */
    @Override
    public void showContentLoading() {
        vLoader.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        rvTrips.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoader.setVisibility(View.GONE);

        vMessage.setVisibility(View.VISIBLE);
        rvTrips.setVisibility(View.GONE);
        vMessage.setText(R.string.trip_booking__loading_failed);
        // In the error state the message is tappable and asks the presenter to reload.
        vMessage.setOnClickListener(view -> presenter.onReloadSelected());
    }

    @Override
    public void showEmptyList() {
        vLoader.setVisibility(View.GONE);

        vMessage.setVisibility(View.VISIBLE);
        rvTrips.setVisibility(View.GONE);
        vMessage.setText(R.string.trip__bookings_list_empty);
        // In the empty state the same message view is given a different click action, which opens
        // the booking page only when the host is a RayBaseActivity.
        vMessage.setOnClickListener(view -> {
            if (getActivity() instanceof RayBaseActivity)
                openWebPage(TripBookingUtils.getBookingPageUrl());
        });

    }

    @Override
    public void showContentList() {
        vLoader.setVisibility(View.GONE);

        vMessage.setVisibility(View.GONE);
        rvTrips.setVisibility(View.VISIBLE);
        // A new adapter built on the presenter replaces any previous one each time the list state
        // is shown.
        TripBookingsListAdapter adapter = new TripBookingsListAdapter(getContext(), presenter);
        rvTrips.setAdapter(adapter);
    }

    @Override
    public void openTripBookingDetailsPage(TripBookingsCategory category, String roomBookingRequestId, String roomBookingId) {
        // The two booking ids go in as string extras, and the launcher is used instead of
        // startActivity so the result reaches the callback registered above.
        Intent openDetails = new Intent(getContext(), TripBookingDetailsActivity.class);
        openDetails.putExtra("arg_room_booking_request_id", roomBookingRequestId);
        openDetails.putExtra("arg_room_booking_id", roomBookingId);
        activityResultLauncher.launch(openDetails);
    }

    @Override
    public String getGAName() {
        return "Trips Per Category Screen";
    }
}
