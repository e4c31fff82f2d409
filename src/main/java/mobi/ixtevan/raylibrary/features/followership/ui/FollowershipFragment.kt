/*
 * Shows a paged, searchable list of follow relationships in one of two modes and hands all loading
 * to an injected presenter, acting as its view. The mode comes from a boolean argument read in
 * onCreate and is passed to both the adapter and the presenter before onViewCreated asks for the
 * first page, so the first request already uses it. Reaching the bottom of the scroll view,
 * pull-to-refresh, search bar input and global follow events all become presenter calls. The
 * presenter calls back the list, loader and empty-state methods, which decide which child views
 * are visible.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentFollowershipBinding
import mobi.ixtevan.raylibrary.features.followership.model.Followership
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class FollowershipFragment : Hilt_FollowershipFragment(), FollowershipContract.View,
    SearchBar.Callback {
    private lateinit var _binding: FragmentFollowershipBinding

    @Inject
    lateinit var presenter: FollowershipContract.Presenter

    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Built together with the fragment rather than in onViewCreated, so the same adapter instance
     * and its list outlive a destroyed and recreated view.
     */
    private val adapter = FollowershipAdapter(this)
    /**
     * Stays false when the fragment has no arguments, so only instances made by openFolloweeMode
     * run in followee mode.
     */
    private var isFolloweeMode: Boolean = false

    override fun getGAName() = if (isFolloweeMode) "Followees Screen" else "Followers Screen"

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(if (isFolloweeMode) R.string.followers else R.string.following, RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFolloweeMode = requireArguments().getBoolean(ARG_IS_FOLLOWEE_MODE, false)
            adapter.setFolloweeMode(isFolloweeMode)
        }
        // Only the true case is sent, because the presenter starts in its non-followee type by
        // default.
        if (isFolloweeMode) {
            presenter.setFolloweeMode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentFollowershipBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.recycler.layoutManager = LinearLayoutManager(context)
        _binding.recycler.adapter = adapter
        // The listener fires on every scroll change while the bottom is reached, so it can call
        // onScrolledToBottom many times; the presenter ignores repeats until the current page has
        // been handled.
        _binding.scrollview.viewTreeObserver.addOnScrollChangedListener {
            if (!_binding.scrollview.canScrollVertically(1)) {
                presenter.onScrolledToBottom()
            }
        }
        // The built-in spinner is stopped at once because showLoader displays the fragment's own
        // loader instead; onViewStarted also clears any search query.
        _binding.swipeRefreshLayout.setOnRefreshListener {
            _binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        // These subscriptions are made on each view creation and cleared in onDestroyView, so
        // recreating the view does not stack duplicate handlers.
        disposable.add(FollowershipEvents.onFollowerRemoved.subscribe { userId ->
            adapter.deleteFollowershipFromList(userId)
        })
        disposable.add(FollowershipEvents.onUnfollowUser.subscribe { userId ->
            adapter.deleteFollowershipFromList(userId)
        })
        // refreshFollowership starts a page-1 load, then onViewStarted resets the search query and
        // refreshes again, and the clear() in that second request drops the first one.
        disposable.add(FollowershipEvents.onFollowUser.subscribe {
            presenter.refreshFollowership()
            presenter.onViewStarted()
        })

        presenter.onViewStarted()
        toolbar.setupSearchAsPrimaryButton(this)
    }

    /**
     * The view must be registered here, before onCreate and onViewCreated make presenter calls
     * that reach the lateinit view.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() rather than dispose() keeps the CompositeDisposable usable for the subscriptions
        // added in the next onViewCreated.
        disposable.clear()
        // Cancels any in-flight page load so its callbacks cannot touch a binding whose view has
        // been destroyed.
        presenter.onViewStopped()
    }

    override fun setFollowershipList(followerships: List<Followership>, hasMore: Boolean) {
        adapter.setList(followerships, hasMore)
    }

    override fun addToFollowershipList(followerships: List<Followership>, hasMore: Boolean) {
        adapter.addToList(followerships, hasMore)
    }

    /**
     * Both empty layouts are hidden so that an empty state left over from an earlier result does
     * not stay on screen under new data.
     */
    override fun showLoader() {
        _binding.followershipLoader.setVisible()
        _binding.recycler.setGone()
        _binding.noFolloweesLayout.setGone()
        _binding.noFollowersLayout.setGone()
    }

    override fun setLoaderComplete() {
        _binding.followershipLoader.setGone()
        _binding.recycler.setVisible()
    }

    /**
     * setLoaderComplete runs after this and shows the recycler as well, so the empty layout and
     * the recycler are visible together.
     */
    override fun emptyFollowershipState() {
        if (isFolloweeMode) _binding.noFolloweesLayout.setVisible() else _binding.noFollowersLayout.setVisible()
    }

    override fun onRemoveFollowee(userId: Int) {
        presenter.removeFollowee(userId)
    }

    override fun onUnfollow(userId: Int) {
        presenter.unfollowUser(userId)
    }

    override fun onSearchForText(searchString: String) {
        presenter.setSearchQuery(searchString)
    }

    override fun onSearchCleared() {
        // An empty query makes the presenter treat the next response like an unfiltered load, so
        // no items there shows the empty-state layout.
        presenter.setSearchQuery("")
    }

    companion object {
        private const val ARG_IS_FOLLOWEE_MODE = "arg_is_folllowee_mode"

        @JvmStatic
        fun openFolloweeMode(): FollowershipFragment {
            val fragment = FollowershipFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_IS_FOLLOWEE_MODE, true)
            }
            return fragment
        }
    }
}
