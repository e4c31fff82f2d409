/*
 * Shows form categories as cards in a RecyclerView and forwards each card tap to a listener.
 * ListAdapter diffs submitted lists with FormCategoryDiffCallback. onCreateViewHolder inflates the
 * item binding without attaching it to the parent, and onBindViewHolder hands each item to the
 * holder. The holder fills the name and icon from whichever of three item shapes applies.
 */
package mobi.ixtevan.raylibrary.features.tickets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemFormCategoryBinding
import mobi.ixtevan.raylibrary.features.tickets.model.FormCategoryItem
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.kotlin.applyHomeFeatureBackground
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideSvgImageUrlOrFallback

class FormCategoryListAdapter(val listener: FormCategoryListener) :
    ListAdapter<FormCategoryItem, FormCategoryListAdapter.ViewHolder>(FormCategoryDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
            ItemFormCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemFormCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FormCategoryItem) {
            binding.cardView.applyHomeFeatureBackground()
            // Shapes are tried in order: single form, then category, then the more tile. An item
            // matching none gets only the card background and the click listener, so a recycled
            // view keeps its previous name and icon.
            if (item.singleFormFeatureItem != null) {
                val singleFormItem = item.singleFormFeatureItem
                binding.formCategoryName.text = singleFormItem.displayName
                // Loads the SVG icon URL and falls back to the icon FeaturesHandler picks for this
                // feature item.
                binding.formCategoryImage.setGlideSvgImageUrlOrFallback(
                    singleFormItem.svgIconUrl,
                    FeaturesHandler.getFeatureIcon(singleFormItem)
                )
            } else if (item.multipleFormCategoryItem?.category != null) {
                val category = item.multipleFormCategoryItem.category
                binding.formCategoryName.text = category.name
                // The loading animation shows while the image loads. If the load fails, the
                // failure callback replaces it with the generic requests icon.
                binding.formCategoryImage.setGlideImageUrl(
                    category.imageUrl,
                    placeHolderResId = R.drawable.loading_animation,
                    failureCallback = {
                        binding.formCategoryImage.setImageDrawable(
                            ContextCompat.getDrawable(binding.root.context, R.drawable.ic_requests_filled)
                        )
                    }
                )
            } else if (item.isMoreCategory == true) {
                binding.formCategoryName.text = binding.root.context.getString(R.string.more)
                binding.formCategoryImage.setImageResource(R.drawable.icon_more)
                // Only the more tile sets a circular background behind its icon.
                binding.formCategoryImage.setBackgroundResource(R.drawable.more_circle_background)
            }
            // The listener is set again on every bind, so a recycled view reports its current
            // item, including an item that matched no branch.
            binding.root.setOnClickListener {
                listener.onClick(item)
            }
        }
    }
}
