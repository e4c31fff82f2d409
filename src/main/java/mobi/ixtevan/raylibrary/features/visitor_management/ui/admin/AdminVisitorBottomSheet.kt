/*
 * Shows a bottom sheet with the profile details of the visitor selected in a view model shared
 * with the hosting activity. When the view is created, setupUI reads that visitor and starts the
 * ID-photo fetch when a file name exists. It then fills the avatar, the status chip and the text
 * tiles, hiding each optional tile whose value is null or empty. The ID image arrives later
 * through the view model's selectedVisitorImage LiveData: a non-null bitmap is shown and opens a
 * zoomable carousel on tap, while a null one hides the image and its label.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.admin

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType
import mobi.ixtevan.raylibrary.databinding.BottomSheetAdminVisitorBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsViewModel
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@AndroidEntryPoint
class AdminVisitorBottomSheet : Hilt_AdminVisitorBottomSheet() {

    /**
     * Assigned only in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: BottomSheetAdminVisitorBinding
    /**
     * Scoped to the activity, so a selectedVisitor set by another screen of the same activity is
     * the one read here.
     */
    val viewModel: VisitDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAdminVisitorBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData only while the fragment's
        // view is alive.
        _binding.lifecycleOwner = viewLifecycleOwner

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    // ------------------------------------------------------
    // UI
    // ------------------------------------------------------

    private fun setupUI() {
        // With no selected visitor nothing is filled and no image observer is registered, so the
        // layout keeps its inflated defaults.
        val visitor = viewModel.selectedVisitor
        visitor?.let {
            // The fetch result is not returned here; it is delivered through selectedVisitorImage,
            // observed in setVisitorInfo.
            visitor.idPhotoFileName?.let { photoUrl ->
                viewModel.fetchVisitorIdPhoto(photoUrl)
            }

            _binding.profileIcon.itemIconImage.setImageOrInitials(
                _binding.profileIcon,
                visitor.imageUrl,
                visitor.initials,
                visitor.placeholderDrawable
            )

            _binding.statusChip.setVisitorWhitelistStatus(it)
            setVisitorInfo(it)
        }
    }


    private fun setVisitorInfo(visitVisitorItem: Visitor) {
        _binding.userNameText.text = visitVisitorItem.fullName

        // Each optional field follows the same rule: null or empty hides its view, otherwise a
        // tile gets its title from a string resource and the value as its description.
        if (visitVisitorItem.email.isNullOrEmpty()) {
            _binding.emailText.setGone()
        } else {
            _binding.emailText.setText(visitVisitorItem.email)
        }

        if (visitVisitorItem.phoneNumber.isNullOrEmpty()) {
            _binding.phoneNumberTextTile.root.setGone()
        } else {
            _binding.phoneNumberTextTile.titleText.text = getString(R.string.phone_number)
            _binding.phoneNumberTextTile.descriptionText.setText(visitVisitorItem.phoneNumber)
        }

        if (visitVisitorItem.nationality.isNullOrEmpty()) {
            _binding.nationalityTextTile.root.setGone()
        } else {
            _binding.nationalityTextTile.titleText.text = getString(R.string.nationality)
            _binding.nationalityTextTile.descriptionText.setText(visitVisitorItem.nationality)
        }

        if (visitVisitorItem.idNum.isNullOrEmpty()) {
            _binding.idNumberTextTile.root.setGone()
        } else {
            _binding.idNumberTextTile.titleText.text = getString(R.string.id_num)
            _binding.idNumberTextTile.descriptionText.setText(visitVisitorItem.idNum)
        }


        // Registering after the fetch has started still works, because LiveData hands its latest
        // value to a new active observer; binding to viewLifecycleOwner removes the observer when
        // the view is destroyed.
        viewModel.selectedVisitorImage.observe(viewLifecycleOwner) { bitmap ->
            bitmap?.let {
                _binding.idImage.setImageBitmap(bitmap)

                // The carousel gets the visitor's idPhotoUrl rather than the loaded bitmap, read
                // from the view model at tap time, with a single item, start index 0 and a no-op
                // callback.
                _binding.idImage.setOnClickListener {
                    FragmentContainerActivity.openFragment(
                        context = it.context,
                        fragment = ZoomableCarouselFragment.newInstance(
                            it.context.getString(R.string.id_photo),
                            listOf(object : MediaSliderItem {
                                override fun getUrl(): String? = viewModel.selectedVisitor?.idPhotoUrl
                                override fun getMediaType(): MediaType? = null
                            }),
                            0,
                            {}
                        )
                    )
                }
            } ?: run {
                // A null bitmap hides both the label and the image.
                _binding.idImageLabelText.setGone()
                _binding.idImage.setGone()
            }

        }
    }

    // ------------------------------------------------------
    // MAP / SETTERS
    // ------------------------------------------------------

    private fun Chip.setVisitorWhitelistStatus(visitVisitorItem: Visitor) {
        val context = this.context
        when {
            // Whitelisted is checked first, so a visitor flagged both ways shows the whitelisted
            // chip; a visitor with neither flag gets no chip.
            visitVisitorItem.isWhitelisted -> {
                this.text = context.getString(R.string.whitelisted)
                this.setColorState(ColorState.SUCCESS)
                this.setVisible()
            }

            visitVisitorItem.isBlacklisted -> {
                this.text = context.getString(R.string.blacklisted)
                this.setColorState(ColorState.ERROR)
                this.setVisible()
            }

            else -> this.setGone()
        }
    }

    // ------------------------------------------------------
    // COMPANION
    // ------------------------------------------------------

    companion object {
        const val TAG = "AdminVisitorBottomSheet"
    }

}
