/*
 * Renders a paged contact list that mixes section headers, selectable contact rows and a loader
 * row. Each row's type is chosen from the runtime class of its dataSet item. Selection state is
 * not stored here: each contact row asks BookingInviteesListener whether it is checked and reports
 * taps and checkbox changes back to it. Binding the loader row asks the listener for more data.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ContactItemHeaderBinding
import mobi.ixtevan.raylibrary.databinding.InviteeItemLayoutBinding
import mobi.ixtevan.raylibrary.databinding.ItemLoaderBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact

/**
 * These view-type ids are produced by getItemViewType and consumed by onCreateViewHolder.
 */
private const val ITEM_LOADER = 1

private const val ITEM_CONTACT = 2

private const val ITEM_HEADER = 3

class BookingInviteesAdapter(
    val inviteesListener: BookingInviteesListener
) : PaginationAdapter() {

    /**
     * For example, a dataSet of 'A', a Contact and any other object maps to ITEM_HEADER,
     * ITEM_CONTACT and ITEM_LOADER. Anything that is not a Contact, Char or String is treated as
     * the loader.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            dataSet[position] is Contact -> ITEM_CONTACT
            dataSet[position] is Char || dataSet[position] is String -> ITEM_HEADER
            else -> ITEM_LOADER
        }
    }

    /**
     * The else branch covers ITEM_CONTACT and any unknown type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_LOADER -> {
                val binding = ItemLoaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ListLoaderViewHolder(binding.root)
            }
            ITEM_HEADER -> {
                val binding = ContactItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderItemViewHolder(binding)
            }
            else -> {
                val binding = InviteeItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                InviteeItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListLoaderViewHolder -> {
                // This fires on every bind of the loader row, meaning each time it comes into
                // view, not just once per page.
                inviteesListener.onScrolledToBottom()
                holder.setIsRecyclable(true)
            }
            is InviteeItemViewHolder -> {
                val contact = dataSet[position] as Contact
                holder.bind(contact, inviteesListener)
                // Contact rows are excluded from recycling, so each row keeps its own views and
                // checkbox listener instead of being rebound to another contact.
                holder.setIsRecyclable(false)
            }
            is HeaderItemViewHolder -> holder.bind(dataSet[position].toString())
        }
    }

    class InviteeItemViewHolder(
        val binding: InviteeItemLayoutBinding
        ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Contact, listener: BookingInviteesListener) {
            binding.inviteeFullName.text = contact.displayName
            if (contact.image?.startsWith("http") == true) {
                val options = RequestOptions()
                    .placeholder(R.drawable.small_profile_placeholder)
                Glide
                    .with(itemView)
                    .load(contact.image)
                    .apply(options)
                    .into(binding.inviteeProfileImageContainer)
            }
            // Tapping the row reports the contact as selected (true) whatever its current state,
            // and it does not change the checkbox.
            binding.root.setOnClickListener {
                listener.onContactClicked(contact)
            }

            // A null or false answer leaves the checkbox as it was inflated.
            if (listener.isChecked(contact) == true) {
                binding.inviteeCheckBox.isChecked = true
                binding.inviteeCheckBox.setButtonDrawable(R.drawable.ic_baseline_check_circle)
            }
            // This listener is attached only after the initial checked state is applied, so
            // restoring that state does not report a click. Later toggles swap the icon and report
            // the contact as either selected or unselected.
            binding.inviteeCheckBox.setOnCheckedChangeListener { _, _ ->
                if (binding.inviteeCheckBox.isChecked) {
                    binding.inviteeCheckBox.setButtonDrawable(R.drawable.ic_baseline_check_circle)
                    listener.onContactClicked(contact)
                } else {
                    binding.inviteeCheckBox.setButtonDrawable(R.drawable.ic_baseline_radio_button_unchecked)
                    listener.onContactUnClicked(contact)
                }
            }
        }
    }

    class HeaderItemViewHolder(
        val binding: ContactItemHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(letter: String) {
            binding.headerLetter.text = letter
        }
    }
}
