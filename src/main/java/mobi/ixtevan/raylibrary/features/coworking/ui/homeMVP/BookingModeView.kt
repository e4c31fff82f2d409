/*
 * A flat card that shows the booking mode of a coworking space as a label and an icon. The
 * constructors only inflate the layout; setMode then picks the string and drawable from the given
 * BookingMode.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewBookingModeBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingMode

class BookingModeView : CardView {

    private lateinit var binding: ViewBookingModeBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle) {
        init()
    }

    private fun init() {
        binding = ViewBookingModeBinding.inflate(LayoutInflater.from(context), this, true)
        // Both the card elevation and the view elevation are zeroed so the card draws without a
        // shadow.
        cardElevation = 0f
        elevation = 0f
    }

    /**
     * Each branch sets the text and the image together so the label and icon always describe the
     * same mode; a mode with no branch leaves whatever was shown before.
     */
    fun setMode(bookingMode: BookingMode) {
        when (bookingMode) {
            BookingMode.WALK_IN -> {
                binding.modeText.setText(R.string.walk_in)
                binding.typeImage.setImageResource(R.drawable.ic_walk_in)
            }
            BookingMode.INSTANT_BOOKING -> {
                binding.modeText.setText(R.string.instant_booking)
                binding.typeImage.setImageResource(R.drawable.ic_booking)
            }
            BookingMode.REQUEST_BASED -> {
                binding.modeText.setText(R.string.request_based)
                binding.typeImage.setImageResource(R.drawable.icon_form_chats)
            }
            BookingMode.LEASE -> {
                binding.modeText.setText(R.string.lease)
                binding.typeImage.setImageResource(R.drawable.ic_coworking_lease)
            }
        }
    }

}
