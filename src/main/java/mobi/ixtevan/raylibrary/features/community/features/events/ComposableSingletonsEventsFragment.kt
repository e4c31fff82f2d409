/*
 * Keeps a single shared composable lambda that draws a theme-tinted menu icon.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mobi.ixtevan.raylibrary.R

internal object ComposableSingletonsEventsFragment {
    val `lambda`: @Composable () -> Unit = @Composable {
        // The events string is passed as the icon's content description, which accessibility
        // services read aloud.
        Icon(Icons.Default.Menu, stringResource(R.string.events), tint = MaterialTheme.colorScheme.onSurface)
    }
}
