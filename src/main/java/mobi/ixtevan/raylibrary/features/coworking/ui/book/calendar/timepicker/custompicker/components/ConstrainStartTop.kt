/*
 * Pins an element to the parent's top-start corner; with no end or bottom links, its size stays
 * its own.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartTop : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs){
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
