/*
 * Renders one notification as a list row. Each constructor calls init, which inflates the view
 * binding into this layout, and setContent then fills the title, icon, detail arrow, message, date
 * and background from a Notification. It resolves the feature through NotificationUtils. With a
 * feature, the title and icon come from it; without one, the row falls back to broadcast text and
 * icon.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewNotificationBinding
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.utils.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler

class NotificationView : LinearLayout {
    private lateinit var binding: ViewNotificationBinding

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
        // A list row spans the list's width, so the unread tint fills the row.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Passing this with attachToParent true adds the inflated views as children of this
        // LinearLayout, so the binding's views are what the row shows.
        binding = ViewNotificationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(notification: Notification) {
        val feature = NotificationUtils.getFeatureForNotification(notification)
        if (feature != null) {
            binding.title.text = if (notification.title.isNullOrEmpty()) feature.displayName
            else notification.title
            // Icon sources are tried in order: the feature's remote icon URL, then the bundled
            // drawable FeaturesHandler maps to it (0 means none), then, for the forms family only,
            // the active domain's forms feature URL. Other families with none of these keep
            // whatever image the icon already had.
            if(!feature.icon.isNullOrEmpty()) {
                binding.icon.setImageUrl(feature.icon)
            } else {
                val drawable = FeaturesHandler.getFeatureIcon(feature)
                if(drawable != 0) {
                    binding.icon.setImageResource(drawable)
                } else {
                    if(feature.family == "forms") {
                        val featureForms = DomainManager.getActiveDomain().getFeatureByName("forms")
                        if(featureForms != null && !featureForms.icon.isNullOrEmpty()) {
                            binding.icon.setImageUrl(featureForms.icon)
                        } else {
                            binding.icon.setImageResource(FeaturesHandler.getFeatureIcon(feature))
                        }
                    }
                }

            }

            // The arrow appears only when params carries a model_id, because getModelId returns -1
            // when the key is missing; openNotification uses the same model_id to pick a detail
            // screen.
            binding.arrowRight.visibility = if (notification.params.isNullOrEmpty() ||
                NotificationUtils.getModelId(notification.params) == -1) View.GONE
            else View.VISIBLE
        } else {
            binding.title.text =
                if (notification.title.isNullOrEmpty()) context.getString(R.string.broadcast) else notification.title
            binding.icon.setImageResource(R.drawable.icon_broadcast)
            binding.arrowRight.visibility = View.GONE
        }

        binding.description.text = notification.message
        binding.date.text = DateTimeHelper.getLastActionTimeText(context, notification.createdAt)

        // Unread rows get the app colour at alpha 12 of 255 (about 5% opacity) instead of plain
        // white.
        binding.contentContainer.setBackgroundColor(
            if (notification.isRead) ContextCompat.getColor(
                context,
                R.color.white
            ) else getColorWithAlpha(ContextCompat.getColor(context, R.color.color_app), 12)
        )
    }

    /**
     * Replaces the top byte of an ARGB colour with alpha, which is expected in 0–255. For example,
     * 0xFF3366CC with alpha 12 gives 0x0C3366CC, because 12 shl 24 is 0x0C000000.
     */
    private fun getColorWithAlpha(color: Int, alpha: Int): Int {
        val baseColor: Int =
            color and 0x00FFFFFF // Clear the alpha bits
        return baseColor or (alpha shl 24) // Set the alpha bits
    }
}
