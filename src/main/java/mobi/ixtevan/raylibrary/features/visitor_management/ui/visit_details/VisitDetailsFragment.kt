/*
 * Shows one visit's details: its visitors and vehicles lists, localized counts, denial reason, a
 * shareable QR code and a toolbar menu to cancel the visit or start a new visit from it. The
 * fragment is built either from a full visit item plus terms text, or from a visit id that the
 * view model then loads. State lives in an activity-scoped view model, and each visitItem emission
 * rebuilds the toolbar, adapters, QR image, listeners and text in a fixed order. A non-null cancel
 * status sets RESULT_OK on the host activity and finishes it.
 */
@file:JvmName("VisitDetailsFragmentKt")

package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import kotlin.jvm.JvmStatic
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentVisitDetailsBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VehiclesAdapter
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VehiclesListener
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorItemListener
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorsAdapter
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorsAdapterData
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitFragment
import mobi.ixtevan.raylibrary.utils.ShareUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.utils.qrcode.QrImageGenerator
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Bundle keys that the newInstance factories write and onCreate reads back.
 */
const val ARG_VISIT_ITEM = "arg_visit_item"

const val ARG_TERMS_CONDITIONS = "arg_terms_conditions"

const val ARG_VISIT_ID = "arg_visit_id"

const val ARG_IS_UPCOMING_VISIT = "arg_is_upcoming_visit"

@AndroidEntryPoint
open class VisitDetailsFragment : Hilt_VisitDetailsFragment<VisitDetailsViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(visitId: Int): VisitDetailsFragment {
            val fragment = VisitDetailsFragment()
            val args =
                Bundle().apply {
                    putInt(ARG_VISIT_ID, visitId)
                }
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openVisit(
            context: Context,
            visitId: Int,
        ) {
            val fragment = newInstance(visitId)
            // Wraps the id-based fragment in FragmentContainerActivity, so callers need only a
            // Context.
            FragmentContainerActivity.openFragment(context = context, fragment = fragment)
        }

        /**
         * Item-based variant: onViewCreated hands the item and terms straight to the view model
         * and skips the network fetch.
         */
        fun newInstance(
            visitItem: VisitItem,
            termsAndConditions: String,
        ): VisitDetailsFragment {
            val args =
                Bundle().apply {
                    putParcelable(ARG_VISIT_ITEM, visitItem)
                    putString(ARG_TERMS_CONDITIONS, termsAndConditions)
                }
            return VisitDetailsFragment().apply { arguments = args }
        }
    }

    /**
     * Scoped to the hosting activity, so the instance and its LiveData outlive this fragment's
     * view and are shared with anything else in that activity using activityViewModels.
     */
    override val viewModel: VisitDetailsViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            getString(R.string.visit_details),
            RayToolbar.Type.MAIN,
            true,
        )

    /**
     * Assigned only in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentVisitDetailsBinding

    lateinit var visitorsAdapter: VisitorsAdapter
    private lateinit var vehiclesAdapter: VehiclesAdapter
    /**
     * -1 marks that no id was passed; it is still forwarded to getVisitDetails when no visit item
     * exists.
     */
    var visitIdArgs = -1
    private var visitItemArgs: VisitItem? = null
    private var termsAndConditions: String = ""
    /**
     * Set only by generateQrBitmap; setupListeners checks it before wiring the share button.
     */
    private var qrBitmap: Bitmap? = null

    private val addVisitorResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
        }

    open fun setupToolbar() {
        // True when the current visit reports canCancel(); read once here, so the menu reflects
        // the value at the last visitItem emission.
        val cancelled =
            viewModel.visitItem.value?.canCancel() == true
        // Registered again on every visitItem emission, replacing the previous click handler.
        _binding.toolbar.setRightButton(R.drawable.ic_toolbar_more) {
            val popupMenu = PopupMenu(requireContext(), _binding.toolbar.rightButton)
            popupMenu.menuInflater.inflate(R.menu.visit_menu, popupMenu.menu)

            if (cancelled) {
                // Menu items are found by position, so this relies on the cancel entry being
                // second in visit_menu.
                popupMenu.menu.getItem(1).isVisible = true
            }
            if (true) {
                popupMenu.menu.getItem(2).isVisible = true
            }

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.cancel_menu_item -> {
                        // The result arrives through cancelVisitStatus, whose observer finishes
                        // the activity.
                        viewModel.cancelVisit()
                    }

                    R.id.template_menu_item -> {
                        openNewTemplateVisit()
                    }
                }
                true
            }
            popupMenu.show()
        }
    }

    private fun openNewTemplateVisit() {
        // Passes the currently loaded visit so AddVisitFragment can prefill from it; the value may
        // be null if nothing has loaded yet.
        addFragment(R.id.container, AddVisitFragment.newInstance(viewModel.visitItem.value))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            visitItemArgs =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(ARG_VISIT_ITEM, VisitItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(ARG_VISIT_ITEM) as? VisitItem
                }
            // Missing key gives -1, matching the field default.
            visitIdArgs = bundle.getInt(ARG_VISIT_ID, -1)
            termsAndConditions = bundle.getString(ARG_TERMS_CONDITIONS).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentVisitDetailsBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout update while the view is alive.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

        // A passed visit item takes priority over an id; the early return avoids a second load
        // through getVisitDetails.
        if (visitItemArgs != null) {
            viewModel.setVisit(visitItemArgs!!)
            viewModel.setTerms(termsAndConditions)
            return
        }
        fetchVisitById()
    }

    /**
     * Open so subclasses can change how the visit is loaded.
     */
    open fun fetchVisitById() {
        viewModel.getVisitDetails(visitIdArgs)
    }

    private fun setupObservers() {
        viewModel.cancelVisitStatus.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so only a real cancel result closes the screen.
            it ?: return@observe
            requireActivity().setResult(Activity.RESULT_OK, null)
            requireActivity().finish()
        }
        viewModel.visitItem.observe(viewLifecycleOwner) {
            // Order matters: generateQrBitmap must run before setupListeners, which only wires
            // sharing when a bitmap exists.
            setupToolbar()
            setupVisitorsAdapter()
            setupVehiclesAdapter()
            generateQrBitmap()
            setupListeners()
            setupUI()
            // Forces the data-binding layout to rebind at once with the new visit instead of
            // waiting for the next frame.
            _binding.invalidateAll()
        }
    }

    open fun setupUI() {
        // With three visitors the text is the localized visitors label, " : ", then 3 formatted
        // for the current app locale; if visitVisitors is null the text stays empty.
        _binding.visitorsCountText.text =
            buildString {
                viewModel.visitItem.value?.visitVisitors?.size?.let {
                    append(
                        App.mContext.getString(R.string.visitors),
                    )
                    append(" : ")
                    append(
                        NumberFormat.getInstance(
                            LanguageHandler.getCurrentLocale(),
                        ).format(
                            it,
                        ),
                    )
                }
            }

        _binding.vehiclesCountText.text =
            buildString {
                viewModel.visitItem.value?.visitVehicles?.size?.let {
                    append(App.mContext.getString(R.string.vehicles))
                    append(" : ")
                    append(
                        NumberFormat.getInstance(
                            LanguageHandler.getCurrentLocale(),
                        ).format(
                            it,
                        ),
                    )
                }
            }

        // Clears the background of the included visit layout for this screen.
        _binding.itemVisit.visitLayout.background = null

        val denialReason = viewModel.visitItem.value?.comments
        // Label and value are hidden together when comments is null or empty.
        _binding.itemVisit.denialReasonLabelText.isVisible =
            !denialReason.isNullOrEmpty()
        _binding.itemVisit.denialReasonText.isVisible = !denialReason.isNullOrEmpty()
        _binding.itemVisit.denialReasonText.text = denialReason
    }

    private fun setupVehiclesAdapter() {
        // A new adapter is built from each emission's vehicle list; a null list gives an empty
        // adapter, and the click listener does nothing.
        vehiclesAdapter =
            VehiclesAdapter(
                viewModel.visitItem.value?.visitVehicles?.map { it.vehicle } ?: mutableListOf(),
                VehiclesListener { },
            )

        _binding.vehiclesRecycler.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        _binding.vehiclesRecycler.adapter = vehiclesAdapter
    }

    open fun setupVisitorsAdapter() {
        // Same rebuild-per-emission pattern as the vehicles list; toList() hands the adapter a
        // snapshot of visitVisitors.
        visitorsAdapter =
            VisitorsAdapter(
                VisitorsAdapterData.VisitVisitors(
                    viewModel.visitItem.value?.visitVisitors?.toList() ?: mutableListOf(),
                ),
                VisitorItemListener {
                },
            )

        _binding.visitorsRecycler.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false,
            )
        _binding.visitorsRecycler.adapter = visitorsAdapter
    }

    private fun generateQrBitmap() {
        // When showQrInfo() is false nothing is generated and qrBitmap keeps any earlier value; a
        // null code is encoded as an empty string at size 500.
        if (viewModel.showQrInfo()) {
            val code = viewModel.visitItem.value?.code ?: ""
            qrBitmap = QrImageGenerator.generateQRCode(code, 500)
            _binding.qrcodeImage.setImageBitmap(qrBitmap)
        }
    }

    open fun setupListeners() {
        // The share click reads the qrBitmap field at click time, not the value checked here.
        qrBitmap?.apply {
            _binding.shareButton.setOnClickListener {
                ShareUtils.openShareImageIntent(requireContext(), qrBitmap)
            }
        }
    }
}
