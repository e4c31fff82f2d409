/*
 * Shows a fixed list of news items as banner cards in a RecyclerView. Each card is inflated from a
 * data-binding layout, given its item and main image, and covered by a gradient overlay. Taps are
 * passed to the shared NewsBannerListener with the card's adapter position and a null view.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ItemNewsBannerBinding
import mobi.ixtevan.raylibrary.features.news.model.NewsItem

class BannersAdapter(
    val data: List<NewsItem>,
    val listener: NewsBannerListener
) :
    RecyclerView.Adapter<BannersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNewsBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes straight into data, so position must be below data.size.
        val item = data[position]
        holder.bind(listener, item)
    }

    /**
     * Gets the number of data.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: ItemNewsBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: NewsBannerListener, item: NewsItem) {
            binding.myBannerItem = item
            binding.imageView.setImageUrl(item.imageMain, R.drawable.image_news_placeholder)
            // The gradient is loaded through the application context App.mContext, not the card's
            // context.
            binding.imageView.foreground =
                ContextCompat.getDrawable(App.mContext, R.drawable.news_banner_linear_gradient)
            binding.bannerCard.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it gives the card's position
                // then, or NO_POSITION (-1) if detached.
                clickListener.onClick(item, bindingAdapterPosition, null)
            }
        }
    }

}
