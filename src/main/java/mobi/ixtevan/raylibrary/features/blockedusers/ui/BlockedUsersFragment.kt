/*
 * Shows the paged list of blocked users and lets the user unblock one after confirming. The
 * fragment attaches itself to the injected presenter in onAttach, starts loading in onViewCreated
 * and on every swipe-to-refresh, and detaches in onDestroyView. The adapter reports list-end and
 * row taps back here, and this fragment forwards them to the presenter. When the presenter reports
 * an unblocked id, the matching row is removed from the adapter.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentBlockedUsersBinding
import mobi.ixtevan.raylibrary.features.blockedusers.model.BlockedUserWrapper
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class BlockedUsersFragment: Hilt_BlockedUsersFragment(), BlockedUsersAdapter.Callback {

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(R.string.blocked_users, RayToolbar.Type.MAIN, true)

    /**
     * Set only between onCreateView and onDestroyView. The binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentBlockedUsersBinding? = null

    @Inject lateinit var presenter: BlockedUsersPresenterImpl

    /**
     * Created once with the fragment, so a recreated view gets the same adapter and its loaded
     * rows again.
     */
    private val adapter: BlockedUsersAdapter = BlockedUsersAdapter(this)

    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBlockedUsersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = this.adapter
        binding.recycler.addItemDecoration()
        binding.recycler.setHasFixedSize(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once. A refresh only repeats the onViewStarted call made
            // when the view is first created.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        presenter.onViewStarted()
    }

    /**
     * onAttach runs before onViewCreated, so the presenter already has its view when onViewStarted
     * is first called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        presenter.onViewStopped()
        DiscussionTopicsFragment.callback = null
    }

    override fun getGAName(): String = "Blocked Users Screen"

    override fun notifyUserUnblocked(unblockedUserId: Int) {
        adapter.removeUser(unblockedUserId)
    }

    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun unblockUser(blockedUser: BlockedUserWrapper) {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            context, // Context context
            getString(R.string.unblock_user), // String title
            getString(R.string.feed__unblock_user_message_v1, blockedUser.displayName), // String message
            getString(R.string.unblock_user), // String positiveBtnText
            { presenter.unblockUser(blockedUser.blockedUserId) },
            getString(R.string.cancel), // String negativeBtnText
            null,
        )
    }
}
