/*
 * Shows a paged list of coworking sub-resources as radio rows with tag chips, plus a loader row
 * that asks the caller for the next page. Each item is typed as either a plain sub-resource or an
 * availability wrapper, and both are bound through one holder. Tapping an enabled row records its
 * id in selectedSubResourceId, refreshes that row and reports the selection through Callback. The
 * id is a public var, so the caller can preset or change the checked row.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingSubresourceBinding
import mobi.ixtevan.raylibrary.features.coworking.model.AvailabilitySubResource
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.spannables.RoundedBackgroundSpan

class SubResourcesAdapter(var selectedSubResourceId: Int, private val subResourceCallback: Callback) : PaginationAdapter() {

    interface Callback {
        fun onSubResourceSelected(subResource: CoworkingSubResource)
        fun onScrolledToBottom()
    }

    // 2 = sub-resource item, 1 = loader
    override fun getItemViewType(position: Int): Int {
        // Both model types share view type 2. Anything else in dataSet is treated as the loader.
        return if (dataSet[position] is CoworkingSubResource || dataSet[position] is AvailabilitySubResource) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 1) {
            ListLoaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loader,parent,
                false))
        } else {
            val binding = ItemCoworkingSubresourceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SubResourceViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // Binding the loader row means the user has reached the end of the list, so this
            // doubles as the next-page trigger.
            subResourceCallback.onScrolledToBottom()
        } else if (holder is SubResourceViewHolder) {
            when(val item = dataSet[position]) {
                is CoworkingSubResource -> {
                    holder.bind(item)
                }
                is AvailabilitySubResource -> {
                    holder.bind(CoworkingSubResource(
                        item.subResource.id,
                        item.subResource.resourceId,
                        item.subResource.name,
                        item.subResource.tags,
                        enabled = item.isAvailable && item.isBooked == false))
                }
            }
        }
    }

    inner class SubResourceViewHolder(val binding: ItemCoworkingSubresourceBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CoworkingSubResource) {

            // A null enabled flag counts as enabled.
            val enabled = item.enabled ?: true
            binding.subresourceRadio.isEnabled = enabled
            binding.subresourceRadio.text = item.name
            // Disabled rows get their listeners cleared, since a recycled holder keeps listeners
            // from its previous item.
            if(enabled) {
                binding.root.setOnClickListener {
                    selectedSubResourceId = item.id
                    notifyItemChanged(bindingAdapterPosition)
                    subResourceCallback.onSubResourceSelected(item)
                }
                binding.subresourceRadio.setOnClickListener {
                    selectedSubResourceId = item.id
                    notifyItemChanged(bindingAdapterPosition)
                    subResourceCallback.onSubResourceSelected(item)
                }
            } else {
                binding.root.setOnClickListener(null)
                binding.subresourceRadio.setOnClickListener(null)
            }
            // With -1 no selection is applied, and the radio keeps whatever checked state the
            // recycled view had.
            if(selectedSubResourceId != -1)
                binding.subresourceRadio.isChecked = item.id == selectedSubResourceId

            // Cleared first so a recycled holder does not show the previous item's tags when this
            // item has none.
            binding.tagsText.text = ""
            item.tags?.let{ tags ->
                binding.tagsText.textSize = 24f
                // A corner radius of 12 scaled pixels, so it follows the density and the user's
                // font scale.
                val rounding = 12 * binding.root.context.resources.displayMetrics.scaledDensity
                var start = 0
                // Each comma-separated tag is trimmed and followed by two spaces, and the span
                // covers only the tag text. For "a, bc" the text is "a  bc  " with spans at 0–1
                // and 3–5.
                val tagsSplit = tags.split(",")
                val spannable = SpannableStringBuilder()
                for (tag in tagsSplit) {
                    val trimTag = tag.trim()
                    spannable.append(trimTag)
                    spannable.append("  ")
                    val color = if (enabled)binding.root.context.resources.getColor(R.color.black_de)
                    else binding.root.context.resources.getColor(R.color.colorGreyLt)
                    spannable.setSpan(
                        RoundedBackgroundSpan(
                            binding.root.context.resources.getColor(R.color.color_f5f5f5),
                            color,
                            rounding
                        ), start, start + trimTag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Moves past the tag and its two trailing spaces, which keeps each span's
                    // offsets in step with the appended text.
                    start += trimTag.length + 2
                }
                binding.tagsText.text = spannable
                binding.tagsText.setVisible()
            }
        }
    }
}
