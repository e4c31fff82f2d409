/*
 * Sets a TextInputLayout's end icon mode and drawable, and wires a tap that clears the text and
 * drops focus only for the default cancel drawable.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view

import com.google.android.material.textfield.TextInputLayout
import mobi.ixtevan.raylibrary.R

fun TextInputLayout.setEndIconOrDefaultClear(iconRes: Int? = R.drawable.mtrl_ic_cancel, iconMode: Int = TextInputLayout.END_ICON_CUSTOM) {
    endIconMode = iconMode
    // Passing the cancel drawable explicitly behaves the same as omitting the argument.
    if (iconRes == R.drawable.mtrl_ic_cancel) {
        setEndIconDrawable(iconRes)
        setEndIconOnClickListener {
            editText?.text?.clear()
            clearFocus()
        }
        setEndIconActivated(false)
    } else if (iconRes != null) {
        setEndIconDrawable(iconRes)
        setEndIconOnClickListener { /* no-op */ }
    } else {
        setEndIconDrawable(null)
        setEndIconOnClickListener { /* no-op */ }
    }
}
