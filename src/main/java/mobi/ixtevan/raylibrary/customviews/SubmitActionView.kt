/*
 * A LinearLayout that shows a user image taken from S.prefs and an add action, built from its
 * layout binding and styleable attributes. All three constructors lead into init, which loads the
 * image, links it to a profile and applies the optional actionText. A click on the action text
 * runs the Runnable given to onAddClicked.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.databinding.ViewSubmitActionBinding
import mobi.ixtevan.raylibrary.utils.S

class SubmitActionView : LinearLayout {

    private lateinit var binding: ViewSubmitActionBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this view, so no separate addView is needed.
        binding = ViewSubmitActionBinding.inflate(inflater, this, true)
        binding.userImage.setImageUrl(S.prefs.getUserImage(), R.drawable.small_profile_placeholder)
        // Looked up once at construction. If the store has no contact for the stored user ID, the
        // image stays non-clickable.
        val contactUser = ContactsStore.getInstance().getContactByJID(S.prefs.getUserID())
        if (contactUser != null) {
            binding.userImage.setOnClickListener {
                RayProfileActivity.openUserProfile(context, contactUser)
            }
        }
        // A null attrs from the one-argument constructor is accepted and yields default values.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubmitActionView, defStyleAttr, 0)
        typedArray.getString(R.styleable.SubmitActionView_actionText)?.let {
            // A missing or empty actionText keeps the text from the layout.
            if (it.isNotEmpty()) {
                binding.addTextView.text = it
            }
        }
        typedArray.recycle()
    }
    fun onAddClicked(runnable: Runnable) {
        // Each call replaces the previous click listener.
        binding.addTextView.setOnClickListener { runnable.run() }
    }
}
