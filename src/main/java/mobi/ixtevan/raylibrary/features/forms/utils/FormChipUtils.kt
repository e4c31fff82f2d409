/*
 * Sets a form status chip's text and picks its color from the form state; the private constructor
 * leaves setStatus reachable only through the companion.
 */
package mobi.ixtevan.raylibrary.features.forms.utils

import com.google.android.material.chip.Chip

import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState

class FormChipUtils private constructor() {

    companion object {

        fun setStatus(chip: Chip, status: String?, state: FormState) {
            chip.text = status
            // New and reopened forms get the warning color, confirmed forms the success color, and
            // archived, canceled or history forms the cancel color.
            when (state) {
                FormState.IS_NEW, FormState.IS_REOPENED -> {
                    chip.setColorState(ColorState.WARNING)
                }
                FormState.IS_CONFIRMED -> {
                    chip.setColorState(ColorState.SUCCESS)
                }
                FormState.IS_ARCHIVED, FormState.IS_CANCELED, FormState.IS_HISTORY -> {
                    chip.setColorState(ColorState.CANCEL)
                }
            }
        }

    }
}
