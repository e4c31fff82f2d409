/*
 * Card badge with a single status text view, styled from XML attributes or from code. Each
 * constructor runs init, which inflates the layout and applies any badgeText, badgeColor and
 * badgeTextColor it was given. The setters, and setup, change that same text view later.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewExpandableBadgeBinding

class ExpandableBadgeView: CardView {

    /**
     * Assigned in init, which all three constructors call, so the setters can use it once the view
     * is built.
     */
    private lateinit var binding: ViewExpandableBadgeBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet? = null, defStyleAttr: Int = -1) {

        // attachToRoot is true, so the inflated layout becomes a child of this card.
        binding = ViewExpandableBadgeBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ExpandableBadgeView, defStyleAttr, 0
        )
        val badgeText: String? = typedArray.getString(R.styleable.ExpandableBadgeView_badgeText)
        // getInt returns -1 when the attribute is absent, and the checks below treat -1 as not
        // set.
        val badgeColor: Int = typedArray.getInt(R.styleable.ExpandableBadgeView_badgeColor, -1)
        val badgeTextColor: Int = typedArray.getInt(R.styleable.ExpandableBadgeView_badgeTextColor, -1)
        // The values are copied to locals first, because a TypedArray must not be read after
        // recycle.
        typedArray.recycle()

        // A missing or blank badgeText keeps the layout's own text.
        if (badgeText != null && badgeText.isNotBlank()) {
            binding.statusText.text = badgeText
        }

        if (badgeColor != -1) {
            binding.statusText.setBackgroundColor(badgeColor)
        }

        if (badgeTextColor != -1) {
            binding.statusText.setTextColor(badgeTextColor)
        }

    }


    fun setText(badgeText: String) {
        binding.statusText.text = badgeText
    }

    fun setColor(badgeColor: Int) {
        binding.statusText.setBackgroundColor(badgeColor)
    }

    fun setTextColor(badgeTextColor: Int) {
        binding.statusText.setTextColor(badgeTextColor)
    }

    /**
     * Unlike init, nothing here is skipped for -1 or blank input. Every value is applied as given.
     */
    fun setup(badgeText: String, badgeColor: Int, badgeTextColor: Int) {
        setText(badgeText)
        setColor(badgeColor)
        setTextColor(badgeTextColor)
    }
}
