/*
 * Hosts the paged likes list for one feed item. newInstance stores the feed id in the arguments,
 * and onViewCreated reads it back into feedIdArg, which getFeedId exposes. onViewCreated also
 * wires a FeedLikesAdapter to the recycler and starts the presenter. The presenter is attached in
 * onAttach. The adapter's loader row calls onScrolledToBottom, which forwards to the presenter,
 * and pull-to-refresh restarts loading through onViewStarted. onDestroyView drops the binding and
 * stops the presenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentPaginationListBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class FeedLikesFragment : Hilt_FeedLikesFragment(), FeedLikesAdapter.Callback {

    companion object {
        private const val ARG_FEED_ID = "ARG_FEED_ID"

        fun newInstance(feedId: Int) = FeedLikesFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_FEED_ID, feedId)
            }
        }
    }

    private var _binding: FragmentPaginationListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: FeedLikesContract.Presenter
    /**
     * The fragment is the adapter's Callback, so the loader row's scroll-to-bottom event comes
     * back here.
     */
    private val adapter = FeedLikesAdapter(this)

    /**
     * Stays -1 until onViewCreated runs, and is also -1 when the argument is missing.
     */
    private var feedIdArg = -1

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.likes, RayToolbar.Type.MAIN, false, true)
    }

    override fun getFeedId(): Int = feedIdArg

    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaginationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        feedIdArg = arguments?.getInt(ARG_FEED_ID, -1) ?: -1

        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once; the reload itself is left to the presenter's
            // onViewStarted.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach runs first because the generated Hilt base injects presenter there.
        // Attaching at this point, before onViewCreated, gives the presenter its view before
        // onViewStarted is called.
        presenter.onViewAttached(this)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun getGAName(): String {
        return ""
    }

    /**
     * Back first scrolls the list to the top when there is content above. Only at the top, or when
     * there is no view, is the press left unconsumed.
     */
    override fun consumeBackPress(): Boolean {
        _binding?.let {
            if (it.recycler.canScrollVertically(-1)) {
                onScrollToTop()
                return true
            }
            return false

        }
        return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        presenter.onViewStopped()
    }


    override fun onScrollToTop() {
        super.onScrollToTop()
        _binding?.recycler?.smoothScrollToPosition(0)
    }
}
