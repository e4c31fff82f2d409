/*
 * Loads the user's coworking bookings page by page and turns them into a list of date headers and
 * bookings for display. getMyBookings asks the repository for the page in pageNumber, publishes
 * the latest page with its hasMore flag through myBookings and then updates the loading and
 * no-data flags. reset clears that state so the next call starts again from page one. groupByDate
 * shifts each booking's times into its location's timezone and inserts header strings between the
 * groups.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

@HiltViewModel
class MyBookingsViewModel @Inject constructor(@ApplicationContext val context: Context, private val coworkingRepository: CoworkingRepository) : BaseViewModel() {

    /**
     * Holds only the latest page and its hasMore flag; null means nothing has loaded since the
     * last reset.
     */
    private val _myBookings = MutableLiveData<Pair<MyBookingsResponse?, Boolean>>()
    val myBookings: LiveData<Pair<MyBookingsResponse?, Boolean>> = _myBookings
    /**
     * The next page to request, starting at 1.
     */
    var pageNumber = 1

    fun reset() {
        _myBookings.value = null
        pageNumber = 1
    }

    fun getMyBookings(targetTab: Int) {
        val isUpcoming = targetTab == 0
        // The full loading indicator shows only when nothing has loaded yet, so fetching later
        // pages does not show it.
        if (_myBookings.value == null) {
            showLoading.value = true
        }
        viewModelScope.launch {
            // Tab 0 asks for upcoming bookings in ascending order, and any other tab asks for past
            // bookings in descending order.
            when (val response = coworkingRepository.fetchMyBookings(pageNumber, isUpcoming = isUpcoming, sortDesc = !isUpcoming)) {
                is Result.Success -> {
                    val data = response.data as MyBookingsResponse
                    _myBookings.value = Pair(data, data.hasMore)
                    // The page advances only on success, so after an error the next call requests
                    // the same page again.
                    pageNumber++
                }
                is Result.Error -> {
                    // An error keeps the last page loaded, so the no-data check reads that page.
                    showToastInt.value = R.string.an_error_has_occurred
                }
                else -> {}
            }
            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    private fun invalidateShowNoData() {
        // Null state, null items and an empty items list all count as no data.
        showNoData.postValue(_myBookings.value == null || (_myBookings.value?.first?.items?.isEmpty() != false))
    }

    /**
     * allItems holds the rows already shown from earlier pages, so a header that is already on
     * screen is not repeated. For example, if page one ends under a date header and page two
     * starts on the same date, page two's bookings are added with no new header.
     */
    fun groupByDate(items: List<MyBooking>, allItems: List<Any> = mutableListOf(), isPast: Boolean): List<Any> {
        val result = mutableListOf<Any>()

        // Group bookings by start time
        val bookingsByDate = convertStartTimeToTimezone(items).groupBy { it.startTime }

        val now: Calendar = Calendar.getInstance()

        // Iterate through the bookings and add date headers as needed
        for ((startTimeDateString, bookingsForDate) in bookingsByDate) {
            val startTimeCal: Calendar = Calendar.getInstance()
            startTimeCal.time = StringDateConverter.dateObjFromApiWithFormat(startTimeDateString, StringDateConverter.API_DATE_FORMAT_NO_SECONDS)

            // On the upcoming tab, every group that has already started shares a single "happening
            // now" header, because the contains check below skips any repeat of the same text.
            val date: String = if (!isPast && now > startTimeCal) {
                context.getString(R.string.happening_now)
            } else {
                StringDateConverter.changeFormat(startTimeDateString, StringDateConverter.API_DATE_FORMAT_NO_SECONDS, StringDateConverter.DISPLAY_DATE_FORMAT_2)
            }
            // Add the date header unless it is already shown or already added
            if (!allItems.contains(date) && !result.contains(date)) {
                result.add(date)
            }
            // Add bookings for the current date to the result list
            result.addAll(bookingsForDate)
        }

        return result
    }

    private fun convertStartTimeToTimezone(items: List<MyBooking>): List<MyBooking> {
        // Parse the input dates with timezone information
        return items.onEach {
            val startTime = it.startTime
            // The API time is read as UTC and converted to the location's timezone, or kept in UTC
            // when the category, location or timezone is missing.
            val startDate = StringDateConverter.dateObjFromStrWithTimezones(startTime, StringDateConverter.API_DATE_FORMAT, "UTC", it.resource.category?.location?.timezone ?: "UTC")
            val formattedStartTime = StringDateConverter.getDateFromMillis(startDate.time, StringDateConverter.API_DATE_FORMAT)
            it.startTime = formattedStartTime

            val endTime = it.endTime
            val endDate = StringDateConverter.dateObjFromStrWithTimezones(endTime, StringDateConverter.API_DATE_FORMAT, "UTC", it.resource.category?.location?.timezone ?: "UTC")
            val formattedToTime = StringDateConverter.getDateFromMillis(endDate.time, StringDateConverter.API_DATE_FORMAT)

            it.endTime = formattedToTime
        }
    }
}
