/*
 * Lets the user pick one location from a list the caller supplies and returns the choice. preGUI
 * reads the caller's list and the current choice, GUI finds the RecyclerView, and postGUI attaches
 * a vertical LinearLayoutManager and the inner LocationsAdapter. The adapter reads the activity's
 * locations and selectedPosition fields directly and draws one row per location. It sends each tap
 * to onLocationPicked, which builds the result and finishes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.AddressLocation;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Picker for BddSelectLocationActivity: lists the locations it passed in "locations_list" by name,
 * with a tick on the one at "selected_position". Tapping a location returns RESULT_OK with its
 * index in "selected_position" (an index into the caller's own list) and closes the screen.
 */
public class BddLocationsListActivity extends RayBaseActivity {

    /**
     * Starts as an empty list so the adapter has something to count when the extra is absent; it
     * can still become null if the extra itself holds null, which getItemCount guards against.
     */
    private ArrayList<AddressLocation> locations = new ArrayList<>();
    private int selectedPosition;
    private RecyclerView locationsRecyclerView;

    @SuppressWarnings("unchecked")
    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Defaults to 0, so without the extra the first row carries the tick.
        selectedPosition = getIntent().getIntExtra("selected_position", 0);
        if (getIntent().hasExtra("locations_list")) {
            // The extra must hold an ArrayList; its element type is not checked here, only when
            // onBindViewHolder reads each item as an AddressLocation.
            locations = (ArrayList<AddressLocation>) getIntent().getSerializableExtra("locations_list");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.select_location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_bdd_locations_list;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        locationsRecyclerView = findViewById(R.id.recyclerView_locations);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        locationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        locationsRecyclerView.setAdapter(new LocationsAdapter());
    }

    /**
     * The result carries only the index, so the caller must look it up in the same list, in the
     * same order, that it sent.
     */
    private void onLocationPicked(int position) {
        Intent intent = new Intent();
        intent.putExtra("selected_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getGAName() {
        return "Select Location List Screen";
    }

    private class LocationsAdapter extends RecyclerView.Adapter<LocationsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bdd_location, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.nameTextView.setText(locations.get(position).getLocationName());
            // INVISIBLE rather than GONE keeps the tick's space on every row, so names line up; a
            // selectedPosition beyond the list ticks no row.
            holder.checkImageView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            // The position is read at tap time from the holder rather than taken from the bind
            // argument, because a recycled holder may since have been rebound to another row.
            holder.itemView.setOnClickListener(view -> onLocationPicked(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            // Guards against the list being null; an empty list shows no rows, so nothing can be
            // picked and no result is set.
            return locations == null ? 0 : locations.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView nameTextView;
            private final ImageView checkImageView;

            ViewHolder(View itemView) {
                super(itemView);
                nameTextView = itemView.findViewById(R.id.textView_location_name);
                checkImageView = itemView.findViewById(R.id.imageView_location_check);
            }
        }
    }
}
