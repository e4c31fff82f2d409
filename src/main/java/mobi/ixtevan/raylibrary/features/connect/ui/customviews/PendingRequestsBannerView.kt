/*
 * Shows a banner for pending connection requests, with a title, a subtitle, an optional count
 * badge and a preview image. Each constructor calls init, which inflates the layout into this view
 * and sets its fixed text and placeholder image. Callers then pass a preview and a count to
 * setContent whenever the data changes.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewPendingRequestsBannerBinding
import mobi.ixtevan.raylibrary.features.connect.model.PendingRequestsPreview
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class PendingRequestsBannerView : ConstraintLayout {
  private lateinit var binding: ViewPendingRequestsBannerBinding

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

  /**
   * Each constructor calls this, so binding is assigned before setContent can read it.
   */
  private fun init() {
    binding = ViewPendingRequestsBannerBinding.inflate(LayoutInflater.from(context), this, true)
    binding.root.setVisible()
    binding.title.setText(R.string.pending_requests)
    binding.subtitle.setText(R.string.manage_your_requests)
    binding.connectRequestImage.setImageUrl(
      "",
      R.drawable.profile_placeholder_big
    )
  }

  /**
   * The badge depends only on whether a preview exists: a null preview hides it even when the
   * count is 5, and a non-null preview shows the count as given, so 0 appears as "0".
   */
  fun setContent(pendingRequestsPreview: PendingRequestsPreview?, pendingRequestsCount: Int) {
    if (pendingRequestsPreview != null) {
      binding.countText.text = pendingRequestsCount.toString()
      binding.countText.setVisible()
    } else {
      binding.countText.setGone()
    }
    // The image is reset on every call, so a null preview replaces any earlier image. The big
    // profile placeholder is passed as the fallback.
    binding.connectRequestImage.setImageUrl(
      pendingRequestsPreview?.image ?: "",
      R.drawable.profile_placeholder_big
    )
  }
}
