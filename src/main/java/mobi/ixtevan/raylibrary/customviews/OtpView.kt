/*
 * Six-box code entry in which all typing goes into mainOtp and the boxes otp1 to otp6 only mirror
 * its characters. Each text change reports valid at exactly six characters, and invalid otherwise,
 * then copies the characters into the boxes. Tapping the root, or focusing any box, moves focus
 * back to mainOtp and shows the keyboard, so input always lands in one field. The callback
 * receives reports only after setCallback has been called.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.widget.RxTextView
import mobi.ixtevan.raylibrary.databinding.ViewOtpBinding
import mobi.ixtevan.raylibrary.utils.S

class OtpView : LinearLayout {

    private lateinit var binding: ViewOtpBinding
    /**
     * Null until setCallback. Until then the ?. calls below report nothing.
     */
    private var callback: Callback? = null

    interface Callback {
        fun onOtpValid()
        fun onOtpInvalid()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {

        binding = ViewOtpBinding.inflate(LayoutInflater.from(context), this, true)

        // RxBinding also emits the current text on subscribe. At that point callback is still
        // null, so that first result goes nowhere.
        RxTextView.textChanges(binding.mainOtp as TextView).subscribe { g: CharSequence ->

            val lenght = g.length

            // Five characters call onOtpInvalid. Six call onOtpValid and hide the keyboard. Seven
            // or more also count as invalid.
            if (lenght == 6) {
                callback?.onOtpValid()
                S.hideKeyboardNew(context, binding.mainOtp)
            } else {
                callback?.onOtpInvalid()
            }

            // Box n shows character n-1 or is cleared. For example, "123" fills otp1 to otp3 and
            // empties otp4 to otp6, so deleting characters clears boxes too.
            binding.otp1.setText(if (lenght > 0) g[0].toString() else "")
            binding.otp2.setText(if (lenght > 1) g[1].toString() else "")
            binding.otp3.setText(if (lenght > 2) g[2].toString() else "")
            binding.otp4.setText(if (lenght > 3) g[3].toString() else "")
            binding.otp5.setText(if (lenght > 4) g[4].toString() else "")
            binding.otp6.setText(if (lenght > 5) g[5].toString() else "")

        }

        binding.root.setOnClickListener {
            setFocus()
        }

        // The boxes never keep focus. Gaining it sends focus straight back to mainOtp.
        binding.otp1.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b)
                setFocus()
        }

        binding.otp2.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b)
                setFocus()
        }

        binding.otp3.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b)
                setFocus()
        }

        binding.otp4.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b)
                setFocus()
        }

        binding.otp5.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b)
                setFocus()
        }

        binding.otp6.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (b)
                setFocus()
        }

    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Used by the root click and by every box focus listener.
     */
    fun setFocus() {
        binding.mainOtp.requestFocus()
        S.showSoftKeyboard(context, binding.mainOtp)
    }

    /**
     * Only mainOtp takes input, so the input type is set on it and not on the boxes.
     */
    fun setInputType(type: Int) {
        binding.mainOtp.inputType = type
    }

    fun getOtp(): String {
        return binding.mainOtp.text.toString()
    }

    /** Shows character n of [hints] as the hint of box n. */
    fun setHintsFromStr(hints: String) {
        // Characters past the sixth are ignored. A shorter string gives the remaining boxes a null
        // hint.
        listOf(binding.otp1, binding.otp2, binding.otp3, binding.otp4, binding.otp5, binding.otp6)
            .forEachIndexed { i, box -> box.hint = hints.getOrNull(i)?.toString() }
    }

    fun clearOtp(){
        // This fires the text-change handler, which empties all six boxes and calls onOtpInvalid.
        binding.mainOtp.setText("")
    }

}
