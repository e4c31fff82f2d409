/*
 * Admin version of the visit details screen, built on VisitDetailsFragment: it loads the visit
 * through the admin call, shows approve and reject controls based on the request status and where
 * the current time falls in the visit window, and lists visitors with admin actions. The approve
 * button, the reject button and the toolbar deny item all end in viewModel.adminUpdateVisitStatus.
 * When updateVisitStatus emits true, the UI is re-evaluated and the host activity gets RESULT_OK.
 * Tapping a visitor stores it as viewModel.selectedVisitor before a bottom sheet is shown.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorItemListener
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorsAdapter
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorsAdapterData
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@AndroidEntryPoint
class AdminVisitDetailsFragment : VisitDetailsFragment() {
    /**
     * Stays false when the fragment has no arguments, and only gates the toolbar menu in
     * setupToolbar.
     */
    private var isUpcoming: Boolean = false
    private var adminVisitorBottomSheet: AdminVisitorBottomSheet?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getBoolean returns false for a missing key, so an id-only instance from
            // openAdminVisit reads as not upcoming.
            isUpcoming = arguments?.getBoolean("arg_is_upcoming_visit")!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer uses viewLifecycleOwner, so it is tied to this view and ends when the view
        // is destroyed.
        setupAdminObservers()
    }

    override fun setupUI() {
        super.setupUI()

        // If either time is null, the whole status block is skipped and adminLayout keeps whatever
        // visibility it already has.
        val startString = viewModel.visitItem.value?.startTimeUtc
        val endString = viewModel.visitItem.value?.endTimeUtc

        if (startString != null && endString != null) {
            val formatter = DateTimeFormatter.ofPattern(StringDateConverter.API_DATE_FORMAT)
            // API strings carry no zone: they are parsed as local date-times and read as UTC, and
            // now is also taken in UTC, so the comparisons do not depend on the device zone.
            val startInstant = LocalDateTime.parse(startString, formatter).toInstant(ZoneOffset.UTC)
            val endInstant = LocalDateTime.parse(endString, formatter).toInstant(ZoneOffset.UTC)
            val nowInstant = LocalDateTime.now(ZoneOffset.UTC).toInstant(ZoneOffset.UTC)

            val status = viewModel.visitItem.value?.visitItemStatus
            // PENDING shows both buttons before start, only approve during the window and nothing
            // after end. APPROVED shows only reject before start. Example: start 10:00, end 12:00,
            // now 11:00 and PENDING hides rejectVisitBtn. If now equals start or end exactly, no
            // PENDING branch matches and visibility is left unchanged.
            when (status) {
                VisitItem.VisitItemRequestStatus.PENDING -> {
                    if (nowInstant.isBefore(startInstant)) _binding.adminLayout.setVisible()
                    else if (nowInstant.isAfter(startInstant) && nowInstant.isBefore(endInstant)){
                        _binding.adminLayout.setVisible()
                        _binding.rejectVisitBtn.setGone()
                    }
                    else if (nowInstant.isAfter(endInstant)) _binding.adminLayout.setGone()

                }
                VisitItem.VisitItemRequestStatus.APPROVED -> {
                    if (nowInstant.isBefore(startInstant)) {
                        _binding.adminLayout.setVisible()
                        _binding.approveVisitBtn.setGone()
                    }
                    else _binding.adminLayout.setGone()
                }
                else -> {
                    _binding.adminLayout.setGone()
                }
            }
        }

        _binding.shareButtonHelperText.setGone()
        val hostName: String? = viewModel.visitItem.value?.host?.fullName

        // The host label and value are hidden together when the name is null or empty.
        _binding.itemVisit.hostLabelText.visibility = if (hostName.isNullOrEmpty())  View.GONE else View.VISIBLE
        _binding.itemVisit.hostText.visibility = if (hostName.isNullOrEmpty())  View.GONE else View.VISIBLE
        _binding.itemVisit.hostText.text = hostName

        // Makes the data binding re-evaluate its expressions after the manual visibility changes
        // above.
        _binding.invalidateAll()
    }

    private fun setupAdminObservers() {
        viewModel.updateVisitStatus.observe(viewLifecycleOwner) {
            if (it) {
                // setupUI is re-run so the buttons follow the new status. RESULT_OK tells the
                // activity that opened this screen that a status changed.
                setupUI()
                requireActivity().setResult(Activity.RESULT_OK, null)
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()

        _binding.approveVisitBtn.setOnClickListener {
            // Called with its default arguments. Rejection takes the separate dialog path so that
            // a reason can be attached.
            viewModel.adminUpdateVisitStatus()
        }

        _binding.rejectVisitBtn.setOnClickListener{
            showDenialReasonDialog()
        }
    }

    override fun fetchVisitById() {
        viewModel.getAdminVisitDetails(visitIdArgs)
    }

    override fun setupVisitorsAdapter() {
        // A null visitor list becomes an empty adapter rather than a failure.
        val dataset = ArrayList((viewModel.visitItem.value?.visitVisitors ?: emptyList()))
        val visitors = VisitorsAdapterData.VisitVisitors(dataset)

        visitorsAdapter = VisitorsAdapter(
            visitors,
            VisitorItemListener {
                // Stored in the view model before the sheet is created, so the selection is in
                // place by the time the sheet is shown.
                viewModel.selectedVisitor = it
                openAdminVisitorBottomSheet()
            },
            isAdmin = true
        )

        _binding.visitorsRecycler.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        _binding.visitorsRecycler.adapter = visitorsAdapter
    }

    override fun setupToolbar() {
        // When the visit is not upcoming or canAdminCancel() is false, no right button is set
        // here.
        if (isUpcoming && viewModel.canAdminCancel())
            _binding.toolbar.setRightButton(R.drawable.ic_toolbar_more) { view ->
                PopupMenu(requireContext(), _binding.toolbar.getRightButton()).also {
                    it.menuInflater.inflate(R.menu.visit_menu, it.menu)
                    it.menu.getItem(0).isVisible = true
                    it.setOnMenuItemClickListener { menuItem: MenuItem ->
                        when (menuItem.itemId) {
                            R.id.deny_menu_item -> {
                                showDenialReasonDialog()
                            }
                        }
                        // Returns true for every item, so any click counts as handled, not only
                        // deny.
                        true
                    }
                }
                    .show()
            }
    }

    private fun showDenialReasonDialog() {
        // The dialog body is built in code: a styled TextInputLayout wrapping the edit text,
        // inside a vertical LinearLayout. The 48 padding values are raw pixels, not dp.
        val textLayout = TextInputLayout(requireContext(), null, R.attr.textInputStyle)
        val input = TextInputEditText(textLayout.context)

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        input.layoutParams = params
        textLayout.addView(input)
        textLayout.hint = getString(R.string.message)

        val container = LinearLayout(requireContext())
        container.orientation = LinearLayout.VERTICAL

        container.setPadding(48, 48, 48, 48)
        container.addView(textLayout)

        val denialMessageDialog = MaterialAlertDialogBuilder(requireContext()).also {
            it.setView(container)
            it.setTitle(getString(R.string.denial_reason))
            // Non-cancelable, so the dialog closes only through submit or cancel.
            it.setCancelable(false)

            it.setPositiveButton(getString(R.string.submit)) { _, _ ->
                val denialMessage = input.text.takeIf { text -> !text.isNullOrEmpty() && text.trim().isNotEmpty() }
                if (denialMessage != null){
                    // The keyboard is hidden only when a message was entered. The reason is passed
                    // as a String taken from the Editable.
                    S.hideKeyboardNew(requireContext(), input)
                    viewModel.adminUpdateVisitStatus(isApprove = false, denialReason = denialMessage.toString())
                } else {
                    viewModel.adminUpdateVisitStatus(isApprove = false)
                }
            }

            it.setNegativeButton(getString(R.string.cancel)) { _, _ ->
                S.hideKeyboardNew(requireContext(), input)
            }
            it.show()
        }
    }

    private fun openAdminVisitorBottomSheet() {
        // A new sheet is created on every tap and shown on parentFragmentManager under a fixed
        // tag.
        adminVisitorBottomSheet = AdminVisitorBottomSheet()
        adminVisitorBottomSheet?.show(parentFragmentManager, "AdminVisitorBottomSheet")
    }

    companion object {

        /**
         * Public factory that passes the full visit item, the upcoming flag and the terms text
         * under the argument keys this class and its base use.
         */
        fun newAdminInstance(visitItem: VisitItem, isUpcoming: Boolean, termsAndConditions: String): VisitDetailsFragment =
            AdminVisitDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable("arg_visit_item", visitItem)
                bundle.putBoolean("arg_is_upcoming_visit", isUpcoming)
                bundle.putString("arg_terms_conditions", termsAndConditions)
                arguments = bundle
            }

        /**
         * Carries only the visit id, so isUpcoming stays false and no arguments are given for the
         * visit item or the terms.
         */
        private fun newAdminInstance(visitId: Int): AdminVisitDetailsFragment =
            AdminVisitDetailsFragment().apply {
                val bundle = Bundle()
                bundle.putInt("arg_visit_id", visitId)
                arguments = bundle
            }

        fun openAdminVisit(context: Context, visitId: Int) {
            val destinationFragment = newAdminInstance(visitId)
            // Opens the id-only instance inside FragmentContainerActivity using the given context.
            FragmentContainerActivity.openFragment(context, destinationFragment)
        }
    }
}
