/*
 * Draws one pricing-scheme row inside an inline ConstraintLayout: the bold scheme name, an
 * optional tag in the primary colour, and the price values from PriceValuesView. Each of these is
 * placed by a remembered constraint object. The row shares contentTracker, compositionSource, the
 * scope and the start and end states with the enclosing layout. It registers a remembered side
 * effect built from them, so that layout state goes to the channel once composition is applied.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme

/**
 * Content of the pricing row that sends its layout state through the channel after each
 * composition.
 */
internal class PricingSchemeItemAnimatedContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val pricing: PricingScheme
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Writing the tracked state marks this content as recomposed, which the measure policy reads
    // to re-run measurement.
    contentTracker.value = Unit
    // The first composition to run claims the source as Content, so later passes keep that origin
    // instead of overwriting it.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // References are recreated on every composition, so the scope is cleared first to avoid stale
    // or duplicate refs.
    scope.reset()
    with(scope) {
      val (nameRef, tagRef, valueRef, spaceRef) = createRefs()

      // The name's constraint object is built from valueRef, so the name is laid out against the
      // price values and is rebuilt only when that ref changes.
      Text(
        modifier = Modifier.constrainAs(
          nameRef,
          remember(valueRef) { PricingSchemeItemPricingSchemeItemClosure1x1x1x1(valueRef) }
        ),
        text = pricing.name,
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
      )

      // A blank or null tag is treated the same, and then no tag text is emitted at all.
      val tag = pricing.tag?.takeIf { it.isNotBlank() }

      if (tag != null) {
        // The tag is constrained from nameRef. When the tag is skipped, tagRef stays unbound, and
        // nothing else in this row refers to it.
        Text(
          modifier = Modifier.constrainAs(
            tagRef,
            remember(nameRef) { PricingSchemeItemPricingSchemeItemClosure1x1x3x1x1(nameRef) }
          ),
          text = tag,
          style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
        )
      }

      // This constraint object takes no ref, so remember has no keys and keeps one object for the
      // whole life of this call site.
      PriceValuesView(
        pricing,
        Modifier.constrainAs(
          valueRef,
          remember { PricingSchemeItemPricingSchemeItemClosure1x1x4x1 }
        ),
        false
      )
    }

    // Hands the current layout state over to the constraint set channel after each composition
    val content = remember(scope, channel) {
      // Remembered per scope and channel so the same side effect instance is reused across
      // recompositions.
      PricingSchemeItemPricingSchemeItemLambdaInlinedConstraintLayoutClosure6x1x1(scope, start, end, channel)
    }
    SideEffect(content)
  }
}
