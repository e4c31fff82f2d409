/*
 * Renders a paged RecyclerView list whose entries mix SelectionListItem rows, Char or String
 * section headers and any other object as a loading row. getItemViewType maps each entry to a
 * type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in. Row
 * taps and checkbox changes go to ItemsListener, which also supplies each item's selection state.
 * Binding the loading row asks ItemsListener for more data.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemHeaderBinding
import mobi.ixtevan.raylibrary.databinding.ItemLayoutBinding
import mobi.ixtevan.raylibrary.databinding.ItemLoaderBinding
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class ListItemsAdapter(
    private val itemsListener: ItemsListener,
    private val hasCheckBox: Boolean = true,
) : PaginationAdapter() {

    // View types: 1 = loader, 2 = selectable item, 3 = header
    override fun getItemViewType(position: Int): Int {
        // The checks run in order, so an entry that is none of SelectionListItem, Char or String,
        // such as a loader marker, falls through to type 1.
        return when {
            dataSet[position] is SelectionListItem -> {
                2
            }
            dataSet[position] is Char -> {
                3
            }
            dataSet[position] is String -> {
                3
            }
            else -> {
                1
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any type other than 1 or 3 gets a ListItemViewHolder, so type 2 is handled by the else
        // branch.
        return when (viewType) {
            1 -> {
                ListLoaderViewHolder(
                    ItemLoaderBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ).root
                )
            }
            3 -> {
                HeaderItemViewHolder(ItemHeaderBinding.inflate(layoutInflater, parent, false))
            }
            else -> {
                ListItemViewHolder(
                    ItemLayoutBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListLoaderViewHolder -> {
                // Each bind of the loader row calls onScrolledToBottom, which does nothing when no
                // scrollToBottomListener was given.
                itemsListener.onScrolledToBottom()
            }
            is ListItemViewHolder -> {
                (dataSet[position] as SelectionListItem).let { item ->
                    holder.bind(
                        item,
                        itemsListener,
                        hasCheckBox,
                    )
                    // Keeps RecyclerView from reusing this holder for another position, so the
                    // text views hidden in bind and the Glide failure callback stay with this
                    // item.
                    holder.setIsRecyclable(false)
                }
            }
            is HeaderItemViewHolder -> {
                // Both Char and String entries land here; toString gives the header text, so 'A'
                // becomes "A".
                holder.bind(dataSet[position].toString())
            }
        }
    }

    class HeaderItemViewHolder(
        val binding: ItemHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(letter: String) {
            binding.headerLetter.setText(letter)
        }
    }

    class ListItemViewHolder(
        val binding: ItemLayoutBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: SelectionListItem,
            listener: ItemsListener,
            hasCheckBox: Boolean,
        ) {
            // A tap sends the opposite of the current state: a selected item sends false, an
            // unselected one sends true, and null from an unset check sends false.
            binding.root.setOnClickListener {
                listener.onItemClicked(
                    item,
                    listener.isSelected(item) == false
                )
            }
            if (hasCheckBox) {
                // isChecked is set before the new change listener is attached, so this assignment
                // does not trigger that listener.
                binding.itemCheckBox.isChecked = listener.isSelected(item) == true
                // The listener ignores the new checked value and asks ItemsListener again, so the
                // reported state follows the selection check, not the checkbox.
                binding.itemCheckBox.setOnCheckedChangeListener { _, _ ->
                    listener.onItemClicked(item, listener.isSelected(item) == false)
                }
            } else {
                binding.itemCheckBox.visibility = View.GONE
            }
            // An empty or null field hides its text view, and bind never makes these views visible
            // again.
            if (item.displayName.isNullOrEmpty()) {
                binding.primaryInfoText.setGone()
            } else {
                binding.primaryInfoText.text = item.displayName
            }
            if (item.secondaryInfo.isNullOrEmpty()) {
                binding.secondaryInfoText.setGone()
            } else {
                binding.secondaryInfoText.text = item.secondaryInfo
            }
            if (item.tertiaryInfo.isNullOrEmpty()) {
                binding.tertiaryInfoText.setGone()
            } else {
                binding.tertiaryInfoText.text = item.tertiaryInfo
            }
            val holder = this
            val imageUrl = item.imageUrl
            // Before loading, the initials card is hidden and the icon is shown, with
            // placeholderDrawable passed to Glide as the placeholder for imageUrl.
            binding.initialsCard.setGone()
            binding.itemIconImage.setVisible()
            binding.itemIconImage.setGlideImageUrl(
                imageUrl,
                placeHolderResId = item.placeholderDrawable,
                failureCallback = {
                    if (item.initials.isNullOrEmpty()) {
                        // When the load fails and the item has no initials, the icon falls back to
                        // placeholderDrawable.
                        holder.binding.itemIconImage.setImageResource(
                            item.placeholderDrawable
                        )
                        holder.binding.initialsCard.setGone()
                        holder.binding.itemIconImage.setVisible()
                    } else {
                        // When the load fails and the item has initials, the icon is hidden and
                        // the initials card is shown in its place.
                        holder.binding.itemIconImage.setGone()
                        holder.binding.initialsText.text = item.initials
                        holder.binding.initialsCard.setVisible()
                    }
                }
            )
        }
    }
}
