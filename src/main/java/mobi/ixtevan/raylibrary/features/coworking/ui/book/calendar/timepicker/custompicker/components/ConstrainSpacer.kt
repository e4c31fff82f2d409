/*
 * Places an element directly below the divider reference, across the divider's full horizontal
 * extent; usable as a constrainAs block.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainSpacer(
            private val divider: ConstrainedLayoutReference
        ) : (ConstrainScope) -> Unit {

            override fun invoke(constrainAs: ConstrainScope) {
                with(constrainAs) {
                    start.linkTo(divider.start)
                    end.linkTo(divider.end)
                    top.linkTo(divider.bottom)
                    // fillToConstraints stretches the width over the start-to-end span, so the
                    // element matches the divider's width rather than its own content.
                    width = Dimension.fillToConstraints
                }
            }
        }
