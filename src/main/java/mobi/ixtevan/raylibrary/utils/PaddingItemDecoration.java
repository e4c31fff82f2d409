package mobi.ixtevan.raylibrary.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves the same padding (in px) on every side of each item of a RecyclerView. */
public class PaddingItemDecoration extends RecyclerView.ItemDecoration {

    private final int padding;

    public PaddingItemDecoration(int padding) {
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring items each add their own padding, so the gap between two items is twice the
        // padding. For example, padding 8 leaves 16 px between items and 8 px at the edges.
        outRect.set(padding, padding, padding, padding);
    }
}
