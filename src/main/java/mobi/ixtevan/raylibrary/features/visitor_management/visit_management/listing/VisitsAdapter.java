/*
 * Displays a list of visits in a RecyclerView whose rows are all owned by the presenter: the
 * adapter asks it for the item count and for the item at each position, and keeps no list of its
 * own. Each item's type picks a layout, with 1 giving a loading row and any other value a visit
 * card. A visit card shows the visit's status, start date and visitor and vehicle counts, and
 * opens the submitted request through the callback when tapped. The isHistory flag changes the
 * status colour and turns pending visits into an expired label.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitStatus;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitManagementContract;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items.VisitDetailItem;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.items.VisitListItem;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class VisitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private VisitManagementContract.Presenter presenter;
    /**
     * Set once at construction; passed to the status colour lookup and used to relabel pending
     * visits as expired.
     */
    private boolean isHistory;
    private VisitManagementCallback callback;


    public VisitsAdapter(Context context, VisitManagementContract.Presenter presenter, VisitManagementCallback callback, boolean isHistory) {
        this.isHistory = isHistory;
        this.context = context;
        this.presenter = presenter;
        this.callback = callback;
        this.inflater = LayoutInflater.from(context);
    }

    private VisitListItem getItemAt(int pos) {
        return presenter.getListItemAtPosition(pos);
    }


    @Override
    public int getItemViewType(int position) {
        VisitListItem visitListItem = getItemAt(position);
        // A missing item is reported as type 0, the visit type.
        return visitListItem != null ? visitListItem.getType() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item;
        // Type 1 comes from VisitLoaderItem; every other type, including 0 from VisitDetailItem,
        // gets the visit layout.
        if (viewType != 1) {
            item = inflater.inflate(R.layout.item_visit, parent, false);
            return new VisitViewHolder(item);
        } else {
            item = inflater.inflate(R.layout.item_loader, parent, false);
            return new LoadingViewHolder(item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading rows carry no data, so only visit rows are bound.
        if (holder.getItemViewType() == 0) {
            VisitViewHolder visitViewHolder = (VisitViewHolder) holder;
            visitViewHolder.renderVisitItem(position);
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getListItemsCount();
    }

    class VisitViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStatus;
        private View cvVisit;
        private TextView tvDate;
        private TextView tvVisitors;
        private TextView tvVehicles;

        VisitViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.leaseStatus);
            cvVisit = itemView.findViewById(R.id.cvVisit);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvVisitors = itemView.findViewById(R.id.tvVisitors);
            tvVehicles = itemView.findViewById(R.id.tvVehicles);
        }

        public void renderVisitItem(int position) {
            // Assumes the item at this position is a VisitDetailItem, which holds for type-0 rows;
            // a null visit leaves the row's views as they were.
            Visit visit = ((VisitDetailItem) getItemAt(position)).getVisit();
            if (visit != null) {
                setStatus(visit.getStatus());
                setDate(visit.getStartTime());
                setVisitors(visit.getVisitors());
                setVehicles(visit.getVehicles());
                setClickListener(visit);
            }
        }

        private void setVisitors(ArrayList<Visitor> visitList) {
            // When the list is null the text is left unchanged; otherwise the list size fills the
            // formatted string, so three visitors give the string with 3.
            if (visitList != null) {
                tvVisitors.setText(context.getString(R.string.v1_visitors, visitList.size()));
            }
        }

        private void setVehicles(ArrayList<Vehicle> vehicleList) {
            if (vehicleList != null) {
                tvVehicles.setText(context.getString(R.string.v1_vehicles, vehicleList.size()));
            }
        }

        private void setDate(long startTime) {
            // A new formatter is built for each bind with the current app locale, so weekday and
            // month names follow the selected language; the pattern gives an abbreviated weekday,
            // two-digit day, abbreviated month and four-digit year.
            SimpleDateFormat visitDatePattern = new SimpleDateFormat("EEE, dd MMM, yyyy", LanguageHandler.getCurrentLocale());
            tvDate.setText(StringDateConverter.getDateWithFormat(startTime, visitDatePattern));
        }

        private void setClickListener(Visit visit) {
            cvVisit.setOnClickListener(v -> {
                // The callback is checked when the card is tapped, not when it is bound.
                if (callback != null)
                    callback.openSubmittedVisitRequest(visit.getId(), false, context);
            });
        }

        private void setStatus(VisitStatus status) {
            tvStatus.setText(status.getStatusValue(context));
            tvStatus.setBackgroundColor(status.getStatusColor(context, isHistory));
            // Runs after the status text is set, so in the history list a pending visit shows the
            // expired label while keeping the colour chosen for history.
            if (status == VisitStatus.PENDING && isHistory)
                tvStatus.setText(context.getString(R.string.expired));
        }
    }


    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
