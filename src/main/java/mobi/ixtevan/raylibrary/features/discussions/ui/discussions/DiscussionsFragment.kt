/*
 * Shows a list of discussions under a horizontal row of topic filter chips. User actions go to an
 * injected presenter, and the view methods it calls render the results. The presenter is bound in
 * onAttach, started in onViewCreated and stopped in onDestroyView. PostsEvents subscriptions made
 * in onViewCreated live in a CompositeDisposable that is cleared with the view. Chip state is kept
 * by displayedTopicsMap, keyed by topic id, and selectedFilterView, which together decide which
 * chip is highlighted, faded or inserted.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.discussions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.ui.PostsSorter
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.databinding.FragmentDiscussionsBinding
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionFragment
import mobi.ixtevan.raylibrary.features.discussions.ui.customviews.DiscussionTopicFilterView
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class DiscussionsFragment : Hilt_DiscussionsFragment(), DiscussionsAdapter.Callback, DiscussionTopicsFragment.Callback, DiscussionTopicFilterView.Callback, PostsSorter.Callback {

    private var _binding: FragmentDiscussionsBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, which is why consumeBackPress
     * and onScrollToTop go through _binding with safe calls instead.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var presenter: DiscussionsContract.Presenter

    /**
     * The highlighted chip, or null when no topic filter is active; the three topic callbacks
     * below keep it in step with the filter sent to the presenter.
     */
    private var selectedFilterView: DiscussionTopicFilterView? = null
    private val adapter = DiscussionsAdapter(this, this)

    /**
     * Topic id to its chip. It is rebuilt by displayTopics, emptied by clearTopics and extended by
     * onTopicSelected. The "view more" chip is never stored here, so fading and unfading never
     * touch it.
     */
    private val displayedTopicsMap = HashMap<Int, DiscussionTopicFilterView>()

    private val disposable = CompositeDisposable()

    private val postsSorter = PostsSorter(this, this)

    override fun getGAName() = "Discussions Screen"

    override fun toolbarConfig() = ToolbarConfig(R.string.discussions,
        RayToolbar.Type.MAIN,
        "discussions")

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setRightButton(R.drawable.sort_item_selector) { postsSorter.openSortByDialog() }

        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is switched off at once instead of waiting for the reload to finish.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.refreshDiscussions()
        }

        binding.addDiscussion.onAddClicked {
            RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
            // The selected chip's topic, or null when none is selected, is handed to the add
            // screen.
            FragmentContainerActivity.openFragment(requireContext(), AddDiscussionFragment.addDiscussion(selectedFilterView?.topic))
        }

        // An added discussion triggers the same full start-up load again, while updates and
        // deletions patch the adapter in place without a reload.
        presenter.onViewStarted()
        disposable.add(PostsEvents.onDiscussionAdded.subscribe {presenter.onViewStarted()})
        disposable.add(PostsEvents.onDiscussionUpdated.subscribe {adapter.updateDiscussion(it)})
        disposable.add(PostsEvents.onDiscussionDeleted.subscribe {adapter.removeDiscussion(it)})
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Binding the view here, before onViewCreated calls onViewStarted, means the presenter
        // already has its view when loading begins.
        presenter.onViewAttached(this)
    }

    override fun consumeBackPress(): Boolean {
        // canScrollVertically(-1) is true only when the list is not at its top. In that case back
        // scrolls up and is consumed; at the top, or with no view, false lets back be handled
        // elsewhere.
        if (_binding?.recycler?.canScrollVertically(-1) == true) {
            onScrollToTop()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RecordedAudioUtils.currentPlayingPresenter?.onDestroy()
        // clear rather than dispose keeps the CompositeDisposable usable for the subscriptions
        // made when the view is created again.
        disposable.clear()
        _binding = null
        presenter.onViewStopped()
        postsSorter.onDestroy()
    }

    override fun getRecycler() = binding.recycler

    override fun displayTopics(topics: List<DiscussionTopic>) {
        binding.horizontalScrollView.visibility = VISIBLE

        displayedTopicsMap.clear()
        binding.topicsContainer.removeAllViews()
        for (topic in topics) {
            val filterView = DiscussionTopicFilterView(requireContext())
            filterView.setContent(topic, this)
            binding.topicsContainer.addView(filterView)
            displayedTopicsMap[topic.id] = filterView
        }

        // The "view more" chip is always appended last, even for an empty topic list. It opens the
        // full topic list with this fragment as callback, which leads back to onTopicSelected.
        val viewMoreFilterView = DiscussionTopicFilterView(requireContext())
        viewMoreFilterView.setViewMoreMode()
        viewMoreFilterView.setOnClickListener { FragmentContainerActivity.openFragment(requireContext(), DiscussionTopicsFragment.newInstance(this)) }
        binding.topicsContainer.addView(viewMoreFilterView)
    }

    override fun clearTopics() {
        binding.horizontalScrollView.visibility = GONE
        displayedTopicsMap.clear()
        binding.topicsContainer.removeAllViews()
        // Resets the row's scroll position so a later displayTopics starts at the left edge.
        binding.horizontalScrollView.smoothScrollTo(0,0)
    }

    override fun toggleTopicsVisibility(isVisible: Boolean) {
        binding.horizontalScrollView.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun toggleAddDiscussionVisibility(isVisible: Boolean) {
        binding.addDiscussion.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun getSortingMode() = postsSorter.sortingMode

    override fun getSelectedDateRange() = postsSorter.selectedDateRange

    override fun onDiscussionClicked(discussion: Discussion) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        CommentsActivity.open(requireContext(), discussion)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun onEditDiscussionClicked(discussion: Discussion) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        FragmentContainerActivity.openFragment(requireContext(), AddDiscussionFragment.editDiscussion(discussion))
    }

    override fun onDeleteDiscussionClicked(discussion: Discussion) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        DialogUtils.showConfirmationWithNegativeBtnDialog(context,
            "",
            getString(R.string.are_you_sure_you_want_to_delete_this_discussion),
            getString(R.string.delete), {presenter.deletedDiscussion(discussion)},
            getString(R.string.cancel),
            null)
    }

    override fun onBlockUserClicked(blockUserId: Int?) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        // A missing user id is sent to the presenter as -1.
        presenter.blockUser(blockUserId ?: -1)
    }
    override fun modDeleteDiscussion(discussion: Discussion) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        presenter.modDeleteDiscussion(discussion)
    }
    override fun modLockDiscussion(discussion: Discussion) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        presenter.modLockDiscussion(discussion)
    }
    override fun sendTrendingNotification(discussion: Discussion) {
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        presenter.sendTrendingNotification(discussion)
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        _binding?.recycler?.smoothScrollToPosition(0)
    }

    override fun onTopicSelected(topic: DiscussionTopic) {
        // The previous chip is unselected first so that at most one chip shows as selected.
        selectedFilterView?.setUnselected()
        if (displayedTopicsMap.containsKey(topic.id)) {
            selectedFilterView = displayedTopicsMap[topic.id]
            selectedFilterView?.setSelected()
            selectedFilterView?.requestFocus()
        } else {
            val filterView = DiscussionTopicFilterView(requireContext())
            filterView.setContent(topic, this)
            filterView.setSelected()
            selectedFilterView = filterView
            binding.topicsContainer.addView(filterView, 0)
            displayedTopicsMap[topic.id] = filterView
        }

        presenter.filterDiscussionsByTopic(topic.id)
        scrollToSelectedFilter()
        fadeOtherFilters(topic.id)
    }

    override fun onTopicFilterSelected(topicFilterView: DiscussionTopicFilterView, topicId: Int) {
        // The tapped chip has already marked itself, so only the old one needs unselecting here.
        selectedFilterView?.setUnselected()
        selectedFilterView = topicFilterView
        presenter.filterDiscussionsByTopic(topicId)
        scrollToSelectedFilter()
        fadeOtherFilters(topicId)
    }

    override fun onTopicFilterUnselected() {
        selectedFilterView = null
        // A null id removes the topic filter.
        presenter.filterDiscussionsByTopic(null)
        unfadeFilters()
    }

    // Scrolls so the selected filter sits slightly in from the left edge
    private fun scrollToSelectedFilter() {
        // For example, a chip at x = 350 scrolls the row to 250. With no selected chip the row
        // returns to 0.
        binding.horizontalScrollView.smoothScrollTo(selectedFilterView?.x?.toInt()?.minus(100) ?: 0, 0)
    }

    private fun fadeOtherFilters(selectedFilterId: Int) {
        for (filter in displayedTopicsMap) {
            // Only the entry whose key matches stays unfaded. Selecting topic 7, for instance,
            // fades every other stored chip.
            if (filter.key != selectedFilterId) filter.value.setFaded() else filter.value.setUnFaded()
        }
    }

    private fun unfadeFilters() {
        for ((_, filters) in displayedTopicsMap) {
            filters.setUnFaded()
        }
    }

    override fun onSortingChanged() {
        // The new sort choice is exposed through getSortingMode and getSelectedDateRange, and the
        // list is refreshed to apply it.
        presenter.refreshDiscussions()
    }
}
