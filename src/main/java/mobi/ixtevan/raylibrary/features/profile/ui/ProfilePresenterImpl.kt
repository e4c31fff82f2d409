/*
 * Shows and edits the signed-in user's profile. It keeps a user snapshot from S.prefs and sends
 * the view's form values through ProfileRepository to update the profile or to complete
 * registration. Dynamic profile fields are fetched by user id, parsed with the API's Gson, built
 * into DynamicField objects, given stored values for static fields and handed to the view.
 * onViewAttached must run before any method that uses view, because view is lateinit. Requests go
 * into three CompositeDisposable containers, which are all cleared when the view stops.
 */
package mobi.ixtevan.raylibrary.features.profile.ui

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.comm.handlers.ProfileDynamicHandler
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.di.NetworkModule
import mobi.ixtevan.raylibrary.features.authentication.model.DynamicFieldFromApi
import mobi.ixtevan.raylibrary.features.authentication.model.LoginRegisterResponse
import mobi.ixtevan.raylibrary.features.profile.model.ProfileRepository
import mobi.ixtevan.raylibrary.`object`.DynamicFields.DynamicField
import mobi.ixtevan.raylibrary.`object`.DynamicFields.RayFieldValue
import mobi.ixtevan.raylibrary.`object`.DynamicFields.SelectorField
import mobi.ixtevan.raylibrary.`object`.DynamicFields.SingleValue
import mobi.ixtevan.raylibrary.`object`.DynamicFields.TextField
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.DynamicFields.DynamicFieldsFactory
import mobi.ixtevan.raylibrary.utils.S

/**
 * Every request callback casts view to BaseApiView, so the attached view must implement it or the
 * call throws ClassCastException.
 */
class ProfilePresenterImpl @Inject constructor(@ApplicationContext private val context: Context, private val disposable: CompositeDisposable, private val dynamicFieldsDisposable: CompositeDisposable,  private val completeRegistrationDisposable: CompositeDisposable, private val repo: ProfileRepository): ProfileContract.Presenter {
    private lateinit var view: ProfileContract.View
    /**
     * Read only once, in init, and not reloaded from prefs afterwards; updateProfile replaces only
     * its profile, and deleteProfileImage writes it back to prefs.
     */
    private var user: User?

    init {
        this.user = S.prefs.userProfile
    }

    override fun onViewAttached(view: ProfileContract.View) {
        this.view = view
    }
    override fun onViewStarted() {
        // May pass null when no user is stored.
        view.setUserInfo(user)
    }

    /**
     * clear() cancels the running requests but keeps these three containers usable, so requests
     * added later in this presenter's life still run.
     */
    override fun onViewStopped() {
        disposable.clear()
        dynamicFieldsDisposable.clear()
        completeRegistrationDisposable.clear()
    }

    /**
     * Camera and gallery are always offered; DELETE is added only for an existing user whose image
     * is non-empty, so an image of "" gives two items and any other image gives three.
     */
    override fun getDialogItems(): ArrayList<Int> {
        val result = ArrayList<Int>()
        result!!.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value)
        result!!.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value)
        if (user != null) {
            if (!TextUtils.isEmpty(user!!.profile.image)) result!!.add(RayMediaPickerActivity.MediaAction.DELETE.value)
        }

        return result
    }

    /**
     * Clears the image in the view and in prefs only; no request is made here.
     */
    override fun deleteProfileImage() {
        view.setUserImage("")
        if (user != null) {
            user!!.profile.image = ("")
            S.prefs.userProfile = (user)
        }
    }


    override fun updateProfile() {
        // Form values are read from the view at call time; on success the user under
        // response.response.user replaces the stored user and the stored user id.
        disposable.add(repo.updateProfile(view.getUserImage(), view.getUserFname(), view.getUserLname(), view.getUserEmail(), view.getUserPhone(), view.getUserAbout(), view.getValuesInDynamicFields())
                .subscribeWith(object : SingleApiWrapper<JsonObject>(view as BaseApiView) {
                    override fun onApiSuccess(response: JsonObject) {
                        val userResponse = response.getAsJsonObject("response").getAsJsonObject("user")
                        val user = User(userResponse)
                        S.prefs.userProfile = (user)
                        S.prefs.setUserID(context, user.id.toString())
                        if (this@ProfilePresenterImpl.user != null) {
                            // Only the profile is copied, so other fields of the in-memory
                            // snapshot keep their values from construction.
                            this@ProfilePresenterImpl.user!!.profile = (user.profile)
                        }

                        view.showToast(R.string.successfully_saved_changes)
                    }
                }))
    }

    override fun getDynamicFields() {
        // The request needs the user id, so nothing is fetched without a user.
        if (user == null) return

        dynamicFieldsDisposable.add(repo.getProfileDynamicFields(user!!.id)
                .subscribeWith(object : SingleApiWrapper<JsonObject>(view as BaseApiView) {
                    override fun onApiSuccess(response: JsonObject) {
                        val fieldsJson = response.getAsJsonObject("response").getAsJsonArray("profile_fields")
                        // Parsed with the API's Gson (snake_case names, 0/1 booleans), as Retrofit would.
                        val fields: List<DynamicFieldFromApi>? = NetworkModule().provideGson().fromJson(fieldsJson, object : TypeToken<List<DynamicFieldFromApi>>() {}.type)
                        // Clearing first keeps a repeated fetch from appending a second copy of
                        // every field.
                        this@ProfilePresenterImpl.dynamicFields.clear()
                        setDynamicFields(fields)
                    }
                }))
    }

    /**
     * Changes the given fields in place and returns the same list. A static field with id "gender"
     * must be a SelectorField and any other static field a TextField, or the cast throws
     * ClassCastException.
     */
    override fun setStaticValues(dynamicFields: List<DynamicField>): List<DynamicField> {


        for (dynamicField in dynamicFields) {
            if (dynamicField.isStatic) {
                // the static gender field is a selector, every other static field is a text field
                if (dynamicField.fieldId == "gender") {
                    val selectorField = dynamicField as SelectorField
                    // Reads gender from S.prefs.userProfile, not from the snapshot held in user.
                    val singleValues = getSingleValues(S.prefs.userProfile.profile.gender)
                    val rayFieldValue = RayFieldValue(singleValues)
                    selectorField.valueField = (rayFieldValue)
                } else {
                    val value = getValue(dynamicField.fieldId)
                    val textField = dynamicField as TextField
                    textField.staticValue = (value)
                }
            }
        }
        return dynamicFields
    }

    /**
     * Always returns a one-element list: id 895 and the GenderHashMap entry for value, turned into
     * a string.
     */
    override fun getSingleValues(value: String): ArrayList<SingleValue> {
        val arrayList = ArrayList<SingleValue>()

        arrayList.add(SingleValue(895, ProfileDynamicHandler.GenderHashMap.get(value).toString()))

        return arrayList
    }

    /**
     * The loader is hidden on both the success and the error path. On success the new user, the
     * login time and the user id are stored, and the user is marked logged in both in Session and
     * in prefs before the home screen opens. The request sits in dynamicFieldsDisposable, so
     * onViewStopped cancels it together with any field loading.
     */
    override fun completeRegistration(phoneNumber: String, referralCode: String, profileFields: JsonArray) {
        view.showLoader()
        dynamicFieldsDisposable.add(repo.completeRegistration(view.getUserImage(), view.getUserFname(), view.getUserLname(), view.getUserEmail(), view.getUserPhone(), view.getUserAbout(), view.getValuesInDynamicFields(), referralCode)
                .subscribeWith(object : SingleApiWrapper<LoginRegisterResponse>(view as BaseApiView) {
                    override fun onApiSuccess(response: LoginRegisterResponse) {
                        view.hideLoader()
                        val user = User(response.user)
                        S.prefs.userProfile = (user)
                        S.prefs.setLastLoginTime(System.currentTimeMillis())
                        S.prefs.setUserID(context, user.id.toString())

                        Session.get().setLoggedIn(true)
                        S.prefs.setLoggedIn(context, true)
                        view.openHomeScreen()
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                    }

                }))
    }

    /**
     * A null list is ignored. The built fields are appended without clearing, so callers other
     * than getDynamicFields add them to whatever the list already holds. The whole list, with
     * static values filled, then goes to the view.
     */
    override fun setDynamicFields(dynamicFields: List<DynamicFieldFromApi>?) {
        if (dynamicFields == null) return

        this.dynamicFields.addAll(DynamicFieldsFactory.getInstance().buildDynamicFields(dynamicFields) as Collection<DynamicField>)
        setStaticValues(this.dynamicFields)
        view.addDynamicFields(this.dynamicFields)
    }

    /**
     * Returns "" for a null name, a missing user or profile, or an unknown name. "email" is taken
     * from the user, while the other names come from its profile.
     */
    fun getValue(name: String?): String? {
        if (name == null) return ""
        val profilePref = S.prefs.userProfile
        if (profilePref == null) return ""
        val profile = profilePref!!.profile ?: return ""
        when (name) {
            "fname" -> return profile.fname
            "lname" -> return profile.lname
            "email" -> return profilePref!!.email
            "phone" -> return profile.mobileNumber
            "about" -> return profile.about
            "gender" -> return profile.gender
            else -> return ""
        }
    }

    override fun getUserImage() : String {
        return if (user != null) user!!.profile.image else ""
    }

    /**
     * Checks all five fields without stopping early, so every empty field shows its error at once.
     * A filled field gets -1 instead of a string resource. For example, an empty first name and
     * phone set both errors and return false.
     */
    override fun isDataValid(): Boolean {
        var isValid = true
        if (view.getUserFname().isEmpty()) {
            isValid = false
            view.setUserFnameError(R.string.enter_your_first_name)
        } else {
            view.setUserFnameError(-1)
        }
        if (view.getUserLname().isEmpty()) {
            isValid = false
            view.setUserLnameError(R.string.enter_your_last_name)
        } else {
            view.setUserLnameError(-1)
        }
        if (view.getUserEmail().isEmpty()) {
            isValid = false
            view.setUserEmailError(R.string.enter_your_email)
        } else {
            view.setUserEmailError(-1)
        }
        if (view.getUserPhone().isEmpty()) {
            isValid = false
            view.setUserPhoneError(R.string.please_enter_your_mobile_number)
        } else {
            view.setUserPhoneError(-1)
        }
        if (view.getUserAbout().isEmpty()) {
            isValid = false
            view.setUserAboutError(R.string.please_enter_your_personal_bio)
        } else {
            view.setUserAboutError(-1)
        }

        return isValid
    }

    /**
     * Filled by setDynamicFields and emptied by getDynamicFields before each refill; the same list
     * is passed to the view.
     */
    private var dynamicFields : ArrayList<DynamicField> = ArrayList()
}
