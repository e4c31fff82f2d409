/*
 * Shows a bottom sheet where the user rates an item with stars and submits the rating. The rating
 * bar writes the whole-star count into StarRatingViewModel, and the submit button asks the view
 * model to send the rating for itemId. The sheet observes the view model's LiveData to show
 * snackbars, toggle a progress bar and, on success, call the listener. It has to be built with the
 * three-argument constructor before it is shown.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.databinding.BottomSheetStarRatingBinding

/**
 * The values are given by the opener and unset when the system recreated the sheet (rotation,
 * process restore) through the no-argument constructor: the listener can't be kept in the
 * arguments, so onCreate then closes the sheet.
 */
@AndroidEntryPoint
class StarRatingBottomSheet() : Hilt_StarRatingBottomSheet() {

    private var itemId = 0L
    private var message: String? = null
    private lateinit var starRatingListener: StarRatingListener

    constructor(itemId: Long, message: String?, starRatingListener: StarRatingListener) : this() {
        this.itemId = itemId
        this.message = message
        this.starRatingListener = starRatingListener
    }

    private lateinit var _binding: BottomSheetStarRatingBinding

    val viewModel by viewModels<StarRatingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::starRatingListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetStarRatingBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupMessage()
    }

    private fun setupMessage() {
        _binding.titleText.text = message
    }

    private fun setupListeners() {
        _binding.serviceStarRating.setOnRatingBarChangeListener { _, rating, _ ->
            _binding.submitButton.isEnabled = rating > 0
            viewModel.starCount = rating.toInt()
        }

        _binding.submitButton.setOnClickListener {
            // The rating bar callback has already stored starCount, so only the item id is passed
            // here.
            viewModel.submitRating(itemId)
        }

        viewModel.run {
            showSnackBarInt.observe(viewLifecycleOwner) {
                // This stream carries a string resource id, which is resolved here.
                Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_LONG).show()
            }
            showSnackBar.observe(viewLifecycleOwner) {
                // A failure without a message posts null, and no snackbar is shown.
                if (it != null) {
                    Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
                }
            }
            showLoading.observe(viewLifecycleOwner) {
                _binding.loadingProgress.isVisible = it!!
                // Submit stays disabled during the request and is enabled again when loading ends.
                _binding.submitButton.isEnabled = !it
            }
            successRating.observe(viewLifecycleOwner) {
                if (it) {
                    // The listener runs only on a true value; failures leave it uncalled.
                    starRatingListener.onRatingSuccess()
                }
            }
        }
    }

    companion object {
        const val TAG = "StarRatingBottomSheet"
    }
}
