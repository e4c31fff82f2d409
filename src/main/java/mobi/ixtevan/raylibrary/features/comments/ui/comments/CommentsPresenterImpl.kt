/*
 * Presents a post's comment thread, together with delete, block and moderation actions on it. Each
 * request comes from a repository and is subscribed with its own observer object, and every
 * subscription goes into one CompositeDisposable that is cleared when the view stops. The thread
 * is kept as one flat list of Comment and CommentReplies rows in formattedComments, deduplicated
 * against the ids in queriedCommentIds and handed whole to the view. onViewAttached must run
 * before nearly every other method, since they read view. Live posts also poll every five seconds
 * for comments newer than lastFetchedTime and page further with liveCommentsPageNumber.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockUsersRepository
import mobi.ixtevan.raylibrary.features.comments.api.GetCommentsResponse
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionsRepository
import mobi.ixtevan.raylibrary.features.moderation.model.ModerationRepository
import mobi.ixtevan.raylibrary.features.moderation.utils.ModerationUtils
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

class CommentsPresenterImpl @Inject constructor(
    @ApplicationContext val context: Context,
    private val repo: CommentsRepository,
    private val disposable: CompositeDisposable,
    private val recentsRepo: RecentsRepository,
    private val discussionsRepo: DiscussionsRepository,
    private val blockUserRepo: BlockUsersRepository,
    private val moderationRepo: ModerationRepository) : CommentsContract.Presenter {
    /**
     * As a lateinit property, reading it before onViewAttached throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var view: CommentsContract.View
    /**
     * Holds Comment and CommentReplies rows in display order; a trailing CommentReplies with a
     * null parent is the top-level load-more row, which addTopLevelComments and onCommentAdded
     * keep in last place.
     */
    internal val formattedComments = arrayListOf<Any>()
    /**
     * Ids of every comment placed so far, nested replies and locally added comments included; only
     * getInitialComments empties it.
     */
    private val queriedCommentIds = hashSetOf<Long>()
    private var liveCommentsPageNumber = 1
    /**
     * UTC timestamp in API_DATE_FORMAT used as the lower bound for polling; it stays empty until
     * getInitialComments runs for a live post.
     */
    private var lastFetchedTime = ""

    override fun onViewAttached(view: CommentsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        // clear() disposes pending requests and the polling timer but keeps the container usable,
        // so later requests can still be added to it.
        disposable.clear()
    }

    override fun getInitialComments() {
        // Both are reset so a reload does not discard every comment as already seen.
        formattedComments.clear()
        queriedCommentIds.clear()
        view.setContentLoading()
        view.toggleAllCommentsContainerVisibility(false)

        // Live posts fetch one level of depth in pages of 8 with the live page number reset to 1,
        // while other posts fetch two levels from page 1.
        if (view.isLiveCommentsPost()) {
            liveCommentsPageNumber = 1
            val perPage = 8
            val depthsToQueryFromApi = 1
            getComments(depthsToQueryFromApi, liveCommentsPageNumber, perPage = perPage)
            // The timestamp is taken after the first page request is issued, and the first poll
            // asks for comments newer than it.
            lastFetchedTime = StringDateConverter.getCurrentTimeUtc(StringDateConverter.API_DATE_FORMAT)
        } else {
            val depthsToQueryFromApi = 2
            val pageNumber = 1
            getComments(depthsToQueryFromApi, pageNumber)
        }
    }

    private fun getComments(depthsToQueryFromApi: Int, pageNumber: Int, parentId: Int? = null, currentCommentDepth: Int = 0,
                            commentRepliesView: CommentRepliesView? = null, perPage: Int = 8) {
        val getCommentsRequest = repo.getComments(view.getModelId(), depthsToQueryFromApi, pageNumber, parentId, perPage)
        // parentId and commentRepliesView are null both for the first top-level page and for the
        // top-level load-more row, whose CommentReplies carries a null parent.
        disposable.add(getCommentsRequest.subscribeWith(CommentsPageObserver(this, parentId,
                pageNumber, currentCommentDepth, commentRepliesView, view)))
    }

    // Keeps only comments (and nested replies) whose ids were not seen yet, and records their ids
    internal fun removeAlreadyAddedComments(comments: List<Comment>?): List<Comment>? {
        // A missing list returns null, so the caller leaves that comment's replies untouched.
        if (comments == null) return null

        val noneCachedComments = arrayListOf<Comment>()
        comments.forEach { comment ->
            if (!queriedCommentIds.contains(comment.id)) {
                noneCachedComments.add(comment)
                queriedCommentIds.add(comment.id)

                // Recurses once per nesting level. Example: with ids {3} recorded, input [A(1)
                // with replies B(2), C(3); D(3)] returns [A], A's replies become [B], and the set
                // becomes {1, 2, 3}.
                val subComments = removeAlreadyAddedComments(comment.comments) as ArrayList<Comment>?
                if (subComments != null) {
                    // The comment object is changed in place, so the filtered replies are what
                    // later flattening sees.
                    comment.comments = subComments
                }
            }
        }

        return noneCachedComments
    }

    internal fun addTopLevelComments(response: GetCommentsResponse, pageNumber: Int) {
        val flattenedComments = CommentsUtils.flattenThreadedComments(context, response.items, 0)


        // The old load-more row is removed before the next page is appended, so at most one stays
        // at the end.
        if (formattedComments.isNotEmpty() && formattedComments.last() is CommentReplies) {
            formattedComments.removeLastOrNull()
        }

        formattedComments.addAll(flattenedComments)
        if (response.hasMore) {
            val loadMoreCommentsText = context.getString(R.string.load_more)
            // The new row points to the following page, at depth 0 with no parent; for example,
            // page 2 with hasMore adds a row for page 3.
            formattedComments.add(CommentReplies(null, loadMoreCommentsText, pageNumber + 1, 0))
        }
    }

    override fun getReplies(commentRepliesView: CommentRepliesView) {
        // Replies are requested with depth value 0, unlike 1 or 2 for top-level pages; page,
        // parent and depth all come from the tapped replies row.
        val depthsToQueryFromApi = 0
        val pageNumber = commentRepliesView.commentReplies.pageNumber
        val commentId = commentRepliesView.commentReplies.parentId
        val currentCommentDepth = commentRepliesView.commentReplies.depth
        getComments(depthsToQueryFromApi, pageNumber, commentId, currentCommentDepth, commentRepliesView)
    }

    override fun addComment(itemId: Int, parentId: Int) {
        view.addComment(itemId, parentId)
    }

    override fun deleteComment(comment: Comment) {
        view.setContentLoading()
        val request = repo.deleteComment(comment.id)
        disposable.add(request.subscribeWith(DeleteCommentObserver(this, comment, view)))
    }

    //region add/edit comments
    override fun onCommentAdded(comment: Comment, parentId: Int) {
        // A parentId of 0 marks a top-level comment.
        if (parentId != 0) {
            for ((index, item) in formattedComments.withIndex()) {
                // The Long id is narrowed to Int for the comparison with parentId.
                if (item is Comment && item.id.toInt() == parentId) {
                    // A reply is one level deeper than its parent; for example, a parent at depth
                    // 1 gives depth 2.
                    comment.depth = item.depth.inc()

                    item.childrenCount = item.childrenCount.inc()
                    if (item.comments == null) {
                        item.comments = arrayListOf()
                    }
                    item.comments?.add(comment)

                    // Inserted directly under the parent row, while in the parent's comments list
                    // it goes last. If no row matches, nothing is inserted, but the id is still
                    // recorded and the list is still re-sent.
                    formattedComments.add(index.inc(), comment)
                    break
                }
            }
        } else {
            if (view.isLiveCommentsPost()) {
                formattedComments.add(0, comment)
            } else {
                if (formattedComments.isNotEmpty() && formattedComments.last() is CommentReplies) {
                    // Placed before the trailing load-more row so that row stays last; for
                    // example, with the row at index 4 of 5, the comment takes index 4 and the row
                    // moves to 5.
                    formattedComments.add(formattedComments.lastIndex, comment)
                } else {
                    formattedComments.add(comment)
                }
            }
        }

        // Recorded so that a later poll or page returning this comment drops it as a duplicate.
        queriedCommentIds.add(comment.id)

        view.setComments(formattedComments)

        if (view.isLiveCommentsPost()) {
            view.scrollToBottom()
        }
    }

    override fun onCommentEdited(comment: Comment) {
        // Matches by Long id and updates only the first match, copying fields onto the existing
        // row object instead of replacing it.
        for (it in formattedComments) {
            if (it is Comment && it.id == comment.id) {
                it.content = comment.content
                it.audio = comment.audio
                it.edited = true
                view.onCommentEdited(it)
                break
            }
        }
    }
    //endregion

    override fun deleteDiscussion(discussion: Discussion) {
        view.setContentLoading()
        val request = discussionsRepo.deleteDiscussion(discussion.id)
        disposable.add(request.subscribeWith(DeleteDiscussionObserver(discussion, this, view)))
    }

    override fun blockUser(blockUserId: Int) {
        view.setContentLoading()
        val request = blockUserRepo.blockUser(blockUserId)
        disposable.add(request.subscribeWith(BlockUserObserver(this, view)))
    }

    override fun getSingleFeed(feedId: Int, commentId: Int?, parentCommentId: Int?) {
        view.setContentLoading()
        val request = recentsRepo.getSingleFeed(feedId)
        disposable.add(request.subscribeWith(SingleFeedObserver(this, commentId, feedId, parentCommentId, view)))
    }

    override fun getSingleDiscussion(discussionId: Int, commentId: Int?, parentCommentId: Int?) {
        view.setContentLoading()
        val request = discussionsRepo.getSingleDiscussion(discussionId)
        disposable.add(request.subscribeWith(SingleDiscussionObserver(this, commentId, discussionId, parentCommentId, view)))
    }

    override fun modDeleteDiscussion(discussion: Discussion) {
        view.setContentLoading()
        val request = moderationRepo.deletePost(discussion.id)
        disposable.add(request.subscribeWith(ModDeleteDiscussionObserver(discussion, this, view)))
    }

    override fun modLockDiscussion(discussion: Discussion) {
        view.setContentLoading()
        val request = moderationRepo.lockPost(discussion.id)
        disposable.add(request.subscribeWith(ModLockDiscussionObserver(discussion, this, view)))
    }

    override fun modDeleteComment(comment: Comment) {
        view.setContentLoading()
        val request = moderationRepo.deleteComment(view.getModelId(), comment.id.toInt())
        disposable.add(request.subscribeWith(ModDeleteCommentObserver(this, comment, view)))
    }

    override fun deleteFeed(feed: Feed) {
        val req = recentsRepo.deleteFeed(feed.id)
        // On success the deletion is broadcast through PostsEvents before the screen exits; any
        // error shows the generic retry message.
        val call = req.subscribe({ response ->
            PostsEvents.notifyFeedDeleted(feed.id)
            view.exitScreen()
        }, { t ->
            view.showMessage(R.string.error_again)
        })
        disposable.add(call)
    }

    override fun onModDeletePost(feed: Feed) {
        view.setLoadingComplete()
        val request = moderationRepo.deletePost(feed.id)
        disposable.add(request.subscribeWith(ModDeletePostObserver(this, feed, view)))
    }

    override fun onModLockPost(feed: Feed) {
        view.setContentLoading()
        val request = moderationRepo.lockPost(feed.id)
        disposable.add(request.subscribeWith(ModLockPostObserver(feed, this, view)))
    }

    //region Live Comments
    override fun loadCommentsPeriodically() {
        val requiredInterval = 5L
        // timer emits once after five seconds and completes, and repeat() resubscribes, so a
        // new-comments request fires about every five seconds on an io thread until the disposable
        // is cleared.
        val call = Observable.timer(requiredInterval, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .repeat()
                .subscribe {
                    getNewThreadComments()
                }

        disposable.add(call)
    }

    override fun getNextPageComments() {
        // The page counter is advanced before the request and is reset by getInitialComments.
        liveCommentsPageNumber++
        getComments(1, liveCommentsPageNumber, perPage = 8)
    }
    //endregion

    override fun userCanModeratePost(topicId: Int?): Boolean {
        var userCanModeratePost = false
        // Null moderator settings in the stored profile mean no moderation rights.
        val localMod = S.prefs.getUserProfile().moderatorSettings
        if (localMod != null) {
            // A global moderator can moderate any post, even one with a null topic id.
            if (localMod.isGlobalMod) {
                userCanModeratePost = true
            } else if (topicId != null) {
                // Otherwise a topic id is needed, and the per-topic check decides.
                if (ModerationUtils.userCanModerateTopic(localMod, topicId)) {
                    userCanModeratePost = true
                }
            }
        }

        return userCanModeratePost
    }

    override fun blurFeed(feed: Feed) {
        view.setContentLoading()
        val request = moderationRepo.blurPost(feed.id)
        disposable.add(request.subscribeWith(BlurFeedObserver(feed, this, view)))
    }

    override fun sendTrendingNotification(feed: Feed) {
        view.setContentLoading()
        val request = moderationRepo.sendTrendingNotification(feed.id)
        disposable.add(request.subscribeWith(PostTrendingNotificationObserver(feed, this, view)))
    }

    override fun sendTrendingNotification(discussion: Discussion) {
        view.setContentLoading()
        val request = moderationRepo.sendTrendingNotification(discussion.id)
        disposable.add(request.subscribeWith(DiscussionTrendingNotificationObserver(discussion, this, view)))
    }


    //Live comments
    private fun getNewThreadComments() {
        // The previous timestamp is kept locally and the field advances before the request, so
        // each poll asks for comments newer than the start of the previous poll; the first poll
        // uses the time set by getInitialComments.
        val lastFetchedTime = lastFetchedTime
        this.lastFetchedTime = StringDateConverter.getCurrentTimeUtc(StringDateConverter.API_DATE_FORMAT)
        val request = repo.getNewThreadComment(view.getModelId(), lastFetchedTime)
        disposable.add(request.subscribeWith(NewThreadCommentsObserver(this, view)))
    }

    internal fun getSingleThreadComment(modelId: Int, commentId: Int, parentCommentId: Int?) {
        // parentCommentId may be null and is passed unchanged to the repository.
        val request = repo.getSingleThreadComment(modelId, commentId, parentCommentId)
        disposable.add(request.subscribeWith(SingleThreadCommentObserver(this, view)))
    }
}
