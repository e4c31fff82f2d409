/*
 * A circular topic chip with an icon, a title and a border, which toggles between selected and
 * unselected when tapped and reports each change through Callback. The selection state lives in
 * isFilterSelected and the last bound topic lives in topic. Every constructor inflates the binding
 * first, so the setters below can be used right after construction. Taps do nothing until
 * setContent has installed the click listener. The selected and faded looks are independent of
 * each other, except that both write the title colour.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewDiscussionTopicFilterBinding
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic

class DiscussionTopicFilterView : LinearLayout {
    /**
     * Assigned by init() in every constructor.
     */
    private lateinit var binding: ViewDiscussionTopicFilterBinding
    /**
     * Read by the click listener to decide which callback to fire. It is changed only through
     * setSelected and setUnselected, so outside calls to those also change what the next tap does.
     */
    private var isFilterSelected = false

    /**
     * Set only by setContent, so it stays null for a chip that never gets content, such as one
     * used only in "more" mode.
     */
    var topic: DiscussionTopic? = null
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {

        val inflater = LayoutInflater.from(context)
        binding = ViewDiscussionTopicFilterBinding.inflate(inflater, this, true)
    }

    /**
     * The first tap on an unselected chip reports this view and topic.id, and the next tap reports
     * an unselect without an id. The callback runs before the local restyle, so during the
     * callback this view still shows its previous state.
     */
    fun setContent(topic: DiscussionTopic, callback: Callback) {
        this.topic = topic
        binding.icon.setImageUrl(topic.imageUrl, R.drawable.place_holder)
        binding.title.text = topic.name
        binding.root.setOnClickListener {
            if (isFilterSelected) {
                callback.onTopicFilterUnselected()
                setUnselected()
            } else {
                callback.onTopicFilterSelected(this, topic.id)
                setSelected()
            }
        }
    }

    /**
     * This replaces the icon with a tinted action icon and the title with the "more" string. It
     * sets no click listener, and the padding values are raw pixels rather than dp.
     */
    fun setViewMoreMode() {
        binding.icon.setImageResource(R.drawable.icon_actions)
        binding.icon.setColorFilter(ContextCompat.getColor(context, R.color.color_app), PorterDuff.Mode.SRC_IN)
        binding.title.setPadding(0, 18, 0, 0)
        binding.icon.setPadding(40, 40, 40, 40)
        binding.border.setPadding(0, 0, 0, 0)
        binding.container.setPadding(18, 36, 18, 0)
        binding.border.background = AppCompatResources.getDrawable(context, R.drawable.more_circle_background)
        binding.title.text = context.getString(R.string.more)
    }

    /**
     * This is public so a caller can sync a chip's look, for example to clear a previously chosen
     * chip. The title padding of 3 versus 0 shifts the title down slightly while the chip is
     * selected.
     */
    fun setSelected() {
        isFilterSelected = true
        binding.border.background = AppCompatResources.getDrawable(context, R.drawable.circular_border)
        binding.title.setPadding(0, 3, 0, 0)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_app))
    }

    fun setUnselected() {
        isFilterSelected = false
        binding.border.background = AppCompatResources.getDrawable(context, R.drawable.transparent)
        binding.title.setPadding(0, 0, 0, 0)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a))
    }

    /**
     * This changes only the icon alpha and the title colour, and leaves isFilterSelected
     * untouched.
     */
    fun setFaded() {
        binding.icon.alpha = 0.5f
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_aeaeae))
    }

    /**
     * This restores the same grey title that setUnselected uses, so calling it on a selected chip
     * drops the app-coloured title.
     */
    fun setUnFaded() {
        binding.icon.alpha = 1f
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a))
    }

    interface Callback {
        fun onTopicFilterSelected(topicFilterView: DiscussionTopicFilterView, topicId: Int)
        fun onTopicFilterUnselected()
    }
}
