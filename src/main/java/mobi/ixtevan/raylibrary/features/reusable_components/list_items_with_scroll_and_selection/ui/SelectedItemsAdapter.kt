/*
 * Shows the chosen items as removable rows in a RecyclerView, each with its display name and one
 * of three looks: an image loaded through setGlideImageUrl, the item's initials, or its
 * placeholder drawable. The adapter inflates a ContactTagViewHolder per row and binds the dataSet
 * element from PaginationAdapter at that position. Tapping the remove icon only hands the item to
 * the listener, which owns the actual removal and any list refresh.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.AddedItemBinding
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class SelectedItemsAdapter(val listener: AddedItemsListener) : PaginationAdapter() {

    class ContactTagViewHolder(val binding: AddedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every bind sets visibility again, image shown and initials hidden, because a recycled
         * holder may still show a previous item's initials.
         */
        fun bind(item: SelectionListItem, listener: AddedItemsListener) {
            binding.itemDisplayText.text = item.displayName
            binding.removeImage.setOnClickListener {
                listener.onRemoveItem(item)
            }

            item.imageUrl.apply {
                val profileImageUrl = this

                binding.initialsText.setGone()
                binding.itemIconImage.setVisible()
                binding.itemIconImage.setGlideImageUrl(
                    profileImageUrl,
                    item.placeholderDrawable,
                    {
                        // This lambda goes to setGlideImageUrl; when it runs, initials win over
                        // the image, and with no initials the placeholder drawable is shown
                        // instead.
                        if (!item.initials.isNullOrEmpty()) {
                            binding.itemIconImage.setGone()
                            binding.initialsText.text = item.initials
                            binding.initialsText.setVisible()
                        } else {
                            // No initials either,
                            //  so just default profile placeholder
                            binding.itemIconImage.setImageResource(item.placeholderDrawable)
                            binding.initialsText.setGone()
                            binding.itemIconImage.setVisible()
                        }
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactTagViewHolder(AddedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other holder types are skipped; each element is cast to SelectionListItem, so any other
        // element type throws a ClassCastException here.
        if (holder is ContactTagViewHolder) {
            dataSet[position].also { item ->
                holder.bind(item as SelectionListItem, listener)
            }
        }
    }
}
