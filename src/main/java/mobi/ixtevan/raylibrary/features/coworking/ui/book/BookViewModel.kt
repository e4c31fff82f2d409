/*
 * Drives the booking screen for one coworking space by holding the loaded space and the user's
 * choices as LiveData: dates or time slot, sub-resource, payment method, invitees and form text.
 * It turns those choices into a pricing request and a booking request through CoworkingRepository.
 * The space arrives through getResource or setCoworking, after which getBookingFields_2 builds the
 * info rows shown above the form. Each selection feeds pricingMediatorLiveData, which re-runs
 * validateEnteredData without toasts to report whether the form is complete. setTotalPrice and
 * book share one date conversion that needs the space's location set first for its timezone.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.text.toSpannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.BookPost
import mobi.ixtevan.raylibrary.features.coworking.api.BookResponse
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.coworking.api.PricingResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.BookingMode
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingInvitee
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.features.coworking.utils.convertToUTC
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter
import mobi.ixtevan.raylibrary.utils.spannables.LineOverlapSpan
import mobi.ixtevan.raylibrary.utils.spannables.Truss

/**
 * Loading state and messages go through showLoading and showToastInt, which this class sets but
 * does not declare; they are set directly on the main thread and posted from inside coroutines.
 */
class BookViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {
    /**
     * Timezone source for every date conversion. It is lateinit, so reading it through
     * coworkingLocation(), setTotalPrice, book or convertDayDateToUTC before setCoworkingLocation
     * throws; getResource only sets it when the space's category has a location.
     */
    private lateinit var _coworkingLocation: CoworkingLocation

    /*  UI Data & Logic */
    private val _coworking = MutableLiveData<Coworking>()
    val coworking: LiveData<Coworking> = _coworking

    private val _bookingFields = MutableLiveData<List<BookingField>>()
    val bookingFields: LiveData<List<BookingField>> = _bookingFields

    /**
     * Start day for daily bookings, and required by every validation method below.
     */
    private val _date = MutableLiveData<Date>()
    val date: LiveData<Date> = _date

    /**
     * End day for daily bookings; compared with _date to decide which hour the booking ends at.
     */
    private val _endDate = MutableLiveData<Date>()
    val endDate: LiveData<Date> = _endDate

    /**
     * Chosen time slot for non-daily bookings; its start and end are what setTotalPrice and book
     * send.
     */
    private val _event = MutableLiveData<Event>()
    val event: LiveData<Event> = _event

    /**
     * Null until a pricing response arrives, and null again after clear().
     */
    private val _totalPrice = MutableLiveData<Double?>()
    val totalPrice: LiveData<Double?> = _totalPrice

    private val _subResource = MutableLiveData<CoworkingSubResource?>()
    val subResource: LiveData<CoworkingSubResource?> = _subResource

    private val _selectedPaymentMethod = MutableLiveData<PaymentMethod?>()
    val selectedPaymentMethod: LiveData<PaymentMethod?> = _selectedPaymentMethod

    /**
     * Carries the server's subscription-required reply from book(); while it is set,
     * validateEnteredData demands a value in _multiSubscriptionChoice, which book() sends back.
     */
    private val _multiSubscription = SingleLiveEvent<SubscriptionErrorResponse?>()
    val multiSubscription: SingleLiveEvent<SubscriptionErrorResponse?> = _multiSubscription

    private val _multiSubscriptionChoice = SingleLiveEvent<String?>()
    val multiSubscriptionChoice: SingleLiveEvent<String?> = _multiSubscriptionChoice

    private val _booking = SingleLiveEvent<BookPost?>()
    val booking: SingleLiveEvent<BookPost?> = _booking

    /**
     * Invitees for the booking; always replaced by a whole new posted list, never edited in place.
     */
    private val _contactList = MutableLiveData<List<Contact>>()
    val contacts: LiveData<List<Contact>> = _contactList

    /*  Form Data   */
    val title = MutableLiveData("")
    /**
     * Two-way form fields; book() sends an empty title or notes as null.
     */
    val notes = MutableLiveData("")

    /*  Validation Logic    */
    val pricingMediatorLiveData = MediatorLiveData<Boolean>()

    /**
     * Read once at construction from the active domain; showInvitees and hideTitle return false
     * when it is absent.
     */
    private var feature: Feature? = null

    /**
     * Starts the field list empty and wires pricingMediatorLiveData: each change of end date, time
     * event, payment method or sub-resource recomputes validateEnteredData(false), updating the
     * flag without toasts. A change of _date alone does not trigger it.
     */
    init {
        _bookingFields.value =  emptyList()

        /*  Add Observables to MediatorLiveData */
        pricingMediatorLiveData.addSource(_endDate) {
            pricingMediatorLiveData.value = validateEnteredData(false)
        }
        pricingMediatorLiveData.addSource(_event) {
            pricingMediatorLiveData.value = validateEnteredData(false)
        }
        pricingMediatorLiveData.addSource(_selectedPaymentMethod) {
            pricingMediatorLiveData.value = validateEnteredData(false)
        }
        pricingMediatorLiveData.addSource(subResource) {
            pricingMediatorLiveData.value = validateEnteredData(false)
        }
        feature = DomainManager.getActiveDomain().features.get("coworking")
    }

    /**
     * True only when a space is loaded and its pricing scheme says free; with no space it is
     * false, so the paid-path checks apply.
     */
    fun isFree() =
        _coworking.value?.pricingScheme?.isFree == true

    /**
     * Null when no space is loaded, which is why callers compare the result with == true.
     */
    fun hasSubResources() =
        _coworking.value?.hasSubResources()

    /** Fetches one space and shows it, with its category's location when it has one. */
    fun getResource(resourceId: Int) {
        // Failures are dropped silently; the location is set before the space so it is already in
        // place when observers of coworking react.
        viewModelScope.launch {
            val result = coworkingRepository.getResource(resourceId)
            if (result is Result.Success) {
                result.data.category?.location?.let { setCoworkingLocation(it) }
                setCoworking(result.data)
            }
        }
    }

    /** Whether a booking of this space waits for an administrator (a request-based space). */
    fun bookingRequiresAdminApproval() = _coworking.value?.bookingMode == BookingMode.REQUEST_BASED

    fun isDailyBooking(): Boolean {
        val bookingType = _coworking.value?.bookingPolicy?.bookingType
        return bookingType == BookingType.DAILY
    }

    fun setEvent(timeEvent: Event?) {
        _event.value = timeEvent
    }

    fun setSubresource(subresource: CoworkingSubResource?) {
        _subResource.value = subresource
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        _selectedPaymentMethod.value = paymentMethod
    }

    /**
     * Paid spaces re-check the saved default payment method against the ones this space accepts;
     * free spaces keep it as is.
     */
    fun setCoworking(coworking: Coworking) {
        _coworking.value = coworking
        if (!isFree()) {
            checkIfDefaultPaymentMethodIsValid()
        }
    }

    /**
     * Check if default payment method is valid, otherwise remove it
     */
    private fun checkIfDefaultPaymentMethodIsValid() {
        // Compares the saved default's paymentType value with the space's accepted integer codes,
        // and changes nothing when either is missing. With no match, both the current selection
        // and the saved default are cleared; for example, accepted codes [1, 3] with a default of
        // type 2 clear both.
        val supportedPaymentMethods: List<Int>? =
            coworking.value?.pricingScheme?.paymentMethodsList

        val defaultPaymentMethod = S.prefs.getDefaultPaymentMethod()

        if (supportedPaymentMethods != null && defaultPaymentMethod != null) {
            val isMatched = supportedPaymentMethods.firstOrNull { str ->
                str == defaultPaymentMethod.paymentType.value
            }
            if (isMatched == null) {
                setPaymentMethod(null)
                S.prefs.setDefaultPaymentMethod(null)
            }
        }
    }

    fun setCoworkingLocation(coworkingLocation: CoworkingLocation) {
        _coworkingLocation = coworkingLocation
    }

    /**
     * Throws if no location has been set yet, since the backing property is lateinit.
     */
    fun coworkingLocation(): CoworkingLocation {
        return _coworkingLocation
    }

    fun setSubscriptionChoice(choice: String) {
        _multiSubscriptionChoice.value = choice
    }

    fun setDate(time: Date?) {
        _date.value = time
    }

    fun setDateEnd(time: Date?) {
        _endDate.value = time
    }

    /**
     * Called once the subscription prompt is handled, so validateEnteredData stops asking for a
     * choice.
     */
    fun clearMultiSubscription() {
        _multiSubscription.value = null
        _multiSubscriptionChoice.value = null
    }

    /**
     * Resets the form after a booking; contacts, the payment method and the multi-subscription
     * state are kept.
     */
    fun clear() {
        _booking.value = null
        title.value = ""
        notes.value = ""
        _date.value = null
        _event.value = null
        _endDate.value = null
        _subResource.value = null
        _totalPrice.value = null
    }

    /**
     * Builds the info fields (requirements, opening hours, amenities, cancellation policy) of the current coworking space.
     */
    fun getBookingFields_2() {
        // Fills the min/max duration text from the space's booking policy counts and units.
        val bookingRequirements = context.getString(R.string.booking_requirements)
        val bookingRequirementsSubtitle = context.getString(
            R.string.min_max_durations,
            _coworking.value?.bookingPolicy?.minDurationCount.toString(),
            _coworking.value?.bookingPolicy?.minDurationUnit_2?.getDesc(),
            _coworking.value?.bookingPolicy?.maxDurationCount.toString(),
            _coworking.value?.bookingPolicy?.maxDurationUnit_2?.getDesc()
        ).toSpannable()

        // Rows start as requirements (id 1) then opening hours (id 3), and later inserts shift
        // them. With amenities and a paid space the final order is amenities, cancellation policy,
        // requirements, opening hours. With neither, it stays requirements, opening hours.
        var fields = listOf(
            BookingField(
                1,
                bookingRequirements,
                bookingRequirementsSubtitle,
                -1,
                "",
                FieldType.TITLE_WITH_EXPAND
            ),
            BookingField(
                3,
                context.getString(R.string.openning_hours),
                getOpeningHoursString(),
                -1,
                "",
                FieldType.TITLE_WITH_EXPAND
            )
        )

        val mutableAmmenityList = _coworking.value?.amenities

        if (!mutableAmmenityList.isNullOrEmpty()) {
            // listOf gives a read-only list, so it is copied before the amenities row is inserted
            // at the front.
            fields = fields.toMutableList()

            var amenityTitleString =
                context.getString(R.string.available_amenities)

            val amenityField = BookingField(
                4,
                amenityTitleString,
                "".toSpannable(),
                -1,
                "",
                FieldType.AMENITIES,
                mutableAmmenityList
            )

            fields.add(0, amenityField)
        }

        // If Not Free, Show Cancellation Policy
        if (!isFree()) {
            // Inserted at index 1, so it lands after amenities when those exist and after
            // requirements when they do not.
            fields = fields.toMutableList()
            val cancellationPolicyTitle = context.getString(R.string.cancellation_policy)
            val cancellationPolicySubTitle = context.getString(
                R.string.max_cancel_duration,
                _coworking.value?.bookingPolicy?.cancellationBeforeCount.toString(),
                _coworking.value?.bookingPolicy?.maxCancellationBeforeUnit?.getDesc()
            ).toSpannable()
            fields.add(
                1,
                BookingField(
                    2,
                    cancellationPolicyTitle,
                    cancellationPolicySubTitle,
                    -1,
                    "",
                    FieldType.TITLE_WITH_EXPAND
                )
            )
        }

        // Published once, after every optional row is in place.
        _bookingFields.value = fields
    }

    /**
     * Return the string of opening hours. E.g:
     *
     *  Monday                  Closed
     *  Tuesday
     *                  4:00 AM - 6: 00 PM
     *
     */
    private fun getOpeningHoursString(): Spannable {
        // Builds all seven days into one spannable, each day's name followed by its hour lines;
        // days are separated by a blank line.
        val s = SpannableStringBuilder()

        // An always-open space skips the per-day list entirely.
        if (_coworking.value?.operatingHoursScheme?.isAlwaysOpen == true) {
            val spannable = SpannableString.valueOf(context.getString(R.string.available_24_7))
            return spannable
        }

        val today = Calendar.getInstance()
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives an index into
        // days, which starts with Sunday; a Tuesday gives 3 - 1 = 2.
        val todayInt = today.get(Calendar.DAY_OF_WEEK) - 1


        val days = arrayOf<String>(
            context.getString(R.string.sunday),
            context.getString(R.string.monday),
            context.getString(R.string.tuesday),
            context.getString(R.string.wednesday),
            context.getString(R.string.thursday),
            context.getString(R.string.friday),
            context.getString(R.string.saturday)
        )


        // If the scheme or its windows are missing, the result stays empty. Windows are matched to
        // days by dayIndex, so under this ordering dayIndex 0 is Sunday.
        _coworking.value?.operatingHoursScheme?.operatingHoursWindows?.let { operatingHours ->
            for (i in days.indices) {
                val day = days[i]

                val t = Truss()
                    .append(day)

                val matchedHourWindowForThisDay = operatingHours.filter { it.dayIndex == i }
                // A day with no windows gets one line reading closed, after a line break wrapped
                // in LineOverlapSpan, aligned to the side opposite the day name.
                if (matchedHourWindowForThisDay.isEmpty()) {
                    t
                        .pushSpan(LineOverlapSpan())
                        .append("\n")
                        .popSpan()
                        .pushSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE))
                        .append(context.getString(R.string.closed))
                } else {
                    // Each window on a day adds its own overlap-span line break and an
                    // opposite-aligned range, with a plain line break between windows; two windows
                    // give the day name, the first range, a break, then the second range.
                    for (j in matchedHourWindowForThisDay.indices) {
                        val hourWindow = matchedHourWindowForThisDay[j]

                        // Hours arrive as HH:mm:ss strings and are re-formatted with the display
                        // time format in the US locale.
                        val openingTime =
                            StringDateConverter.dateObjFromApiWithFormat(
                                hourWindow.openingTime,
                                "HH:mm:ss"
                            )
                        val closingTime =
                            StringDateConverter.dateObjFromApiWithFormat(
                                hourWindow.closingTime,
                                "HH:mm:ss"
                            )

                        val calendar = Calendar.getInstance()
                        calendar.time = openingTime
                        val openingTimeStr = StringDateConverter.dateToFormatWithUSLocalFormat(
                            calendar.time,
                            StringDateConverter.DISPLAY_TIME_FORMAT
                        )
                        calendar.time = closingTime
                        val closingTimeStr = StringDateConverter.dateToFormatWithUSLocalFormat(
                            calendar.time,
                            StringDateConverter.DISPLAY_TIME_FORMAT
                        )
                        t
                            .pushSpan(LineOverlapSpan())
                            .append("\n")
                            .popSpan()
                            .pushSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE))
                            .append(
                                context.getString(
                                    R.string.from_to,
                                    openingTimeStr,
                                    closingTimeStr
                                )
                            )

                        // Add new line if not last
                        if (j != matchedHourWindowForThisDay.size - 1) {
                            t.append("\n")
                        }
                    }
                }

                // Today's block gets bold text and the app color over the same range, from its
                // start offset in s to the new end; both offsets are taken before appending.
                if (i == todayInt) {
                    //Create a StyleSpan and ColorStyle span
                    val colorPrimary = context.resources.getColor(R.color.color_app)
                    val orangeForegroundColorSpan = ForegroundColorSpan(colorPrimary)
                    val fcsStart: Int = s.length
                    val boldStyle = StyleSpan(Typeface.BOLD)
                    val start: Int = s.length
                    s.append(t.build())
                    s.setSpan(boldStyle, start, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    s.setSpan(
                        orangeForegroundColorSpan,
                        fcsStart,
                        s.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                } else {
                    s.append(t.build())
                }

                // No separator is added after Saturday, so the text ends without trailing blank
                // lines.
                if (i != days.size - 1)
                    s.append("\n\n")
            }


        }

        return s
    }

    fun onBookmarkClicked() {
        // Nothing happens when no space is loaded, since the result is then null. On success the
        // flag is flipped on the same Coworking object, and that same instance is posted so
        // observers redraw.
        viewModelScope.launch {
            val bookmarkCoworking =
                if (_coworking.value == null) null else coworkingRepository.bookmarkCoworking(
                    _coworking.value!!
                )

            if (bookmarkCoworking is Result.Success) {
                // The branch follows the flag as it was before this click: a bookmarked space
                // becomes unbookmarked and sends removal plus update events, while any other space
                // sends add plus update events.
                if (_coworking.value != null && _coworking.value!!.isBookmarked) {
                    // Unbookmarked
                    if (_coworking.value != null)
                        _coworking.value!!.isBookmarked = false

                    _coworking.postValue(_coworking.value)

                    _coworking.value?.let {
                        CoworkingEvents.notifyBookmarkRemoved(it.id)
                        CoworkingEvents.notifyBookmarkUpdated(it)
                    }
                } else {
                    // Bookmarked

                    if (_coworking.value != null)
                        _coworking.value!!.isBookmarked = true

                    _coworking.postValue(_coworking.value)

                    _coworking.value?.let {
                        CoworkingEvents.notifyBookmarkAdded(it)
                        CoworkingEvents.notifyBookmarkUpdated(it)
                    }
                }
            } else if (bookmarkCoworking is Result.Error) {
                // Only the error case shows a message; the bookmark flag is left untouched.
                showToastInt.value = R.string.an_error_has_occurred
            }
        }
    }

    /**
     * Asks the server for the price of the current selection and stores it in totalPrice; a
     * failure shows a toast and leaves the previous price.
     */
    fun setTotalPrice() {
        showLoading.value = true
        viewModelScope.launch {
            // The booking type falls back to 1 when the policy has none.
            val bookingType = _coworking.value?.bookingPolicy?.type ?: 1
            var startDate: String? = ""
            var endDate: String? = ""
            if (isDailyBooking()) {
                startDate = convertDayDateToUTC(_date.value)
                // A single-day pick ends at hour 23 of that day, while a range ends at hour 0 of
                // its last date; Date equality compares the exact instant.
                endDate = if (_endDate.value == _date.value) {
                    convertDayDateToUTC(_endDate.value, 23)
                } else {
                    convertDayDateToUTC(_endDate.value)
                }
            }
            else {
                // Timed bookings convert the chosen event's start and end from the location's
                // timezone.
                startDate =
                    convertToUTC(_event.value?.start, _coworkingLocation.timezone)

                endDate =
                    convertToUTC(_event.value?.end, _coworkingLocation.timezone)
            }
            val subRes = _subResource.value?.id
            // Free spaces never send a payment method, even if one is selected.
            val paymentMethod = if (isFree()) null else _selectedPaymentMethod.value

            val result =
                coworkingRepository.fetchPricing(
                    _coworking.value!!.id,
                    startDate!!,
                    endDate!!,
                    bookingType,
                    paymentMethod,
                    subRes,
                )

            if (result is Result.Success) {
                val data = result.data as PricingResponse
                _totalPrice.value = data.totalPrice
            } else if (result is Result.Error) {
                showToastInt.postValue(R.string.failed_to_get_total_price)
            }

            // Loading is switched off after both success and failure.
            showLoading.postValue(false)
        }
    }

    /**
     * Sends the booking built from the current form. A subscription-required reply with data is
     * put in multiSubscription, so the screen can ask for a choice and call book again. Every
     * other failure shows a toast.
     */
    fun book() {
        showLoading.value = true
        viewModelScope.launch {
            val bookingType = _coworking.value?.bookingPolicy?.type ?: 1
            var startDate: String? = ""
            var endDate: String? = ""
            if (isDailyBooking()) {
                startDate = convertDayDateToUTC(_date.value)
                endDate = if (_endDate.value == _date.value) {
                    convertDayDateToUTC(_endDate.value, 23)
                } else {
                    convertDayDateToUTC(_endDate.value)
                }
            } else {
                startDate =
                    convertToUTC(_event.value?.start, _coworkingLocation.timezone)

                endDate =
                    convertToUTC(_event.value?.end, _coworkingLocation.timezone)
            }
            // Empty notes and an empty title are sent as null.
            val notes = notes.value?.ifEmpty { null }
            val title = title.value?.ifEmpty { null }
            val subRes = _subResource.value?.id
            val paymentMethod = if (isFree()) null else _selectedPaymentMethod.value
            val choice = _multiSubscriptionChoice.value

            // Each contact becomes an invitee, with its display name used as the first name; with
            // no contact list the invitees are null.
            val invitees = contacts.value?.map { CoworkingInvitee(user_id = it.user_id, email = it.user_email, first_name = it.displayName) }
            val bookPost = BookPost(
                bookingType,
                startDate,
                endDate,
                notes,
                subRes,
                paymentMethod,
                choice,
                invitees,
                title = title
            )

            // A missing space id is sent as -1.
            val result = coworkingRepository.book(_coworking.value?.id ?: -1, bookPost)
            if (result is Result.Success) {
                // The server's id and status are written onto the same request object that booking
                // observers receive, just before clear() resets the form.
                val data = result.data as BookResponse
                bookPost.id = data.id
                bookPost.status = data.status
                _booking.value = bookPost

                clear()
            } else if (result is Result.ErrorSubscriptionRequired) {
                val data = result.data
                if (data != null) {
                    _multiSubscription.value = data
                } else {
                    showToastInt.postValue(R.string.an_error_has_occurred)
                }
            } else {
                showToastInt.postValue(R.string.an_error_has_occurred)
            }

            showLoading.postValue(false)
        }
    }

    /**
     * Formats a calendar day for the API in UTC. It sets the hour to hoursOfDay on the given date,
     * formats the result with API_DATE_FORMAT, then re-reads that text as a time in the location's
     * timezone and formats it again as UTC. Minutes and seconds keep whatever the date already
     * had. A null date returns an empty string without touching the location.
     */
    private fun convertDayDateToUTC(date: Date?, hoursOfDay: Int = 0): String {
        if (date == null)
            return ""

        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, hoursOfDay)

        val apiFormat = StringDateConverter.dateToFormatWithUSLocalFormat(
            calendar.time,
            StringDateConverter.API_DATE_FORMAT
        )

        val converted = StringDateConverter.dateToFormatWithUSLocalFormat(
            StringDateConverter.dateObjFromStrWithTimezones(
                apiFormat,
                StringDateConverter.API_DATE_FORMAT,
                _coworkingLocation.timezone,
                "UTC"
            ),
            StringDateConverter.API_DATE_FORMAT
        )
        return converted
    }

    /**
     * Checks run in a fixed order and each failure overwrites the message, so only the last
     * failing check is reported. The order is: no date, missing spot, missing time for non-daily
     * bookings, missing payment for paid spaces, then a pending subscription choice. On a paid
     * space with no date and no payment, the toast asks for payment. With showErrorMsg false it
     * only returns the result.
     */
    fun validateEnteredData(showErrorMsg: Boolean = true): Boolean {
        var errorMessage: Int? = null
        if (_date.value == null) {
            errorMessage = R.string.coworking__err_enter_date
        }

        if(hasSubResources() == true) {
            if(subResource.value == null)  {
                errorMessage = R.string.select_designated_spot
            }
        }

        if (!isDailyBooking() && _event.value == null) {
            errorMessage = R.string.coworking__err_enter_time
        }

        if (!isFree() && _selectedPaymentMethod.value == null) {
            errorMessage = R.string.coworking__err_enter_payment
        }

        if (_multiSubscription.value != null && _multiSubscriptionChoice.value == null) {
            errorMessage = R.string.coworking__err_enter_subscription
        }

        if (errorMessage != null) {
            if(showErrorMsg) {
                showToastInt.value = errorMessage
            }
            return false
        }

        return true
    }

    /**
     * A lighter check used before picking a time: it covers only the date and, for spaces with
     * sub-resources, the chosen spot, and stops at the first failure.
     */
    fun validateTime(): Boolean {
        if (_date.value == null) {
            showToastInt.value = R.string.coworking__err_enter_date
            return false
        }

        if(hasSubResources() == true) {
            if(subResource.value == null)  {
                showToastInt.value = R.string.select_designated_spot
                return false
            }
        }

        return true
    }

    /**
     * Only daily bookings of spaces with sub-resources need a date here; every other case passes.
     */
    fun validateSubResourceFullDay(): Boolean {
        if(isDailyBooking() && hasSubResources() == true) {
            if(_date.value == null)  {
                showToastInt.value = R.string.coworking__err_enter_date
                return false
            }
        }

        return true
    }

    /**
     * Uses the domain-level customization check when newDomainCustomization is anything other than
     * -1, and the feature's own hasCustomization otherwise.
     */
    fun showInvitees(): Boolean {
        if (feature != null) {
            // 16: invitees customization flag
            return if (feature!!.newDomainCustomization != -1) {
                feature!!.hasDomainLevelCustomization(16)
            } else {
                feature!!.hasCustomization(16)
            }
        } else {
            return false
        }
    }

    /**
     * Follows the same rule as showInvitees for its own flag; true means the title field is
     * hidden.
     */
    fun hideTitle(): Boolean {
        if (feature != null) {
            // 8: custom title customization flag
            return if (feature!!.newDomainCustomization != -1) {
                feature!!.hasDomainLevelCustomization(8)
            } else {
                feature!!.hasCustomization(8)
            }
        } else {
            return false
        }
    }

    /**
     * A null list is ignored, leaving the current contacts in place.
     */
    fun setContacts(users: List<Contact>?) {
        if (users != null) {
            _contactList.postValue(users)
        }
    }

    /**
     * Removing a shared contact
     */
    fun removeContact(contact: Contact) {
        // Keeps every contact not equal to the given one, so equal duplicates are dropped too. The
        // new list is posted, so contacts.value shows it only after the main thread handles the
        // post.
        val newContacts = ArrayList<Contact>()
        _contactList.value?.forEach {
            if (it != contact) {
                newContacts.add(it)
            }
        }
        _contactList.postValue(newContacts)
    }

    /**
     * Adding a shared contact
     */
    fun addContact(email: String) {
        // Appends a contact that carries only the email, without checking for an existing entry;
        // the copy is posted like removeContact's.
        val newContacts = ArrayList<Contact>()
        _contactList.value?.forEach {
            newContacts.add(it)
        }
        newContacts.add(Contact(user_email = email))
        _contactList.postValue(newContacts)
    }
}
