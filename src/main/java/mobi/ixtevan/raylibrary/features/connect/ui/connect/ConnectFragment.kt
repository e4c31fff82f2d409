/*
 * Hosts the connections list, wiring ConnectAdapter taps to the injected presenter and the
 * presenter's results back to the views. The presenter gets this view in onAttach, starts on every
 * onResume, and stops in onDestroyView. Removal goes from the adapter's confirm dialog to the
 * presenter, and the row disappears only when the presenter calls onConnectionRemoved.
 */
package mobi.ixtevan.raylibrary.features.connect.ui.connect

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentConnectBinding
import mobi.ixtevan.raylibrary.features.connect.model.PendingRequestsPreview
import mobi.ixtevan.raylibrary.features.connect.ui.connect.pending.ConnectPendingFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ConnectFragment : Hilt_ConnectFragment(), ConnectAdapter.Callback {

    /**
     * Set in onCreateView; reading binding before that throws.
     */
    private lateinit var _binding: FragmentConnectBinding

    @Inject
    lateinit var presenter: ConnectPresenterImpl
    /**
     * Created with the fragment itself, so adapter callbacks go straight to the presenter through
     * the overrides below.
     */
    private val adapter = ConnectAdapter(this)

    override fun toolbarConfig() = ToolbarConfig(R.string.chats, RayToolbar.Type.MAIN, true)

    override fun getGAName() = "Connect Screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerAndListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter starts again each time the screen comes back to
        // the front.
        presenter.onViewStarted()
    }

    private fun setupRecyclerAndListeners() {
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration()
        // A tap on the pending banner opens the pending-requests screen in a container activity.
        binding.pendingBannerView.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), ConnectPendingFragment())
        }
    }

    override fun updatePendingView(pendingRequestsPreview: PendingRequestsPreview?, pendingRequestsCount: Int) {
        // The preview may be null; the banner gets it together with the count.
        binding.pendingBannerView.setContent(pendingRequestsPreview, pendingRequestsCount)
    }

    override fun onConnectionRemoved(connectionId: Int, userJid: String) {
        // Only the id is used to find the row; the jid is ignored here.
        adapter.deleteConnectionFromList(connectionId)
    }

    override fun onAttach(context: Context) {
        // Hilt injects the presenter during super.onAttach, so this call must come first.
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        // The presenter is stopped before the view is torn down, while the binding can still be
        // read.
        presenter.onViewStopped()
        super.onDestroyView()
    }

    /**
     * Gives the paging base class the list to watch.
     */
    override fun getRecycler() = binding.recycler

    override fun removeConnection(userId: Int, userJid: String) {
        presenter.removeConnection(userId, userJid)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    private val binding: FragmentConnectBinding
        get() = _binding
}
