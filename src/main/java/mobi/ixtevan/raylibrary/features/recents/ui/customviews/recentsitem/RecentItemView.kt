/*
 * Shows one recent as a row with title, description, notification dot, a date or an icon, and an
 * optional status badge. Each constructor inflates the layout into this view, so binding is ready
 * before any setter runs. setContent fills everything from a Recent, and the other setters
 * override single parts afterwards.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewRecentItemBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.utils.StatusUtils
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

class RecentItemView : LinearLayout {

    /**
     * Set in init from every constructor; the setters assume it is already assigned.
     */
    private lateinit var binding: ViewRecentItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = ViewRecentItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(recent: Recent?, showDateAsDay: Boolean = false) {
        // A null recent hides the row and leaves every other view as it was.
        if (recent == null) {
            binding.root.visibility = View.GONE
            return
        }

        binding.title.text = recent.title
        binding.description.text = recent.description
        binding.notificationDot.visibility = if (recent.hasNotification) View.VISIBLE else View.GONE

        // With no time, the date views give way to an icon whose image depends on the type.
        if (recent.time.isNullOrEmpty()) {
            binding.month.visibility = View.GONE
            binding.day.visibility = View.GONE
            binding.icon.visibility = View.VISIBLE
            // Types 14 and 20 get the "ongoing" icon
            binding.icon.setImageResource(if (recent.type == 14 || recent.type == 20) R.drawable.ic_activity_ongoing else R.drawable.ic_activity_now)

        } else {
            binding.month.visibility = View.VISIBLE
            binding.day.visibility = View.VISIBLE
            binding.icon.visibility = View.GONE
            // The first line shows the weekday with showDateAsDay and the month otherwise. Under
            // standard date patterns, a Tuesday, 5 March gives "Tue" and "05", or "Mar" and "05".
            binding.month.text = StringDateConverter.changeFormat(recent.time, StringDateConverter.API_DATE_FORMAT, if (showDateAsDay) "E" else "MMM")
            binding.day.text = StringDateConverter.changeFormat(recent.time, StringDateConverter.API_DATE_FORMAT, "dd")
        }

        // The badge appears only when both the text and the colour key are present; either one
        // missing hides it.
        if (recent.status.isNullOrEmpty() || recent.statusColor.isNullOrEmpty()) {
            binding.statusBadge.visibility = View.GONE
        } else {
            binding.statusBadge.setText(recent.status)
            binding.statusBadge.setColor(StatusUtils.getColorForKey(recent.statusColor))
            binding.statusBadge.visibility = View.VISIBLE
        }
    }

    /**
     * Takes a string resource, not text, unlike setDescription.
     */
    fun setTitle(@StringRes titleResId: Int) {
        binding.title.setText(titleResId)
    }

    fun setDescription(description: String) {
        binding.description.text = description
    }

    /**
     * Uses the same visibility switch as the empty-time case in setContent.
     */
    fun setIcon(@DrawableRes iconResId: Int) {
        binding.month.visibility = View.GONE
        binding.day.visibility = View.GONE
        binding.icon.visibility = View.VISIBLE
        binding.icon.setImageResource(iconResId)
    }
}
