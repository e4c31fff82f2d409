/*
 * Sets horizontal item offsets: the first and last items get sidePadding on their outer edge,
 * others get spacingBetweenItems on their trailing side, mirrored for right-to-left.
 */
package mobi.ixtevan.raylibrary.features.tickets.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TicketsItemDecoration(
    private val sidePadding: Int,
    private val spacingBetweenItems: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Without an adapter this is 0, so itemCount - 1 is -1 and no position counts as last.
        val itemCount = parent.adapter?.itemCount ?: 0
        val isRtl = view.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        when (childAdapterPosition) {
            // Views without an adapter position keep zero offsets.
            RecyclerView.NO_POSITION -> return
        }

        // A lone item (itemCount 1) is both first and last, so it gets sidePadding on both sides.
        if (isRtl) {
            if (childAdapterPosition == 0) outRect.right = sidePadding

            if (childAdapterPosition == itemCount - 1)
                outRect.left = sidePadding
            else outRect.left = spacingBetweenItems
        } else {
            if (childAdapterPosition == 0) outRect.left = sidePadding

            if (childAdapterPosition == itemCount - 1)
                outRect.right = sidePadding
            else outRect.right = spacingBetweenItems
        }
    }
}
