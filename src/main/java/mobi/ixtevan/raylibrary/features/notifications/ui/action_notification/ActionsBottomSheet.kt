/*
 * Shows a notification's actions as a divided list in a bottom sheet and sends the tapped one,
 * with the notification id, through ActionsSheetViewModel. onCreateView inflates the binding, and
 * onViewCreated then fills it: the adapter, the dividers, and observers of the view model's
 * snackbar, loading and success LiveData. Messages appear as short snackbars over the sheet. A
 * true success value is passed on to the opener's NotificationsActionListener, and the sheet
 * itself does not dismiss on success.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.databinding.BottomSheetNotificationActionsBinding
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem
import mobi.ixtevan.raylibrary.utils.kotlin.setup

/**
 * The values are given by the opener and unset when the system recreated the sheet (rotation,
 * process restore) through the no-argument constructor: the listener can't be kept in the
 * arguments, so onCreate then closes the sheet.
 */
@AndroidEntryPoint
class ActionsBottomSheet() :
    Hilt_ActionsBottomSheet() {

    private var notificationId = 0L
    /**
     * Reading either lateinit before the secondary constructor has set it throws. That is why
     * onCreate checks listener before any view is built.
     */
    private lateinit var actions: List<NotificationActionItem>
    private lateinit var listener: NotificationsActionListener

    constructor(
        notificationId: Long,
        actions: List<NotificationActionItem>,
        listener: NotificationsActionListener,
    ) : this() {
        this.notificationId = notificationId
        this.actions = actions
        this.listener = listener
    }

    /**
     * Scoped to this fragment, so each sheet has its own requests and LiveData.
     */
    private val viewModel: ActionsSheetViewModel by viewModels()

    private lateinit var _binding: BottomSheetNotificationActionsBinding

    private lateinit var adapter: ActionItemsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetNotificationActionsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerAndListeners()
    }


    private fun setupRecyclerAndListeners() {
        // Every tap starts a new request for that item. The second lambda argument is ignored.
        adapter = ActionItemsAdapter(AdapterListener({ item, _ ->
            viewModel.submitActionResponse(notificationId, item)
        }))
        adapter.submitList(actions)

        _binding.notificationActionsRecycler.addItemDecoration(
            MaterialDividerItemDecoration(
                requireContext(),
                MaterialDividerItemDecoration.VERTICAL
            ).apply {
                isLastItemDecorated = false
            })
        _binding.notificationActionsRecycler.setup(adapter)


        // The value is used as a string resource id.
        viewModel.showSnackBarInt.observe(viewLifecycleOwner) {
            Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_SHORT).show()
        }

        viewModel.showSnackBar.observe(viewLifecycleOwner) {
            // Null values are skipped. The view model posts null for failures that carry no Error
            // message.
            it?.let { message ->
                Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
            }
        }

        viewModel.showLoading.observe(viewLifecycleOwner) {
            _binding.loadingProgress.visibility =
                if (it) View.VISIBLE else View.GONE
        }

        // LiveData hands its current value to each new observer, so the listener fires again if
        // the view is rebuilt while the view model still holds true. A false value does nothing.
        viewModel.successAction.observe(viewLifecycleOwner) {
            if (it) {
                listener.onActionSuccess()
            }
        }
    }

    companion object {
        const val TAG = "NotificationActionsBottomSheet"
    }
}
