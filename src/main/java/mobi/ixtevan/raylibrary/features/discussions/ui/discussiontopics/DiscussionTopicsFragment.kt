/*
 * Shows a searchable, paginated list of discussion topics and hands the one the user taps back to
 * whoever created the fragment through newInstance. Hilt injects the presenter, which is attached
 * in onAttach, started once the view exists and again on every pull-to-refresh, and stopped when
 * the view is destroyed. Adapter events (reaching the loader row, tapping a topic) and search bar
 * events are forwarded to the presenter or to the static callback. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentDiscussionTopicsBinding
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class DiscussionTopicsFragment : Hilt_DiscussionTopicsFragment(),
        DiscussionTopicsAdapter.Callback,
        SearchBar.Callback {

    companion object {

        /**
         * Held statically and set by newInstance, so only the most recently created fragment's
         * caller is notified; onDestroy clears it.
         */
        var callback: Callback? = null

        /**
         * The fragment carries no arguments; the caller is stored in the companion, so a second
         * call replaces the first caller for every live instance.
         */
        fun newInstance(callback: Callback): DiscussionTopicsFragment {
            this.callback = callback
            return DiscussionTopicsFragment()
        }
    }

    interface Callback {
        fun onTopicSelected(topic: DiscussionTopic)
    }

    private var _binding: FragmentDiscussionTopicsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: DiscussionTopicsContract.Presenter

    private val adapter = DiscussionTopicsAdapter(this)

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.select_topic, RayToolbar.Type.MAIN, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDiscussionTopicsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration()
        binding.recycler.setHasFixedSize(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once and the list is reloaded from the start through the
            // same presenter call used on first display.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        toolbar.setupSearchAsPrimaryButton(this)

        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        // Hilt injects the presenter during super.onAttach, so the presenter is only usable after
        // that call.
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, getRecycler and every other binding access throw until a new view is
        // created.
        _binding = null
        presenter.onViewStopped()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Kept across view rebuilds so a later selection still reaches the caller.
        callback = null
    }

    override fun onTopicClicked(topic: DiscussionTopic) {
        // The caller is notified before the fragment navigates back, so it receives the topic
        // while this screen is still current.
        callback?.onTopicSelected(topic)
        this.onBackPressed()
    }

    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun onSearchForText(searchString: String) {
        presenter.onSearchForText(searchString)
    }

    override fun onSearchCleared() {
        presenter.onSearchCleared()
    }

    override fun getGAName(): String {
        return "Discussion Topics Screen"
    }
}
