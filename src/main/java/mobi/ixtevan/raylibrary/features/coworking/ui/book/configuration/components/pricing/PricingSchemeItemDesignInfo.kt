/*
 * Packages the semantics call that registers the measurer as the design-info provider into a
 * function object, in the receiver-taking block shape that semantics modifiers accept.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

internal class PricingSchemeItemDesignInfo(private val measurer: Measurer2) :
    Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    // Exposes the measurer through semantics so design tooling can read layout information.
    semantics.setDesignInfoProvider(measurer)
  }
}
