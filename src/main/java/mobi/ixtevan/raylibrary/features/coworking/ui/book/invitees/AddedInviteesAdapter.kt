/*
 * Lists the contacts already added as invitees. Each row shows the contact's name, an optional
 * photo and a cancel button that reports the contact through AddedInviteesListener. Rows come from
 * PaginationAdapter's dataSet and are cast straight to Contact, so every entry must be a Contact.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.AddedInviteesItemBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact

class AddedInviteesAdapter(
    val listener: AddedInviteesListener
) : PaginationAdapter() {
    /**
     * Every view type gets the same holder, so this list has no loader or header rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactTagViewHolder {
        val binding = AddedInviteesItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ContactTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactTagViewHolder) {
            // A non-Contact entry in dataSet throws ClassCastException here.
            val contact = dataSet[position] as Contact
            holder.bind(contact, listener)
        }
    }

    class ContactTagViewHolder(
        val binding: AddedInviteesItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Contact, listener: AddedInviteesListener) {
            binding.name.text = contact.displayName

            // The click listener is set again on each bind, so it always captures the contact
            // currently shown in this row.
            binding.cancel.setOnClickListener {
                listener.onRemoveContact(contact)
            }
            // Comparing with true treats a null image as false. Only values starting with "http"
            // are handed to Glide, with the placeholder shown while loading.
            if (contact.image?.startsWith("http") == true) {
                val options = RequestOptions()
                    .placeholder(R.drawable.small_profile_placeholder)
                Glide
                    .with(itemView)
                    .load(contact.image)
                    .apply(options)
                    .into(binding.profileImage)
            }
        }

    }
}
