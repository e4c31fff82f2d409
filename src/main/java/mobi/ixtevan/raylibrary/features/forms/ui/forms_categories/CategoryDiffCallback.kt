package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.forms.model.Category

/**
 * Categories are the same row when their ids match; Category is a data class, so contents compare
 * by value.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
}
