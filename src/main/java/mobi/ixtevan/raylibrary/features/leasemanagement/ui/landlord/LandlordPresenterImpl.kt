/*
 * Loads two independent sections of a landlord summary screen: metadata (units, issues count,
 * tenant dues and payments) and revenue for a chosen date range. The view must be attached first.
 * Then onViewStarted marks dues as loading, fires the metadata request and asks again for revenue
 * in the last selected range. Each request is an Rx Single from the repository, subscribed through
 * a SingleApiWrapper and held in the shared CompositeDisposable, so onViewStopped cancels whatever
 * is still pending. Revenue ranges become yyyy-MM-dd start and end strings built from the device's
 * current Calendar.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaDataResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordMetaRevenueResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

class LandlordPresenterImpl @Inject constructor(private val repo: LeaseManagementRepository,
                                                private val disposable: CompositeDisposable)
    : LandlordContract.Presenter {

    /**
     * Set only by onViewAttached, so calling onViewStarted or onRevenueRangeSelected before it
     * throws because the lateinit property is still unset.
     */
    private lateinit var view: LandlordContract.View
    /**
     * Locale.US keeps the digits ASCII whatever the device locale, so the strings sent to the
     * repository have a fixed form; only the date part of each Calendar is printed and the time of
     * day is dropped.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Last selected range index, starting at this month (0), so a restarted view asks again for
     * the same range instead of resetting.
     */
    private var currentRevenueRange = 0

    override fun onViewAttached(view: LandlordContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        view.setDuesLoading()
        getMetaData()
        onRevenueRangeSelected(currentRevenueRange)
    }

    override fun onViewStopped() {
        // clear() disposes every pending subscription but leaves the composite usable, so the next
        // onViewStarted can add new ones.
        disposable.clear()
    }

    private fun getMetaData() {
        val request = repo.getLandlordMetadata()
        // The view is handed to the wrapper as a BaseApiView; a request cleared by onViewStopped
        // delivers neither callback below.
        disposable.add(request.subscribeWith(object : SingleApiWrapper<GetLandlordMetaDataResponse>(view as BaseApiView) {
            override fun onApiSuccess(response: GetLandlordMetaDataResponse) {
                view.setDuesLoadingComplete()
                view.setUnits(response.units)
                view.setIssuesCount(response.issues)
                view.setDuesAndPayments(response.tenantDuesAndPayments)
            }

            override fun onApiError() {
                // Base error handling runs first, then only the dues section switches to its error
                // message, leaving the revenue section as it was.
                super.onApiError()
                view.setDuesErrorMsg()
            }
        }))
    }

    private fun getMetaRevenue(startDate: String, endDate: String) {
        val request = repo.getLandlordRevenue(startDate, endDate)
        disposable.add(request.subscribeWith(object : SingleApiWrapper<GetLandlordMetaRevenueResponse>(view as BaseApiView) {
            override fun onApiSuccess(response: GetLandlordMetaRevenueResponse) {
                view.setRevenueLoadingComplete()
                view.setRevenueData(response)
            }

            override fun onApiError() {
                // Same pattern as the metadata request, but failure only affects the revenue
                // section.
                super.onApiError()
                view.setRevenueErrorMsg()
            }
        }))
    }

    // 0: this month, 1: last 3 months, 2: next 3 months, 3: this year, 4: last year, otherwise next year
    override fun onRevenueRangeSelected(selectedRange: Int) {
        // Stored before the request so that onViewStarted can repeat this range later.
        currentRevenueRange = selectedRange
        view.setRevenueLoading()
        when (selectedRange) {
            0 -> {
                getMetaRevenue(getThisMonthStartDate(), getThisMonthEndDate())
            }
            1 -> {
                getMetaRevenue(getLastThreeMonthsStartDate(), getLastThreeMonthsEndDate())
            }
            2 -> {
                getMetaRevenue(getNextThreeMonthsStartDate(), getNextThreeMonthsEndDate())
            }
            3 -> {
                getMetaRevenue(getThisYearStartDate(), getThisYearEndDate())
            }
            4 -> {
                getMetaRevenue(getLastYearStartDate(), getLastYearEndDate())
            }
            else -> {
                getMetaRevenue(getNextYearStartDate(), getNextYearEndDate())
            }
        }
    }

    private fun getLastYearStartDate(): String {
        val calendar = Calendar.getInstance()
        // Gives Jan 1 of the previous year: day and month are set on today's date, then the year
        // is moved back by one.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.add(Calendar.YEAR, -1)
        return dateFormat.format(calendar.time)
    }

    private fun getLastYearEndDate(): String {
        val calendar = Calendar.getInstance()
        // Both fields are set before add forces the calendar to recompute, so a 30-day current
        // month does not matter and the result is Dec 31 of the previous year.
        calendar.set(Calendar.DAY_OF_MONTH, 31)
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.add(Calendar.YEAR, -1)
        return dateFormat.format(calendar.time)
    }

    private fun getLastThreeMonthsStartDate(): String {
        val calendar = Calendar.getInstance()
        // Day 1 is set before stepping back three months, so the month change never clamps; today
        // in month M gives day 1 of M-3.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, -3)
        return dateFormat.format(calendar.time)
    }

    private fun getLastThreeMonthsEndDate(): String {
        val calendar = Calendar.getInstance()
        // Ends on day 1 of the current month, the same value getThisMonthStartDate returns.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getNextThreeMonthsStartDate(): String {
        val calendar = Calendar.getInstance()
        // Adding a month to a late day such as the 31st clamps to the next month's last day, and
        // setting day 1 afterwards gives the 1st of that month either way.
        calendar.add(Calendar.MONTH, 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getNextThreeMonthsEndDate(): String {
        val calendar = Calendar.getInstance()
        // From month M this range runs from day 1 of M+1 to day 1 of M+4.
        calendar.add(Calendar.MONTH, 4)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getNextYearStartDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.add(Calendar.YEAR, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getNextYearEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 31)
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.add(Calendar.YEAR, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getThisMonthStartDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getThisMonthEndDate(): String {
        val calendar = Calendar.getInstance()
        // getActualMaximum gives the real length of the current month, for example 29 for February
        // in a leap year or 30 for April.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        return dateFormat.format(calendar.time)
    }

    private fun getThisYearStartDate(): String {
        val calendar = Calendar.getInstance()
        // No add is applied here, so the current year is kept: Jan 1 here and Dec 31 in
        // getThisYearEndDate.
        calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getThisYearEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.DECEMBER)
        calendar.set(Calendar.DAY_OF_MONTH, 31)
        return dateFormat.format(calendar.time)
    }
}
