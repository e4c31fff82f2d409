/*
 * Shows the pending connection requests and relays the adapter's approve, ignore and
 * scroll-to-bottom events to an injected presenter. onAttach gives the presenter this fragment as
 * its view, and onViewCreated attaches the adapter and starts the first load. The presenter
 * answers a finished approve or ignore through onConnectionRequestUpdated, which drops that row
 * from the list.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect.pending

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentConnectPendingBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ConnectPendingFragment : Hilt_ConnectPendingFragment(),
    ConnectPendingAdapter.Callback {

    override fun getGAName(): String = "Connect Pending Screen"

    @Inject lateinit var presenter: ConnectPendingPresenterImpl

    /**
     * The adapter is built with the fragment, so the same adapter instance is set on each recycler
     * created for this fragment.
     */
    private val adapter = ConnectPendingAdapter(this)
    /**
     * This binding is valid only from onCreateView onward, and both getRecycler and onViewCreated
     * read it.
     */
    private lateinit var _binding: FragmentConnectPendingBinding

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(R.string.pending_requests, RayToolbar.Type.MAIN, true)
    override fun getRecycler(): RecyclerWithLoaderView = _binding.recycler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConnectPendingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.recycler.adapter = adapter
        _binding.recycler.addItemDecoration()

        // onAttach must have run first, because the presenter reads its lateinit view as soon as
        // loading starts.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    /**
     * The presenter's pending requests are cleared here; calls made after this point still
     * deliver results.
     */
    override fun onDestroyView() {
        // The presenter is stopped before the base class tears the view down.
        presenter.onViewStopped()
        super.onDestroyView()
    }

    override fun ignoreConnection(userId: Int) {
        presenter.ignoreRequest(userId)
    }

    override fun approveConnection(userId: Int) {
        presenter.approveRequest(userId)
    }

    /**
     * The presenter passes a userId here, and the adapter matches rows by userId.
     */
    override fun onConnectionRequestUpdated(connectionId: Int) {
        adapter.deleteConnectionFromList(connectionId)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }
}
