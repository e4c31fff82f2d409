/*
 * Shows each stay row as a TripBookingInfoView by asking the presenter for the row count and for
 * the booking at each position, so the adapter keeps no copy of the list. A tap on a row is sent
 * back to the presenter as that row's current position.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.features.tripbookings.custom_views.TripBookingInfoView;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.TripBookingsPerCategoryContract;

/**
 * The stays of one tab, read from the presenter; a tap opens the stay.
 */
public class TripBookingsListAdapter extends RecyclerView.Adapter<TripBookingsListAdapter.ViewHolder> {

    private final Context context;
    private final TripBookingsPerCategoryContract.Presenter presenter;

    public TripBookingsListAdapter(Context context, TripBookingsPerCategoryContract.Presenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are built in code from the stored context, not inflated from XML; the layout params
        // make each row span the list's width and wrap its height.
        TripBookingInfoView view = new TripBookingInfoView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TripBooking booking = presenter.getTripBookingAt(position);
        holder.infoView.render(booking, true);
        // A new listener is set on every bind and replaces the one left from the booking this
        // recycled row showed before.
        holder.infoView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at bind time, so it stays
            // correct after rows are inserted or removed; NO_POSITION, for a row that is being
            // removed, is ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) presenter.onTripBookingSelected(adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the presenter, so the adapter must be notified whenever
        // the presenter's data changes, or RecyclerView works with stale sizes.
        return presenter.getTripBookingsCount();
    }

    /**
     * Keeps the row typed as TripBookingInfoView so binding needs no cast.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TripBookingInfoView infoView;

        ViewHolder(@NonNull TripBookingInfoView itemView) {
            super(itemView);
            infoView = itemView;
        }
    }
}
