/*
 * Shows the user's recents as a sorted list and relays their events to the presenter. The
 * presenter is attached in onAttach and started in onViewCreated once the adapter is set. It is
 * stopped in onDestroyView before the binding is cleared. In between, it calls setContentLoading,
 * setRecents or setErrorMsg, which all reach the recycler through the binding. Tapping a recent
 * opens it through RecentsUtils, and each onResume asks the presenter to refresh the recent opened
 * last.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentMyRecentsBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.SortedRecentsAdapter
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MyRecentsFragment : Hilt_MyRecentsFragment(), MyRecentsContract.View, SortedRecentsAdapter.Callback {

    private var _binding: FragmentMyRecentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!


    @Inject
    lateinit var presenter: MyRecentsContract.Presenter

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.my_activity), RayToolbar.Type.MAIN, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyRecentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = SortedRecentsAdapter(this)
        binding.recycler.setHasFixedSize(true)
        // Started only after the adapter is installed, because setRecents casts the recycler's
        // adapter to SortedRecentsAdapter.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are cleared before the binding is nulled, so their callbacks stop before
        // binding would throw.
        presenter.onViewStopped()
        _binding = null
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setErrorMsg(errorMessage: Int) {
        (binding.recycler).setError(context?.getString(errorMessage))
    }

    override fun setRecents(sortedDataSet: ArrayList<Any?>) {
        (binding.recycler.adapter as SortedRecentsAdapter).setList(sortedDataSet.filterNotNull())
        binding.recycler.setLoadingComplete(false)
    }

    override fun onRecentClicked(recent: Recent) {
        RecentsUtils.openRecent(activity, recent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including after an opened recent, so the presenter
        // can refresh that one item.
        presenter.updateLastOpenedRecent()
    }

    override fun getGAName(): String {
        return "My Activity Screen"
    }

    /**
     * Left empty, so reaching the bottom of this list loads nothing more.
     */
    override fun onScrolledToBottom() {
    }
}
