/*
 * Builds JSON request bodies from plain field values and passes them to the profile service. Every
 * call runs its network work on the io scheduler and delivers its result on the Android main
 * thread, and nothing is sent until the caller subscribes.
 */
package mobi.ixtevan.raylibrary.features.profile.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.authentication.model.LoginRegisterResponse
import mobi.ixtevan.raylibrary.features.profile.api.ProfileService

class ProfileRepository @Inject constructor(private val service: ProfileService) {

    fun updateProfile(imagePath: String, fname: String, lname: String, email: String, phone: String, about: String, fieldsArray: JsonArray): Single<JsonObject> {
        val obj = JsonObject()
        obj.addProperty("image", imagePath)
        obj.addProperty("fname", fname)
        obj.addProperty("lname", lname)
        obj.addProperty("email", email)
        obj.addProperty("phone", phone)
        obj.addProperty("about", about)

        obj.add("fields", fieldsArray)
        // subscribeOn moves the request onto the io scheduler, and observeOn delivers both success
        // and error on the main thread, so subscribers can update views directly.
        return service.updatedProfile(obj)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getProfileDynamicFields(userId: Int): Single<JsonObject> {
        return service.getProfileDynamicFields(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun completeRegistration(imagePath: String, fname: String, lname: String, email: String, phone: String, about: String, fieldsArray: JsonArray, referralCode: String): Single<LoginRegisterResponse> {
        val obj = JsonObject()
        obj.addProperty("image", imagePath)
        obj.addProperty("fname", fname)
        obj.addProperty("lname", lname)
        obj.addProperty("email", email)
        obj.addProperty("phone", phone)
        // The phone number is sent under both the phone and the phone_number keys in this body.
        obj.addProperty("phone_number", phone)
        obj.addProperty("about", about)

        obj.add("fields", fieldsArray)

        // An empty referral code leaves the key out of the body entirely, rather than sending an
        // empty string.
        if (referralCode.isNotEmpty()) {
            obj.addProperty("referral_code", referralCode)
        }

        return service.completeRegistration(obj)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getUserProfile(userId: Int): Single<UserProfile> {
        return service.getProfile(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
