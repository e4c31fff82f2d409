/*
 * Renders the paginated dataSet inherited from PaginationAdapter. Each Discussion entry becomes
 * either a DiscussionView or a PodcastView, depending on isPodcastPost(). Any other entry is
 * treated as a loader row. Binding a loader row calls onScrolledToBottom, which lets the callback
 * request the next page. updateDiscussion and removeDiscussion locate a row by discussion id and
 * notify RecyclerView of only that position.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.customviews.podcast.PodcastView
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.ui.customviews.DiscussionView
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S

class DiscussionsAdapter(
    private val apiView: BaseApiView,
    val callback: Callback
) : PaginationAdapter(
) {
    class DiscussionViewHolder(val discussionView: DiscussionView) :
        RecyclerView.ViewHolder(discussionView)

    class PodcastViewHolder(val podcastView: PodcastView) : RecyclerView.ViewHolder(podcastView)

    /**
     * These view-type codes only need to be distinct from each other.
     */
    private val typeLoader = 1
    private val typeDiscussion = 2
    private val typePodcast = 3

    /**
     * The profile is read once when the adapter is created, so a profile change made later does
     * not reach rows bound afterwards.
     */
    private val currentUser: User = S.prefs.getUserProfile()

    /**
     * For example, a Discussion whose isPodcastPost() is true maps to 3, a plain Discussion maps
     * to 2, and any non-Discussion entry maps to 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = dataSet[position]) {
            is Discussion -> {
                if(item.isPodcastPost()){
                    typePodcast
                }else
                    typeDiscussion
            }
            else -> typeLoader
        }
    }

    /**
     * Any viewType other than 1 or 2 produces a podcast holder. Discussion and podcast rows are
     * built in code from parent.context, while the loader row is inflated from a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == typeLoader) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            viewHolder = ListLoaderViewHolder(v)
        } else if (viewType == typeDiscussion) {
            viewHolder = DiscussionViewHolder(
                DiscussionView(parent.context)
            )
        } else {
            viewHolder = PodcastViewHolder(
                PodcastView(parent.context)
            )
        }

        return viewHolder
    }

    /**
     * A loader row calls onScrolledToBottom every time it is bound, so the callback may fire more
     * than once for the same page. Listeners are reassigned on each bind, so a recycled view
     * always acts on the discussion now at its position. Both a row tap and a reply tap go to
     * onDiscussionClicked.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ListLoaderViewHolder) {
            callback.onScrolledToBottom()
        } else if (viewHolder is DiscussionViewHolder) {
            val discussion = dataSet[position] as Discussion
            viewHolder.discussionView.setContent(
                apiView, discussion, callback, currentUser
            )
            viewHolder.discussionView.setOnClickListener {
                callback.onDiscussionClicked(discussion)
            }
            viewHolder.discussionView.onReplyClicked {
                callback.onDiscussionClicked(discussion)
            }
        } else if (viewHolder is PodcastViewHolder) {
            val discussion = dataSet[position] as Discussion
            viewHolder.podcastView.setDiscussion(
                apiView, discussion, currentUser
            )
            viewHolder.podcastView.setOnClickListener {
                callback.onDiscussionClicked(discussion)
            }
            viewHolder.podcastView.onReplyClicked {
                callback.onDiscussionClicked(discussion)
            }
        }

    }

    /**
     * Only the first entry with a matching id is replaced. If no entry matches, nothing changes
     * and no notify is sent.
     */
    fun updateDiscussion(updatedDiscussion: Discussion) {
        for ((index, it) in dataSet.withIndex()) {
            if (it is Discussion && it.id == updatedDiscussion.id) {
                dataSet[index] = updatedDiscussion
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * The loop stops right after removeAt, so iteration never resumes over the shortened list.
     */
    fun removeDiscussion(discussionId: Int) {
        for ((index, it) in dataSet.withIndex()) {
            if (it is Discussion && it.id == discussionId) {
                dataSet.removeAt(index)
                notifyItemRemoved(index)
                break
            }
        }
    }

    /**
     * This extends DiscussionView.Callback so that the same object can be handed to each
     * DiscussionView in setContent.
     */
    interface Callback : DiscussionView.Callback {
        fun onScrolledToBottom()
    }
}
