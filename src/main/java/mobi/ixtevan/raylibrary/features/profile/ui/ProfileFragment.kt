/*
 * Shows an editable profile form that either completes a registration or edits an existing
 * profile, depending on a flag in the fragment arguments. newInstance packs the flag, user, phone
 * number, referral code and both field lists into arguments, with the lists stored as Gson JSON,
 * and onCreate unpacks them. onAttach hands the fragment to the injected presenter. onViewCreated
 * wires up the image controls, feeds or requests the dynamic fields, then starts the presenter.
 * The toolbar save action validates through the presenter before it saves, and images picked in
 * the media picker come back through onActivityResult and are kept in userUpdatedImageUrl.
 */
package mobi.ixtevan.raylibrary.features.profile.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentProfileEditViewBinding
import mobi.ixtevan.raylibrary.features.authentication.model.DynamicFieldFromApi
import mobi.ixtevan.raylibrary.features.authentication.model.StaticFieldFromApi
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.`object`.DynamicFields.DynamicField
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.StringUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.media.ImageHandler
import mobi.ixtevan.raylibrary.utils.toEditable
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.DynamicFieldMaterialViewFactory
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), ProfileContract.View {

    @Inject
    lateinit var presenter: ProfileContract.Presenter

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentProfileEditViewBinding? = null

    /**
     * Throws a NullPointerException when used outside the view's lifetime.
     */
    private val binding: FragmentProfileEditViewBinding
        get() = _binding!!

    /**
     * Deserialized from the arguments, and stays null when no user was passed.
     */
    private var user: User? = null
    private var isCompleteRegistrationMode = false
    /**
     * Null when newInstance got a null list, because the key is then never written and Gson
     * returns null for a null string.
     */
    private var dynamicFields: List<DynamicFieldFromApi>? = null
    private var staticFields: List<StaticFieldFromApi>? = null
    /**
     * Empty means no new image was picked or the image was deleted; getUserImage returns this
     * value.
     */
    private var userUpdatedImageUrl = ""
    private var referralCode: String = ""
    /**
     * Shown, read-only, in the phone field when the app logs in with a phone number.
     */
    private var phoneNumber: String = ""


    override fun getGAName(): String {
        return "Profile Screen"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the whole block is skipped, leaving edit mode, empty strings and null
        // lists.
        arguments?.let {
            isCompleteRegistrationMode = requireArguments().getBoolean(
                    ARG_IS_COMPLETE_REGISTRATION_MODE
            )

            // getString returns null for a missing key; toString turns that into the text
            // "null" for the phone number, while a null referral code becomes empty.
            phoneNumber = requireArguments().getString(ARG_USER_PHONE_NUMBER).toString()
            referralCode = requireArguments().getString(ARG_REFERRAL_CODE) ?: ""

            // The cast is reached only when the value is non-null, so it cannot fail on a missing
            // user.
            if (requireArguments().getSerializable(ARG_USER) != null) {
                user = requireArguments().getSerializable(ARG_USER) as User
            }

            dynamicFields = Gson().fromJson(
                    requireArguments().getString(ARG_USER_DYNAMIC_FIELDS),
                    object : TypeToken<List<DynamicFieldFromApi>?>() {}.type
            )

            staticFields = Gson().fromJson(
                    requireArguments().getString(ARG_USER_STATIC_FIELDS),
                    object : TypeToken<List<StaticFieldFromApi>?>() {}.type
            )

        }
    }

    /**
     * The title depends on the mode flag that onCreate reads from the arguments.
     */
    override fun toolbarConfig() = ToolbarConfig(
        getString(if (isCompleteRegistrationMode) R.string.profile_registration else R.string.profile),
        RayToolbar.Type.SUB,
        true
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentProfileEditViewBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Once laid out, cap the image height at its width
        binding.profileImage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.profileImage.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val width = binding.profileImage.measuredWidth
                binding.profileImage.setMaxHeight(width)
            }
        })
        // The presenter supplies the picker's dialog items, and the result is handled in
        // onActivityResult under RESULT_IMAGE_PICKER.
        binding.fabAddImage.setOnClickListener {
            val imagePickerIntent = Intent(context, RayMediaPickerActivity::class.java)
            imagePickerIntent.putIntegerArrayListExtra("dialog_items", presenter.getDialogItems())
            imagePickerIntent.putExtra("profilePic", true)
            imagePickerIntent.putExtra("is_editable", true)
            startActivityForResult(imagePickerIntent, RayMediaPickerActivity.RESULT_IMAGE_PICKER)
        }
        binding.profileImage.setOnClickListener {
            // With no image there is nothing to zoom, so the tap does nothing.
            if (presenter.getUserImage().isNotEmpty()) {
                ImageZoomInOutActivity.openImage(context, R.string.profile_photo, presenter.getUserImage())
            }
        }

        // Registration mode uses the list passed in the arguments, which may be null, while edit
        // mode asks the presenter to fetch the fields.
        if (isCompleteRegistrationMode) {
            presenter.setDynamicFields(dynamicFields)
        } else {
            presenter.getDynamicFields()
        }

        // Called last, after the toolbar, listeners and dynamic fields are set up.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // super.onAttach comes first, because Hilt injects presenter during it.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any View method that touches binding would throw, so the presenter is
        // stopped here.
        _binding = null
        presenter.onViewStopped()
    }

    private fun setupToolbar() {
        // The save action hides the keyboard only when validation passes, and otherwise shows a
        // toast asking for the required fields.
        toolbar.setRightText(getString(R.string.save), false) {
            if (presenter.isDataValid()) {
                if (isCompleteRegistrationMode) {
                    // The phone number sent is the field's current text, which in the phone-login
                    // flow is the phoneNumber argument.
                    presenter.completeRegistration(
                            phoneNumber = getUserPhone(),
                            referralCode = referralCode,
                            profileFields = getValuesInDynamicFields()
                    )
                } else {
                    presenter.updateProfile()
                }
                S.hideKeyboard(requireActivity())
            } else {
                Toast.makeText(context, R.string.please_fill_all_the_required_fields, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun setUserInfo(user: User?) {
        // A null user or a missing value sets null text, which leaves the field empty.
        binding.fname.editText?.text = user?.profile?.fname?.toEditable()
        StringUtils.appendRequiredStar(binding.fname)
        binding.lname.editText?.text = user?.profile?.lname?.toEditable()
        StringUtils.appendRequiredStar(binding.lname)
        binding.about.editText?.text = user?.profile?.about?.toEditable()
        StringUtils.appendRequiredStar(binding.about)
        binding.email.editText?.text = user?.email?.toEditable()
        StringUtils.appendRequiredStar(binding.email)
        // In the phone-login flow the phone field holds the argument number, is disabled and gets
        // no required star. In the other flow the phone comes from the profile and is required,
        // and the email field is disabled instead.
        if (AppConfig.isLoginWithPhoneNumberFlow()) {
            binding.phone.editText?.setText(phoneNumber)
            binding.phone.editText?.isEnabled = false
        } else {
            binding.phone.editText?.text = user?.profile?.mobileNumber?.toEditable()
            StringUtils.appendRequiredStar(binding.phone)
            binding.email.editText?.isEnabled = false
        }
    }

    override fun setUserImage(imageUrl: String) {
        // An empty URL shows the placeholder directly and skips the loader.
        if (imageUrl.isEmpty()) {
            binding.profileImage.setImageResource(R.drawable.profile_placeholder_big)
        } else {
            ImageHandler.loadImage(
                imageUrl,
                R.drawable.profile_placeholder_big,
                binding.profileImage
            )
        }
    }

    override fun getUserFname(): String {
        return binding.fname.editText?.text.toString()
    }

    override fun setUserFnameError(errorMsg: Int) {
        // The value -1 clears the error, and any other value is treated as a string resource id.
        if (errorMsg != -1) binding.fname.error = getString(errorMsg) else binding.fname.error = null
    }

    override fun getUserLname(): String {
        return binding.lname.editText?.text.toString()
    }

    override fun setUserLnameError(errorMsg: Int) {
        if (errorMsg != -1) binding.lname.error = getString(errorMsg) else binding.lname.error = null
    }

    override fun getUserEmail(): String {
        return binding.email.editText?.text.toString()
    }

    override fun setUserEmailError(errorMsg: Int) {
        if (errorMsg != -1) binding.email.error = getString(errorMsg) else binding.email.error = null
    }

    override fun getUserPhone(): String {
        return binding.phone.editText?.text.toString()
    }

    override fun setUserPhoneError(errorMsg: Int) {
        if (errorMsg != -1) binding.phone.error = getString(errorMsg) else binding.phone.error = null
    }

    override fun getUserAbout(): String {
        return binding.about.editText?.text.toString()
    }

    override fun setUserAboutError(errorMsg: Int) {
        if (errorMsg != -1) binding.about.error = getString(errorMsg) else binding.about.error = null
    }

    /**
     * Returns the picker's result URL, not the presenter's copy of the image.
     */
    override fun getUserImage(): String {
        return userUpdatedImageUrl
    }

    override fun showToast(msg: Int) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun addDynamicFields(dynamicFields: List<DynamicField>) {
        // Clearing first makes repeated calls replace the fields instead of appending a second
        // set.
        binding.dynamicFieldLayout.removeAllViews()
        val views = DynamicFieldMaterialViewFactory.getInstance()
                .getDynamicView(context, dynamicFields, true, null)
        binding.dynamicFieldLayout.addDynamicViews(views)
    }

    override fun getValuesInDynamicFields(): JsonArray {
        // The layout collects the values as a JSONArray; the contract hands them on as Gson's JsonArray.
        return JsonParser.parseString(binding.dynamicFieldLayout.getJsonDynamicFieldValues().toString()).asJsonArray
    }

    override fun openHomeScreen() {
        // The three flags clear the back stack, so the launcher becomes the only activity, and the
        // host activity is finished as well.
        val intent = Intent(context, LauncherActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity?.finish()
    }

    override fun showLoader() {
        // The loader and the form container are always toggled opposite to each other.
        binding.loader.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful picker results are handled, and a result code of OK is assumed to carry
        // a non-null intent.
        if (requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER && resultCode == Activity.RESULT_OK) {
            // Deletion asks the presenter to remove the image and clears the local URL, but leaves
            // the displayed image as it is.
            if (data!!.hasExtra("delete")) {
                presenter.deleteProfileImage()
                userUpdatedImageUrl = ""
            }
            // This check is separate from the delete check, so a result carrying both extras first
            // deletes and then sets and shows the new server path.
            if (data.hasExtra("path_server")) {
                userUpdatedImageUrl = data.getStringExtra("path_server")!!
                setUserImage(userUpdatedImageUrl)
            }
        }
    }

    /**
     * Keys of the arguments bundle that newInstance writes and onCreate reads.
     */
    companion object {
        private const val ARG_IS_COMPLETE_REGISTRATION_MODE = "ARG_IS_COMPLETE_REGISTRATION_MODE"
        private const val ARG_USER_STATIC_FIELDS = "ARG_USER_STATIC_FIELDS"
        private const val ARG_USER_DYNAMIC_FIELDS = "ARG_USER_DYNAMIC_FIELDS"
        private const val ARG_USER = "ARG_USER"
        private const val ARG_REFERRAL_CODE = "ARG_REFERRAL_CODE"
        private const val ARG_USER_PHONE_NUMBER = "ARG_USER_PHONE_NUMBER"

        /**
         * A null referralCode becomes an empty string in onCreate. Null field lists are simply not
         * stored, so onCreate reads them back as null. A null userProfile leaves user null.
         */
        fun newInstance(
                isCompleteRegistrationMode: Boolean,
                userProfile: User?,
                referralCode: String?,
                staticFields: List<StaticFieldFromApi>?,
                dynamicFields: List<DynamicFieldFromApi>?,
                phoneNumber: String
        ): ProfileFragment {
            val fragment = ProfileFragment()
            val args = Bundle()
            args.putString(ARG_USER_PHONE_NUMBER, phoneNumber)
            args.putBoolean(ARG_IS_COMPLETE_REGISTRATION_MODE, isCompleteRegistrationMode)
            args.putSerializable(ARG_USER, userProfile)
            args.putString(ARG_REFERRAL_CODE, referralCode)

            staticFields?.let {
                args.putString(ARG_USER_STATIC_FIELDS, Gson().toJson(it))
            }

            dynamicFields?.let {
                args.putString(ARG_USER_DYNAMIC_FIELDS, Gson().toJson(it))
            }
            fragment.arguments = args

            return fragment
        }
    }
}
