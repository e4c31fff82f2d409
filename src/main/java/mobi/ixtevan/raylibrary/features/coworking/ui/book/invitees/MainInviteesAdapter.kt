/*
 * Shows contacts in a RecyclerView with one row per dataSet entry. Each row has the contact's name
 * and a profile image loaded through Glide, and a click on it reports that contact to the
 * listener.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.MainContactItemLayoutBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact

class MainInviteesAdapter(private val listener: MainInviteeListener): PaginationAdapter() {
    /**
     * Every view type gets the same contact row layout; viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainContactViewHolder {
        val view = MainContactItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MainContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is cast to Contact before the holder type is checked, so every dataSet entry
        // bound here has to be a Contact.
        val item = dataSet[position] as Contact
        when (holder) {
            is MainContactViewHolder -> {
                holder.bind(item, listener)
            }
        }
    }

    class MainContactViewHolder(val binding: MainContactItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Contact, listner: MainInviteeListener) {
            binding.inviteeFullName.text = contact.displayName
            // Cancels any Glide load still pending for a recycled row and resets the placeholder,
            // so the image of a previously bound contact cannot show up on this row.
            Glide.with(itemView).clear(binding.inviteeProfileImageContainer)
            binding.inviteeProfileImageContainer.setImageResource(R.drawable.small_profile_placeholder)
            contact.image?.let {
                // Only values starting with "http" are loaded; anything else leaves the placeholder
                // shown.
                if (it.startsWith("http")) {
                    val options = RequestOptions()
                        .placeholder(R.drawable.small_profile_placeholder)

                    Glide.with(itemView)
                        .load(it)
                        .apply(options)
                        .into(binding.inviteeProfileImageContainer)
                }
            }

            // The listener is replaced on every bind, so a recycled row reports the contact bound
            // now and not the one it showed before.
            itemView.setOnClickListener {
                listner.onContactClicked(contact)
            }
        }
    }
}
