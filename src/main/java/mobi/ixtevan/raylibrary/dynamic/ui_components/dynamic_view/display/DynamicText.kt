/*
 * Shows a dynamic field's displayName as static text, styled as a title or as body text, and adds
 * no value of its own to the submitted data. The data constructor copies displayName once, so
 * later changes to the field do not show until a new view is built. setupView applies the stored
 * text, the style chosen by type and link detection.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.TextViewCompat
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.DynamicTextViewBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.DynamicFieldView
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType

class DynamicText : DynamicFieldView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The text and type are stored and the binding inflated before super.init(), so setupView has
     * everything it reads ready.
     */
    constructor(context: Context, dynamicField: DynamicField, type: DynamicFieldType) : this(
        context
    ) {
        this.dynamicField = dynamicField
        // A null display name is shown as empty text.
        this.value = this.dynamicField.displayName ?: ""
        this.type = type
        val layoutInflater = LayoutInflater.from(context)
        binding = DynamicTextViewBinding.inflate(layoutInflater, this, true)
        super.init()
    }


    lateinit var binding: DynamicTextViewBinding
    private lateinit var dynamicField: DynamicField

    private lateinit var value: String
    private lateinit var type: DynamicFieldType

    override fun initVisibleToAll() {
        // Not Needed
    }


    /**
     * Returns an empty value list, since display text carries no answer.
     */
    override fun getFieldValue(): Field {
        return Field(this.dynamicField.fieldId, ArrayList())
    }

    override fun getDynamicField(): DynamicField {
        return dynamicField
    }

    override fun setupView() {
        binding.textView.text = value
        // TITLE gets TitleMedium; every other type gets BodyMedium in the theme's primary colour
        // with 4-pixel vertical padding, because setPadding takes raw pixels and not dp.
        when (type) {
            DynamicFieldType.TITLE -> {
                TextViewCompat.setTextAppearance(
                    binding.textView,
                    R.style.TextAppearance_Material3_TitleMedium
                )
            }
            else -> {
                TextViewCompat.setTextAppearance(
                    binding.textView,
                    R.style.TextAppearance_Material3_BodyMedium
                )
                binding.textView.setPadding(0, 4, 0, 4)
                binding.textView.setTextColor(
                    MaterialColors.getColor(
                        binding.textView,
                        R.attr.colorPrimary
                    )
                )
            }
        }
        // Runs after the text and appearance are set, since Linkify scans the current text and
        // turns web URLs into clickable spans.
        Linkify.addLinks(binding.textView, Linkify.WEB_URLS)
    }


    /**
     * The view counts as never filled yet always valid; isStaticRequired simply mirrors the base
     * isStatic flag.
     */
    override fun isFilled() = false

    override fun getValueString() = value

    override fun isValueValid() = true

    override fun getDynamicFieldId() = dynamicField.fieldId

    override fun isStaticRequired() = isStatic

    override fun isIconVisible() = false
}
