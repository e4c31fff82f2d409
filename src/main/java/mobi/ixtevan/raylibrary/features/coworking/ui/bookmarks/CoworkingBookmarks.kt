/*
 * A compound view that shows a horizontal-style list of bookmarked coworking spaces with a "see
 * all" link and keeps that list in step with app-wide bookmark events. It inflates its layout and
 * subscribes to the removed and added streams of CoworkingEvents in init, and forwards card taps,
 * bookmark taps and "see all" to a host set via setListener. The host pushes content through
 * setBookmarks, showLoading and showError, and subscriptions are cleared when the view leaves the
 * window.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewCoworkingBookmarksBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingAdapter
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingView
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.visibilityChange

class CoworkingBookmarks : ConstraintLayout, CoworkingAdapter.Callback, CoworkingView.Callback {

    // callback interface
    interface BookmarksCallback {
        fun onBookmarkItemClicked(coworking: Coworking)
        fun onSeeAllClicked()
        fun removeBookmarkFromSection(coworking: Coworking)
    }

    /**
     * setListener must run before the user can tap "see all" or a card, or reading this lateinit
     * field throws.
     */
    private lateinit var bookmarksCallback: BookmarksCallback
    private lateinit var binding: ViewCoworkingBookmarksBinding

    /**
     * This view is both adapter callbacks, and the third argument selects the compact card style
     * for every row.
     */
    private val adapter = CoworkingAdapter(this, this, true)
    /**
     * Holds the two event subscriptions made in init so they can be dropped together on detach.
     */
    val disposable = CompositeDisposable()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // Attaching to this view makes the inflated layout its child, so the constructors only
        // need to call init.
        binding = ViewCoworkingBookmarksBinding.inflate(LayoutInflater.from(context), this, true)

        binding.coworkingRecycler.setAdapter(adapter, 0)
        binding.coworkingRecycler.setHasFixedSize(false)
        binding.coworkingRecycler.clipToPadding = false

        binding.seeAll.setOnClickListener { bookmarksCallback.onSeeAllClicked() }

        // A removal elsewhere deletes the row with that id; when the list becomes empty the
        // recycler shows the no-bookmarks message and the container visibility follows whether
        // items remain.
        disposable.add(CoworkingEvents.onBookmarkRemoved.subscribe { coworkingId ->
            adapter.deleteCoworkingFromList(coworkingId)
            when (adapter.itemCount == 0) {
                true -> binding.coworkingRecycler.setError(R.string.no_bookmarks)
                else -> {}
            }
            binding.container.visibilityChange(adapter.itemCount != 0)
        })

        // An empty adapter gets a fresh one-item list, while a non-empty one gets the new bookmark
        // prepended, so the newest bookmark is shown first, and loading is marked complete in case
        // the list was still loading.
        disposable.add(CoworkingEvents.onBookmarkAdded.subscribe { coworking ->
            when (adapter.itemCount == 0) {
                true -> adapter.setList(listOf(coworking))
                else -> adapter.addItemToListStart(coworking)
            }
            binding.container.visibilityChange(adapter.itemCount != 0)
            binding.coworkingRecycler.setLoadingComplete()
        })
    }

    // MARK: - interface Callback

    override fun onBookmarkClicked(coworking: Coworking) {
        // Tapping the bookmark icon on a card here means un-bookmarking, so the host is asked to
        // remove it from this section.
        bookmarksCallback.removeBookmarkFromSection(coworking)
    }

    override fun onCoworkingClicked(coworking: Coworking) =
        bookmarksCallback.onBookmarkItemClicked(coworking)

    override fun onScrolledToBottom() {
        // nothing to do in bookmark section
    }

    // others
    fun setListener(bookmarksCallback: BookmarksCallback) {
        this.bookmarksCallback = bookmarksCallback
    }

    /**
     * Null and empty input are treated alike: the adapter is emptied and the no-bookmarks message
     * shown, and container visibility is then derived from the resulting item count.
     */
    fun setBookmarks(bookmarks: List<Coworking>?) {
        binding.coworkingRecycler.setLoadingComplete()
        when {
            bookmarks == null || bookmarks.isEmpty() -> {
                adapter.setList(listOf())
                binding.coworkingRecycler.setError(R.string.no_bookmarks) // if I have no bookmarks
            }
            else -> adapter.setList(bookmarks)
        }
        binding.container.visibilityChange(adapter.itemCount != 0)
    }

    fun showLoading() {
        binding.coworkingRecycler.setContentLoading()
    }

    fun showError() {
        // The "see all" link is hidden on error and is not shown again by any method in this
        // class.
        binding.seeAll.setGone()
        binding.coworkingRecycler.setError(R.string.error_connection)
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes both subscriptions so bookmark events stop reaching this view and its
        // adapter after detach.
        disposable.clear()
        super.onDetachedFromWindow()
    }

}
