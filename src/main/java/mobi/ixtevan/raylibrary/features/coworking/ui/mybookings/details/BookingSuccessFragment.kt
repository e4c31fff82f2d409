/*
 * Shows a confirmation screen whose title, button label, button callback and optional description
 * all come from the secondary constructor. onCreateView inflates the binding and onViewCreated
 * fills it from those fields. Both the close image and the main button trigger the activity's back
 * handling, and the main button also runs the callback.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.databinding.FragmentBookingSuccessBinding
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

/**
 * The values are given by the opener and unset when the system recreated the screen (rotation,
 * process restore) through the no-argument constructor: the button's action can't be kept in the
 * arguments, so onCreate then closes the screen.
 */
class BookingSuccessFragment() : Fragment() {
    private lateinit var title: String
    private lateinit var btnTitle: String
    private lateinit var onBtnClick: BtnListener
    private var description: String = ""

    constructor(
        title: String,
        btnTitle: String,
        onBtnClick: BtnListener,
        description: String = ""
    ) : this() {
        this.title = title
        this.btnTitle = btnTitle
        this.onBtnClick = onBtnClick
        this.description = description
    }

    /**
     * Set in onCreateView and only read from onViewCreated onward.
     */
    private lateinit var _binding: FragmentBookingSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::onBtnClick.isInitialized) parentFragmentManager.popBackStack()
    }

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
            // Back handling is dispatched first, and the caller's callback runs afterwards.
            btnViewBookings.setOnClickListener {
                requireActivity().onBackPressed()
                onBtnClick.onBtnClick()
            }

            // An empty description hides descText entirely instead of leaving a blank line.
            if (description.isEmpty()) descText.setGone()
            else this.descText.text = description
        }
    }

}
