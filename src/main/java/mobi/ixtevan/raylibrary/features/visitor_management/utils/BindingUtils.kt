/*
 * Data Binding adapters drive the visitor-management form from FieldState values, and each one
 * shows or hides its view. For required fields they add an asterisk to the label and set or clear
 * the "field is not filled" error. Text fields get listeners that check their content on focus
 * loss and on every edit, and isSubmission forces an immediate check when the form is submitted. A
 * separate adapter maps a VisitItem's request status to chip text and colour. Because requireAll
 * is false, attributes left unset in a layout arrive as null or false.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@BindingAdapter("visit")
fun bindVisitItemRequestStatus(chip: Chip, visitItem: VisitItem?) {
    val context = chip.context
    chip.setVisible()

    // A null visitItem, or any status not listed here, falls through to else and hides the chip,
    // undoing the setVisible above.
    when {
        visitItem?.visitItemStatus == VisitItem.VisitItemRequestStatus.PENDING -> {
            chip.text = context.getString(R.string.pending)
            chip.setColorState(ColorState.WARNING)
        }

        visitItem?.visitItemStatus == VisitItem.VisitItemRequestStatus.APPROVED -> {
            chip.text = context.getString(R.string.approved)
            chip.setColorState(ColorState.SUCCESS)
        }

        visitItem?.visitItemStatus == VisitItem.VisitItemRequestStatus.DENIED -> {
            chip.text = context.getString(R.string.denied)
            chip.setColorState(ColorState.ERROR)
        }

        visitItem?.visitItemStatus == VisitItem.VisitItemRequestStatus.CANCELED -> {
            chip.text = context.getString(R.string.cancelled)
            chip.setColorState(ColorState.CANCEL)
        }

        else -> chip.setGone()
    }
}

/**
 * REQUIRED marks the hint and attaches listeners, VISIBLE only shows the field, and any other
 * state, including null, hides it.
 */
@BindingAdapter(value = ["state", "textValue", "isSubmission", "isVisitPurpose"], requireAll = false)
fun bindFieldValidation(
    textInputLayout: TextInputLayout,
    state: FieldState?,
    textValue: String?,
    isSubmission: Boolean = false,
    isVisitPurpose: Boolean = false
) {
    val context = textInputLayout.context
    when (state) {
        FieldState.REQUIRED -> {
            textInputLayout.setVisible()
            // Re-binds do not stack asterisks, because setRequiredHint appends one only when the
            // hint does not already end in '*'.
            textInputLayout.setRequiredHint(textInputLayout.hint.toString())
            textInputLayout.editText?.apply {
                // Leaving the field checks the textValue passed to this binding, not the
                // EditText's live text, and gaining focus clears the error.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        validateEditText(textValue, textInputLayout, context)
                    } else {
                        textInputLayout.isErrorEnabled = false
                    }
                }

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // NO-OP
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Whitespace-only text counts as unfilled here, while validateEditText
                        // rejects only empty text.
                        if (s.isNullOrBlank()) {
                            textInputLayout.error = context.getString(R.string.field_is_not_filled)
                        } else {
                            textInputLayout.isErrorEnabled = false
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // NO-OP
                    }
                })
            }

            // On submission the field is checked at once, so untouched required fields show the
            // error without waiting for a focus change.
            if (isSubmission) {
                validateEditText(textValue, textInputLayout, context)
            }
        }

        FieldState.VISIBLE -> {
            textInputLayout.setVisible()
            // This hint is set only before submission and only while the field lacks focus; it is
            // the visit_purpose string followed by the optional string in parentheses.
            if (isVisitPurpose && !isSubmission) {
                textInputLayout.takeIf { !it.hasFocus() }?.hint =
                    "${context.getString(R.string.visit_purpose)} (${context.getString(R.string.optional)})"
            }
        }

        else -> textInputLayout.setGone()
    }
}

/**
 * Example: hint "Name" becomes "Name*"; binding again reads "Name*", sees the trailing '*', and
 * leaves it unchanged.
 */
private fun TextInputLayout.setRequiredHint(hintText: String) {
    val hintBuilder = StringBuilder().apply {
        append(hintText)
        if (this@setRequiredHint.hint?.lastOrNull() != '*') {
            append("*")
        }
    }
    this.hint = hintBuilder.toString()
}

@BindingAdapter(value = ["state", "isSubmission", "isFileUploaded"], requireAll = false)
fun bindButtonValidation(
    materialButton: MaterialButton,
    state: FieldState?,
    isSubmission: Boolean = false,
    isFileUploaded: Boolean = false
) {
    val context = materialButton.context
    when (state) {
        FieldState.REQUIRED -> {
            if (!isSubmission) {
                materialButton.text =
                    "${context.getString(R.string.visitormanagement__upload_proof_of_identity)}*"
            }

            // A submission without an upload shows the error and an upload clears it, but a
            // non-submission bind without an upload leaves any earlier error as it is.
            if (isSubmission && !isFileUploaded) {
                materialButton.error = context.getString(R.string.field_is_not_filled)
            } else if (isFileUploaded) {
                materialButton.error = null
            }
        }

        else -> {}
    }
}

private fun validateEditText(
    textValue: String?,
    textInputLayout: TextInputLayout,
    context: Context
) {
    // Null counts as empty and shows the error; setting isErrorEnabled to false clears the message
    // and removes its reserved space.
    if ((textValue ?: "").isEmpty()) {
        textInputLayout.error = context.getString(R.string.field_is_not_filled)
    } else {
        textInputLayout.isErrorEnabled = false
    }
}

/**
 * REQUIRED and VISIBLE both show the view; any other state or null hides it.
 */
@BindingAdapter("visibleState")
fun bindVisitViewVisibility(view: View, state: FieldState?) {
    when (state) {
        FieldState.REQUIRED -> view.setVisible()
        FieldState.VISIBLE -> view.setVisible()
        else -> view.setGone()
    }
}

@BindingAdapter("isDefaultMode")
fun bindTextViewValidation(textView: TextView, isDefaultMode: Boolean = false) {
    val context = textView.context
    if (isDefaultMode)
        textView.text = "${context.getString(R.string.add_vehicles)} (${context.getString(R.string.optional)})"
    else
        textView.text = context.getString(R.string.add_vehicles)
}
