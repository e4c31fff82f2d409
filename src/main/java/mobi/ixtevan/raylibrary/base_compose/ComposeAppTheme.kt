package mobi.ixtevan.raylibrary.base_compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import mobi.ixtevan.raylibrary.R

/**
 * The Material 3 theme of the app's Compose screens: the app colour as primary, light or dark as
 * the system is.
 */
@Composable
fun ComposeAppTheme(content: @Composable () -> Unit) {
    val primary = colorResource(R.color.color_app)
    // Only primary is set; every other colour is the Material 3 default of the chosen scheme. The
    // dark scheme uses the same app colour.
    val colorScheme = if (isSystemInDarkTheme()) {
        darkColorScheme(primary = primary)
    } else {
        lightColorScheme(primary = primary)
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
