/*
 * Custom ConstraintLayout row that inflates its own binding layout and shows a title, content
 * text, a leading icon and an optional trailing action icon. Every constructor inflates the layout
 * and then calls init(). setContent fills all parts at once, while setActionTitle replaces only
 * the title.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.ixtevan.raylibrary.databinding.ViewActionWithIconBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class ActionWithIconView : ConstraintLayout {

    /**
     * Assigned in every constructor before init() runs.
     */
    private lateinit var binding: ViewActionWithIconBinding

    constructor(context: Context) : super(context) {
        // Inflating with attach set to true adds the layout's views as children of this view.
        binding = ViewActionWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewActionWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        binding = ViewActionWithIconBinding.inflate(LayoutInflater.from(context), this, true)
        init()
    }

    fun setContent(content: ActionWithIconViewContent) {
        binding.actionTitle.text = content.title
        binding.actionContent.text = content.content

        // Icon sources are tried in order: SVG URL, plain URL, resource id, else hidden. With
        // svgIconUrl empty and iconUrl set, only setImageUrl runs.
        if (!content.svgIconUrl.isNullOrEmpty()) {
            binding.icon.setGlideSvgImageUrlOrFallback(content.svgIconUrl, content.icon)
        } else if (!content.iconUrl.isNullOrEmpty()) {
            binding.icon.setImageUrl(content.iconUrl)
        } else if (content.icon != 0) {
            binding.icon.setImageResource(content.icon)
        } else {
            binding.icon.setGone()
        }

        // When actionIcon is null, the action icon keeps whatever image and visibility it had
        // before.
        if (content.actionIcon != null) {
            binding.actionIcon.setImageResource(content.actionIcon)
            binding.actionIcon.setVisible()
        }
    }

    /**
     * Changes only the title text and leaves the icons and content as they are.
     */
    fun setActionTitle(actionTitle: String) {
        binding.actionTitle.text = actionTitle
    }

    fun init() {
    }
}
