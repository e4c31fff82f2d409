/*
 * A constraint-layout action row with an icon and a title that inflates its layout on construction
 * and greys itself out when disabled. setupAction fills both children from resource ids.
 * setEnabled switches the title between black and the grey color, and tints the icon with that
 * grey using SRC_ATOP, removing the tint again when enabled.
 */
package mobi.ixtevan.raylibrary.customviews.postaction

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewPostActionBinding

class PostActionView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Assigned in init(), which every constructor calls after the superclass constructor returns,
     * so setupAction and later setEnabled calls find it set.
     */
    private lateinit var binding: ViewPostActionBinding

    private fun init() {
        binding = ViewPostActionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupAction(iconResId: Int, titleResId: Int) {
        binding.actionIcon.setImageResource(iconResId)
        binding.actionTitle.setText(titleResId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.actionTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (enabled) {
                    R.color.color_black
                } else {
                    R.color.color_C2CAD8
                }
            )
        )
        if (enabled) {
            // Clearing the filter restores the icon's own colors.
            binding.actionIcon.colorFilter = null
        } else {
            binding.actionIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.color_C2CAD8),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
