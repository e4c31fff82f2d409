/*
 * Backs a form for adding or editing a visitor. It loads the visitor settings that mark each field
 * hidden or required, keeps the form input in LiveData and submits it through the repository. The
 * screen must call getVisitorSettingsAndIdPhoto first, because isRequiredFilled rejects every
 * submission until settings are set. For edits, visitorItem is set beforehand, and the setEditMode
 * methods turn its stored nationality and phone number back into picker display text plus the
 * plain strings that are posted. Both submit paths build the same JSON part, publish the returned
 * Visitor through addVisitorStatus and report progress and errors through showLoading and
 * showSnackBar.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddNewVisitorPost
import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings
import mobi.ixtevan.raylibrary.utils.CountryIsoToPhonePrefix
import mobi.ixtevan.raylibrary.utils.S

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class AddVisitorViewModel @Inject constructor(
    private val visitManagementRepository: VisitorManagementRepo,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Local path of the chosen ID photo, passed unchanged to both postVisitor and updateVisitor;
     * stays null when no file was picked.
     */
    var filePath: String? = null

    /**
     * Filled only by getVisitorSettingsAndIdPhoto when an existing ID photo downloads and decodes.
     */
    var visitorImage: Bitmap? = null

    /**
     * Visitor being edited; its photo file name, nationality and phone number seed the edit-mode
     * form and the update body.
     */
    var visitorItem: Visitor? = null

    // Finds the ISO code of the country whose display name matches
    private fun getCountryCode(countryName: String): String? {
        val locales = Locale.getISOCountries()
        for (countryCode in locales) {
            val locale = Locale("", countryCode)
            if (locale.displayCountry == countryName)
                return countryCode
        }
        return null
    }

    private val _visitorSettings = MutableLiveData<VisitorSettings>()
    val visitorSettings: LiveData<VisitorSettings> = _visitorSettings

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException;
     * handlePickerItemSelected takes its mode as a parameter and never reads this property.
     */
    lateinit var countryPickerMode: CountryPickerMode
    val visitorFirstName = MutableLiveData<String>()
    val visitorLastName = MutableLiveData<String>()
    val visitorIdNum = MutableLiveData<String>()
    val visitorEmail = MutableLiveData<String>()
    val visitorPhoneNumberCountryCode = MutableLiveData<String>()
    /**
     * Country calling code as posted, without the leading plus, while
     * visitorPhoneNumberCountryCode holds the displayed form.
     */
    var visitorPhoneNumberCodePostStr = ""
    val visitorPhoneNumber = MutableLiveData<String>()
    val visitorNationality = MutableLiveData<String>()
    /**
     * Country name alone as posted, while visitorNationality holds the full picker title.
     */
    var visitorNationalityPostStr = ""
    val isSubmission = MutableLiveData(false)
    var isFileUploaded = MutableLiveData(false)
    var isFileRemoved = MutableLiveData(false)

    val countryListPhoneNumber: List<SearchablePickerItem> = SearchableStringPickerItem.toList(
        S.utils.getCountryListByLocale(true)
    )
    val countryListNationality: List<SearchablePickerItem> = SearchableStringPickerItem.toList(
        S.utils.getCountryListByLocale(true)
    )

    private val _addVisitorStatus = MutableLiveData<Visitor?>()
    val addVisitorStatus: LiveData<Visitor?> = _addVisitorStatus

    /**
     * Loads settings for the stored user ID and, when the edited visitor has an ID photo that the
     * settings do not hide, downloads and decodes it. A failed photo download only shows a
     * snackbar; the settings are still published.
     */
    fun getVisitorSettingsAndIdPhoto() {
        viewModelScope.launch {
            showLoading.value = true
            val response =
                visitManagementRepository.fetchVisitorManagementSettings(
                    S.prefs.getUserID()
                )

            if (response.succeeded) {
                val data =
                    (response as Result.Success).data.response

                if (visitorItem?.idPhotoFileName != null &&
                    data.visitorSettings.idPhotoFieldState != FieldState.HIDDEN
                ) {
                    val responseBody =
                        visitManagementRepository.fetchVisitorIdPhoto(visitorItem?.idPhotoFileName!!)
                    if (responseBody is Result.Success) {
                        // Set before _visitorSettings is updated, so observers reacting to the new
                        // settings can already read the image.
                        visitorImage =
                            BitmapFactory.decodeStream((responseBody.data as ResponseBody).byteStream())
                    } else if (responseBody is Result.Error) {
                        showSnackBar.postValue(responseBody.message)
                    }
                }
                _visitorSettings.value = data.visitorSettings
                showLoading.postValue(false)
            } else {
                showSnackBar.postValue(
                    (response as? Result.Error)?.message
                )
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Does nothing, with no message, when a required field is empty or settings are not loaded.
     */
    fun addNewVisitor() {
        if (isRequiredFilled()) {
            showLoading.value = true

            viewModelScope.launch {
                val visitorPhoneNumberStr = visitorPhoneNumber.value ?: ""
                val visitorIdStr = visitorIdNum.value?.trim() ?: ""
                val visitorFirstNameStr = visitorFirstName.value?.trim() ?: ""
                val visitorLastNameStr = visitorLastName.value?.trim() ?: ""
                val visitorEmailStr = visitorEmail.value?.trim() ?: ""
                val visitorNationalityStr = visitorNationalityPostStr.trim()
                // The phone number is posted as code plus digits with no plus sign, e.g. code "44"
                // and number "7700900" give "447700900". Unlike the other fields, the number
                // itself is not trimmed.
                val visitorPhoneNumberStrPostFormat =
                    visitorPhoneNumberCodePostStr.trim() + visitorPhoneNumberStr

                val gsonBody = gson.toJson(
                    AddNewVisitorPost(
                        idNum = visitorIdStr,
                        firstName = visitorFirstNameStr,
                        lastName = visitorLastNameStr,
                        email = visitorEmailStr,
                        nationality = visitorNationalityStr,
                        phoneNumber = visitorPhoneNumberStrPostFormat
                    )
                )

                // The JSON is sent as a form-typed part beside the optional file at filePath.
                val requestBodyGsonPart: RequestBody =
                    gsonBody.toRequestBody(MultipartBody.FORM)
                val response = visitManagementRepository.postVisitor(
                    filePath = filePath,
                    visitor = requestBodyGsonPart
                )

                if (response.succeeded) {
                    _addVisitorStatus.value = (response as Result.Success).data
                } else {
                    showSnackBar.postValue((response as? Result.Error)?.message)
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * The isFileRemoved parameter shadows the LiveData property of the same name; only the
     * parameter decides the photo name sent.
     */
    fun editVisitor(id: Int, isFileRemoved: Boolean) {
        if (isRequiredFilled()) {
            showLoading.value = true
            viewModelScope.launch {
                val visitorPhoneNumberStr = visitorPhoneNumber.value ?: ""
                val visitorIdStr = visitorIdNum.value?.trim() ?: ""
                val visitorFirstNameStr = visitorFirstName.value?.trim() ?: ""
                val visitorLastNameStr = visitorLastName.value?.trim() ?: ""
                val visitorEmailStr = visitorEmail.value?.trim() ?: ""
                val visitorNationalityStr = visitorNationalityPostStr.trim()
                val visitorPhoneNumberStrPostFormat =
                    visitorPhoneNumberCodePostStr.trim() + visitorPhoneNumberStr

                val gsonBody = gson.toJson(
                    AddNewVisitorPost(
                        id = id,
                        idNum = visitorIdStr,
                        firstName = visitorFirstNameStr,
                        lastName = visitorLastNameStr,
                        email = visitorEmailStr,
                        nationality = visitorNationalityStr,
                        phoneNumber = visitorPhoneNumberStrPostFormat,
                        id_photo_file_name = if(isFileRemoved) null
                                          else visitorItem?.idPhotoFileName
                    )
                )

                val requestBodyGsonPart: RequestBody =
                    gsonBody.toRequestBody(MultipartBody.FORM)

                val response =
                    visitManagementRepository
                        .updateVisitor(filePath, requestBodyGsonPart)

                if (response.succeeded) {
                    _addVisitorStatus.value = (response as Result.Success).data
                } else {
                    showSnackBar.postValue((response as? Result.Error)?.message)
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Returns false while settings are null. Only REQUIRED fields are checked. The phone state
     * appears twice, so both the country code and the number must be filled, and a required ID
     * photo needs isFileUploaded to be true. A never-set LiveData yields null, which is neither
     * String nor Boolean, so it fails. For example, a required first name of "  " trims to blank
     * and fails the check.
     */
    private fun isRequiredFilled(): Boolean {
        val settings = visitorSettings.value
        return if (settings == null)
            false
        else {
            val liveDataProperties = listOf(
                settings.firstNameFieldState to visitorFirstName.value?.trim(),
                settings.lastNameFieldState to visitorLastName.value?.trim(),
                settings.phoneNumberFieldState to visitorPhoneNumberCountryCode.value?.trim(),
                settings.phoneNumberFieldState to visitorPhoneNumber.value?.trim(),
                settings.emailFieldState to visitorEmail.value?.trim(),
                settings.nationalityFieldState to visitorNationalityPostStr.trim(),
                settings.idNumFieldState to visitorIdNum.value?.trim(),
                settings.idPhotoFieldState to isFileUploaded.value
            )
            // A required field is filled by a non-blank text or a true flag
            liveDataProperties.all {
                (it.first != FieldState.REQUIRED) ||
                        ((it.second is String) && (it.second as CharSequence).isNotBlank()) ||
                        ((it.second as? Boolean) == true)
            }
        }
    }

    /**
     * Returns a new list each call, camera capture first and gallery second.
     */
    fun getDialogItems(): ArrayList<Int> = arrayListOf(
        RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value,
        RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value
    )

    /**
     * Rebuilds the picker title by finding the first country entry that ends with the stored name,
     * ignoring case. When nothing matches, find returns null and the displayed value becomes null,
     * while the post string keeps the stored name.
     */
    fun setEditModeNationality() {
        val nationality = visitorItem?.nationality ?: ""
        visitorNationality.value =
            if (nationality.isEmpty()) ""
            else {
                val countries = S.utils.getCountryListByLocale(true)
                countries.find {
                    it.endsWith(nationality, true)
                }
            }
        visitorNationalityPostStr = nationality
    }

    /**
     * Prefixes the stored digits with a plus and takes the first map entry whose prefix starts
     * that string, in map order. For example, "447700900" with a "+44" entry gives number
     * "7700900", display code "+44" and post code "44". If no prefix matches, the phone fields are
     * left unchanged.
     */
    fun setEditModePhoneNumber() {
        val phoneNumber = visitorItem?.phoneNumber ?: ""
        if (phoneNumber.isNotEmpty()) {
            val country = CountryIsoToPhonePrefix.getCountryCodeFromIsoCode("")
            val entries = CountryIsoToPhonePrefix.countryIsoToPhone
                .filterValues {
                    "+$phoneNumber".startsWith(it)
                }
            // Check if there is at least one entry and get the first one
            if (entries.isNotEmpty()) {
                val entry = entries.entries.iterator().next()
                val pair = entry.let {
                    Pair(
                        it.key,
                        it.value
                    )
                }

                // split cuts at every occurrence of the prefix, and index 1 is the text between
                // the first and second occurrences; the raw stored number is used when there is no
                // such piece.
                visitorPhoneNumber.value =
                    "+$phoneNumber".split(pair.second).getOrNull(1) ?: (phoneNumber)
                visitorPhoneNumberCountryCode.value = pair.second
                // Drops the first character of the matched prefix to get the posted form.
                visitorPhoneNumberCodePostStr = pair.second.substring(1)
            }

        }
    }

    /**
     * A null selection is ignored. Titles are split on a double space and the country name is
     * taken from the second part, so a title without a double space throws
     * IndexOutOfBoundsException.
     */
    fun handlePickerItemSelected(
        selectedItem: SearchablePickerItem?,
        countryPickerMode: CountryPickerMode
    ) {

        selectedItem?.let {
            when (countryPickerMode) {
                CountryPickerMode.PHONE_NUMBER_CODE -> {

                    val countryName = selectedItem.title.split("  ")[1]
                    val countryCode = getCountryCode(countryName)
                    // An unknown country name or ISO code gives an empty code.
                    var code = countryCode?.let {
                        CountryIsoToPhonePrefix.getCountryCodeFromIsoCode(it)
                    } ?: ""
                    visitorPhoneNumberCountryCode.value = code

                    // Strips the plus only when digits follow, e.g. "+44" becomes "44" while a
                    // lone "+" stays as is.
                    if (code.startsWith("+") && code.length > 1)
                        code = code.substring(1)

                    visitorPhoneNumberCodePostStr = code
                }

                CountryPickerMode.NATIONALITY -> {
                    visitorNationality.value = selectedItem.title
                    visitorNationalityPostStr = selectedItem.title.split("  ")[1]
                }
            }
        }
    }

    /**
     * Also returns true while settings are still null, since null is not HIDDEN.
     */
    fun isPhoneNumberVisible(): Boolean {
        return (visitorSettings.value?.phoneNumberFieldState !=
                FieldState.HIDDEN)
    }

    fun isValidPhoneNumber(): Boolean {
        return if (visitorSettings.value?.phoneNumberFieldState == FieldState.REQUIRED) {
            val codeData = visitorPhoneNumberCodePostStr
            val phoneData = visitorPhoneNumber.value
            return codeData.isNullOrBlank() || phoneData.isNullOrBlank()
        } else false
    }


}
