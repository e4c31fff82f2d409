/*
 * Shows the history of redeemed gifts and forwards paging requests to an injected presenter. The
 * presenter is attached in onAttach, started in onViewCreated once the list has its adapter, and
 * stopped in onDestroyView; in between it pushes loading, error, empty, first-page and
 * appended-page states back through the View methods. The adapter outlives each view, while the
 * binding exists only between onCreateView and onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentRedeemedGiftsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RedeemedGiftsFragment : Hilt_RedeemedGiftsFragment(), RedeemedGiftsContract.View, RedeemedGiftsAdapter.Callback {

    @Inject
    lateinit var presenter: RedeemedGiftsContract.Presenter
    /**
     * Created once per fragment instance, so its data survives the view being destroyed and
     * recreated.
     */
    private val adapter: RedeemedGiftsAdapter = RedeemedGiftsAdapter(this)

    private var _binding: FragmentRedeemedGiftsBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding: FragmentRedeemedGiftsBinding get() = _binding!!

    override fun getGAName() = "Redeemed Gifts Screen"

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.redemption_history), RayToolbar.Type.SUB, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRedeemedGiftsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.apply {
            setAdapter(this@RedeemedGiftsFragment.adapter)
            setHasFixedSize(true)
        }

        // The adapter is attached first, so data the presenter delivers finds the list ready.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        // The Hilt base injects presenter during super.onAttach, so that call must come before
        // presenter is used here.
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        presenter.onViewStopped()
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.setError(getString(errorMessage))
    }

    override fun setRedeemedGifts(redeemedGits: List<Any>, hasMore: Boolean) {
        // An empty first page shows the empty state and leaves the adapter's earlier contents
        // untouched.
        if (redeemedGits.isEmpty())
            setEmptyRedeemedGiftsState()
        else {
            hideEmptyRedeemedGiftsState()
            binding.recycler.setLoadingComplete(false)
            adapter.setList(redeemedGits, hasMore)
        }
    }

    override fun setEmptyRedeemedGiftsState() {
        binding.recycler.setGone()
        binding.emptyRedeemedGiftsState.setVisible()
    }

    override fun hideEmptyRedeemedGiftsState() {
        binding.emptyRedeemedGiftsState.setGone()
        binding.recycler.setVisible()
    }

    override fun addRedeemedGifts(redeemedGits: List<Any>, hasMore: Boolean) {
        // Appending leaves the empty state alone, so it relies on setRedeemedGifts having shown
        // the list first.
        adapter.addToList(redeemedGits, hasMore)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }
}
