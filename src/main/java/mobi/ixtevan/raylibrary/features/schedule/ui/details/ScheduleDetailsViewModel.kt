/*
 * Holds the state of a schedule details screen: a booking, its visit and an optional visitor
 * contact, each in its own LiveData. A booking comes in through setBooking or is looked up by code
 * in getAppointmentByCode. fetchData then loads the visit and, when the booking has a contact id,
 * the contact, through the repository on viewModelScope. mediatorLiveData combines the three
 * values to signal when the details are complete, and the getters format visitor and date text
 * from whatever is loaded.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.schedule.data.ScheduleRepository
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper

class ScheduleDetailsViewModel @Inject constructor(private val repository: ScheduleRepository) : BaseViewModel() {

    var visitCode: String? = null

    private val _selectedBookingLiveData: MutableLiveData<MyBooking> = MutableLiveData()
    private val _selectedVisitLiveData: MutableLiveData<VisitItem> = MutableLiveData()
    private val _contactLiveData: MutableLiveData<VisitorContact> = MutableLiveData()
    val selectedBookingLiveData: LiveData<MyBooking> = _selectedBookingLiveData
    val selectedVisitLiveData: LiveData<VisitItem> = _selectedVisitLiveData
    val contactLiveData: LiveData<VisitorContact> = _contactLiveData

    /**
     * Emits true only once booking, visit and contact are all non-null (the contact only when the
     * booking has a contact id); any of the three changing re-evaluates the whole condition.
     */
    val mediatorLiveData  = MediatorLiveData<Boolean>().apply {
        addSource(selectedBookingLiveData) {
            value = hasDetailsData()
        }
        addSource(selectedVisitLiveData) {
            value = hasDetailsData()
        }
        addSource(contactLiveData) {
            value = hasDetailsData()
        }
    }

    /**
     * For example, a booking with a null contactId plus a loaded visit gives true without any
     * contact, while a booking with contactId 5 gives false until the contact arrives.
     */
    private fun hasDetailsData() = selectedBookingLiveData.value != null && selectedVisitLiveData.value != null &&
            (contactLiveData.value != null || selectedBookingLiveData.value?.contactId == null)

    /**
     * Expects the success payload to be a MetaBaseResponse wrapping a VisitResponse, and the casts
     * throw if it is not. A result that is neither Success nor Error posts a null snackbar
     * message.
     */
    private fun getVisitById(visitId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.getVisitById(visitId)
            if (result is Result.Success) {
                val res = result.data as MetaBaseResponse
                val visitResponse = res.response as VisitResponse
                val visit = visitResponse.visit
                _selectedVisitLiveData.value = visit
            }
            else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
    }

    private fun getContactById(contactId: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.getContactById(contactId)

            if (result is Result.Success) {
                val res = result.data as VisitorContact
                _contactLiveData.value = res
            }
            else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
    }

    /**
     * Clearing visit and contact before setting the booking matters because the mediator
     * re-evaluates on every assignment. It therefore never pairs the new booking with the previous
     * booking's visit or contact, and it reads false until fresh data loads.
     */
    fun setBooking(booking: MyBooking) {
        _contactLiveData.value = null
        _selectedVisitLiveData.value = null

        _selectedBookingLiveData.value = booking
    }

    fun getAppointmentByCode(code: String) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.getAppointmentByCode(code)

            if (result is Result.Success) {
                val res = result.data as MyBooking
                // setBooking must run before fetchData, because fetchData reads the booking from
                // _selectedBookingLiveData and does nothing while it is null.
                setBooking(res)
                fetchData()
            }
            else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
    }

    /**
     * A null code leaves any previously stored visitCode unchanged.
     */
    fun setBookingCode(bookingCode: String?) {
        bookingCode?.let {
            this.visitCode = it
        }
    }

    fun setContact(contact: VisitorContact) {
        _contactLiveData.value = contact
    }

    fun setVisit(visitItem: VisitItem) {
        _selectedVisitLiveData.value = visitItem
    }

    fun fetchData() {
        _selectedBookingLiveData.value?.let {
            // Without a visit id there is nothing to show, so loading ends with an error.
            if(it.visitId!= null) {
                getVisitById(it.visitId)
                // The contact is requested only when a visit id exists. The two requests run in
                // separate coroutines and may finish in either order, which the mediator
                // tolerates.
                it.contactId?.let { id ->
                    getContactById(id.toInt())
                }
            }
            else {
                showLoading.value = false
                showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }
        }
    }

    /**
     * Only the first visitor of the visit is used, and the result is null if the visit, its
     * visitor list or that visitor is missing.
     */
    fun getVisitorName(): String? = selectedVisitLiveData.value?.visitVisitors?.firstOrNull()?.visitor?.fullName

    fun getVisitorEmail(): String? = selectedVisitLiveData.value?.visitVisitors?.firstOrNull()?.visitor?.email

    /**
     * A blank title is skipped and the separator is added only after a title. For example, title
     * "Engineer" and company "Sales" give "Engineer - Sales", while a blank title with company
     * "Sales" gives "Sales".
     */
    fun getVisitorWork(): String {
        val title = contactLiveData.value?.jobTitle
        val company = contactLiveData.value?.company
        return StringBuilder().apply {
            if (!title.isNullOrBlank())
                append(title)
            if (isNotEmpty())
                append(" - ")
            if (!company.isNullOrEmpty())
                append(company)
        }.toString()
    }

    /**
     * Converts a UTC date string into the domain timezone as a short weekday, month and day, such
     * as "Tue, Mar 5". A null or empty input gives "-".
     */
    fun getVisitDateMonthDayFormat(date: String?): String {
        if (!date.isNullOrEmpty()) {
            return DateManipulationHelper.strDateFromUtcToDomainTimezone(date, "EEE, MMM d")
        }
        else {
            return "-"
        }
    }

    /**
     * Uses the same conversion with a 12-hour clock and an AM/PM marker, such as "02:30 PM", and
     * likewise falls back to "-".
     */
    fun getVisitDateHourFormat(date: String?): String {
        if (!date.isNullOrEmpty()) {
            return DateManipulationHelper.strDateFromUtcToDomainTimezone(date, "hh:mm aa")
        }
        else {
            return "-"
        }
    }
}
