/*
 * Data-binding adapters for form screens: a status chip is hidden or shown and colored from an
 * integer state, and a button is blocked while loading.
 */
package mobi.ixtevan.raylibrary.features.forms.utils

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip

import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@BindingAdapter(value = ["formState", "formStatus", "hideChip"], requireAll = true)
fun bindFormState(chip: Chip, formState: Int, formStatus: String?, hideChip: Boolean) {
    // Hiding returns before setStatus, so a hidden chip keeps its previous text and color.
    if (hideChip) {
        chip.setGone()
        return
    }

    chip.setVisible()
    FormChipUtils.setStatus(chip, formStatus, FormState.fromInt(formState))
}

@BindingAdapter("disableButtonOnLoading")
fun disableButtonOnLoading(button: MaterialButton, loading: Boolean) {
    button.isEnabled = !loading
    button.isClickable = !loading
}
