package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the stays list: the given padding on both sides and between rows, and above the
 * first row.
 */
public class TripBookingsListItemDecoration extends RecyclerView.ItemDecoration {

    private final int sidesPadding;

    public TripBookingsListItemDecoration(int sidesPadding) {
        this.sidesPadding = sidesPadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = sidesPadding;
        outRect.right = sidesPadding;
        outRect.bottom = sidesPadding;
        // Only the first row gets top padding; every other gap comes from the bottom padding of
        // the row above. Example: 16 px gives 16 px between rows, not 32.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = sidesPadding;
        }
    }
}
