package mobi.ixtevan.raylibrary.features.tickets

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.tickets.model.FormCategoryItem

/**
 * Category cells are the same when their ids match; FormCategoryItem is a data class, so contents
 * compare by value.
 */
class FormCategoryDiffCallback : DiffUtil.ItemCallback<FormCategoryItem>() {
    /**
     * A cell that keeps its id but changes fields is rebound in place, not removed and inserted
     * again.
     */
    override fun areItemsTheSame(oldItem: FormCategoryItem, newItem: FormCategoryItem): Boolean = oldItem.id == newItem.id

    /**
     * Any field change, not only the id, makes DiffUtil rebind the cell.
     */
    override fun areContentsTheSame(oldItem: FormCategoryItem, newItem: FormCategoryItem): Boolean = oldItem == newItem
}
