/*
 * Shows a paged news list in a RecyclerView, with a news row for each NewsItem in the inherited
 * dataSet and a loader row for any other entry. getItemViewType picks the row kind from the
 * entry's type and the isAdvancedNews flag, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Binding the loader row calls listener.onScrollToBottom, which is how
 * the list asks for more items.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemNewsBinding
import mobi.ixtevan.raylibrary.databinding.ItemSimpleNewsBinding
import mobi.ixtevan.raylibrary.features.news.model.NewsItem
import mobi.ixtevan.raylibrary.utils.kotlin.addRipple
import mobi.ixtevan.raylibrary.utils.media.ImageHandler

class NewsListAdapter(
    val listener: NewsListListener,
    isAdvancedNews: Boolean = true
 ) : PaginationAdapter() {

    /**
     * Fixed for the adapter's whole life, so every news row in one adapter uses the same layout.
     */
    private val isAdvancedNews: Boolean
    init {
        this.isAdvancedNews = isAdvancedNews
    }

    /**
     * These view type ids only need to be distinct, but getItemViewType and onCreateViewHolder
     * must use the same values.
     */
    companion object {
        private const val LOADER_SCROLL_BOTTOM = 1
        private const val ADVANCED_NEWS_VIEW_TYPE = 2
        private const val SIMPLE_NEWS_VIEW_TYPE = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADER_SCROLL_BOTTOM ->
                ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                )
            ADVANCED_NEWS_VIEW_TYPE -> {
                val itemNewsBinding =
                    ItemNewsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                AdvancedItemNewsViewHolder(itemNewsBinding)
            }
            SIMPLE_NEWS_VIEW_TYPE -> {
                val itemSimpleNewsBinding =
                    ItemSimpleNewsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SimpleItemNewsViewHolder(itemSimpleNewsBinding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Holders are told apart by class, not by viewType. A loader row draws nothing on bind and
     * only signals the list's end. It is bound again whenever it comes back into view, so
     * onScrollToBottom can fire more than once.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            listener.onScrollToBottom()
        } else if (holder is AdvancedItemNewsViewHolder) {
            val item = dataSet[position] as NewsItem
            holder.bind(listener, item)
        } else if (holder is SimpleItemNewsViewHolder) {
            val item = dataSet[position] as NewsItem
            holder.bind(listener, item)
        }
    }

    /**
     * Example: with isAdvancedNews false, a dataSet of two NewsItems followed by one other entry
     * gives the types 3, 3, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is NewsItem){
            return if(isAdvancedNews){
                ADVANCED_NEWS_VIEW_TYPE
            } else {
                SIMPLE_NEWS_VIEW_TYPE
            }
        }
        else{
            LOADER_SCROLL_BOTTOM
        }
    }

    inner class AdvancedItemNewsViewHolder(
        val binding: ItemNewsBinding
        )
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: NewsListListener, item: NewsItem) {
            // Each card gets its item's id as its transition name, and the click hands this card
            // on as the view.
            setupAnimation(item.id.toString())
            bindTexts(item, binding.title, binding.author, binding.time, binding.shortDescription)
            ImageHandler.loadImage(item.imageMain, R.drawable.image_news_placeholder, binding.newsImage)
            binding.root.addRipple()
            binding.root.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows
                // moves made after binding.
                clickListener.onClick(item, absoluteAdapterPosition, binding.cardView)
            }
        }

        private fun setupAnimation(itemId: String) {
            binding.cardView.transitionName = itemId
        }
    }

    inner class SimpleItemNewsViewHolder(
        val binding: ItemSimpleNewsBinding
    )
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: NewsListListener, item: NewsItem) {
            bindTexts(item, null, binding.author, binding.time, binding.shortDescription)
            ImageHandler.loadImage(item.imageMain, R.drawable.image_news_placeholder, binding.newsImage)
            // Only the top layout takes clicks, and no view is passed on, unlike the advanced row.
            binding.itemNewsTopLayout.setOnClickListener {
                clickListener.onClick(item, absoluteAdapterPosition, null)
            }
        }
    }

    /** Shows the item's texts in a row (item_news has a title, item_simple_news none). */
    private fun bindTexts(item: NewsItem, title: TextView?, author: TextView, time: TextView, shortDescription: TextView) {
        title?.text = item.title
        author.text = item.authorName
        time.text = item.getFormattedDate()
        shortDescription.text = item.descriptionShort
    }
}
