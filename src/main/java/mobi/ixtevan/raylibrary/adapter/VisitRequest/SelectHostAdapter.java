/*
 * Shows each HostItem as a row with its image and name. A tap hands the host bound to that row to
 * the ClickListener given at construction.
 */
package mobi.ixtevan.raylibrary.adapter.VisitRequest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.RequestSponsorship.HostItem;

/**
 * The hosts of a company a visit can be requested with: picture and name; tapping one reports
 * it to the listener.
 */
public class SelectHostAdapter extends RecyclerView.Adapter<SelectHostAdapter.ViewHolder> {

    public interface ClickListener {
        void onClick(HostItem host);
    }

    private final ArrayList<HostItem> hosts;
    private final ClickListener listener;

    /**
     * The list is kept, not copied, so the screen's later changes to it show after a notify.
     */
    public SelectHostAdapter(ArrayList<HostItem> hosts, ClickListener listener) {
        // Null is replaced by an empty list, so getItemCount returns 0.
        this.hosts = hosts != null ? hosts : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_host, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HostItem host = hosts.get(position);
        holder.name.setText(host.getName());
        // The host placeholder drawable is passed to setImageUrl along with the host's image URL.
        holder.image.setImageUrl(host.getImageURL(), R.drawable.host_placeholder);
        // The host is captured at bind time, so the tap reports the host this row shows. The
        // listener is not checked, so it must not be null.
        holder.itemView.setOnClickListener(v -> listener.onClick(host));
    }

    @Override
    public int getItemCount() {
        return hosts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomImageView image;
        final TextView name;

        /**
         * The views are found once, when the holder is built, and reused on every bind.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.host_image);
            name = itemView.findViewById(R.id.host_name);
        }
    }
}
