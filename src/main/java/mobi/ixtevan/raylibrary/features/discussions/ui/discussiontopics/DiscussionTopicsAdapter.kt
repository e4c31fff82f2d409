/*
 * Renders a paged list of discussion topics mixed with loader rows in a RecyclerView.
 * getItemViewType sorts each entry of the inherited dataSet into a topic or a loader type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills a topic row
 * or asks for the next page. Topic taps and end-of-list signals both leave through the Callback
 * passed in at construction.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemDiscussionTopicBinding
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic

class DiscussionTopicsAdapter(private val callback: Callback) : PaginationAdapter() {

    interface Callback {
        fun onTopicClicked(topic: DiscussionTopic)
        fun onScrolledToBottom()
    }

    /**
     * The two values only need to differ; onCreateViewHolder sends every type other than
     * typeLoader to the topic layout.
     */
    private val typeLoader = 1
    private val typeTopic = 2

    /**
     * Any entry that is not a DiscussionTopic is shown as a loader row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.dataSet[position] is DiscussionTopic)
            typeTopic
        else
            typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            holder = ListLoaderViewHolder(view)
        } else {
            val binding = ItemDiscussionTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = DiscussionTopicViewHolder(binding)
        }
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A loader row is bound only when it scrolls into view, so binding it is used as the
        // signal to fetch the next page.
        if (viewHolder is ListLoaderViewHolder) {
            callback.onScrolledToBottom()
        } else if (viewHolder is DiscussionTopicViewHolder) {
            val topic = this.dataSet[position] as DiscussionTopic
            viewHolder.binding.apply {
                icon.setImageUrl(topic.imageUrl, R.drawable.place_holder)
                topicTitle.text = topic.name
                // The listener is replaced on every bind, so a recycled row always reports the
                // topic it currently shows.
                root.setOnClickListener {
                    callback.onTopicClicked(topic)
                }
            }
        }
    }

    class DiscussionTopicViewHolder(val binding: ItemDiscussionTopicBinding) : RecyclerView.ViewHolder(binding.root)

}
