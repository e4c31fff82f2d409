/*
 * Holds text either as a literal string or as a string resource with format arguments, so it can
 * be resolved later, from Compose through stringResource or from a plain Context through
 * getString.
 */
package mobi.ixtevan.raylibrary.base_compose.components

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.stringResource

sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    /**
     * The args are spread into the format call in order, so they must match the resource's
     * placeholders.
     */
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    @Composable
    @ReadOnlyComposable
    fun asString(): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> stringResource(resId, *args)
        }
    }

    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
        }
    }
}
