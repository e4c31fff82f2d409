/*
 * Places a text element to the right of the time reference, vertically centred on it and extending
 * to the parent's end; usable as a constrainAs block.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainTimeText(
            private val time: ConstrainedLayoutReference
        ) : (ConstrainScope) -> Unit {

            override fun invoke(constrainAs: ConstrainScope) {
                with(constrainAs) {
                    top.linkTo(time.top)
                    bottom.linkTo(time.bottom)
                    // The 10.dp margin keeps a gap between the time element's end edge and this
                    // element's start.
                    start.linkTo(time.end, margin = 10.dp)
                    end.linkTo(parent.end)
                    // The width is the space left between time.end plus the margin and parent.end,
                    // not the content width.
                    width = Dimension.fillToConstraints
                }
            }
        }
