/*
 * Draws the same pricing row as the animated variant: the name, an optional tag and the price
 * values. Instead of posting layout state to a channel, it compares the scope's helpersHashCode
 * before and after rebuilding the refs. onHelpersChanged is scheduled as a side effect only when
 * that hash differs, so passes that change no helpers trigger nothing.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme

/**
 * Content variant that requests a constraint rebuild only when its helpers change between
 * compositions.
 */
internal class PricingSchemeItemContent(
  private val contentTracker: MutableState<Unit>,
  private val scope: ConstraintLayoutScope,
  private val onHelpersChanged: Function0<Unit>,
  private val pricing: PricingScheme,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // This state is written on every pass, so any measure code that reads the same state is
    // invalidated whenever this content recomposes.
    contentTracker.value = Unit
    // Captured before reset so a change in helpers during this pass can be detected.
    val hashCodeBeforeMeasure = scope.helpersHashCode
    // Clears refs from the previous pass before they are recreated below.
    scope.reset()
    with(scope) {
      val (nameRef, tagRef, valueRef, spaceRef) = createRefs()

      Text(
        modifier = Modifier.constrainAs(
          nameRef,
          remember(valueRef) { PricingSchemeItemPricingSchemeItemClosure1x1x1x1(valueRef) }
        ),
        text = pricing.name,
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
      )

      // Null and blank tags both skip the tag text.
      val tag = pricing.tag?.takeIf { it.isNotBlank() }

      if (tag != null) {
        Text(
          modifier = Modifier.constrainAs(
            tagRef,
            remember(nameRef) { PricingSchemeItemPricingSchemeItemClosure1x1x3x1x1(nameRef) }
          ),
          text = tag,
          style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary)
        )
      }

      // remember has no keys here, so the constraint object for the price values is created once
      // per call site and never rebuilt.
      PriceValuesView(
        pricing,
        Modifier.constrainAs(
          valueRef,
          remember { PricingSchemeItemPricingSchemeItemClosure1x1x4x1 }
        ),
        false
      )
    }

    // Helpers changed during this composition, so the constraints must be rebuilt
    if (scope.helpersHashCode != hashCodeBeforeMeasure) {
      // Runs after the composition is applied, so the rebuild request uses the final helper state.
      SideEffect(onHelpersChanged)
    }
  }
}
