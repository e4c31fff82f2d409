/*
 * Pins an element to the parent's end and links its top and bottom to the parent. Its size is left
 * to its own content.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.constraintlayout.compose.ConstrainScope

internal object EndParentConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
