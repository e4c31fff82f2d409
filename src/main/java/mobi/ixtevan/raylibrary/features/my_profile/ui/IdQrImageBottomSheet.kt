/*
 * Shows a bottom sheet with a QR code built from an id string and the active domain's name, and
 * raises screen brightness while it is open. setupBottomSheet puts the id in the arguments bundle.
 * onCreate reads it into qrText, and onViewCreated renders the code from it. Brightness goes back
 * to the system setting when the sheet is dismissed.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.BottomSheetIdQrImageBinding
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.qrcode.QrImageGenerator

@AndroidEntryPoint
class IdQrImageBottomSheet: Hilt_IdQrImageBottomSheet() {

    /**
     * Assigned in onCreateView. Reading it before that throws.
     */
    private lateinit var _binding: BottomSheetIdQrImageBinding
    private var qrText: String? = null
    /**
     * The edited attributes are assigned back to the window because that assignment is what
     * applies them. BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
     */
    private  fun toggleMaxBrightness(enable: Boolean) {
        if (enable) {
            val layout = requireActivity().window.attributes
            layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            requireActivity().window.attributes = layout
        } else {
            val layout = requireActivity().window.attributes
            layout.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            requireActivity().window.attributes = layout
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the sheet was built without arguments or without this key. In that case
        // onViewCreated leaves the image, the text and the brightness untouched.
        qrText = arguments?.getString(ARG_QR_BITMAP)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetIdQrImageBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        qrText?.let {
            // The square bitmap's side is 250 dp converted to pixels for this device, for example
            // 750 px at a density of 3.
            val qrImageBitmap: Bitmap = QrImageGenerator.generateQRCode(it, requireContext().dpToPx(250))
            _binding.qrImage.setImageBitmap(qrImageBitmap)
            _binding.domainNameText.text = getString(R.string.my_v1_id, DomainManager.getActiveDomain().name)
            toggleMaxBrightness(true)
        }

    }

    /**
     * Resets brightness before the dialog is torn down, whether or not onViewCreated raised it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        toggleMaxBrightness(false)
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "IdQrBottomSheet"
        const val ARG_QR_BITMAP = "arg_qr_id"

        /**
         * Use this instead of the bare constructor so that onCreate finds the id under
         * ARG_QR_BITMAP.
         */
        fun setupBottomSheet(id : String): IdQrImageBottomSheet {
            return IdQrImageBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_QR_BITMAP, id)
                }
            }
        }
    }
}
