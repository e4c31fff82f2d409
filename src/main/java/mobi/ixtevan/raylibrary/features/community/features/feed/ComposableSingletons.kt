/*
 * Holds composable lambdas for the feed screen as properties of one object, so callers pass the
 * same stored instance as a content slot rather than a new lambda on each recomposition.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import mobi.ixtevan.raylibrary.R

// Reusable composable content slots for the feed screen.
internal object ComposableSingletons {

    /**
     * Decorative icon: the null contentDescription keeps accessibility services from announcing
     * it, and the tint follows the theme's onSurface colour.
     */
    val filterIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_filter_normal),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    /**
     * The RowScope receiver lets this fill Row-scoped content slots such as a Material3 Button's
     * content.
     */
    val submitButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.submit))
    }

    /**
     * The LazyItemScope receiver lets it be passed straight to a lazy list item.
     */
    val emptyFeedItem: @Composable LazyItemScope.() -> Unit = {
        EmptyListPlaceholder(
            title = stringResource(R.string.feed__error_feed_empty_title),
            message = stringResource(R.string.feed__error_feed_empty_message),
        )
    }
}
