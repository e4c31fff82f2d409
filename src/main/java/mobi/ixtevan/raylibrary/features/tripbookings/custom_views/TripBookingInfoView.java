/*
 * Card view for one trip booking: photo, date range, space category and capacity, status badge,
 * reference number, and access details (door pin, space type, space name) that appear only while
 * the booking is checked in. The isForListing flag picks the mode. Listings show the badge and
 * hide the gallery button. Detail mode shows the gallery button, whose click reports the booking
 * to a registered listener, and hides the badge. renderDefault resets the texts to placeholders,
 * and a missing pin, space name or space type falls back to "--".
 */
package mobi.ixtevan.raylibrary.features.tripbookings.custom_views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingStatus;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class TripBookingInfoView extends FrameLayout {
    /**
     * May stay null; the click path checks for it before calling.
     */
    private CallbackListener listener;

    // Views
    private ImageView ivPhoto;
    private ImageView ivGallery;
    private TextView tvDates;
    private TextView tvSpaceTypeName;
    private TextView tvCapacity;
    private View vSpaceAccess;
    private TextView tvDoorPin;
    private TextView tvSpaceType;
    private TextView tvSpaceName;
    private TextView tvStatus;
    private TextView tvNumber;

    public TripBookingInfoView(Context context) {
        super(context);
        setupView();
    }

    public TripBookingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public TripBookingInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    private void setupView() {
        inflate(getContext(), R.layout.view_trip_bookings_info, this);

        ivPhoto = findViewById(R.id.ivPhoto);

        ivGallery = findViewById(R.id.ivGallery);
        tvDates = findViewById(R.id.tvDates);

        tvSpaceTypeName = findViewById(R.id.tvSpaceTypeName);
        tvCapacity = findViewById(R.id.tvSpaceCapacity);

        vSpaceAccess = findViewById(R.id.vSpaceAccess);
        tvSpaceName = findViewById(R.id.tvSpaceName);
        tvDoorPin = findViewById(R.id.tvDoorPin);
        tvStatus = findViewById(R.id.tvStatus);
        tvSpaceType = findViewById(R.id.tvSpaceType);

        tvNumber = findViewById(R.id.tvNumber);
    }

    public void renderDefault() {
        // Resource id 0 clears the photo.
        ivPhoto.setImageResource(0);
        ivGallery.setVisibility(View.GONE);
        tvDates.setText("");
        tvSpaceTypeName.setText("--");
        tvSpaceType.setText("--");
        tvCapacity.setText("--");
        tvSpaceName.setText("--");
        tvDoorPin.setText("--");
        tvStatus.setText("--");

        tvNumber.setText("");
    }

    public void render(TripBooking tripBooking, boolean isForListing, @NonNull CallbackListener listener) {
        // Rendering comes first and the listener is registered after, which works because the
        // listener is read only when the gallery button is clicked.
        render(tripBooking, isForListing);
        registerCallbackListener(listener);
    }

    public void render(TripBooking tripBooking, boolean isForListing) {
        String strStartDate = tripBooking.getStrStartDate();
        String strEndDate = tripBooking.getStrEndDate();

        String strSpaceTypeName = tripBooking.getSpaceCategoryName();
        int nSpaceCapacity = tripBooking.getSpaceMaxOccupancy();
        // Only the value inside the space type is null-checked, so the space type object itself
        // must be present.
        String strSpaceType = tripBooking.getSpaceType().getValue();
        String strSpaceName = tripBooking.getSpaceName();
        String strDoorPin = tripBooking.getDoorPin();

        TripBookingStatus bookingStatus = tripBooking.getStatus();

        String strFeaturedPhoto = tripBooking.getSpaceFeaturedPhoto();
        String referenceNumber = tripBooking.getReferenceNumber();

        String strDisplayRange = TripBookingUtils.generateTripDatePeriod(strStartDate, strEndDate);

        if (strDoorPin == null) {
            strDoorPin = "--";
        }

        // Capacity always shows a number; for example, a capacity of 0 is shown as "0".
        String strSpaceCapacity = String.valueOf(nSpaceCapacity);

        if (strSpaceName == null) {
            strSpaceName = "--";
        }

        if (strSpaceType == null) {
            strSpaceType = "--";
        }

        String strStatusDisplayName = TripBookingUtils.getBookingStatusDisplayName(getContext(), bookingStatus);
        int nStatusDisplayColor = TripBookingUtils.getBookingStatusDisplayColor(bookingStatus);

        // For example, reference "AB12" shows as "No. AB12", and a null reference leaves the field
        // blank.
        String strNumber = referenceNumber != null ? ("No. " + referenceNumber) : "";

        if (isForListing) {
            ivGallery.setVisibility(View.GONE);
            // Listing mode removes the click listener, so a view rendered earlier in detail mode
            // no longer reports that earlier booking.
            ivGallery.setOnClickListener(null);

            tvStatus.setVisibility(View.VISIBLE);
        } else {
            ivGallery.setVisibility(View.VISIBLE);
            // The lambda captures the booking from this render, so a click reports the booking
            // currently shown.
            ivGallery.setOnClickListener((View view) -> broadcastSpacePhotosSelected(tripBooking));

            tvStatus.setVisibility(View.GONE);
        }

        // Space access information
        if (bookingStatus == TripBookingStatus.CHECKED_IN) {
            vSpaceAccess.setVisibility(View.VISIBLE);

            tvDoorPin.setText(strDoorPin);
            tvSpaceType.setText(strSpaceType);
            tvSpaceName.setText(strSpaceName);
        } else {
            vSpaceAccess.setVisibility(View.GONE);
        }

        tvDates.setText(strDisplayRange);

        tvSpaceTypeName.setText(strSpaceTypeName);
        tvCapacity.setText(strSpaceCapacity);
        tvNumber.setText(strNumber);

        tvStatus.setText(strStatusDisplayName);
        // The colour resource is resolved and used to tint the badge's background drawable.
        tvStatus.getBackground().setColorFilter(ContextCompat.getColor(getContext(), nStatusDisplayColor), PorterDuff.Mode.SRC_ATOP);

        // The featured photo is handed to the image loader together with the default trip
        // placeholder drawable.
        ImageHandler.loadImage(strFeaturedPhoto, R.drawable.trip_photo_placeholder_default, ivPhoto);
    }

    //  Callbacks
    public void registerCallbackListener(@NonNull CallbackListener listener) {
        // Replaces any listener registered earlier; one view holds only one listener.
        this.listener = listener;
    }

    private void broadcastSpacePhotosSelected(TripBooking selectedTripBooking) {
        // With no listener registered, for example after the two-argument render, a gallery click
        // does nothing.
        if (listener != null) {
            listener.onSpacePhotosSelected(selectedTripBooking);
        }
    }

    //  INTERFACE
    public interface CallbackListener {
        void onSpacePhotosSelected(TripBooking selectedTripBooking);
    }
}
