/*
 * Shows one visit's details and lets staff check the guest in or out and record or move a vehicle
 * through drop-off and hand-off. newInstance stores the VisitItem in the arguments, and onCreate
 * reads it back. onViewCreated registers the LiveData observers and then hands the visit to the
 * activity-scoped view model. Each visit emission re-renders the screen through setupUI and
 * setupActionBtns and opens the quick-actions sheet. The vehicleStatusUpdate, vehicleDataUpdate
 * and checkInOut streams then adjust the buttons after each action. The picked image path lives in
 * viewModel.vehicleFilePath. The picker result sets it, media removal clears it, and the plate
 * text watcher reads it to decide whether saving is allowed.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView
import mobi.ixtevan.raylibrary.databinding.FragmentSecurityVisitDetailsBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.kotlin.showKeyboard
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class SecurityVisitDetailsFragment : Hilt_SecurityVisitDetailsFragment(), MediaThumbnailView.Callback {

   override fun toolbarConfig(): ToolbarConfig {
      return ToolbarConfig(
         getString(R.string.visit_details),
         RayToolbar.Type.MAIN,
         true
      )
   }

   /**
    * Assigned in onCreateView. The observers that use it are tied to viewLifecycleOwner, so they
    * only run while this view exists.
    */
   private lateinit var _binding: FragmentSecurityVisitDetailsBinding

   /**
    * Scoped to the host activity, so vehicleFilePath and the LiveData values are shared with
    * anything else in that activity using this view model.
    */
   override val viewModel: SecurityVisitDetailsViewModel by activityViewModels()

   /**
    * Filled in onCreate from the fragment arguments, and stays null when no arguments were set.
    */
   private var visitArgs: VisitItem? = null
   private var visitActionsBottomSheet: VisitActionsBottomSheet? = null
   /**
    * One-shot flag. The "with vehicle" check-in option sets it, and the checkInOut observer clears
    * it after focusing the plate field.
    */
   private var focusVehiclePlateOnCheckInSuccess: Boolean = false

   /**
    * Only an OK result that carries data with a "path" extra changes anything. An OK result
    * without that extra is ignored silently; only a non-OK result or missing data is logged.
    */
   private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
         if (result.data?.hasExtra("path") == true) {
            viewModel.vehicleFilePath = result.data?.getStringExtra("path")
            updateVehicleImage()
         }
      } else {
         Log.d(SecurityVisitDetailsFragment::class.simpleName, "No attachment data")
      }
   }

   /**
    * Queried on every call rather than cached, so each render uses the current feature list from
    * MainActivity.
    */
   private fun hasValetFeature(): Boolean = MainActivity.bottomTabsHandler.hasFeature("security.valet")

   companion object {
      private const val ARG_VISIT_ITEM = "arg_visit_item"

      fun newInstance(visitItem: VisitItem): SecurityVisitDetailsFragment {
         val fragment = SecurityVisitDetailsFragment()
         val args = Bundle()
         args.putParcelable(ARG_VISIT_ITEM, visitItem)
         fragment.arguments = args
         return fragment
      }
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      _binding = FragmentSecurityVisitDetailsBinding.inflate(inflater, container, false)
      _binding.lifecycleOwner = viewLifecycleOwner
      _binding.viewModel = viewModel
      return _binding.root
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      arguments?.let {
         visitArgs = it.getParcelable(ARG_VISIT_ITEM)
      }
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      setupObservers()
      // Observers are registered before the visit is pushed into the shared view model.
      viewModel.setVisit(visitArgs)
   }

   private fun setupObservers() {
      // Every visit emission rebuilds the whole screen and opens a fresh quick-actions sheet, not
      // just the first one.
      viewModel.visit.observe(viewLifecycleOwner) {
         setupUI(it!!)
         openQuickActionsBottomSheet()
      }

      // Only two statuses matter here. After a drop-off the car button turns into a disabled
      // hand-off button; after a hand-over it is replaced by the status button. Other values leave
      // the buttons as they are.
      viewModel.vehicleStatusUpdate.observe(viewLifecycleOwner) {
         if (it == VehicleStatus.DROPPED_OFF) {
            _binding.carActionBtn.text = getString(R.string.hand_off)
            _binding.carActionBtn.isEnabled = false
         } else if (it == VehicleStatus.HANDED_OVER) {
            _binding.carActionBtn.setGone()
            _binding.carStatusBtn.setVisible()
         }
      }

      // A true value locks the vehicle section after a save. Image removal, picking, plate editing
      // and the save button are all disabled or hidden. The thumbnail now zooms from the local
      // file path instead of a URL.
      viewModel.vehicleDataUpdate.observe(viewLifecycleOwner) {
         if (it == true) {
            _binding.thumbnailImage.disableImageRemoval()
            setThumbnailImageZoomInScreenListener(imgPath = viewModel.vehicleFilePath)
            _binding.addVehicleImage.setOnClickListener(null)
            _binding.addVehicleImage.alpha = 0.5f
            _binding.plateNumberEdit.isEnabled = false
            _binding.saveBtn.setGone()

            // Both ids come from the current visit and its first vehicle. If either is missing,
            // the drop-off listener is not attached.
            val visitId = viewModel.visit.value?.id ?: return@observe
            val vehicleId = viewModel.visit.value?.visitVehicles?.getOrNull(0)?.vehicle?.id ?: return@observe

            if (hasValetFeature()) setDropOffBtnListener(visitId, vehicleId)
         }
      }

      // A true value shows "checked in"; false or null shows "checked out". Either way the status
      // label replaces the action button.
      viewModel.checkInOut.observe(viewLifecycleOwner) { isCheckedIn ->
         _binding.visitStatusBtn.text = if (isCheckedIn == true) {
            if (focusVehiclePlateOnCheckInSuccess) {
               focusVehiclePlateOnCheckInSuccess = false
               _binding.plateNumberEdit.showKeyboard()
            }
            getString(R.string.checked_in)
         } else getString(R.string.checked_out)
         _binding.visitStatusBtn.setVisible()
         _binding.visitActionBtn.setGone()
      }
   }

   private fun setAddVehicleImageClickListener() {
      _binding.addVehicleImage.setVisible()
      _binding.addVehicleImage.setOnClickListener {
         val intent = Intent(requireContext(), RayMediaPickerActivity::class.java).apply {
            // The picker is offered only camera capture and gallery. Its result comes back through
            // startForResult, which reads the "path" extra.
            putIntegerArrayListExtra(
               "dialog_items",
               arrayListOf(
                  RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value,
                  RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value
               )
            )
            putExtra("should_upload", false)
            putExtra("dialog_type", RayMediaPickerActivity.DialogType.BOTTOM_SHEET.value)
         }

         startForResult.launch(intent)
      }
   }

   /**
    * Only the first visitor and the first vehicle of the visit are shown.
    */
   private fun setupUI(visitItem: VisitItem) {
      _binding.userNameText.text = visitItem.visitVisitors?.getOrNull(0)?.visitor?.fullName
      _binding.visitorTypeText.text = visitItem.visitVisitors?.getOrNull(0)?.visitor?.contact?.type?.name

      _binding.visitStartDateDayMonthText.text = viewModel.getVisitDateMonthDayFormat(visitItem.startTimeUtc)
      _binding.visitStartDateHourText.text = viewModel.getVisitDateHourFormat(visitItem.startTimeUtc)
      _binding.visitEndDateDayMonthText.text = viewModel.getVisitDateMonthDayFormat(visitItem.endTimeUtc)
      _binding.visitEndDateHourText.text = viewModel.getVisitDateHourFormat(visitItem.endTimeUtc)

      if (visitItem.host?.fullName.isNullOrEmpty()) {
         _binding.agentNameText.setGone()
      } else _binding.agentNameText.text = visitItem.host?.fullName

      if (visitItem.host?.phone.isNullOrEmpty()) {
         _binding.agentPhoneText.setGone()
      } else _binding.agentPhoneText.text = visitItem.host?.phone

      // The "appointment with" label stays visible if either the host name or the host phone is
      // visible.
      _binding.apptmtWithLabelText.visibility = if (_binding.agentNameText.isVisible || _binding.agentPhoneText.isVisible) View.VISIBLE else View.GONE

      _binding.profileIcon.itemIconImage.setImageOrInitials(
         _binding.profileIcon,
         visitItem.visitVisitors?.getOrNull(0)?.visitor?.idPhotoFileUrl,
         visitItem.visitVisitors?.getOrNull(0)?.visitor?.initials,
         R.drawable.ic_person_placeholder
      )

      // Image and plate decide what stays editable. With both, everything is locked. With an image
      // only, the plate field is disabled. With a plate only, the add-image button appears dimmed
      // with no listener from here. With neither, setupActionBtns attaches the picker and text
      // listeners.
      val vehicleUrl = visitItem.visitVehicles?.getOrNull(0)?.vehicle?.imageUrl
      val plateNumber = visitItem.visitVehicles?.getOrNull(0)?.vehicle?.plateNum
      if (!vehicleUrl.isNullOrEmpty()) {
         _binding.thumbnailImage.disableImageRemoval()
         _binding.thumbnailImage.setImageURLWithPlaceholder(vehicleUrl, this, R.drawable.ic_vehicle_placeholder)
         _binding.thumbnailImage.setVisible()
         setThumbnailImageZoomInScreenListener(vehicleUrl)
         if (plateNumber.isNullOrEmpty()) _binding.plateNumberEdit.isEnabled = false
      }

      if (!plateNumber.isNullOrEmpty()) {
         _binding.plateNumberEdit.setText(plateNumber)
         _binding.plateNumberEdit.isEnabled = false

         if (vehicleUrl.isNullOrEmpty()) {
            _binding.addVehicleImage.setVisible()
            _binding.addVehicleImage.alpha = 0.5f // Make it look disabled
         }
      }

      // Setup action button based on status
      setupActionBtns(visitItem.id, visitItem.visitVehicles?.getOrNull(0)?.vehicle)
   }

   /**
    * Visit buttons are chosen in priority order: already checked out, then can check out, then can
    * check in, then nothing. The visit state is read from viewModel.visit, not from the arguments.
    */
   private fun setupActionBtns(visitId: Int, vehicle: Vehicle?) {
      // Setup visit actions
      if (viewModel.visit.value?.isCheckedOut == true) {
         _binding.visitStatusBtn.apply {
            text = getString(R.string.checked_out)
            isClickable = false
            setVisible()
         }
         _binding.visitActionBtn.setGone()
      } else if (viewModel.visit.value?.canCheckOut() == true) {
         _binding.visitActionBtn.apply {
            text = getString(R.string.checkout)
            setOnClickListener {
               viewModel.checkOutVisit()
            }
            setVisible()
         }
         _binding.visitStatusBtn.setGone()
      } else if (viewModel.visit.value?.canCheckIn() == true) {
         _binding.visitActionBtn.apply {
            text = getString(R.string.check_in)
            setOnClickListener {
               viewModel.checkInVisit()
            }
            setVisible()
         }
         _binding.visitStatusBtn.setGone()
      } else {
         _binding.visitActionBtn.setGone()
         _binding.visitStatusBtn.setGone()
      }

      // Setup vehicle actions
      if (hasValetFeature()) {
         _binding.saveBtn.setGone()

         // The car button starts disabled. The text watcher, or a picked image in
         // updateVehicleImage, enables it. Tapping it saves the data and requests drop-off in one
         // step.
         if (vehicle?.imageUrl.isNullOrEmpty() && vehicle?.plateNum.isNullOrEmpty()) {
            // No Image and No Plate
            setAddVehicleImageListeners()
            setAddThenDropOffBtnListener()
            _binding.carActionBtn.apply {
               setVisible()
               isEnabled = false
            }
            _binding.carStatusBtn.setGone()
         } else {
            // Has Image or Plate
            val vehicleStatus = vehicle?.vehicleStatus
            // For example, a status of NONE or HANDED_OVER gives a drop-off button. DROPPED_OFF
            // gives a disabled hand-off button, and READY gives an enabled one.
            if (listOf(VehicleStatus.NONE, VehicleStatus.HANDED_OVER).contains(vehicleStatus)) {
               // Not dropped off (or handed over already)
               setDropOffBtnListener(visitId, vehicle?.id)
               _binding.carStatusBtn.setGone()

            } else {
               // Dropped off ==> Hand off
               _binding.carActionBtn.apply {
                  text = getString(R.string.hand_off)
                  isEnabled = vehicle?.vehicleStatus == VehicleStatus.READY
               }

               setHandOffBtnListener(vehicle?.id)

               _binding.carActionBtn.setVisible()
               _binding.carStatusBtn.setGone()
            }
         }
      } else {
         // Without valet, only the plate text is passed on save. A picked image is held separately
         // in viewModel.vehicleFilePath.
         if (vehicle?.imageUrl.isNullOrEmpty() && vehicle?.plateNum.isNullOrEmpty()) {
            setAddVehicleImageListeners()

            _binding.saveBtn.apply {
               setOnClickListener {
                  viewModel.updateVehicleData(_binding.plateNumberEdit.text?.toString())
               }

               setVisible()
               isEnabled = false
            }

            _binding.carActionBtn.setGone()
            _binding.carStatusBtn.setGone()
         } else {
            _binding.carActionBtn.setGone()
            _binding.carStatusBtn.setGone()
            _binding.saveBtn.setGone()
         }
      }
   }

   /**
    * The picker click listener and the plate watcher are attached together, so both inputs can
    * enable saving.
    */
   private fun setAddVehicleImageListeners() {
      setAddVehicleImageClickListener()

      _binding.plateNumberEdit.addTextChangedListener(object : TextWatcher {
         override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
         override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Saving is allowed when the plate text is non-empty or an image is already picked.
            // For example, clearing the text after picking an image keeps both buttons enabled.
            _binding.saveBtn.isEnabled = !text.isNullOrEmpty() || viewModel.vehicleFilePath != null
            _binding.carActionBtn.isEnabled = !text.isNullOrEmpty() || viewModel.vehicleFilePath != null

         }
         override fun afterTextChanged(s: Editable?) {}
      })
   }

   /**
    * Drop-off sends the visit id along with the vehicle id. The hand-off call below sends only the
    * vehicle id.
    */
   private fun setDropOffBtnListener(visitId: Int, vehicleId: Int?) {
      _binding.carActionBtn.apply {
         setOnClickListener {
            viewModel.editVehicleStatus(vehicleId.toString(), VehicleStatus.DROPPED_OFF, visitId)
         }

         setVisible()
      }
   }

   private fun setAddThenDropOffBtnListener() {
      _binding.carActionBtn.setOnClickListener {
         // Passes true as the second argument, unlike the plain save button, which passes only the
         // plate text.
         viewModel.updateVehicleData(_binding.plateNumberEdit.text?.toString(), true)
      }
   }

   private fun setHandOffBtnListener(vehicleId: Int?) {
      _binding.carActionBtn.apply {
         setVisible()
         setOnClickListener {
            viewModel.editVehicleStatus(vehicleId.toString(), VehicleStatus.HANDED_OVER)
         }
      }
   }

   /**
    * Builds a three-action sheet: a primary option, a secondary option, and a third that only
    * dismisses. The check-in variant is tried before the check-out variant.
    */
   private fun openQuickActionsBottomSheet() {
      if (viewModel.visit.value?.canCheckIn() == true) {
         visitActionsBottomSheet = VisitActionsBottomSheet(VisitActionsListener({
               // The "with vehicle" option sets the flag, so a successful check-in opens the
               // keyboard on the plate field.
               focusVehiclePlateOnCheckInSuccess = true
               viewModel.checkInVisit()
               visitActionsBottomSheet?.dismiss()
            }, {
               viewModel.checkInVisit()
               visitActionsBottomSheet?.dismiss()
            }, {
               visitActionsBottomSheet?.dismiss()
            })
            , getString(R.string.security__check_in_guest_question)
            , R.drawable.ic_car to requireContext().getString(R.string.with_vehicle)
            , R.drawable.ic_directions_car_off to requireContext().getString(R.string.without_vehicle)
         )

      } else if (viewModel.visit.value?.canCheckOut() == true) {
         // The vehicle is captured when the sheet is built. Its READY status decides both the
         // labels and what the first option does.
         val vehicle = viewModel.visit.value?.visitVehicles?.getOrNull(0)?.vehicle
         visitActionsBottomSheet = VisitActionsBottomSheet(VisitActionsListener({
               if (vehicle?.vehicleStatus != VehicleStatus.READY) {
                  viewModel.checkOutVisit()
                  visitActionsBottomSheet?.dismiss()
               } else {
                  // Only a READY vehicle checks out with a (true, vehicle id) pair, using -1 when
                  // the id is null. Otherwise checkout happens with no vehicle data.
                  viewModel.checkOutVisit(true to (vehicle?.id ?: -1))
                  visitActionsBottomSheet?.dismiss()
               }
            }, {
               viewModel.checkOutVisit()
               visitActionsBottomSheet?.dismiss()
            }, {
               visitActionsBottomSheet?.dismiss()
            })
            , getString(R.string.security__check_out_guest_question)
            , (if (vehicle?.vehicleStatus != VehicleStatus.READY) R.drawable.ic_output to requireContext().getString(R.string.checkout)
            else R.drawable.ic_car to requireContext().getString(R.string.with_vehicle_handoff))
            , (if (vehicle?.vehicleStatus == VehicleStatus.READY) R.drawable.ic_directions_car_off to requireContext().getString(R.string.without_vehicle_handoff) else null)
         )
      } else {
         visitActionsBottomSheet = null
      }

      // If the visit can neither check in nor check out, no sheet is built and none is shown.
      visitActionsBottomSheet?.show(parentFragmentManager, "VisitActionsBottomSheet")
   }

   /**
    * Enables both save and car action buttons whenever an image path exists, regardless of the
    * plate text.
    */
   private fun updateVehicleImage() {
      if (viewModel.vehicleFilePath != null) {
         _binding.thumbnailImage.setImage(Uri.parse(viewModel.vehicleFilePath), this)
         _binding.thumbnailImage.setVisible()
         _binding.addVehicleImage.setGone()
         _binding.saveBtn.isEnabled = true
         _binding.carActionBtn.isEnabled = true
      }
   }

   /**
    * A URL takes precedence over a local path. If both are null, tapping the thumbnail does
    * nothing.
    */
   private fun setThumbnailImageZoomInScreenListener(imgUrl: String? = null, imgPath: String? = null) {
      _binding.thumbnailImage.setOnClickListener {
         if (imgUrl != null) {
            ImageZoomInOutActivity.openImage(requireContext(), R.string.vehicle, imgUrl)
         } else if (imgPath != null) {
            ImageZoomInOutActivity.openImageWithUri(requireContext(), R.string.vehicle, imgPath)
         }
      }
   }

   /**
    * Called by the thumbnail view when the user removes the picked image. It restores the
    * add-image button and forgets the picked path.
    */
   override fun onRemoveMedia(view: MediaThumbnailView) {
      _binding.thumbnailImage.setGone()
      _binding.addVehicleImage.setVisible()
      viewModel.vehicleFilePath = null

      // The comparison with false also treats a null text as blank. The buttons stay enabled only
      // if a non-blank plate is still entered, for example "ABC".
      if (_binding.plateNumberEdit.text?.toString()?.isBlank() != false) {
         _binding.saveBtn.isEnabled = false
         _binding.carActionBtn.isEnabled = false
      }
   }
}
