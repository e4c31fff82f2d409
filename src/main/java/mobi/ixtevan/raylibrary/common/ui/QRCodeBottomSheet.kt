/*
 * Bottom sheet that shows a text code, an optional description and a QR image generated from the
 * code. While its view exists, it forces the dialog window to full brightness, saving the previous
 * value and putting it back when the view is destroyed. On start it sets the sheet's height to
 * half the screen.
 */
package mobi.ixtevan.raylibrary.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.databinding.BottomSheetShowQrBinding
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.qrcode.QrImageGenerator

/**
 * The code and description are kept in the arguments, so the sheet comes back with them when the
 * system recreates it (rotation, process restore) through the no-argument constructor.
 */
class QRCodeBottomSheet() : BottomSheetDialogFragment() {

    constructor(code: String, description: String? = null) : this() {
        arguments = Bundle().apply {
            putString("arg_code", code)
            putString("arg_description", description)
        }
    }

    /**
     * Throws when the argument is missing, so the sheet must be built through the two-argument
     * constructor or given equivalent arguments.
     */
    val code: String get() = requireArguments().getString("arg_code")!!
    val description: String? get() = requireArguments().getString("arg_description")

    private lateinit var _binding: BottomSheetShowQrBinding
    /**
     * -1 is the window's no-override value, so restoring it hands brightness back to the system
     * setting.
     */
    private var originalBrightness: Float = -1f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetShowQrBinding.inflate(inflater, container, false)

        _binding.codeId.text = code

        // Both null and empty descriptions hide the view.
        if (description.isNullOrEmpty().not()) {
            _binding.codeDescription.text = description
            _binding.codeDescription.setVisible()
        } else _binding.codeDescription.setGone()

        // The QR side is 250 dp converted to pixels with the application context.
        val bitmap = QrImageGenerator.generateQRCode(code, App.mContext.dpToPx(250))
        _binding.qrCodeImage.setImageBitmap(bitmap)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Increase screen brightness
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            originalBrightness = layoutParams.screenBrightness
            layoutParams.screenBrightness = 1f
            window.attributes = layoutParams
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Restore original screen brightness
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.screenBrightness = originalBrightness
            window.attributes = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()
        // Half the display height in pixels, e.g. 2400 px gives 1200 px. It is applied after
        // super.onStart, once the sheet's dialog is shown.
        dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.layoutParams?.height = (resources.displayMetrics.heightPixels * 0.5).toInt()
    }
}
