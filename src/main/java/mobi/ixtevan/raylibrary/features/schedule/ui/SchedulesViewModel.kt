/*
 * Holds the state of a schedule screen: paged lists of upcoming and past bookings, plus one
 * selected booking whose linked visit and contact are loaded on demand. Each load launches a
 * coroutine in viewModelScope, calls ScheduleRepository, casts the successful payload to the
 * expected type, and writes it to a private MutableLiveData that is exposed read-only. Any
 * non-success result goes to the inherited snackbar LiveData instead. Both list loaders share one
 * pageNumber counter. Selecting a booking clears the old visit and contact, fetchData then loads
 * the new ones by id, and mediatorLiveData turns true once all three are present.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.schedule.data.ScheduleRepository
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitorContact

class SchedulesViewModel @Inject constructor(private val repository: ScheduleRepository) :
    BaseViewModel() {
    /**
     * Only stored and returned through getJob and setJob; this class never starts, joins or
     * cancels it.
     */
    private var job: Job? = null
    /**
     * The next page to request, shared by the upcoming and past loaders; a reset sets it to 1 and
     * each successful page adds one, so reset, success, then a plain call requests page 2.
     */
    var pageNumber = 1
    /**
     * Holds the items of the page fetched last, paired with the server's hasMore flag; each
     * success replaces the list rather than appending to it.
     */
    private val _upcomingAppointments = MutableLiveData<Pair<List<MyBooking>, Boolean>>()
    val upcomingAppointments: LiveData<Pair<List<MyBooking>, Boolean>> = _upcomingAppointments
    private val _pastAppointments = MutableLiveData<Pair<List<MyBooking>, Boolean>>()
    val pastAppointments: LiveData<Pair<List<MyBooking>, Boolean>> = _pastAppointments
    private val _bookingIdFromNotificationLiveData = MutableLiveData<Int>()
    val bookingIdFromNotificationLiveData: LiveData<Int> = _bookingIdFromNotificationLiveData
    private val _selectedBookingLiveData = MutableLiveData<MyBooking>()
    val selectedBookingLiveData: LiveData<MyBooking> = _selectedBookingLiveData
    private val _selectedVisitLiveData = MutableLiveData<VisitItem>()
    val selectedVisitLiveData: LiveData<VisitItem> = _selectedVisitLiveData
    private val _contactLiveData = MutableLiveData<VisitorContact>()
    val contactLiveData: LiveData<VisitorContact> = _contactLiveData
    var termsAndConditions: String = ""
    /**
     * Set only through setVisit and kept apart from selectedVisitLiveData, so it does not affect
     * canOpenDetails.
     */
    private val _visitItem = MutableLiveData<VisitItem>()
    val visitItem: LiveData<VisitItem> = _visitItem

    fun getJob(): Job? {
        return job
    }

    fun setJob(job: Job?) {
        this.job = job
    }

    // Re-evaluates whether the details can be opened whenever any of the sources changes
    val mediatorLiveData = MediatorLiveData<Boolean>().apply {
        addSource(selectedBookingLiveData) {
            value = canOpenDetails()
        }
        addSource(bookingIdFromNotificationLiveData) {
            value = canOpenDetails()
        }
        addSource(selectedVisitLiveData) {
            value = canOpenDetails()
        }
        addSource(contactLiveData) {
            value = canOpenDetails()
        }
    }

    /**
     * True only when a booking, its visit and its contact are all non-null; the notification
     * booking id is observed as a source but does not count here.
     */
    private fun canOpenDetails(): Boolean {
        return selectedBookingLiveData.value != null &&
                selectedVisitLiveData.value != null &&
                contactLiveData.value != null
    }

    /**
     * Passes false to the repository to ask for past bookings; with isReset the page counter and
     * the loading flag are set before the coroutine starts.
     */
    fun getPastAppointments(isReset: Boolean = false) {
        if (isReset) {
            pageNumber = 1
            showLoading.value = true
            _upcomingAppointments.value = Pair(emptyList(), false)
        }
        viewModelScope.launch {
            when (val result = repository.getAppointments(false, pageNumber)) {
                is Result.Success -> {
                    val response = result.data as MyBookingsResponse
                    _pastAppointments.value =
                        Pair(response.items.orEmpty(), response.hasMore)
                    // The counter advances only on success, so a failed page is requested again on
                    // the next call.
                    pageNumber++
                }

                else -> {
                    // The else branch covers every non-success result; a result that is not
                    // Result.Error posts a null message.
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            // Runs after either branch, so loading is cleared on success and on failure.
            showLoading.postValue(false)
            // Runs after the list was set with .value, so the no-data check sees the new page or,
            // on failure, the previous one.
            invalidatePastVisitsShowNoData()
        }
    }

    /**
     * Same flow as getPastAppointments, but passes true to ask for upcoming bookings and writes to
     * the upcoming list.
     */
    fun getAppointments(isReset: Boolean = false) {
        if (isReset) {
            pageNumber = 1
            showLoading.value = true
            _upcomingAppointments.value = Pair(emptyList(), false)
        }
        viewModelScope.launch {
            when (val result = repository.getAppointments(true, pageNumber)) {
                is Result.Success -> {
                    val response = result.data as MyBookingsResponse
                    _upcomingAppointments.value =
                        Pair(response.items.orEmpty(), response.hasMore)
                    pageNumber++
                }

                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoading.postValue(false)
            invalidateVisitsShowNoData()
        }
    }

    /**
     * Looks up one booking by code and, on success, selects it and starts loading its visit and
     * contact.
     */
    fun getAppointmentByCode(code: String) {
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getAppointmentByCode(code)) {
                is Result.Success -> {
                    val appointment = result.data as MyBooking
                    // setBooking must run first: fetchData reads the booking from
                    // selectedBookingLiveData.
                    setBooking(appointment)
                    fetchData()
                }

                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoading.postValue(false)
        }
    }

    private fun getVisitById(id: Int) {
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getVisitById(id)) {
                is Result.Success -> {
                    val data = result.data as MetaBaseResponse
                    // The visit payload is nested: the MetaBaseResponse wrapper holds a
                    // VisitResponse whose visit field is published.
                    val response = data.response as VisitResponse
                    val visit = response.visit
                    _selectedVisitLiveData.value = visit
                }

                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoading.postValue(false)
        }
    }

    private fun getContactById(id: Int) {
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getContactById(id)) {
                is Result.Success -> {
                    val data = result.data as VisitorContact
                    _contactLiveData.value = data
                }

                else -> {
                    showSnackBar.postValue((result as? Result.Error)?.message)
                }
            }
            showLoading.postValue(false)
        }
    }

    fun setVisit(visitItem: VisitItem) {
        _visitItem.value = visitItem
    }

    /**
     * Visit and contact are cleared before the booking is set, so each source callback recomputes
     * canOpenDetails as false and stale details from a prior booking never pair with the new one.
     */
    fun setBooking(booking: MyBooking) {
        _contactLiveData.value = null
        _selectedVisitLiveData.value = null
        _selectedBookingLiveData.value = booking
    }

    /**
     * Posts true when the upcoming list is null or empty, for example Pair(emptyList(), false)
     * gives true.
     */
    private fun invalidateVisitsShowNoData() {
        showNoData.postValue(
            _upcomingAppointments.value == null || _upcomingAppointments.value?.first
                ?.isEmpty() ?: true
        )
    }

    private fun invalidatePastVisitsShowNoData() {
        showNoData.postValue(
            _pastAppointments.value == null || _pastAppointments.value?.first
                ?.isEmpty() ?: true
        )
    }

    /**
     * Does nothing if no booking is selected; the visit and contact requests run in separate
     * coroutines and may finish in either order.
     */
    fun fetchData() {
        selectedBookingLiveData.value?.let { booking ->
            val visitId = booking.visitId
            if (visitId != null) {
                getVisitById(visitId)
            } else {
                // Without a visit id the contact is not requested either, and canOpenDetails stays
                // false.
                showSnackBarInt.postValue(R.string.an_error_has_occurred)
                return
            }
            // A booking with no contactId leaves the contact null, so mediatorLiveData does not
            // turn true for it.
            booking.contactId?.let { contactId ->
                getContactById(contactId)
            }
        }
    }

}
