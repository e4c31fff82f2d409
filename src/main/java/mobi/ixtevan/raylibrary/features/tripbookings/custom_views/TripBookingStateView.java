/*
 * Compound view that shows a trip booking's state as a title, a message and three action buttons,
 * filled from the booking's status, its day count to start or end, its check-in and check-out
 * flags and its document status. render picks both texts and calls setupActions, which enables the
 * buttons and attaches click handlers. Those handlers forward to the listener stored by the
 * two-argument render. Taps are dropped while no listener is set, so a host that needs the buttons
 * must call render(booking, listener) at least once.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingStatus;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;

public class TripBookingStateView extends FrameLayout {

    /**
     * Receives taps on the document, check-in and check-out buttons.
     */
    public interface CallbackListener {
        void onDocumentSelected();
        void onCheckinSelected();
        void onCheckoutSelected();
    }

    private TextView tvState, tvStateTitle;
    private Button btnDocument, btnCheckin, btnCheckout;

    private CallbackListener listener;

    public TripBookingStateView(Context context) {
        super(context);
        setupView();
    }

    public TripBookingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public TripBookingStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    /**
     * All three constructors call this, so the layout is inflated into this FrameLayout and the
     * child views are cached before any render call.
     */
    private void setupView() {
        inflate(getContext(), R.layout.view_trip_booking_state, this);

        tvState = (TextView) findViewById(R.id.tvState);
        tvStateTitle = (TextView) findViewById(R.id.tvStateTitle);

        btnDocument = (Button) findViewById(R.id.btnDocument);
        btnCheckin = (Button) findViewById(R.id.btnCheckin);
        btnCheckout = (Button) findViewById(R.id.btnCheckout);
    }

    /**
     * Hides the whole view and resets both texts to "--".
     */
    public void renderDefault() {
        setVisibility(View.GONE);
        tvStateTitle.setText("--");
        tvState.setText("--");
    }

    /**
     * For any status other than the three handled cases, renderDefault hides the view, and then
     * the final setText calls still run and leave both texts as empty strings.
     */
    public void render(TripBooking booking) {
        String title = "";
        String message = "";
        TripBookingStatus status = booking.getStatus();

        switch (status) {
            case CHECKED_IN:
                // The day count is taken from the end date. A value of 0 picks the ends-today
                // title with the default checkout time in the message. A value of 1 picks the
                // departing-tomorrow title. Any other value, for example 3, is formatted into the
                // ends-in-x-days title.
                int daysBetween = TripBookingUtils.getTripDaysDiff(booking.getStrEndDate());

                if (daysBetween == 0) {
                    title = getString(R.string.trip_ends_today);
                    message = getString(R.string.trip_booking__checkout_today, booking.getStrDefaultCheckoutTime());
                } else if (daysBetween == 1) {
                    title = getString(R.string.departing_tomorrow, daysBetween);
                    message = getString(R.string.trip_booking__checkout_after_x_days);
                } else {
                    title = getString(R.string.trip_booking__state_ends_in_x_days, daysBetween);
                    message = getString(R.string.trip_booking__checkout_after_x_days);
                }
                // While checked in, only the checkout button can be enabled, and only when the
                // booking allows checkout.
                setupActions(false, false, booking.isEnableCheckOut());
                break;

            case CONFIRMED:
            case PENDING_CONFIRMATION:
                // This reuses the daysBetween variable declared in the CHECKED_IN case, because
                // switch cases share one scope. Here the count is taken from the start date.
                daysBetween = TripBookingUtils.getTripDaysDiff(booking.getStrStartDate());

                if (daysBetween == 0) {
                    title = getString(R.string.arriving_today);
                } else if (daysBetween == 1) {
                    title = getString(R.string.arriving_tomorrow, daysBetween);
                } else {
                    title = getString(R.string.trip_booking__state_starts_in_x_days, daysBetween);
                }

                TripBookingUserDocument.Status documentStatus = booking.getDocumentStatus();
                // When check-in is enabled, the document status is ignored and only the check-in
                // button is turned on.
                if (booking.isEnableCheckIn()) {
                    message = getString(R.string.trip_booking__state_info_set_checkin_enabled,
                            booking.getStrDefaultCheckinTime());
                    setupActions(false, true,false);
                } else {
                    // Only REJECTED and NONE enable the document button. Any other value leaves
                    // the message empty and the buttons as the previous render left them.
                    switch (documentStatus) {
                        case APPROVED:
                            message = getString(R.string.trips__valid_document_message);
                            setupActions(false,false,false);
                            break;

                        case REJECTED:
                            message = booking.getDocumentRejectionMessage();
                            // A null or empty rejection reason falls back to a generic
                            // document-required text. Otherwise the reason is lowercased and
                            // inserted into the rejected-with-reason text.
                            if (message == null || message.isEmpty()) {
                                message = getString(R.string.trip__booking_state_info_document_required_card_valid);
                            } else {
                                message = getString(R.string.trip_booking__state_info_document_rejected_with_reason, message.toLowerCase());
                            }
                            setupActions(true, false, false);
                            break;

                        case PENDING_APPROVAL:
                            message = getString(R.string.trip__booking_state_info_document_pending_card_valid);
                            setupActions(false, false, false);
                            break;

                        case NONE:
                            message = getString(R.string.trips__default_document_rejection_message);
                            setupActions(true, false, false);
                            break;
                    }
                }
                break;

            default:
                renderDefault();
                break;
        }

        tvStateTitle.setText(title);
        tvState.setText(message);
    }

    /**
     * The listener is stored before rendering and stays for later calls to render(booking).
     */
    public void render(TripBooking booking, CallbackListener listener) {
        this.listener = listener;

        render(booking);
    }

    /**
     * A click handler is attached only when its flag is true. A handler from an earlier render
     * stays on the button, but while the button is disabled it receives no taps.
     */
    private void setupActions(boolean submitDocument, boolean checkin, boolean checkout) {
        btnDocument.setEnabled(submitDocument);
        if (submitDocument) findViewById(R.id.btnDocument).setOnClickListener(view -> broadcastActionDocumentSelected());

        btnCheckin.setEnabled(checkin);
        if (checkin) findViewById(R.id.btnCheckin).setOnClickListener(view -> broadcastCheckinSelected());

        btnCheckout.setEnabled(checkout);
        if (checkout) findViewById(R.id.btnCheckout).setOnClickListener(view -> broadcastCheckoutSelected());
    }

    private void broadcastActionDocumentSelected() {
        if (listener != null) listener.onDocumentSelected();
    }

    private void broadcastCheckinSelected() {
        if (listener != null) listener.onCheckinSelected();
    }

    private void broadcastCheckoutSelected() {
        if (listener != null) listener.onCheckoutSelected();
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Formats the string resource with a single argument.
     */
    private String getString(int resId, Object object) {
        return getContext().getString(resId, object);
    }

}
