/*
 * Shows categories as rows with a name and an image loaded through setGlideImageUrl, and forwards
 * row taps to the supplied CategoryListener. ListAdapter compares each submitted list using
 * CategoryDiffCallback. Each bind sets the holder's views and click handler from the current item.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemCategoryBinding
import mobi.ixtevan.raylibrary.features.forms.model.Category
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

class SelectCategoryAdapter(val listener: CategoryListener) : ListAdapter<Category,
        SelectCategoryAdapter.ViewHolder>(CategoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemCategoryBinding)
        : RecyclerView.ViewHolder(binding.root){

        fun bind(item: Category) {
            binding.apply {
                categoryNameText.text = item.name
                // If the image URL fails to load, the row falls back to the ic_requests_filled
                // drawable.
                categoryImage.setGlideImageUrl(item.imageUrl,
                    failureCallback = { categoryImage.setImageDrawable(
                        ContextCompat.getDrawable(root.context, R.drawable.ic_requests_filled))})
                // Set again on every bind so that a recycled holder reports the category it now
                // shows, not an earlier one.
                root.setOnClickListener { listener.onClick(item) }
            }
        }
    }
}
