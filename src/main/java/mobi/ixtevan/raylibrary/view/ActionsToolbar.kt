/*
 * A toolbar view that shows a title, the stored user's profile picture and two indicator dots for
 * notifications and chats. It inflates its layout and loads the picture from the cached profile
 * while it is being constructed. setupToolbar must then be called with the hosting fragment,
 * because tapping the picture opens settings through that fragment and does nothing while it is
 * null.
 */
package mobi.ixtevan.raylibrary.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.SettingsActivity
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.ViewActionsToobarBinding
import mobi.ixtevan.raylibrary.utils.S

class ActionsToolbar : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Declared above the init block, so the binding already exists when setupProfilePicture runs
     * during construction.
     */
    private val binding = ViewActionsToobarBinding.inflate(LayoutInflater.from(getContext()), this, true)

    private var fragmentContext: BaseFragment? = null

    init {
        init()
    }

    /**
     * Public, so calling it again reloads the picture from the currently stored profile.
     */
    fun init() {
        setupProfilePicture()
    }

    private fun setupProfilePicture() {
        val profile = S.prefs.getUserProfile().profile

        binding.profilePicture.setImageUrl(profile.image, R.drawable.profile_placeholder_big)
        binding.profilePicture.setOnClickListener { fragmentContext?.startActivity(Intent(context, SettingsActivity::class.java)) }
    }

    fun setupToolbar(fragment: BaseFragment, @StringRes titleResId: Int) {
        fragmentContext = fragment
        setTitle(titleResId)
    }

    fun setTitle(@StringRes titleResId: Int) {
        binding.title.setText(titleResId)
    }

    fun showNotificationsDot() {
        binding.notificationsDot.visibility = View.VISIBLE
    }

    fun hideNotificationsDot() {
        // GONE rather than INVISIBLE, so the hidden dot takes no layout space.
        binding.notificationsDot.visibility = View.GONE
    }

    fun showChatsDot() {
        binding.chatsDot.visibility = View.VISIBLE
    }

    fun hideChatsDot() {
        binding.chatsDot.visibility = View.GONE
    }
}
