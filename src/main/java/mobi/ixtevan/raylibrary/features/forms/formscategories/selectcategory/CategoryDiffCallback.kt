package mobi.ixtevan.raylibrary.features.forms.formscategories.selectcategory

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.`object`.Category

/**
 * Categories are the same row when their titles match; contents compare the whole object.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    /**
     * Two categories with the same title count as one row, so titles should differ within a list.
     */
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem.title == newItem.title

    /**
     * If Category keeps identity equals, every new instance counts as changed and rebinds.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean =
        oldItem == newItem
}
