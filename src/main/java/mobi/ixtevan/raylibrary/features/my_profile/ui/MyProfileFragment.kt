/*
 * Shows the signed-in user's profile screen: a header with name, email, photo or initials, an
 * optional ID card QR code with lease and unit details, and a menu whose entries are shown or
 * hidden by the active domain's features. Data binding ties the layout to MyProfileViewModel.
 * onViewCreated registers LiveData observers, builds the static menu from the cached profile,
 * starts view-model loads whose results come back through those observers, and then sets up the
 * role and location switchers. Bottom sheets for roles, locations, units and the enlarged QR are
 * kept in nullable fields so later clicks and tab long-presses can show them. Screenshot blocking
 * through the activity window's FLAG_SECURE is switched from both the ID card observer and the
 * profile card click.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.CreditCardActivity
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getActiveDomainLocation
import mobi.ixtevan.raylibrary.authentication.model.getRoleDomainLocations
import mobi.ixtevan.raylibrary.authentication.model.relaunchWithLocationSwitch
import mobi.ixtevan.raylibrary.authentication.model.relaunchWithRoleSwitch
import mobi.ixtevan.raylibrary.authentication.ui.phone_authentication.PhoneLoginActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.databinding.FragmentMyProfileBinding
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordFragment
import mobi.ixtevan.raylibrary.features.my_profile.ui.settings.MyProfileSettingsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.RedeemGiftsActivity
import mobi.ixtevan.raylibrary.features.subscription.user_subscriptions.UserSubscriptionsActivity
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.StringUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideSVGImageUrlOnDrawableStartWithChevronEnd
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.qrcode.QrImageGenerator
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MyProfileFragment : BaseFragment<MyProfileViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but is not shared with the host activity or sibling fragments.
     */
    override val viewModel: MyProfileViewModel by viewModels()

    /**
     * These four sheets stay null until their setup method or click handler builds them, so every
     * show call goes through ?. and does nothing while the field is unset, for example when the
     * user has a single role or location.
     */
    private var locationSwitcherBottomSheet: MyLocationsBottomSheet? = null
    private var roleSwitcherBottomSheet: MyRolesBottomSheet? = null
    private var unitsBottomSheet: MyProfileUnitsBottomSheet? = null
    private var idQrImageBottomSheet: IdQrImageBottomSheet? = null
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so every helper below must only run once the view
     * exists.
     */
    private lateinit var _binding: FragmentMyProfileBinding

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.profile), RayToolbar.Type.MAIN, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned root itself.
        _binding = FragmentMyProfileBinding.inflate(inflater, container, false)
        // Binding to viewLifecycleOwner rather than the fragment stops LiveData expressions in the
        // layout XML from updating after the view is destroyed; the viewModel variable gives those
        // expressions their data source.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the loads below are started, so the more-features list
        // and the ID card response are delivered to handlers that already exist.
        setupObserversAndListeners()
        setupUI()
        if (viewModel.showMoreHomeFeatures()) {
            viewModel.loadMoreFeatures()
        }
        // The key fetch is requested only when the active domain lists this feature key.
        if (viewModel.hasFeature("salto_ble")) {
            viewModel.fetchSaltoKey()
        }
        if (viewModel.shouldShowIdCardInfo()) {
            viewModel.fetchIdCardData()
        }
        // Role and location switchers depend on viewModel.currentRole and are built after the menu
        // entries.
        setupUserRoles()
        setupUserLocations()
        setupUI()
    }
    
    /**
     * A long press on the profile tab opens the role switcher only when the user has more than one
     * role; that is also the only case in which setupUserRoles builds the sheet.
     */
    override fun onScreenLongClickFromBottomTabs() {
        super.onScreenLongClickFromBottomTabs()
        if (viewModel.userRoleList.size > 1) {
            roleSwitcherBottomSheet?.show(parentFragmentManager,"MyRolesBottomSheet")
        }
    }

    private fun setupObserversAndListeners() {
        // The emitted value is ignored; any emission triggers the base class logout flow.
        viewModel.explicitLogout.observe(viewLifecycleOwner) {
            performExplicitLogout()
        }

        // More Features
        if (viewModel.showMoreHomeFeatures()) {
            // Each emission builds a fresh adapter from the full list, and only then reveals the
            // recycler and its divider.
            viewModel.moreFeatures.observe(viewLifecycleOwner) { moreFeatures ->
                val adapter = MyProfileMoreFeaturesAdapter(moreFeatures, requireActivity())
                _binding.moreFeaturesRecycler.adapter = adapter
                _binding.moreFeaturesRecycler.setVisible()
                _binding.moreFeaturesDivider.setVisible()
            }
        }
        if (viewModel.shouldShowIdCardInfo()) {
            viewModel.idCardData.observe(viewLifecycleOwner) { idCardResponse ->
                if (idCardResponse?.card == null && idCardResponse?.lease == null && idCardResponse?.units.isNullOrEmpty()) {
                    adjustProfileIdLayoutConstraints()
                }
                // The QR bitmap is made only for a non-empty card id; 250 dp is turned into pixels
                // for the screen density, so at density 3 the bitmap is 750 px wide.
                if (idCardResponse?.card?.cardId?.isNotEmpty() == true) {
                    val qrCodeBitmap = QrImageGenerator.generateQRCode(
                        idCardResponse.card.cardId,
                        requireContext().dpToPx(250)
                    )
                    _binding.idQrImage.setImageBitmap(qrCodeBitmap)
                    _binding.idQrImage.setOnClickListener {
                        // A new sheet is built on each tap with the current card id, so it never
                        // shows an id from an earlier response.
                        idQrImageBottomSheet = IdQrImageBottomSheet.setupBottomSheet(idCardResponse.card.cardId)
                        idQrImageBottomSheet?.show(
                            parentFragmentManager,
                            "IdQrBottomSheet"
                        )
                    }
                    _binding.idNumText.text = idCardResponse.card.cardId
                    _binding.idQrImageCard.setVisible()
                    _binding.idNumText.setVisible()

                } else {
                    _binding.idQrImageCard.setGone()
                    _binding.idNumText.setGone()
                }
                // FLAG_SECURE is applied only while the fragment is resumed and the QR image is
                // showing, so a response that arrives after the fragment has paused does not leave
                // screenshots blocked. When no card id exists the image's card is gone, so the flag is
                // cleared.
                toggleDisallowScreenShots(isResumed && _binding.idQrImageCard.isVisible && _binding.idQrImage.isVisible)
                // Lease and unit text are refreshed on every response, including the null one,
                // which falls through to the last branch of setupLeaseUnitInfo.
                setupLeaseUnitInfo(idCardResponse)
            }
        }
    }

    /**
     * Fills the unit line under the ID from the response. A lease comes first, then units alone,
     * then a card with no units; when none of these is present, the profile card's click is
     * removed.
     */
    private fun setupLeaseUnitInfo(idCardResponse: IDCardResponse?) {
        val lease = idCardResponse?.lease
        val units: MutableList<UserUnit>? = idCardResponse?.units?.toMutableList()
        val idCardCardId = idCardResponse?.card?.cardId

        // Clears any unit click from an earlier response, so only the branches that call
        // setupUnitText leave the line clickable.
        _binding.unitNameText.setOnClickListener(null)

        if (lease != null) {
            // A lease without a unit name shows the "no units" text rather than an empty line.
            val unitName = lease.unit?.name ?: getString(R.string.no_units_found)
            _binding.unitNameText.text = unitName
            // The expiry line joins the localized label and the lease end time, converted from the
            // API date format to a display format.
            _binding.leaseExpiryText.text =
                getString(R.string.expires) + " " + StringDateConverter.changeFormat(
                    lease.endTime,
                    StringDateConverter.API_DATE_FORMAT,
                    StringDateConverter.DISPLAY_DATE_FORMAT_3
                )
            // sortedByDescending on a Boolean puts matching units first, since true sorts after
            // false. The sort is stable, so with units [A, B, C] and lease unit B the list becomes
            // [B, A, C]. setupUnitText then replaces the plain name set above with "B +2".
            if (units != null && units.size > 1) {
                (lease.unit?.name)?.let {
                    units.sortedByDescending { unit ->
                        unit.name == it.toString()
                    }
                }?.let {
                    setupUnitText(
                        it,
                        (lease.unit?.name)!!
                    )
                }
            }

            _binding.unitNameText.setVisible()
            _binding.leaseExpiryText.setVisible()
        } else if (units != null && units.size == 1) {
            _binding.unitNameText.text = units.get(0).name
            _binding.unitNameText.setVisible()
        } else if (units != null && units.size > 1) {
            // With several units and no lease, the first unit in the response order is used as the
            // label.
            setupUnitText(units,units.get(0).name.toString())
            _binding.unitNameText.setVisible()
        } else if (!idCardCardId.isNullOrEmpty()) {
            _binding.unitNameText.setGone()
        } else {
            // When this runs after setupUI has set the click that reveals the ID layout, that
            // click is removed, so an empty ID section cannot be opened.
            _binding.profileInfoCard.setOnClickListener(null)
        }
    }

    /**
     * Builds "<startingText> +N", where N is the number of other units, and colours only the " +N"
     * suffix. For "Unit 4" with 3 units the text is "Unit 4 +2" and the span covers characters 6
     * to 9. The colour is the theme's colorPrimary, or color_app when the theme does not define
     * it.
     */
    private fun setupUnitText(units: List<UserUnit>,startingText:String) {
        val displayText = "$startingText +${units.size - 1}"
        val spannable = SpannableString(displayText).apply {
            setSpan(
                ForegroundColorSpan(
                    MaterialColors.getColor(
                        requireContext(),
                        R.attr.colorPrimary,
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_app
                        )
                    )
                ),
                startingText.length, displayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        _binding.unitNameText.setText(spannable)
        _binding.unitNameText.setOnClickListener { openUnitsBottomSheet(units) }
    }

    private fun openUnitsBottomSheet(units: List<UserUnit>) {
        // A new sheet is built on each tap, holding the list that was passed in when the click was
        // set.
        unitsBottomSheet = MyProfileUnitsBottomSheet(units)
        unitsBottomSheet?.show(parentFragmentManager, "MyProfileUnitsBottomSheet")
    }

    private fun adjustProfileIdLayoutConstraints() {
        // The layout's current constraints are cloned before the change, so only the main info
        // block's bottom anchor moves. That anchor is tied to the barrier's bottom, and every
        // other constraint in profileInfoContent is kept.
        val constraintSet = ConstraintSet()
        constraintSet.clone(_binding.profileInfoContent)
        constraintSet.connect(
            _binding.mainInfoLayout.id,
            ConstraintSet.BOTTOM,
            _binding.barrierHorizontal.id, ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(_binding.profileInfoContent)
    }

    /**
     * Builds the header and menu from the profile cached in preferences, not from view-model data.
     * Each entry is shown or hidden here before the divider checks near the end read its
     * visibility.
     */
    private fun setupUI() {
        // User Data
        val userProfile = S.prefs.getUserProfile()
        if (userProfile != null) {
            val profile = userProfile.profile
            _binding.userNameText.text = profile.fullname
            val email = userProfile.email
            _binding.emailText.text = email
            _binding.emailText.isVisible = !email.isNullOrBlank()
            val initials =
                StringUtils.getInitials(userProfile.profile.fname, userProfile.profile.lname)

            // The photo is shown first. The lambda passed to the image loader swaps in the
            // initials card when initials exist, and otherwise resets the image to the big
            // placeholder.
            _binding.initialsCard.setGone()
            _binding.userImage.setVisible()
            _binding.userImage.setGlideImageUrl(
                profile.image, R.drawable.profile_placeholder_big,
                {
                    if (!initials.isNullOrEmpty()) {
                        _binding.userImage.setGone()
                        _binding.initialsText.text = initials
                        _binding.initialsCard.setVisible()
                    } else {
                        _binding.userImage.setImageResource(R.drawable.profile_placeholder_big)
                        _binding.initialsCard.setGone()
                        _binding.userImage.setVisible()
                    }
                },
            )

            if (viewModel.shouldShowIdCardInfo()) {
                // With ID info enabled, tapping the card reveals the ID layout. Screenshots are
                // blocked only if the QR card and image are also visible, so a user without a card
                // id leaves the flag cleared.
                _binding.profileInfoCard.setOnClickListener {

                    _binding.profileIdLayout.setVisible()
                    toggleDisallowScreenShots(_binding.idQrImageCard.isVisible && _binding.idQrImage.isVisible && _binding.profileIdLayout.isVisible)
                }
                // Incomplete registration turns the personal info entry into a link that resumes
                // registration, using the response string and phone number stored in shared
                // preferences.
                if (PhoneLoginActivity.isUserRegistrationIncomplete()) {
                    _binding.personalInfoText.text = getString(R.string.registration_incomplete)
                    _binding.personalInfoText.setOnClickListener {
                        val registrationResponseStr =
                            SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_RESPONSE_STRING")
                        val phoneNumber =
                            SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_PHONE_NUMBER")
                        EditProfileActivity.openCompleteRegistrationFlow(
                            requireContext(),
                            registrationResponseStr,
                            phoneNumber, ""
                        )
                    }
                } else {
                    _binding.personalInfoText.text = getString(R.string.personal_info)
                    _binding.personalInfoText.setOnClickListener {
                        val intent = Intent(requireContext(), EditProfileActivity::class.java)
                        intent.putExtra("arg_is_required", true)
                        intent.putExtra("arg_is_input", true)
                        startActivity(intent)
                    }
                }
            } else {
                // Without ID info, the ID parts are hidden, the chevron is shown and the main
                // block is re-anchored. The whole profile card then becomes the edit or
                // resume-registration entry instead of the personal info text.
                _binding.profileIdLayout.setGone()
                _binding.idQrImageCard.setGone()
                _binding.arrowRightImage.setVisible()
                _binding.personalInfoText.setGone()
                adjustProfileIdLayoutConstraints()
                if (PhoneLoginActivity.isUserRegistrationIncomplete()) {
                    // Here the email line is reused as the incomplete-registration notice and
                    // forced visible, replacing the email set above.
                    _binding.emailText.text = getString(R.string.registration_incomplete)
                    _binding.emailText.setVisible()
                    _binding.profileInfoCard.setOnClickListener {
                        val registrationResponseStr =
                            SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_RESPONSE_STRING")
                        val phoneNumber =
                            SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_PHONE_NUMBER")
                        EditProfileActivity.openCompleteRegistrationFlow(
                            requireContext(),
                            registrationResponseStr,
                            phoneNumber, ""
                        )
                    }
                } else {
                    val email = userProfile.email
                    _binding.emailText.text = email
                    _binding.emailText.isVisible = !email.isNullOrBlank()
                    _binding.profileInfoCard.setOnClickListener {
                        val intent = Intent(requireContext(), EditProfileActivity::class.java)
                        intent.putExtra("arg_is_required", true)
                        intent.putExtra("arg_is_input", true)
                        startActivity(intent)
                    }
                }
            }
        }

        // Billing Address
        if (viewModel.hasFeature("invoice") || viewModel.hasFeature("lease_management")) {
            _binding.billingAddressText.setOnClickListener {
                val fragment = BillingAddressFragment()
                FragmentContainerActivity.openFragment(requireContext(), fragment)
            }
        } else _binding.billingAddressText.setGone()

        // Forms Details
        val isFormDomain = DomainManager.getActiveDomain()?.features?.values?.firstOrNull()?.family == "forms"
        if (isFormDomain) {
            _binding.mySubmissionsText.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("arg_toolbar_text", getString(R.string.my_submissions))
                val fragment = AllSubmissionsFragment()
                fragment.arguments = bundle
                FragmentContainerActivity.openFragment(requireContext(), fragment)
            }
        }else _binding.mySubmissionsText.setGone()

        // Salto Key
        if (viewModel.hasFeature("salto_manual_key")) {
            _binding.saltoKeyText.setVisible()
            _binding.saltoKeyText.setOnClickListener {
                showEditSaltoDialog("Key")
            }
        } else _binding.saltoKeyText.setGone()

        // Settings
        _binding.settingsText.setOnClickListener {
            // Settings replaces the content of main_activity_container instead of starting an
            // activity, so the host activity must contain a view with that id.
            replaceFragment(R.id.main_activity_container, MyProfileSettingsFragment())
        }

        // Referrals
        if (viewModel.hasReferrals()) {
            _binding.referralsText.setVisible()
            _binding.referralsText.setOnClickListener {
                startActivity(Intent(context, RedeemGiftsActivity::class.java))
            }
        } else _binding.referralsText.setGone()

        // Credit card
        if (viewModel.hasCardGateway()) {
            _binding.creditCardText.setVisible()
            _binding.creditCardText.setOnClickListener {
                val intent = Intent(requireContext(), CreditCardActivity::class.java)
                // isPayment is false because the card screen is opened from the profile for card
                // management, not during a purchase.
                intent.putExtra("isPayment", false)
                startActivity(intent)
            }
        } else _binding.creditCardText.setGone()

        // My Company
        _binding.myCompanyText.setGone()

        // My Posts
        if (viewModel.hasFeature("feed")) {
            val feature = viewModel.getFeature("feed")
            // Each feature entry takes its icon from the feature's SVG URL and falls back to the
            // built-in icon for that feature key when the feature or its URL is missing.
            _binding.myPostsText.setGlideSVGImageUrlOnDrawableStartWithChevronEnd(
                imgUrl = feature?.svgIconUrl,
                failureResId = FeaturesHandler.getFeatureIcon("feed")
            )
            _binding.myPostsText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(), RecentsFragment.openMyPostsMode(
                        hasBackButton = true
                    )
                )
            }
        } else _binding.myPostsText.setGone()

        // My Orders
        if (viewModel.hasFeature("food_delivery_2")) {
            val feature = viewModel.getFeature("food_delivery_2")
            _binding.myOrdersText.setGlideSVGImageUrlOnDrawableStartWithChevronEnd(
                imgUrl = feature?.svgIconUrl,
                failureResId = FeaturesHandler.getFeatureIcon("food_delivery_2")
            )
            _binding.myOrdersText.setOnClickListener {
                startActivity(Intent(requireContext(), OrderStatusActivity::class.java))
            }
        } else _binding.myOrdersText.setGone()

        // My Subscriptions
        if (viewModel.hasFeature("subscriptions")) {
            val feature = viewModel.getFeature("subscriptions")
            _binding.mySubsText.setGlideSVGImageUrlOnDrawableStartWithChevronEnd(
                imgUrl = feature?.svgIconUrl,
                failureResId = FeaturesHandler.getFeatureIcon("subscriptions")
            )
            _binding.mySubsText.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        UserSubscriptionsActivity::class.java
                    )
                )
            }
        } else _binding.mySubsText.setGone()

        // My Bookings
        if (viewModel.hasFeature("coworking")) {
            val feature = viewModel.getFeature("coworking")
            _binding.myBookingsText.setGlideSVGImageUrlOnDrawableStartWithChevronEnd(
                imgUrl = feature?.svgIconUrl,
                failureResId = FeaturesHandler.getFeatureIcon("coworking")
            )
            _binding.myBookingsText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    MyBookingsFragment()
                )
            }
        } else _binding.myBookingsText.setGone()

        // Landlord units
        // Show my landlord
        val isLandlord = userProfile.isLandlord()
        if (isLandlord) {
            val feature = viewModel.getFeature("landlord")
            _binding.landlordText.setGlideSVGImageUrlOnDrawableStartWithChevronEnd(
                imgUrl = feature?.svgIconUrl,
                failureResId = FeaturesHandler.getFeatureIcon("landlord")
            )

            _binding.landlordText.setVisible()
            _binding.landlordText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    LandlordFragment()
                )
            }
        } else _binding.landlordText.setGone()

        // Show logout confirmation dialog
        _binding.textViewLogout.setOnClickListener {
            // The confirm button calls viewModel.logout(); cancel only dismisses the dialog.
            DialogUtils.showConfirmationWithNeutralBtnDialog(
                requireContext(),
                getString(R.string.logout),
                getString(R.string.logout_message),
                getString(R.string.logout),
                { viewModel.logout() },
                getString(R.string.cancel),
                { }
            )
        }

        val textViewVersion = _binding.versionTextView
        // The version comes from the package manager; a missing or empty version name, or
        // NameNotFoundException, hides the label.
        try {
            val versionName: String? = requireContext().packageManager
                .getPackageInfo(requireContext().packageName, 0).versionName
            if (!versionName.isNullOrEmpty()) {
                textViewVersion.text = requireContext().getString(R.string.version_v1, versionName)
                textViewVersion.setOnLongClickListener {
                    // A long press shows a fixed server constant as a toast by writing it to the
                    // view model's showToast LiveData.
                    viewModel.showToast.value=RayUrlServer.UNIVERSAL_VERSION_VALUE.toString()
                    true
                }
            } else {
                textViewVersion.setGone()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            textViewVersion.setGone()
            e.printStackTrace()
        }

        // These divider checks must run after every entry above has been shown or hidden, because
        // isVisible reads the current state. A divider shows only if at least one entry in its
        // group is visible.
        val userInfoVisible =
            _binding.personalInfoText.isVisible || _binding.creditCardText.isVisible ||
                    _binding.myCompanyText.isVisible || _binding.billingAddressText.isVisible ||
                    _binding.referralsText.isVisible
        _binding.userInfoDivider.isVisible = userInfoVisible

        val myInfoVisible = _binding.myPostsText.isVisible || _binding.myOrdersText.isVisible ||
                _binding.mySubmissionsText.isVisible || _binding.mySubsText.isVisible
                || _binding.landlordText.isVisible
        _binding.myInfoDivider.isVisible = myInfoVisible


        // Ray Powered
        when (AppConfig.poweredBy) {
            AppConfig.PoweredBy.CUSTOM -> {
                _binding.logoText.setGone()
                _binding.rayLogoImage.setImageResource(R.drawable.logo)
            }

            AppConfig.PoweredBy.RAY -> {
                _binding.logoText.setVisible()
                _binding.rayLogoImage.setImageResource(R.drawable.ray_logo_settings)
                _binding.logoText.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://belreren.com/")))
                }
                _binding.rayLogoImage.setOnClickListener {
                    // The logo delegates to the text's click handler, so the link intent is
                    // defined in one place.
                    _binding.logoText.callOnClick()
                }
            }

            AppConfig.PoweredBy.NONE -> {
                _binding.logoText.setGone()
                _binding.rayLogoImage.setGone()
            }
        }

    }

    private fun setupUserLocations() {
        // With no active domain location the method returns early and leaves the switcher card as
        // the layout defines it.
        val activeDomainLocation = getActiveDomainLocation() ?: return
        // Locations are looked up for the current role's id; a null role or id gives an empty
        // list, which hides the card.
        val roleDomainLocations = viewModel.currentRole?.id?.let { getRoleDomainLocations(it) } ?: listOf()
        if (roleDomainLocations.size > 1) {
            // Picking a location in the sheet relaunches the activity through
            // relaunchWithLocationSwitch, so the whole screen is rebuilt for the new location.
            locationSwitcherBottomSheet = MyLocationsBottomSheet(
                activeDomainLocation,
                roleDomainLocations,
                AdapterListener({ item: DomainLocation, _: Int ->
                    relaunchWithLocationSwitch(requireActivity(), item)
                }),
            )
            _binding.userLocationText.text = activeDomainLocation.name
            setMultipleLocationsSwitcherUI()
            _binding.locationSwitcherCard.setVisible()
        } else {
            _binding.locationSwitcherCard.setGone()
        }
    }

    private fun setMultipleLocationsSwitcherUI() {
        // The click only shows the sheet built in setupUserLocations, which exists only when more
        // than one location is available.
        _binding.switchLocationBtn.setOnClickListener {
            locationSwitcherBottomSheet?.show(parentFragmentManager, "MyLocationsBottomSheet")
        }
    }

    private fun setupUserRoles() {
        // With no current role the method returns early, leaving both the sheet field and the card
        // as they were.
        val currentRole = viewModel.currentRole ?: return
        val userRoles = viewModel.userRoleList
        if (userRoles.size > 1) {
            // Picking a role relaunches the activity through relaunchWithRoleSwitch; the sheet is
            // created only when there is more than one role to choose from.
            roleSwitcherBottomSheet = MyRolesBottomSheet(
                currentRole,
                userRoles,
                AdapterListener({ item: UserRoleWrapper, _: Int ->
                    relaunchWithRoleSwitch(requireActivity(), item)
                }),
            )
            setMultipleRolesSwitcherUI(currentRole)
            _binding.roleSwitcherCard.setVisible()
        } else {
            _binding.roleSwitcherCard.setGone()
        }
    }

    private fun setMultipleRolesSwitcherUI(currentUserRoleWrapper: UserRoleWrapper) {
        setCurrentRoleText(currentUserRoleWrapper)
        _binding.switchRoleBtn.setOnClickListener {
            roleSwitcherBottomSheet?.show(parentFragmentManager, "MyRolesBottomSheet")
        }
    }

    private fun setCurrentRoleText(currentUserRoleWrapper: UserRoleWrapper) {
        // The role's name and icon come from the wrapper; the icon is set as the start drawable,
        // so it follows the text direction in right-to-left layouts.
        _binding.userRoleText.setText(currentUserRoleWrapper.name())
        _binding.userRoleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(
                requireContext(),
                currentUserRoleWrapper.icon()
            ), null, null, null
        )
    }

    private fun showEditSaltoDialog(hint: String) {
        // The input field is built in code as a TextInputEditText inside a TextInputLayout styled
        // by the theme's textInputStyle, so the dialog needs no layout file.
        val textInputLayout =
            TextInputLayout(requireContext(), null, R.attr.textInputStyle).apply {
                addView(
                    TextInputEditText(this.context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    })
                this.hint = "Ask Jordan for the key"
                helperText = "HEX Data"
            }
        // Create a linear layout to contain the TextInputLayout with padding
        val linearLayout = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The padding values are raw pixels, not dp, so the visible spacing changes with
            // screen density.
            setPadding(48, 48, 48, 48)
            addView(textInputLayout)
        }


        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setView(linearLayout)
            setTitle("Salto Key")
            // The dialog cannot be dismissed by back or outside taps; only its two buttons close
            // it.
            setCancelable(false)
            setPositiveButton(getString(R.string.submit)) { _, _ ->
                textInputLayout.editText?.text?.takeIf { it.trim().isNotEmpty() }?.let { editable ->
                    S.hideKeyboardNew(requireContext(), textInputLayout.editText)
                    SharedPreferencesHelper.put("salto_key", editable.toString())
                }
            }
            setNegativeButton(getString(R.string.cancel)) { _, _ ->
                S.hideKeyboardNew(requireContext(), textInputLayout.editText)
            }
        }

        builder.show()
    }

    /**
     * FLAG_SECURE is set on the host activity's window, so it blocks screenshots and recents
     * previews for every screen in that activity until it is cleared here. setFlags with the same
     * value and mask only sets that bit and leaves all other window flags unchanged.
     */
    private fun toggleDisallowScreenShots(enable: Boolean) {
        if (enable) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )

        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

    }

}
