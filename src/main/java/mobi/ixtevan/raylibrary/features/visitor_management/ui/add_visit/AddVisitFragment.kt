/*
 * Builds the screen for creating a visit request, or for editing one when a visit item is passed
 * in. The screen has a category dropdown, start and end date pickers, a vehicle or pedestrian
 * toggle, and lists of visitors and vehicles. The fragment reads the optional visit item in
 * onCreate and inflates the layout and date pickers in onCreateView. In onViewCreated it wires
 * buttons and LiveData observers before asking the view model for settings. The settings emission
 * then drives category loading and prefilling from the visit item. Picking visitors and vehicles
 * opens a shared selection-list fragment, whose listeners push the chosen models back into the
 * view model. A successful add finishes the hosting activity with RESULT_OK.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentAddVisit2Binding
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialDateTimePicker
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.AddItemListener
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ConfirmItemSelectionListener
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.SelectionListener
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VehiclesAdapter
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VehiclesListener
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorItemListener
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorsAdapter
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitorsAdapterData
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle.AddVehicleFragment
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor.AddVisitorFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar
import mobi.ixtevan.rayui.calendar.utils.convertToZonedDateTime
import kotlin.jvm.JvmStatic

/**
 * Hilt injects the view model through the generated base class, and that base class is generic
 * over the view model type.
 */
@AndroidEntryPoint
class AddVisitFragment : Hilt_AddVisitFragment<AddVisitViewModel>() {

    /**
     * The toolbar shows the visit request title with the MAIN toolbar type.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.visit_request),
            RayToolbar.Type.MAIN,
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here before anything else touches it, because setupButtons, the
        // observers and addStartEndDatesField all read _binding.
        _binding = FragmentAddVisit2Binding.inflate(inflater, container, false)
        with(_binding) {
            // The view lifecycle owner and the view model are handed to data binding, so layout
            // expressions follow the view model's LiveData only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AddVisitFragment.viewModel
        }
        // The date pickers are built and added to datesLayout here, before onViewCreated, so the
        // settings observer can safely write into them.
        addStartEndDatesField(requireContext())
        return _binding.root
    }

    /**
     * Android calls onCreate before onCreateView, so visitItem is known before any observer reads
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed overload is used; older versions fall back to the untyped call
            // with a safe cast, which yields null on a type mismatch.
            visitItem =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(
                        ARG_VISIT_ITEM,
                        VisitItem::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable(ARG_VISIT_ITEM) as? VisitItem
                }
        }
    }

    /**
     * The order matters: observers are registered before getSettings runs, so they see the
     * settings emission it triggers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupObservers()
        viewModel.getSettings()
    }

    private fun setupObservers() {
        // The names are appended to visitCategoriesAdapter, which the visitSetting observer
        // creates before it calls fetchVisitCategories.
        viewModel.visitCategories.observe(viewLifecycleOwner) {
            visitCategoriesAdapter.addAll(it.map {
                it.name
            })
            with(_binding.visitCategoryMenuText) {
                setAdapter(visitCategoriesAdapter)
                // Inside this listener, it is the emitted category list, not the adapter's
                // strings, so the clicked row position picks the matching category object.
                setOnItemClickListener { _, _, position, id ->
                    val selectedItem = it[position]
                    viewModel.updateVisitCategory(selectedItem)
                }
            }
        }
        // Each emission builds a new adapter from the whole list, so removals made through the
        // view model redraw the list in full.
        viewModel.visitors.observe(viewLifecycleOwner) {
            // Removal only happens in the proceed callback; the dismiss callback does nothing,
            // which leaves the list as it was.
            val visitorItemListener = VisitorItemListener { visitor ->
                DialogUtils.showMessage(context,
                    resources.getString(R.string.coworking__invitees_are_you_sure_you_want_to_remove) + " " + visitor.displayName + "?",
                    resources.getString(R.string.remove)
                    ,
                    resources.getString(R.string.cancel)
                    , {
                        // Dismiss
                    }, {
                        // onProceed
                        viewModel.removeVisitor(visitor)
                    })
            }
            val visitorsAdapter =
                VisitorsAdapter(VisitorsAdapterData.Visitors(it), visitorItemListener)

            with(_binding) {
                // Nested scrolling is turned off so the list scrolls together with the enclosing
                // layout.
                visitorsRecycler.setNestedScrollingEnabledForRecycler(false)
                visitorsRecycler.adapter = visitorsAdapter
                visitorsRecycler.setVisible()
            }
        }
        // Mirrors the visitors observer: a fresh adapter on each emission, with removal behind a
        // confirmation dialog.
        viewModel.vehicles.observe(viewLifecycleOwner) {
            val vehicleItemListener = VehiclesListener { vehicle ->
                DialogUtils.showMessage(context,
                    resources.getString(R.string.coworking__invitees_are_you_sure_you_want_to_remove) + " " + vehicle.displayName + "?",
                    resources.getString(R.string.remove),
                    resources.getString(R.string.cancel), {

                    }, {
                        viewModel.removeVehicle(vehicle)
                    })

            }
            val vehiclesAdapter = VehiclesAdapter(it, vehicleItemListener, true)

            with(_binding) {
                vehiclesRecycler.setNestedScrollingEnabledForRecycler(false)
                vehiclesRecycler.adapter = vehiclesAdapter
                vehiclesRecycler.setVisible()
            }
        }
        // A false value is ignored; only true closes the hosting activity, after setting RESULT_OK
        // so the caller sees a completed add.
        viewModel.addVisitStatus.observe(viewLifecycleOwner) {
            if (it) {
                requireActivity().setResult(Activity.RESULT_OK, null)
                requireActivity().finish()
            }
        }
        // Runs on every emission of the settings; each run creates a fresh categories adapter when
        // the category field is visible or required, and reapplies the existing visit's dates,
        // purpose and category; its vehicles and visitors are applied on the first run only.
        viewModel.visitSetting.observe(viewLifecycleOwner) { visitSettings ->
            if (
                visitSettings.visitCategoryFieldState == FieldState.VISIBLE ||
                visitSettings.visitCategoryFieldState == FieldState.REQUIRED
            ) {
                // A new adapter replaces the one from any earlier emission. When the category
                // field is hidden, the adapter is never created.
                visitCategoriesAdapter =
                    ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line)
                viewModel.fetchVisitCategories()
            }
            // With no visit item, as when creating a new visit, the settings only control the
            // category field.
            visitItem?.let {
                viewModel.processDatesTemplate(
                    it.startTimeUtc,
                    it.endTimeUtc
                )?.let {
                    // The start text is set before the end text on purpose. Setting the start
                    // fires its TextWatcher, which clears the end text, so the reverse order would
                    // wipe the end date.
                    startDateView.binding.selectDateTimeText.setText(it.startTimeDomain)
                    // setField stores the UTC epoch value under the field id, and the submit
                    // handler later reads it from fieldValue.
                    startDateView.setField(startDateFieldId, it.startTimeUtcLong)

                    endDateView.binding.selectDateTimeText.setText(it.endTimeDomain)
                    endDateView.setField(endDateFieldId, it.endTimeUtcLong)
                }
                // Null lists from the visit item are passed on as null; visitors with no visitor
                // object are dropped.
                // Visitors and vehicles are prefilled only once, so a recreated view keeps the
                // user's own selection.
                if (!isVisitListsPrefilled) {
                    viewModel.setVehicles(it.visitVehicles?.map { it.vehicle })
                    viewModel.setVisitors(it.visitVisitors?.mapNotNull { it.visitor })
                    isVisitListsPrefilled = true
                }
                // Purpose and category are reapplied on every settings emission, unlike the
                // visitor and vehicle lists.
                it.visitPurpose?.let { visitPurpose ->
                    viewModel.updateVisitPurpose(visitPurpose)
                }
                it.category?.let { category ->
                    viewModel.updateVisitCategory(category)
                }
            }
        }
    }

    private fun setupButtons() {
        val context = requireContext()
        with(_binding) {
            // Default mode starts with the check icon on defaultButton, which matches the initial
            // isPedestrianMode value of false.
            defaultButton.icon =
                AppCompatResources.getDrawable(context, R.drawable.icon_check_outlined)
            // The listener reacts only to the button being checked. The check icon moves to the
            // selected button, and the icon on the other button is cleared.
            toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        defaultButton.id -> {
                            infoLayout.setGone()
                            pedestrianButton.icon = null
                            viewModel.isPedestrianMode.value = false
                            defaultButton.icon = AppCompatResources.getDrawable(
                                context,
                                R.drawable.icon_check_outlined
                            )

                        }
                        pedestrianButton.id -> {
                            // Switching to pedestrian mode replaces the vehicles with an empty
                            // list. Switching back to default does not restore them.
                            viewModel.setVehicles(ArrayList())
                            infoLayout.setVisible()
                            defaultButton.icon = null
                            viewModel.isPedestrianMode.value = true

                            infoCard.infoText.text = getString(R.string.visitormanagement__pedestrian_notice)

                            pedestrianButton.icon = AppCompatResources.getDrawable(
                                context,
                                R.drawable.icon_check_outlined
                            )
                        }
                    }
                }
            }

            addVisitorsLayout.setOnClickListener {
                openVisitorsListFragment()
            }
            addVehiclesLayout.setOnClickListener {
                openVehiclesListFragment()
            }
            submitButton.setOnClickListener {
                // isSubmission is set before validation, so it is true even when the dates or the
                // visit fail the checks below.
                viewModel.isSubmission.value = true
                if(validateDates()) {
                // Both pickers are expected to hold a String at index 0 of valueField; any other
                // type makes these casts throw.
                if(viewModel.isVisitValid(
                    startDateView.fieldValue.valueField[0] as String,
                    endDateView.fieldValue.valueField[0] as String,
                )){
                    // While showLoading is true, further taps are ignored, which stops a second
                    // addVisit request while the first is still running.
                    if(viewModel.showLoading.value != true) {
                        viewModel.addVisit(
                            startDateView.fieldValue.valueField[0] as String,
                            endDateView.fieldValue.valueField[0] as String,
                        )
                    }
                }
            }
            }
        }
    }

    private fun validateDates(): Boolean {
        // Both pickers are validated so each one can show its own state
        val startValid = startDateView.isValueValid
        val endValid = endDateView.isValueValid
        // The result is true only when both pickers report a valid value.
        return startValid && endValid
    }

    private fun openVisitorsListFragment() {
        // Visitors are loaded from the server's main URL plus the GetVisitors path.
        val url = RayUrlServer.getMainUrlRaw() + "/api/v1/VisitorManagement/GetVisitors"
        val title = resources.getString(mobi.ixtevan.raylibrary.R.string.add_visitors)
        // A null selection becomes an empty list, so confirming with nothing selected clears the
        // view model's visitors. Each model is cast to Visitor, and the cast throws if the list
        // returns another type.
        val selectionListener = SelectionListener { selectedItems ->
            val visitorItems = arrayListOf<Visitor>()
            selectedItems?.let { selectedItemsList ->
                selectedItemsList.forEach { selectedItem ->
                    visitorItems.add(selectedItem.model as Visitor)
                }
            }
            viewModel.setVisitors(visitorItems)
        }
        // The current visitors, or an empty list when none are set yet, are passed along as the
        // starting selection.
        val selectedVisitors = Pair(selectionListener, viewModel.visitors.value ?: arrayListOf())
        val listItemsWithSelectionFragment = ListItemsWithSelectionFragment.newInstance(
            url = url,
            title = title,
            hasSearchBar = true,
            typeToken = VisitorsTypeToken(),
            selectionSetup = selectedVisitors,
            addItemListenerStringPair = getString(R.string.new_visitor) to AddItemListener {
                // Creating a new visitor opens AddVisitorFragment in the container on top of this
                // screen.
                addFragment(R.id.container, AddVisitorFragment.newInstance())
            },
            viewItemWithSelectionListener = ConfirmItemSelectionListener { selectListItem ->
                val visitor = selectListItem as Visitor
                // Returning true accepts the tapped visitor into the selection. Returning false
                // keeps it out and asks the user whether to complete its details.
                if (viewModel.validateSelectedVisitor(visitor)) {
                    return@ConfirmItemSelectionListener true
                } else {

                    DialogUtils.showConfirmationWithNegativeBtnDialog(requireContext(),
                        getString(R.string.incomplete_visitor_info),
                        getString(R.string.please_fill_all_the_required_fields),
                        getString(R.string.yes),
                        {
                            // Yes opens AddVisitorFragment with the tapped visitor and true,
                            // through the fragment held by FragmentContainerActivity rather than
                            // through this fragment.
                            FragmentContainerActivity.fragment.addFragment(
                                R.id.container,
                                AddVisitorFragment.newInstance(visitor, true)
                            )
                        },
                        getString(R.string.no),
                        null)
                    return@ConfirmItemSelectionListener false
                }

            }
        )

        addFragment(R.id.container, listItemsWithSelectionFragment)
    }

    private fun openVehiclesListFragment() {
        // Vehicles follow the visitors flow with the GetVehicles path. No search bar flag and no
        // confirm listener are passed, so a tapped vehicle is not checked first.
        val url = RayUrlServer.getMainUrlRaw() + "/api/v1/VisitorManagement/GetVehicles"
        val title = resources.getString(mobi.ixtevan.raylibrary.R.string.add_vehicles)
        // As with visitors, a null selection clears the vehicles, and each model is cast to
        // Vehicle.
        val selectionListener = SelectionListener { selectedItems ->
            val vehicleItems = arrayListOf<Vehicle>()
            selectedItems?.let { selectedItemsList ->
                selectedItemsList.forEach { selectedItem ->
                    vehicleItems.add(selectedItem.model as Vehicle)
                }
            }
            viewModel.setVehicles(vehicleItems)
        }
        val selectedVehicles = Pair(selectionListener, viewModel.vehicles.value ?: arrayListOf())

        val listItemsWithSelectionFragment = ListItemsWithSelectionFragment.newInstance(
            url = url,
            title = title,
            typeToken = VehiclesTypeToken(),
            addItemListenerStringPair = getString(R.string.new_vehicle) to AddItemListener {
                addFragment(R.id.container, AddVehicleFragment.newInstance())
            },
            selectionSetup = selectedVehicles
        )

        addFragment(R.id.container, listItemsWithSelectionFragment)
    }

    private fun addStartEndDatesField(context: Context) {
        // Both date fields are built as optional, non-admin text fields. The false isAdmin makes
        // the picker argument that receives its negation true.
        val startDateField = TextField(
            fieldId = startDateFieldId,
            staticValue = "",
            displayName = context.getString(R.string.visit_start_date),
            title = context.getString(R.string.visit_start_date),
            fieldType = DynamicFieldType.TEXT_FIELD,
            isActive = true,
            isRequired = false,
            isAdmin = false,
            helperText = null
        )
        // The picker gets the parent fragment manager and the main_layout id as a pair.
        startDateView = DynamicMaterialDateTimePicker(
            requireContext(),
            startDateField.isRequired,
            true,
            startDateField,
            !startDateField.isAdmin,
            startDateField.isStatic,
            parentFragmentManager to R.id.main_layout
        ).apply {
            // The required star is hidden on this picker.
            enableHideRequiredStar()
        }
        startDateView.binding.selectDateTimeText.addTextChangedListener(object : TextWatcher {
            // A changed start date invalidates the selected end date
            override fun afterTextChanged(s: Editable?) {
                // Clearing the end text here is also why the visit item prefill must set the start
                // date first.
                endDateView.binding.selectDateTimeText.setText("")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        val endDateField = TextField(
            fieldId = endDateFieldId,
            staticValue = "",
            displayName = context.getString(R.string.visit_end_date),
            title = context.getString(R.string.visit_end_date),
            fieldType = DynamicFieldType.TEXT_FIELD,
            isActive = true,
            isRequired = false,
            isAdmin = false,
            helperText = null
        )
        endDateView = DynamicMaterialDateTimePicker(
            requireContext(),
            endDateField.isRequired,
            true,
            endDateField,
            !endDateField.isAdmin,
            endDateField.isStatic,
            parentFragmentManager to R.id.main_layout
        ).apply {
            enableHideRequiredStar()
        }
        // Before the end picker opens, its lower bound is set to the chosen start date, or cleared
        // when no start date has been picked. Then doAction runs.
        endDateView.binding.selectDateTimeText.setOnClickListener {
            val selectedStartDate = startDateView.selectedDate()
            if (selectedStartDate != null) {
                endDateView.setStartingDate(selectedStartDate.convertToZonedDateTime())
            } else {
                endDateView.clearStartDate()
            }
            endDateView.doAction()
        }
        // The start picker is added before the end picker, so it appears first in datesLayout.
        _binding.datesLayout.addView(startDateView)
        _binding.datesLayout.addView(endDateView)
    }

    /**
     * Assigned in onCreateView and read by every other method, which therefore must not run before
     * it.
     */
    private lateinit var _binding: FragmentAddVisit2Binding
    override val viewModel: AddVisitViewModel by viewModels()
    /**
     * Stays null when the fragment was created without a visit item.
     */
    private var visitItem: VisitItem? = null
    /**
     * This lives on the fragment, not the view, so it survives view recreation and keeps the
     * prefill to a single run.
     */
    private var isVisitListsPrefilled = false
    private lateinit var startDateView: DynamicMaterialDateTimePicker
    private lateinit var endDateView: DynamicMaterialDateTimePicker
    /**
     * Initialized only when the category field is visible or required, so the categories observer
     * relies on that having happened first.
     */
    private lateinit var visitCategoriesAdapter: ArrayAdapter<String>
    /**
     * These ids tie each picker's TextField to the setField calls that prefill the dates.
     */
    private val startDateFieldId = "start_date"
    private val endDateFieldId = "end_date"
    companion object {
        private const val ARG_VISIT_ITEM = "arg_visit_item"

        @JvmStatic
        fun newInstance(visitItem: VisitItem? = null): AddVisitFragment {
            val args = Bundle()
            visitItem?.let {
                args.putParcelable(ARG_VISIT_ITEM, it)
            }
            val addVisitFragment = AddVisitFragment()
            addVisitFragment.arguments = args
            return addVisitFragment
        }
    }
}
