/*
 * Holds the state for one coworking booking's details screen, exposing the booking, a view mode
 * and an ordered list of display fields as LiveData. getBookingById fetches the booking, rewrites
 * its start and end times into the location's timezone, loads each linked invoice, then publishes
 * the booking through setMyBooking, which also picks the view mode. getBookingFields reads the
 * current booking and the loaded invoices, so it gives a full list only when called after a load
 * has finished. cancelBooking sends the cancellation and switches the mode to CANCELLED. isFree,
 * isRefundable and canCancel all read whatever booking is currently held.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.content.Context
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.NumberFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType
import mobi.ixtevan.raylibrary.features.coworking.model.LinkedInvoiceId
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.SpaceType
import mobi.ixtevan.raylibrary.features.coworking.model.SubResourceField
import mobi.ixtevan.raylibrary.features.invoices.data.InvoicesRepository
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

class MyBookingDetailsViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository,
    private val invoicesRepository: InvoicesRepository
): BaseViewModel() {
    /**
     * Starts as NORMAL. setMyBooking switches it between CANCEL and NORMAL, and a successful
     * cancelBooking sets CANCELLED.
     */
    private val _viewMode = MutableLiveData<ViewMode>(ViewMode.NORMAL)
    val viewMode: LiveData<ViewMode> = _viewMode

    private val _booking = MutableLiveData<MyBooking>()
    val booking: LiveData<MyBooking> = _booking

    /**
     * Kept private because it feeds only the payment field. getInvoices fills it before
     * setMyBooking runs.
     */
    private val linkedInvoices = MutableLiveData<List<InvoiceNew>>()

    private val _bookingFields = MutableLiveData<List<BookingField>>()
    val bookingFields: LiveData<List<BookingField>> = _bookingFields

    /**
     * Seeds an empty list so observers get a value before getBookingFields has built anything.
     */
    init {
        _bookingFields.value = emptyList()
    }

    /**
     * Takes the first payment with a non-null paymentMethod and falls back to 0.0 when there is
     * none or no booking. The elvis binds tighter than <=, so a missing amount counts as free. For
     * example, payments [no method, 20.0] and [card, 0.0] give 0.0, which is free.
     */
    fun isFree(): Boolean = _booking.value?.payments?.firstOrNull { it.paymentMethod != null }?.amount ?: 0.0 <= 0.0

    /**
     * Returns true only when a booking is held, is not cancelled, has a location timezone, and
     * starts more than the free-cancellation window from now. For example, HOURS with a count of
     * 24 gives a limit of 86400 s, so a start 30 h away is refundable. An unknown or null unit
     * gives a limit of 0, so any future start passes.
     */
    fun isRefundable(): Boolean {
        var isBeforeTimeLimit = false
        val bookingPolicy = _booking.value?.bookingPolicy
        // Free cancellation window, in seconds
        val timeLimit = when (bookingPolicy?.cancellationBeforeUnit) {
            CoworkingDurationUnit.MINUTES -> (bookingPolicy!!.cancellationBeforeCount!!) * 60.0
            CoworkingDurationUnit.HOURS -> (bookingPolicy!!.cancellationBeforeCount!!) * 3600.0
            CoworkingDurationUnit.DAYS -> (bookingPolicy!!.cancellationBeforeCount!!) * 86400.0
            else -> 0.0
        }
        _booking.value?.let {
            if (!it.isCancelled()) {
                val timezone = it.resource.category?.location?.timezone
                if (timezone != null) {
                    // Both source and target are the location timezone because getBookingById has
                    // already rewritten startTime as local wall-clock text.
                    val bookingTime = StringDateConverter.dateObjFromStrWithTimezones(
                        it.startTime,
                        StringDateConverter.API_DATE_FORMAT,
                        timezone,
                        timezone
                    )
                    // Shifts the device's current time from its own zone into the location's zone,
                    // so both dates share a basis before they are subtracted.
                    val currentTimeDate = StringDateConverter.dateObjFromDateWithTimezones(
                        Calendar.getInstance().time,
                        Calendar.getInstance().timeZone.id,
                        timezone
                    )
                    // The limit is in seconds and the date difference in milliseconds, hence the
                    // ×1000. The comparison is strict, so a start exactly at the limit is not
                    // refundable.
                    if ((bookingTime.time - currentTimeDate.time) > timeLimit * 1000) {
                        isBeforeTimeLimit = true
                    }
                }
            }
        }

        return isBeforeTimeLimit
    }

    fun hasSubResource(): Boolean {
        return _booking.value?.subResource != null
    }

    fun isDailyBooking(): Boolean {
        return _booking.value?.bookingPolicy?.bookingType == BookingType.DAILY
    }

    /**
     * Compares the booking's owner with the stored user profile. Any booking owned by someone else
     * counts as an invitation.
     */
    fun isInvited(): Boolean {
        return _booking.value?.userId != S.prefs.getUserProfile().id
    }

    /**
     * Only the owner of a booking that has not yet ended can cancel it.
     */
    fun canCancel(): Boolean {
        return isActiveBooking() && !isInvited()
    }

    /**
     * Active means not cancelled, with a known location timezone, and the current location time is
     * still before the end. A booking without a timezone is always treated as inactive.
     */
    private fun isActiveBooking(): Boolean {
        _booking.value?.let {
            if (!it.isCancelled()) {
                val timezone = it.resource.category?.location?.timezone
                if (timezone != null) {
                    val endDateStr = it.endTime
                    val endDate = StringDateConverter.dateObjFromStrWithTimezones(
                        endDateStr,
                        StringDateConverter.API_DATE_FORMAT,
                        timezone,
                        timezone
                    )
                    val currentTimeDate = StringDateConverter.dateObjFromDateWithTimezones(
                        Calendar.getInstance().time,
                        Calendar.getInstance().timeZone.id,
                        timezone
                    )

                    // The end time is parsed from the local text that getBookingById wrote, so
                    // both dates are compared in the location's zone.
                    if (currentTimeDate < endDate)
                        return true
                }
            }
        }

        return false
    }

    /**
     * The overlay is shown synchronously before the request. If no booking is held, the result is
     * null, so neither branch runs and the overlay is simply hidden again.
     */
    fun cancelBooking() {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = booking.value?.let { coworkingRepository.cancelBooking(it) }
            if (result is Result.Success) {
                _viewMode.postValue(ViewMode.CANCELLED)
            } else {
                // A result that is neither success nor error leaves the mode unchanged and shows
                // no toast.
                if (result is Result.Error) {
                    showToastInt.value = R.string.an_error_has_occurred
                }
            }

            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Rebuilds the whole list on every call, in this order: description, amenities, designated
     * spot, invitees, note, payment, instructions, map and cancellation policy. The list is then
     * published with a single assignment at the end.
     */
    fun getBookingFields(context: Context) {
        val resource = booking.value?.resource
        val list: MutableList<BookingField> = mutableListOf()
        if (!resource?.description.isNullOrBlank()) {
            list.add(
                BookingField(
                    id = 5,
                    title = context.getString(R.string.description),
                    type = FieldType.MESSAGE,
                    text = SpannableString.valueOf(resource?.description ?: "")
                )
            )
        }

        if (!resource?.amenities.isNullOrEmpty()) {
            list.add(
                BookingField(
                    id = 4,
                    title = context.getString(R.string.available_amenities),
                    type = FieldType.AMENITIES,
                    extra = resource?.amenities
                )
            )
        }

        // The spot field carries the booking's local start and end times along with the resource's
        // floor-plan data.
        if(hasSubResource()) {
            booking.value?.subResource?.let { subResource ->
                list.add(
                    BookingField(
                        id = 0,
                        title = context.getString(R.string.designated_spot),
                        type = FieldType.DESIGNATED_SPOT,
                        subResource = SubResourceField(
                            booking.value?.startTime,
                            booking.value?.endTime,
                            subResource,
                            resource?.floorPlanUrl,
                            resource?.hasDynamicFloorPlan()
                        ),
                        text = SpannableString.valueOf(subResource.name)
                    )
                )
            }
        }

        // Invitees and the note are shown only when the space type is not a designated spot. This
        // also holds when the resource is null.
        if (resource?.spaceType != SpaceType.DESIGNATED_SPOT) {
            if (!booking.value?.invitees.isNullOrEmpty()) {
                list.add(
                    BookingField(
                        id = 0,
                        title = context.getString(R.string.coworking__v1_invitees, booking.value!!.invitees!!.size.toString()),
                        type = FieldType.INVITEES,
                        invitees = booking.value?.invitees!!
                    )
                )
            }

            if (booking.value?.note != null) {
                list.add(
                    BookingField(
                        id = 1,
                        title = context.getString(R.string.coworking__additional_notes),
                        type = FieldType.MESSAGE,
                        text = SpannableString.valueOf(booking.value?.note!!)
                    )
                )
            }
        }

        // The payment field is added only for paid bookings. Its invoices are null rather than
        // empty when none were loaded or every fetch failed.
        if (!isFree()) {
            booking.value?.payments?.let {
                list.add(
                    BookingField(
                        id = 2,
                        title = context.getString(R.string.payment),
                        type = FieldType.PAYMENT,
                        payments = it,
                        invoices = linkedInvoices.value?.takeIf { list -> list.isNotEmpty() }
                    )
                )
            }
        }

        if (!resource?.instructionsSections.isNullOrEmpty()) {
            // Sections are walked in reverse, and ids follow the reversed position. With sections
            // [A, B], B gets id 6 and A gets id 7. A section with no instructions is skipped but
            // still uses up an index. A type other than the two known ones gets a null title.
            resource?.instructionsSections?.reversed()?.forEachIndexed { index, instructionsSection ->
                if (instructionsSection.instructions.isNotEmpty()) {
                    val title = when (instructionsSection.type) {
                        "direction_instructions" -> {
                            context.getString(R.string.coworking__how_to_get_there)
                        }
                        "parking_instructions" -> {
                            context.getString(R.string.coworking__where_to_park)
                        }
                        else -> null
                    }
                    list.add(
                        BookingField(
                            id = 6 + index.toLong(),
                            title = title,
                            type = FieldType.INSTRUCTION,
                            instructions = instructionsSection.instructions
                        )
                    )
                }
            }
        }

        // The explicit null checks let the compiler smart-cast resource.category.location, so the
        // map field is added only when both latitude and longitude are non-blank.
        if (resource?.category?.location?.latitude != null && !resource.category.location.latitude.isNullOrBlank() &&
            resource.category.location.longitude != null && !resource.category.location.longitude.isNullOrBlank()) {
            list.add(
                BookingField(
                    id = 3,
                    title = null,
                    type = FieldType.MAP_LOCATION,
                    location = resource.category.location
                )
            )
        }

        // Only paid bookings show a cancellation policy. The unit comes from
        // maxCancellationBeforeUnit, while isRefundable uses cancellationBeforeUnit.
        if(!isFree()) {
            // A count of 1 uses the singular string, and any other count is formatted into the
            // plural one. For example, DAYS with a count of 2 gives the days string filled with
            // the formatted number. A null count or an unknown unit leaves unitValue null, so no
            // policy field is added.
            val cancellationBeforeCount = booking.value?.bookingPolicy?.cancellationBeforeCount
            // Formats the count in the app's chosen locale, so digits follow the UI language. This
            // is null when the count is null.
            val numberFormat = cancellationBeforeCount?.let { NumberFormat.getInstance(LanguageHandler.getCurrentLocale()).format(it) }
            var unitValue: String? = null
            when (booking.value?.bookingPolicy?.maxCancellationBeforeUnit) {
                CoworkingDurationUnit.MINUTES -> {
                    unitValue = cancellationBeforeCount?.let {
                        if (cancellationBeforeCount == 1) {
                            context.getString(R.string.one_minute)
                        } else {
                            context.getString(R.string.v1_minutes, numberFormat)
                        }
                    }
                }
                CoworkingDurationUnit.HOURS -> {
                    unitValue = cancellationBeforeCount?.let {
                        if (cancellationBeforeCount == 1) {
                            context.getString(R.string.one_hour)
                        } else {
                            context.getString(R.string.v1_hours, numberFormat)
                        }
                    }
                }
                CoworkingDurationUnit.DAYS -> {
                    unitValue = cancellationBeforeCount?.let {
                        if (cancellationBeforeCount == 1) {
                            context.getString(R.string.one_day)
                        } else {
                            context.getString(R.string.v1_days, numberFormat)
                        }
                    }
                }
                else -> {

                }
            }

            // The chosen duration text is placed inside the free-cancellation sentence.
            unitValue?.let { value ->
                list.add(
                    BookingField(
                        id = 4,
                        title = context.getString(R.string.cancellation_policy),
                        type = FieldType.MESSAGE,
                        text = SpannableString.valueOf(context.getString(R.string.coworking__free_cancellation_before_v1, value))
                    )
                )
            }
        }

        _bookingFields.value = list
    }

    /**
     * Fetches the invoices one after another in the order of the ids. Each failed fetch posts its
     * own snackbar message and is left out, so the resulting list may be partial or empty.
     */
    private suspend fun getInvoices(linkedInvoicesIds: List<LinkedInvoiceId>) {
        val invoicesList = mutableListOf<InvoiceNew>()
        linkedInvoicesIds.forEach { linkedInvoice ->
            val result = invoicesRepository.fetchInvoiceDetails(linkedInvoice.invoiceId)
            if (result is Result.Success) {
                invoicesList.add(result.data)
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
        // Assigned directly because the calling coroutine runs on viewModelScope's main
        // dispatcher.
        linkedInvoices.value = invoicesList.toList()
    }

    /**
     * The overlay appears only on the first load. A reload over an existing booking keeps the
     * current content visible. Errors post a snackbar message, and the overlay is hidden in every
     * case.
     */
    fun getBookingById(bookingId: Int) {
        if (booking.value == null) {
            showLoadingOverlay.value = true
        }
        viewModelScope.launch {
            val result = coworkingRepository.getBooking(bookingId)
            if (result is Result.Success) {
                result.data.apply {
                    // Rewrites start and end from UTC into the location's wall-clock time, falling
                    // back to UTC when there is no timezone. Later reads of startTime and endTime,
                    // such as in isRefundable, then parse this local text in the location's timezone.
                    startTime = StringDateConverter.getDateFromMillis(
                        StringDateConverter.dateObjFromStrWithTimezones(startTime,
                            StringDateConverter.API_DATE_FORMAT,
                            "UTC",
                            resource.category?.location?.timezone ?: "UTC").time,
                        StringDateConverter.API_DATE_FORMAT)
                    endTime =  StringDateConverter.getDateFromMillis(
                        StringDateConverter.dateObjFromStrWithTimezones(endTime,
                            StringDateConverter.API_DATE_FORMAT,
                            "UTC",
                            resource.category?.location?.timezone ?: "UTC").time,
                        StringDateConverter.API_DATE_FORMAT)
                }
                // Invoices are awaited before the booking is published, so linkedInvoices is
                // already filled once the booking appears.
                result.data.invoices?.let {
                    getInvoices(it)
                }
                setMyBooking(result.data)
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * The booking has to be stored first because canCancel reads _booking.value to choose between
     * CANCEL and NORMAL.
     */
    private fun setMyBooking(myBooking: MyBooking) {
        _booking.value = myBooking
        _viewMode.value = if (canCancel()) {
            ViewMode.CANCEL
        } else {
            ViewMode.NORMAL
        }
    }
}
