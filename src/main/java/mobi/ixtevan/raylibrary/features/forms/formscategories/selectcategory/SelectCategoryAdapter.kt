/*
 * Shows Category items as rows in a RecyclerView, filling each row's name and icon from the item
 * and passing taps to the listener given to the constructor. ListAdapter diffs each submitted list
 * with CategoryDiffCallback, so only changed rows are rebound, and the inner ViewHolder reaches
 * the adapter's listener through its outer instance.
 */
package mobi.ixtevan.raylibrary.features.forms.formscategories.selectcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemFormCategoryBinding
import mobi.ixtevan.raylibrary.`object`.Category
import mobi.ixtevan.raylibrary.utils.media.ImageHandler

class SelectCategoryAdapter(val listener: CategoryListener) :
    ListAdapter<Category, SelectCategoryAdapter.ViewHolder>(
        CategoryDiffCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with attachToParent false because RecyclerView adds the row view to the parent
        // itself.
        val binding = ItemFormCategoryBinding.inflate(
            LayoutInflater.from(parent.context)
            , parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }


    inner class ViewHolder(val binding: ItemFormCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Category) {
            binding.nameText.text = item.title
            ImageHandler.loadImage(item.imageUrl, R.drawable.ic_requests_filled, binding.iconImage)
            // The click listener is set again on every bind so that a recycled row reports the
            // item it now shows, not the one it showed before.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }

        }

    }

}
