package mobi.ixtevan.raylibrary.utils.kotlin

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves a gap (8 dp unless given) after every item of a list but the last, so rows do not touch.
 */
class RecyclerSpaceItemDecoration(private val spaceDp: Int = 8) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION covers views being removed. The last item (count - 1) gets no gap, so the
        // list ends flush.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        val space = view.context.dpToPx(spaceDp)
        // Layout managers that are not a LinearLayoutManager count as vertical.
        val vertical = (parent.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)
            ?.orientation != RecyclerView.HORIZONTAL
        if (vertical) outRect.bottom = space else outRect.right = space
    }
}
