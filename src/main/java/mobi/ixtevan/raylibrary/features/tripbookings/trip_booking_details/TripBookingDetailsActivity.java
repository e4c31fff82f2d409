/*
 * Screen for one trip booking that acts as the view side of a presenter contract. GUI wires up the
 * views and the toolbar help button. If the intent carries a booking-request id, GUI builds a
 * presenter and starts it; otherwise it shows the error message. The presenter field is assigned
 * only in setPresenter, and the presenter then drives the show methods for loading, error, details
 * and status-change dialogs, and the open methods for navigation. Taps from the state view, the
 * info view and the bottom options are forwarded back to the presenter. Document submission
 * results return through an activity result launcher, and after a status change the activity
 * reports RESULT_OK to its caller and closes itself only after a checkout.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trip_booking_details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingTenant;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserPreferences;
import mobi.ixtevan.raylibrary.features.iot.IoTControlsActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.companions.TripBookingCompanionsActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.custom_dialogs.TripBookingPreferencesDialog;
import mobi.ixtevan.raylibrary.features.tripbookings.custom_views.TripBookingInfoView;
import mobi.ixtevan.raylibrary.features.tripbookings.custom_views.TripBookingStateView;
import mobi.ixtevan.raylibrary.features.tripbookings.user_document.TripBookingSubmitDocumentActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class TripBookingDetailsActivity extends RayBaseActivity implements TripBookingDetailsContract.View,
                                                                           TripBookingInfoView.CallbackListener,
                                                                           TripBookingStateView.CallbackListener {

    /**
     * These are intent extra keys. Loading starts only when the request id key is present; the
     * booking id may be absent, in which case null is passed on.
     */
    public static final String ARG_ROOM_BOOKING_REQUEST_ID = "arg_room_booking_request_id";
    public static final String ARG_ROOM_BOOKING_ID = "arg_room_booking_id";

    private LoaderView vLoader;
    private TextView vMessage;
    private ScrollView vContent;

    private View vState;
    private TripBookingStateView vBookingState;
    private TripBookingInfoView vBookingInfo;

    private View vCompanions;
    private TextView tvSpaceDescription, tvIoT, tvPreferences;

    private TripBookingDetailsContract.Presenter presenter;

    private TripBookingPreferencesDialog dialogPreferences;

    // Notifies the presenter when a document submission succeeds
    ActivityResultLauncher<Intent> activityResultLauncherDocumentSubmission = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only RESULT_OK reloads the document state; a cancelled submission changes
                // nothing. The launcher is registered as a field because AndroidX requires
                // registration before the activity is started.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    presenter.onDocumentUpdated();
                }
            });

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The title starts empty and is replaced by updateToolbarTitle once the details arrive.
        return new ToolbarConfig("", RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_trip_booking_details;
    }

    /**
     * initViews must run first, because every later step, including showContentError, uses the
     * cached views.
     */
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        initViews();
        setupMenu();

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(ARG_ROOM_BOOKING_REQUEST_ID)) {
            // An id key that maps to null is passed on as an empty string.
            initPresenter(extras.getString(ARG_ROOM_BOOKING_REQUEST_ID, ""),
                    extras.getString(ARG_ROOM_BOOKING_ID));
        } else showContentError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told the view is gone only if one was ever set.
        if (presenter != null) presenter.onViewStopped();
    }

    private void initViews() {
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        vContent = findViewById(R.id.vContent);

        // Booking State
        vState = findViewById(R.id.vState);
        // The state, info and companions views are looked up inside the scroll content, and the
        // rest are looked up from the whole activity layout.
        vBookingState = vContent.findViewById(R.id.vBookingState);

        // Booking Info
        vBookingInfo = vContent.findViewById(R.id.vBookingInfo);

        // Bottom Items
        vCompanions = vContent.findViewById(R.id.vCompanions);

        tvSpaceDescription = findViewById(R.id.tvSpaceDescription);
        tvIoT = findViewById(R.id.tvIoT);
        tvPreferences = findViewById(R.id.tvPreferences);
    }

    private void setupMenu() {
        toolbar.setRightButton(R.drawable.ic_baseline_contact_support_white_24, view -> {
            // The help button opens the active domain's contact form feature, and shows an error
            // toast when the domain has no such feature.
            Feature feature = DomainManager.getActiveDomain().getFeatureByName("talk_to_us_forms");
            if (feature != null) {
                SubmitFormDynamicActivity.openForm(this, feature, null);
            } else {
                Toast.makeText(getBaseContext(), R.string.an_error_has_occurred, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A null title falls back to the generic stay-details text.
     */
    private void updateToolbarTitle(String title) {
        if (title != null) {
            toolbar.setmTitleBig(title);
        } else {
            toolbar.setmTitleBig(getString(R.string.stay_details));
        }
    }

    private void renderDescription(String description, boolean iot, boolean preferences) {
        // The IoT and preferences options are set whether or not there is a description.
        if (description == null) {
            tvSpaceDescription.setText("--");
        } else {
            // HTML is rendered only on API 24 and above; older versions show the raw markup. Web
            // URLs are made clickable in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvSpaceDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                tvSpaceDescription.setText(description);
            }
            Linkify.addLinks(tvSpaceDescription, Linkify.WEB_URLS);
        }

        // Click handlers are attached only to options that are shown.
        if (iot) {
            tvIoT.setVisibility(View.VISIBLE);
            tvIoT.setOnClickListener(view -> {
                presenter.onControlIoTSelected();
            });
        } else {
            tvIoT.setVisibility(View.GONE);
        }

        if (preferences) {
            tvPreferences.setVisibility(View.VISIBLE);
            tvPreferences.setOnClickListener(view -> {
                presenter.onStayPreferencesSelected();
            });
        } else {
            tvPreferences.setVisibility(View.GONE);
        }
    }

    private void renderCompanions(boolean showOption) {
        if (showOption) {
            vCompanions.setVisibility(View.VISIBLE);
            vCompanions.setOnClickListener(view -> {
                presenter.onManageCompanionsSelected();
            });
        } else {
            vCompanions.setVisibility(View.GONE);
        }
    }

    /**
     * This local variable shadows the field and is not stored here. The presenter is attached to
     * this view before it is started.
     */
    private void initPresenter(String bookingRequestId, String bookingId) {
        TripBookingDetailsPresenter presenter = new TripBookingDetailsPresenter(new TripBookingDetailsInteractor(),
                bookingRequestId, bookingId);
        presenter.onViewAttached(this);
        presenter.onViewStarted();
    }

    @Override
    public void setPresenter(TripBookingDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContentLoading() {
        vLoader.setVisibility(View.VISIBLE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);

        vMessage.setText(R.string.trip_booking__loading_failed);
        // Tapping the error message asks the presenter to load again.
        vMessage.setOnClickListener(view -> presenter.onReloadSelected());
    }

    @Override
    public void showBookingDetails(TripBooking booking, boolean showState, boolean manageCompanions,
                                   boolean showIot, boolean showPreferences) {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);

        // The toolbar title is the display name of the booking status, or the stay-details
        // fallback when that name is null.
        updateToolbarTitle(TripBookingUtils.getBookingStatusDisplayName(getBaseContext(), booking.getStatus()));

        // Booking Info
        vBookingInfo.render(booking, false, this);

        // Booking State
        if (showState) {
            // The state card is shown only when the presenter asks for it, and rendering it
            // registers this activity as its button listener.
            vState.setVisibility(View.VISIBLE);
            vBookingState.render(booking, this);
        } else {
            vState.setVisibility(View.GONE);
        }

        // Description to final scrollview
        renderDescription(booking.getSpaceDescription(), showIot, showPreferences);

        // Manage Companions option
        renderCompanions(manageCompanions);

        // Scrolls back to the top after every render, so a reload does not leave the view halfway
        // down.
        vContent.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void openCompanions(String bookingId, ArrayList<TripBookingTenant> tenants) {
        Intent intent = new Intent(getBaseContext(), TripBookingCompanionsActivity.class);
        // The booking id and the tenant list are passed to the companions screen under literal
        // keys.
        intent.putExtra("arg_room_booking_id", bookingId);
        intent.putParcelableArrayListExtra("arg_list_tenants", tenants);

        startActivity(intent);
    }

    @Override
    public void openIoTControls(String roomId, String roomName) {
        Intent controlIntent = new Intent(this, IoTControlsActivity.class);
        controlIntent.putExtra("arg_room_id", roomId);
        controlIntent.putExtra("arg_room_name", roomName);

        startActivity(controlIntent);
    }

    @Override
    public void openStayPreferences(TripBookingUserPreferences preferences) {
        // A new dialog is built on each call. The current preferences are applied once it is
        // shown, and the reference is cleared when it is dismissed.
        dialogPreferences = new TripBookingPreferencesDialog(this);
        dialogPreferences.setOnShowListener(dialog -> dialogPreferences.setupCurrentPreferences(preferences));
        dialogPreferences.registerCallbackListener((items, policiesAccepted) -> {

        });

        dialogPreferences.setOnDismissListener(dialog -> dialogPreferences = null);
        dialogPreferences.show();
    }

    @Override
    public void openDocumentSubmissionView() {
        Intent intent = new Intent(getApplicationContext(), TripBookingSubmitDocumentActivity.class);
        activityResultLauncherDocumentSubmission.launch(intent);
    }

    @Override
    public void showChangeTripStatusInProgress(boolean checkingIn) {
        // The progress text depends on the direction: true means checking in, false means checking
        // out.
        if (checkingIn) {
            showProgressDialog(R.string.checkin_you_in);
        } else {
            showProgressDialog(R.string.checkin_you_out);
        }
    }

    @Override
    public void showChangeTripStatusConfirmation(boolean checkingIn) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (checkingIn) {
            builder.setTitle(R.string.trip_booking__action_check_in);
            builder.setMessage(R.string.are_you_ready_for_your_stay);
        } else {
            builder.setTitle(R.string.checkout);
            builder.setMessage(R.string.trips__checkout_confirmation_message);
        }

        // Proceed sends the same direction back to the presenter, and Cancel only closes the
        // dialog.
        builder.setPositiveButton(R.string.proceed,
                (dialog, i) -> presenter.onChangeStatusConfirmed(checkingIn));
        builder.setNegativeButton(R.string.cancel, (dialog, i) -> {
        });
        builder.show();
    }

    @Override
    public void showChangeTripStatusSuccess(boolean checkingIn) {
        // The progress dialog from showChangeTripStatusInProgress is closed before the result
        // toast.
        hideProgressDialog();

        if (checkingIn) {
            Toast.makeText(getBaseContext(), R.string.trips__checkin_success_message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getBaseContext(), R.string.trips__checkout_success_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showChangeTripStatusError(boolean checkingIn, String message) {
        hideProgressDialog();

        if (checkingIn) {
            Toast.makeText(getBaseContext(), getString(R.string.trip__booking_checkin_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getBaseContext(), getString(R.string.trip__booking_checkout_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void informParentOfChangesApplied(boolean checkingOut) {
        // RESULT_OK tells the caller that the booking changed. After a check-in the screen stays
        // open, while after a checkout it finishes.
        setResult(Activity.RESULT_OK);
        if (checkingOut) finish();
    }

    @Override
    public void onSpacePhotosSelected(TripBooking booking) {
        // Opens the photo carousel with the space category and the booking's photo array.
        Intent intent = new Intent(getBaseContext(), ZoomableCarouselActivity.class);
        intent.putExtra("arg_space_type", booking.getSpaceCategoryName());
        intent.putExtra("arg_array_images", booking.getSpacePhotos());

        startActivity(intent);
    }

    @Override
    public void onDocumentSelected() {
        presenter.onDocumentSelected();
    }

    @Override
    public void onCheckinSelected() {
        // The state view's check-in button maps to true and its checkout button to false.
        presenter.onChangeStatusSelected(true);
    }

    @Override
    public void onCheckoutSelected() {
        presenter.onChangeStatusSelected(false);
    }
}
