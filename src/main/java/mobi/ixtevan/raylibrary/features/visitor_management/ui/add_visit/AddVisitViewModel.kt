/*
 * Backs a screen for creating a visit, holding its form state in LiveData and talking to the
 * visitor-management repository. getSettings loads the field rules that isVisitValid and
 * validateSelectedVisitor check; both return false until that load succeeds. fetchVisitCategories
 * pages through all categories before publishing them. Visitors and vehicles are replaced through
 * setters and removers that use postValue, so a value read straight after one of those calls may
 * still be the old list. addVisit turns second-based timestamps into UTC API strings and submits
 * purpose, visitors, vehicles and category together.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitCategoriesResponse
import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitCategory
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettings
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorSettings
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * The injected application context is used only to resolve string resources for snackbar messages
 * and date display text.
 */
class AddVisitViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val visitManagementRepository: VisitorManagementRepo
) : BaseViewModel() {
    /**
     * Filled only by a successful getSettings; while it is null, validateSelectedVisitor rejects
     * every visitor.
     */
    private var visitorSettings: VisitorSettings? = null
    private val _visitSettings = MutableLiveData<VisitSettings>()
    val visitSetting: LiveData<VisitSettings> = _visitSettings

    /**
     * Written through updateVisitPurpose and updateVisitCategory, then read by isVisitValid and at
     * submission; an unset category sends a null categoryId.
     */
    val visitSettingsPurpose = MutableLiveData<String>()
    val visitSettingsCategory = MutableLiveData<VisitCategory>()

    val isSubmission = MutableLiveData(false)
    /**
     * Only an explicit false makes vehicles required (outside default mode); true or null waives
     * them.
     */
    var isPedestrianMode = MutableLiveData(false)

    private val _visitorsList = MutableLiveData<List<Visitor>>()
    val visitors: LiveData<List<Visitor>> = _visitorsList

    private val _vehiclesList = MutableLiveData<List<Vehicle>>()
    val vehicles: LiveData<List<Vehicle>> = _vehiclesList

    /**
     * Set only to true, after a successful post; a failed post leaves it unchanged and shows a
     * snackbar instead.
     */
    private val _addVisitStatus = MutableLiveData<Boolean>()
    val addVisitStatus: LiveData<Boolean> = _addVisitStatus

    private val _visitCategories = MutableLiveData<List<VisitCategory>>()
    val visitCategories: LiveData<List<VisitCategory>> = _visitCategories

    fun updateVisitCategory(visitCategory: VisitCategory) {
        visitSettingsCategory.value = visitCategory
    }

    fun updateVisitPurpose(purpose: String) {
        visitSettingsPurpose.value = purpose
    }

    fun getSettings() {
        viewModelScope.launch {
            showLoading.value = true
            val result = visitManagementRepository.fetchVisitorManagementSettings(
                S.prefs.getUserID()
            )
            if (result.succeeded) {
                // The unchecked cast relies on succeeded being true only for Result.Success.
                val response = result as Result.Success<MetaBaseResponse<VisitSettingsItems>>
                val settings = response.data.response
                visitorSettings = settings.visitorSettings
                _visitSettings.value = settings.settings
            } else {
                // A safe cast, so a non-Error failure posts a null message.
                val error = result as? Result.Error
                showSnackBar.postValue(error?.message)
            }
            showLoading.postValue(false)
        }
    }

    fun fetchVisitCategories() {
        viewModelScope.launch {
            showLoading.value = true // Show loader initially
            // Pages start at 1 and advance only while the response reports more. Example: page 1
            // has hasMore true and page 2 has false, so two requests are made and both pages'
            // items are published as one list.
            var currentPage = 1
            var hasMore = true
            val allItems = mutableListOf<VisitCategory>()

            while (hasMore) {
                val result = visitManagementRepository.fetchVisitCategories(currentPage)
                if (result.succeeded) {
                    val response = (result as Result.Success<VisitCategoriesResponse>).data
                    allItems.addAll(response.items) // Accumulate items
                    hasMore = response.hasMore // Update the flag
                    if (hasMore) {
                        currentPage++ // Prepare for the next page
                    }
                } else {
                    // Handle errors
                    val error = result as? Result.Error
                    showSnackBar.postValue(error?.message)
                    // On failure the items gathered from earlier pages are still published, so the
                    // list may be partial.
                    _visitCategories.value = allItems // Post what was collected so far
                    showLoading.postValue(false) // Hide loader
                    return@launch
                }

                // If no more items, post the final list and stop
                if (!hasMore) {
                    _visitCategories.value = allItems
                    showLoading.postValue(false) // Hide loader after finishing
                    return@launch
                }
            }
        }
    }

    fun addVisit(startTime: String, endTime: String) {
        // Set before the coroutine starts, so the loader appears on the calling thread at once.
        showLoading.value = true
        viewModelScope.launch {
            // Inputs are epoch seconds, scaled to milliseconds, e.g. "90" becomes 90000. toLong
            // throws on non-numeric text, but a true result from isVisitValid guarantees both
            // strings parse.
            val startDateTimeStampL = (startTime.toLong() * 1000)
            val endDateTimeStampL = (endTime.toLong() * 1000)

            val startDateApiFormat = DateManipulationHelper.timestampToUtcApiFormat(
                startDateTimeStampL, StringDateConverter.API_DATE_FORMAT
            )
            val endDateApiFormat = DateManipulationHelper.timestampToUtcApiFormat(
                endDateTimeStampL, StringDateConverter.API_DATE_FORMAT
            )

            // The visitor and vehicle lists are null if their setters were never called with a
            // non-null list.
            val result = visitManagementRepository.postVisit(
                AddVisitPost(
                    startTimeUtc = startDateApiFormat,
                    endTimeUtc = endDateApiFormat,
                    visitPurpose = visitSettingsPurpose.value,
                    visitors = _visitorsList.value,
                    vehicles = _vehiclesList.value,
                    categoryId = visitSettingsCategory.value?.id
                )
            )
            if (result.succeeded) {
                showSnackBarInt.value = R.string.successfully_submitted
                _addVisitStatus.value = true
            } else {
                val error = result as? Result.Error
                showSnackBar.postValue(error?.message)
            }
            showLoading.postValue(false)
        }
    }

    fun isVisitValid(startDateTimeStamp: String, endDateTimeStamp: String): Boolean {
        val settings = visitSetting.value
        // Purpose is required only when the settings mark it REQUIRED; with no settings loaded the
        // check fails.
        val isVisitPurposeValid = settings != null &&
                (settings.visitPurposeFieldState != FieldState.REQUIRED ||
                        !visitSettingsPurpose.value.isNullOrBlank())

        val isVisitorsEmpty = isVisitorsEmpty()

        // Vehicles are only required outside the default mode when not in pedestrian mode
        val isVehiclesValid = visitSetting.value?.isDefaultAddVisitMode() == true ||
                isPedestrianMode.value != false || !isVehiclesEmpty()

        val isStartDateValid = isStartDateValid(startDateTimeStamp)
        // The fallbacks make a missing or non-numeric value on either side fail the start < end
        // test.
        val startTime = startDateTimeStamp.toLongOrNull() ?: Long.MAX_VALUE
        val endTime = endDateTimeStamp.toLongOrNull() ?: Long.MIN_VALUE

        val isEndDateValid = startTime < endTime

        // Only one message is shown, in this priority: start date, then end date, then the generic
        // missing-fields message. For example, an empty visitor list together with a past start
        // shows only the start-date message.
        if (isVisitPurposeValid && !isVisitorsEmpty && isVehiclesValid && isStartDateValid
            && isEndDateValid
        ) {
            return true
        } else if (!isStartDateValid) {
            // The active domain's timezone is appended so the user knows which clock the start
            // time is compared against.
            showSnackBar.postValue(
                context.getString(R.string.please_set_start_date_in_future) + " (" + DomainManager.getActiveDomain().timezone + ")"
            )
        } else if (!isEndDateValid) {
            showSnackBar.postValue(
                context.getString(R.string.end_date_time_is_invalid)
            )
        } else {
            showSnackBarInt.postValue(R.string.please_fill_all_the_required_fields)
        }

        return false
    }

    private fun isVisitorsEmpty(): Boolean {
        // A list that was never set counts as empty.
        return visitors.value?.isEmpty() ?: true
    }

    private fun isVehiclesEmpty(): Boolean {
        return vehicles.value?.isEmpty() ?: true
    }

    /**
     * A null list is ignored; otherwise the new list replaces the old one asynchronously through
     * postValue.
     */
    fun setVisitors(visitors: List<Visitor>?) {
        visitors?.let {
            _visitorsList.postValue(visitors)
        }
    }

    /**
     * Whether the given start timestamp (in seconds) is later than the current UTC time.
     */
    private fun isStartDateValid(startDateTimeStamp: String): Boolean {
        // timeInMillis counts from the epoch whatever the calendar's time zone, so setting UTC
        // does not change the value compared.
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val currentTimeStampUtc = (calendar.timeInMillis / 1000)
        // A non-numeric start falls back to Long.MIN_VALUE and is therefore never in the future.
        val startTime = startDateTimeStamp.toLongOrNull() ?: Long.MIN_VALUE
        return currentTimeStampUtc < startTime
    }

    /**
     * Start and end as epoch seconds, together with display strings rendered in the domain's
     * timezone.
     */
    data class DatesTemplate(
        val startTimeUtcLong: Long,
        val startTimeDomain: String,
        val endTimeUtcLong: Long,
        val endTimeDomain: String
    )

    fun processDatesTemplate(
        startTimeUtc: String?,
        endTimeUtc: String?
    ): DatesTemplate? {
        /**
         * Parsed UTC strings come back in milliseconds and are reduced to seconds to match
         * isStartDateValid.
         */
        val startTimeUtcL = DateManipulationHelper.millisFromUtcDateStr(startTimeUtc) / 1000
        val endTimeUtcL = DateManipulationHelper.millisFromUtcDateStr(endTimeUtc) / 1000

        // VALIDATION START DATE
        if (!isStartDateValid(startTimeUtcL.toString())) {
            // A null result tells the caller that the start time is not after the current time;
            // the end time is not checked here.
            return null
        } else {
            // The medium date pattern comes from the device's default locale, so the date text
            // varies by locale.
            val displayDateFormat =
                (DateFormat.getDateInstance(DateFormat.MEDIUM) as SimpleDateFormat).toPattern()

            // Each display string has the form "<date> <at> <time>", with both parts converted
            // from UTC to the domain timezone.
            val startTimeLocalTimezone =
                DateManipulationHelper.strDateFromUtcToDomainTimezone(startTimeUtc, displayDateFormat) + " ${
                    context.getString(R.string.at)
                } ${
                    DateManipulationHelper.strDateFromUtcToDomainTimezone(
                        startTimeUtc,
                        StringDateConverter.DISPLAY_TIME_FORMAT
                    )
                }"
            val endTimeLocalTimezone =
                DateManipulationHelper.strDateFromUtcToDomainTimezone(endTimeUtc, displayDateFormat) +
                        " ${context.getString(R.string.at)} " +
                        DateManipulationHelper.strDateFromUtcToDomainTimezone(
                            endTimeUtc,
                            StringDateConverter.DISPLAY_TIME_FORMAT
                        )

            return DatesTemplate(
                startTimeUtcL, startTimeLocalTimezone, endTimeUtcL, endTimeLocalTimezone
            )
        }
    }

    fun removeVisitor(visitor: Visitor) {
        // Every element equal to the argument under equals is dropped, not just the first; the
        // result is posted asynchronously.
        val updatedVisitors = arrayListOf<Visitor>()
        visitors.value?.forEach {
            if (visitor != it) {
                updatedVisitors.add(it)
            }
        }
        _visitorsList.postValue(updatedVisitors)
    }

    /**
     * Each field marked REQUIRED must be non-blank, and any other state skips that field. The
     * first missing required field returns false.
     */
    fun validateSelectedVisitor(visitor: Visitor): Boolean {
        if (visitorSettings == null)
            return false
        else {
            if (visitorSettings?.firstNameFieldState == FieldState.REQUIRED) {
                if (visitor.firstNameVisitor.isNullOrBlank())
                    return false
            }
            if (visitorSettings?.lastNameFieldState == FieldState.REQUIRED) {
                if (visitor.lastNameVisitor.isNullOrBlank())
                    return false
            }
            if (visitorSettings?.idNumFieldState == FieldState.REQUIRED) {
                if (visitor.idNum.isNullOrBlank())
                    return false
            }
            if (visitorSettings?.idPhotoFieldState == FieldState.REQUIRED) {
                if (visitor.idPhotoFileName.isNullOrBlank())
                    return false
            }
            if (visitorSettings?.emailFieldState == FieldState.REQUIRED) {
                if (visitor.email.isNullOrBlank())
                    return false
            }
            if (visitorSettings?.phoneNumberFieldState == FieldState.REQUIRED) {
                if (visitor.phoneNumber.isNullOrBlank())
                    return false
            }
            if (visitorSettings?.nationalityFieldState == FieldState.REQUIRED) {
                if (visitor.nationality.isNullOrBlank())
                    return false
            }
            return true
        }
    }

    /**
     * A null list is ignored, as in setVisitors.
     */
    fun setVehicles(vehicles: List<Vehicle>?) {
        vehicles?.let {
            _vehiclesList.postValue(vehicles)
        }
    }

    /**
     * Removes all vehicles equal to the argument and posts the remaining list asynchronously.
     */
    fun removeVehicle(vehicle: Vehicle) {
        val updatedVehicles = arrayListOf<Vehicle>()
        vehicles.value?.forEach {
            if (vehicle != it) {
                updatedVehicles.add(it)
            }
        }
        _vehiclesList.postValue(updatedVehicles)
    }
}
