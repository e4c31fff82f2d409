/*
 * Centres an element horizontally within the time reference's column and vertically within the
 * section reference's row; as a (ConstrainScope) -> Unit it can serve as a constrainAs block.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainIcon(
            private val time: ConstrainedLayoutReference,
            private val section: ConstrainedLayoutReference
        ) : (ConstrainScope) -> Unit {

            override fun invoke(constrainAs: ConstrainScope) {
                with(constrainAs){
                    // Linking both start and end while leaving the width unchanged centres the
                    // element between the time element's edges.
                    start.linkTo(time.start)
                    end.linkTo(time.end)
                    top.linkTo(section.top)
                    bottom.linkTo(section.bottom)
                }
            }
        }
