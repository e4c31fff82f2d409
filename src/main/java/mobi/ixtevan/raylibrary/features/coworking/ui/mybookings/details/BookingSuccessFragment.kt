package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.databinding.FragmentBookingSuccessBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

/**
 * Constructor arguments are not kept in a Bundle, so the fragment cannot be recreated by the
 * framework with these values.
 */
class BookingSuccessFragment(
    private val title: String,
    private val btnTitle: String,
    private val onBtnClick: BtnListener,
    private val description: String = ""
) : Fragment() {
    private lateinit var _binding: FragmentBookingSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingSuccessBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.run {
            cancelImage.setOnClickListener { requireActivity().onBackPressed() }
            titleText.text = title
            btnViewBookings.text = btnTitle
            // The fragment closes itself before running the callback, so the callback acts on the
            // screen underneath.
            btnViewBookings.setOnClickListener {
                requireActivity().onBackPressed()
                onBtnClick.onBtnClick()
            }

            // An empty description hides the description view instead of showing blank text.
            if (description.isEmpty()) descText.setGone()
            else this.descText.text = description
        }
    }

}
