/*
 * Pairs the profile screen's presenter with its view: for each text field the view exposes a
 * getter for the current text and an error setter that takes a string resource id, and the
 * fragment calls presenter members from its setup, save action and image handling.
 */
package mobi.ixtevan.raylibrary.features.profile.ui

import com.google.gson.JsonArray

import java.util.ArrayList

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.authentication.model.DynamicFieldFromApi
import mobi.ixtevan.raylibrary.`object`.DynamicFields.DynamicField
import mobi.ixtevan.raylibrary.`object`.DynamicFields.SingleValue
import mobi.ixtevan.raylibrary.`object`.User

interface ProfileContract {
    interface Presenter : BasePresenter<View> {
        /**
         * The fragment passes the phone field's text, the referral code from its arguments and the
         * values collected from the dynamic field layout.
         */
        fun completeRegistration(phoneNumber: String, referralCode: String, profileFields: JsonArray)
        fun updateProfile()
        fun setStaticValues(dynamicFields: List<DynamicField>): List<DynamicField>
        /**
         * Receives null when the fragment got no dynamic field list in its arguments.
         */
        fun setDynamicFields(dynamicFields: List<DynamicFieldFromApi>?)
        fun isDataValid(): Boolean
        fun getUserImage(): String
        fun getDialogItems(): ArrayList<Int>
        fun deleteProfileImage()
        fun getDynamicFields()
        fun getSingleValues(value: String): ArrayList<SingleValue>
    }

    interface View : BaseApiView {
        fun setUserInfo(user: User?)
        fun setUserImage(imageUrl: String)
        fun getUserFname(): String
        /**
         * The fragment treats -1 as clearing the error, and the other error setters follow the
         * same rule.
         */
        fun setUserFnameError(errorMsg: Int)
        fun getUserLname(): String
        fun setUserLnameError(errorMsg: Int)
        fun getUserEmail(): String
        fun setUserEmailError(errorMsg: Int)
        fun getUserPhone(): String
        fun setUserPhoneError(errorMsg: Int)
        fun getUserAbout(): String
        fun setUserAboutError(errorMsg: Int)
        fun openHomeScreen()
        fun getUserImage(): String
        fun showToast(msg: Int)
        fun addDynamicFields(dynamicFields: List<DynamicField>)
        fun getValuesInDynamicFields(): JsonArray
        fun showLoader()
        fun hideLoader()
    }
}
