/*
 * Holds one composable lambda that takes a FeedPost and emits no UI, kept in an object so the same
 * instance is reused on every access. Its body does only the skip check and tracing.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed.utils.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost

internal object ComposableSingletonsFeedView {
  // Shared composable lambda that renders nothing for a given FeedPost.
  @Suppress("UNCHECKED_CAST")
  internal val `lambda$830856311`: Function3<FeedPost, Composer, Int, Unit> =
      composableLambdaInstance(
          key = 830856311,
          tracked = false,
      ) { it: FeedPost, composer: Composer, changed: Int ->
    sourceInformation(composer, "C:FeedView.kt#2wsi14")
    // The body runs unless the changed flags masked with 0x11 equal exactly 16 and the composer is
    // skipping; in that case the whole group is skipped.
    if ((changed and 0x11) != 16 || !composer.skipping) {
      if (isTraceInProgress()) {
        // The start and end trace events are emitted only while tracing is active, and they
        // bracket an empty body.
        traceEventStart(830856311, changed, -1,
            "mobi.ixtevan.raylibrary.features.community.features.feed.utils.components.ComposableSingletons\$FeedViewKt.lambda\$830856311.<anonymous> (FeedView.kt:44)")
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function3<FeedPost, Composer, Int, Unit>
}
