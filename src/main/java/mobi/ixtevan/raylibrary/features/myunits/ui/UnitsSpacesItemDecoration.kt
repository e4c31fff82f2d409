package mobi.ixtevan.raylibrary.features.myunits.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space (in pixels) below every unit card and above the first one.
 */
class UnitsSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
        // Only the first card gets a top gap, so two cards are one space apart, not two.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space
    }
}
