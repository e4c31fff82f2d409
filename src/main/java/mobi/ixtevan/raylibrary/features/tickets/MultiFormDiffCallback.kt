package mobi.ixtevan.raylibrary.features.tickets

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.tickets.model.FeaturesContainerItem

/**
 * Feature sections are the same when their ids match; FeaturesContainerItem is a data class, so
 * contents (title and cells) compare by value.
 */
class MultiFormDiffCallback : DiffUtil.ItemCallback<FeaturesContainerItem>() {
    /**
     * A section that keeps its id but changes its title or cells is rebound in place.
     */
    override fun areItemsTheSame(oldItem: FeaturesContainerItem, newItem: FeaturesContainerItem): Boolean = oldItem.id == newItem.id

    /**
     * Any change in the title or in a single cell counts as changed content.
     */
    override fun areContentsTheSame(oldItem: FeaturesContainerItem, newItem: FeaturesContainerItem): Boolean = oldItem == newItem
}
