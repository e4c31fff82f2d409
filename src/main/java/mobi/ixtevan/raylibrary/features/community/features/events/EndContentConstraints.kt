/*
 * Constrains an element to run from the parent's start to 8 dp before the given end reference. Its
 * top and bottom are both linked to the parent, which centres it vertically, and its width is
 * stretched to fill that horizontal span.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndContentConstraints(
    private val endContent: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(endContent.start, margin = 8.dp)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.width = Dimension.fillToConstraints
    }
}
