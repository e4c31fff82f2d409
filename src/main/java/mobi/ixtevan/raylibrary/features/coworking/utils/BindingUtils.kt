/*
 * Data binding adapters that turn coworking, booking, payment and time-picker models into text,
 * icons, colours, visibility and enablement on Android views. A layout names an adapter through
 * its attribute, and data binding calls it again whenever a bound value changes, so any property
 * an adapter leaves unset keeps what an earlier call wrote. Booking adapters read only the first
 * payment's method code and reformat the raw start and end strings through StringDateConverter,
 * while the booking form's adapters work from picker Events holding Dates. Prices come from the
 * coworking's pricing scheme, with credits or currency chosen from the selected payment method's
 * type.
 */
package mobi.ixtevan.raylibrary.features.coworking.utils

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar
import java.util.Date

import kotlin.math.roundToInt

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.components.UiText
import mobi.ixtevan.raylibrary.customviews.ExpandableBadgeView
import mobi.ixtevan.raylibrary.features.coworking.model.Amenity
import mobi.ixtevan.raylibrary.features.coworking.model.BookingMode
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.model.IconIdentifier
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.Event
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.TimeParams
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.BookingModeView
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

@BindingAdapter("paymentImage")
fun ImageView.setPaymentTypeIcon(item: PaymentMethod?) {
    // A null method returns without touching the view, so the image from an earlier binding stays;
    // imageIcon is passed straight to setImageResource as a drawable id.
    item?.let { setImageResource(item.imageIcon) }
}

// Booking payment method codes: 1 = subscription credits, 2 = card, 5 = postpaid
@BindingAdapter("paymentMethodIcon")
fun bindPaymentMethodIcon(imageView: ImageView, myBooking: MyBooking?) {
    // A null booking leaves the view as it is; otherwise only the first entry of payments decides
    // the icon, and any later payments are ignored.
    myBooking ?: return
    if (myBooking.payments.isNotEmpty() && myBooking.payments[0].paymentMethod != null) {
        imageView.setVisible()
        // A code other than the three listed above still leaves the view visible, now with the
        // error icon.
        when (myBooking.payments[0].paymentMethod) {
            5 -> imageView.setImageResource(R.drawable.ic_billling_outlined)
            2 -> imageView.setImageResource(R.drawable.ic_card_payment)
            1 -> imageView.setImageResource(R.drawable.icon_credits)
            else -> imageView.setImageResource(R.drawable.ic_error)
        }
    } else {
        // The view is hidden here and shown again when a later binding has a payment method.
        imageView.setGone()
    }
}

@BindingAdapter("paymentInfo")
fun bindPaymentInfo(textView: TextView, myBooking: MyBooking?) {
    myBooking ?: return
    val context = textView.context
    if (myBooking.payments.isNotEmpty() && myBooking.payments[0].paymentMethod != null) {
        textView.text =
            when (myBooking.payments[0].paymentMethod) {
                // Both branches fill the same total format but swap its arguments: for credits the
                // amount's text fills the first slot and the currency the second, while card and
                // postpaid put the currency first.
                1 -> context.getString(
                    R.string.resource_price_total,
                    myBooking.payments[0].amount.toString(),
                    myBooking.payments[0].currency
                )
                2, 5 -> context.getString(
                    R.string.resource_price_total,
                    myBooking.payments[0].currency,
                    myBooking.payments[0].amount.toString()
                )
                else -> "NA"
            }
    } else {
        // No payments, or a first payment without a method, reads as free; a method code outside
        // 1, 2 and 5 shows "NA" instead.
        textView.text = context.getString(R.string.free)
    }
}

@BindingAdapter("paymentMethodType")
fun bindPaymentMethodType(textView: TextView, myBooking: MyBooking?) {
    myBooking ?: return
    val context = textView.context
    // A booking with no payment method is labelled free here, as in bindPaymentInfo, so the method
    // label and the price text agree.
    if (myBooking.payments.isNotEmpty() && myBooking.payments[0].paymentMethod != null) {
        textView.text =
            when (myBooking.payments[0].paymentMethod) {
                5 -> context.getString(R.string.postpaid)
                2 -> context.getString(R.string.credit_card)
                1 -> context.getString(R.string.subscription_credits)
                else -> "NA"
            }
    } else {
        textView.text = context.getString(R.string.free)
    }
}

@BindingAdapter("bookingSubResourceInfo")
fun bindBookingSubResourceInfo(textView: TextView, myBooking: MyBooking?) {
    myBooking ?: return
    // Without a sub-resource the text is not cleared, so the view keeps the layout's text or an
    // earlier booking's name.
    if (myBooking.subResource != null) textView.text = myBooking.subResource.name
}

/**
 * An instruction's icon: the image at its URL, or the placeholder when it has none; a non-zero tint
 * colours it.
 */
@BindingAdapter("directionIcon", "directionPlaceholder", "directionTint", requireAll = false)
fun bindDirectionInfoImage(imageView: ImageView, iconUrl: String?, placeholder: Drawable?, tint: Int) {
    // Blank covers null, empty and whitespace-only URLs, which get the placeholder directly; any
    // other URL goes through bindImage and its Glide request.
    if (iconUrl.isNullOrBlank()) imageView.setImageDrawable(placeholder) else bindImage(imageView, iconUrl)
    // With requireAll false a missing directionTint arrives as 0, so zero means no tint and leaves
    // any colour filter already on the view in place.
    if (tint != 0) imageView.setColorFilter(tint)
}

@BindingAdapter("imageUrl")
fun bindImage(imgView: ImageView, imgUrl: String?) {
    // A null URL gives a null model, which Glide treats as a failed load, so the placeholder
    // resource shows then as well as while loading and on error. Because into() targets the view,
    // a new request replaces any earlier one still pending for it.
    val uri = imgUrl?.let { Uri.parse(imgUrl) }
    Glide.with(imgView.context)
        .load(uri)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
        )
        .into(imgView)
}

@BindingAdapter("bookmarkIcon")
fun bindBookmarkStatusImage(imageView: ImageView, coworking: Coworking) {
    val context = imageView.context
    // Image and content description change together in each branch, so a rebind after a bookmark
    // toggle updates both.
    if (coworking.isBookmarked) {
        imageView.setImageResource(R.drawable.ic_bookmark_active)
        imageView.contentDescription = context.getString(R.string.bookmark)
    } else {
        imageView.setImageResource(R.drawable.ic_bookmark_inactive)
        imageView.contentDescription = context.getString(R.string.unbookmark)
    }
}

/**
 * With requireAll true a layout must set all three attributes for this adapter to run, and isFree
 * overrides every price.
 */
@BindingAdapter("resourcePrice", "isFree", "paymentMethod", requireAll = true)
fun bindResourcePrice(
    textView: TextView,
    coworking: Coworking,
    isFree: Boolean,
    paymentMethod: PaymentMethod?
) {
    val context = textView.context
    if (isFree) {
        textView.text = context.getString(R.string.free)
    } else {
        // Without a pricing scheme or its payment methods the text is left untouched; the scheme
        // is read below through a smart cast of this checked property.
        if (coworking.pricingScheme?.paymentMethods != null) {
            if (coworking.pricingScheme.bookingType == BookingType.HOURLY) {
                textView.text = when {
                    // Credits win whenever they are non-zero and the selected method is not a
                    // card, and a null payment method counts as not a card. Credits are rounded to
                    // the nearest whole number, ties upward, so 2.5 shows as 3 and 2.4 as 2,
                    // followed by the credits label.
                    coworking.pricingScheme.hourPriceCredits != 0.0 && paymentMethod?.paymentType != PaymentType.CARD -> context.getString(
                        R.string.resource_price_total,
                        coworking.pricingScheme.hourPriceCredits.roundToInt().toString(),
                        context.getString(R.string.credits)
                    )
                    // Reached with a card selected or when credits are zero; the currency fills
                    // the first slot and the rounded amount the second, so 12.5 becomes 13. When
                    // both values are zero the literal Error text shows.
                    coworking.pricingScheme.hourPriceAmount != 0.0 -> context.getString(
                        R.string.resource_price_total,
                        coworking.pricingScheme.hourPriceCurrency,
                        coworking.pricingScheme.hourPriceAmount.roundToInt().toString()
                    )
                    else -> "Error"
                }
            } else {
                // Any booking type other than HOURLY, not only DAILY, prices from the day fields
                // with the same credits-then-currency order.
                textView.text = when {
                    coworking.pricingScheme.dayPriceCredits != 0.0 && paymentMethod?.paymentType != PaymentType.CARD -> context.getString(
                        R.string.resource_price_total,
                        coworking.pricingScheme.dayPriceCredits.roundToInt().toString(),
                        context.getString(R.string.credits)
                    )
                    coworking.pricingScheme.dayPriceAmount != 0.0 -> context.getString(
                        R.string.resource_price_total,
                        coworking.pricingScheme.dayPriceCurrency,
                        coworking.pricingScheme.dayPriceAmount.roundToInt().toString()
                    )
                    else -> "Error"
                }
            }
        }
    }
}

@BindingAdapter("isFree", "isDailyBooking", requireAll = true)
fun bindResourceUnit(textView: TextView, isFree: Boolean, isDailyBooking: Boolean) {
    val context = textView.context
    if (isFree) {
        textView.text = context.getString(R.string.free)
        // Only the free branch sets size (18 in scaled pixels, the unit setTextSize takes by
        // default) and bold; the per-day and per-hour branches leave size and typeface as the view
        // already has them.
        textView.textSize = 18F
        textView.setTypeface(null, Typeface.BOLD)
    } else {
        if (isDailyBooking) {
            textView.text = context.getString(R.string.per_day)
        } else {
            textView.text = context.getString(R.string.per_hour)
        }
    }
}

@BindingAdapter("bookingInfoIcon")
fun bindBookingInfoImage(imageView: ImageView, resourceId: Int) {
    // -1 marks no icon and hides the view; any other value is handed to setImageResource as a
    // drawable id.
    if (resourceId != -1) {
        imageView.setVisible()
        imageView.setImageResource(resourceId)
    } else
        imageView.setGone()
}

@BindingAdapter("bookingInfoIconTitle")
fun bindBookingInfoIconTitle(textView: TextView, title: String) {
    // Only an empty title hides the view; a title of spaces is shown.
    if (title.isEmpty())
        textView.setGone()
    else {
        textView.setVisible()
        textView.text = title
    }
}


@BindingAdapter("coworkingAvailability")
fun bindCoworkingAvailability(expand: ExpandableBadgeView, status: CoworkingStatus) {
    // The unavailable branch sets the text but does not change visibility, while every other
    // status calls setGone.
    if (status == CoworkingStatus.UNAVAILABLE) {
        expand.setText(status.getDesc())
    } else {
        expand.setGone()
    }
}

@BindingAdapter("bookMode")
fun bindBookingMode(
    bookingModeView: BookingModeView,
    mode: BookingMode?
) {
    // Null falls back to instant booking and each defined mode passes through unchanged. Because
    // the when is an exhaustive expression with no else, adding a BookingMode constant stops this
    // from compiling until it gets a branch.
    val bookingMode = when (mode) {
        null -> BookingMode.INSTANT_BOOKING
        BookingMode.WALK_IN -> BookingMode.WALK_IN
        BookingMode.INSTANT_BOOKING -> BookingMode.INSTANT_BOOKING
        BookingMode.REQUEST_BASED -> BookingMode.REQUEST_BASED
        BookingMode.LEASE -> BookingMode.LEASE
    }
    bookingModeView.setMode(bookingMode)
}

@BindingAdapter("bookingStatus")
fun bindStatus(badge: ExpandableBadgeView, status: MyBookingStatus?) {
    // A null status returns at once, leaving the badge's colours and text from any earlier
    // binding.
    status ?: return

    val context = badge.context

    // Statuses without a branch, such as REJECTED which the chip adapter handles, fall into the
    // empty else and leave the badge unchanged.
    when (status) {
        MyBookingStatus.PENDING -> {
            badge.setTextColor(Color.parseColor("#FAB024"))
            badge.setColor(Color.argb(38, 250, 176, 36))
            badge.setText(context.getString(R.string.pending))
        }
        MyBookingStatus.ACTIVE -> {
            badge.setTextColor(Color.parseColor("#1F933D"))
            badge.setColor(Color.argb(26, 31, 147, 61))
            badge.setText(context.getString(R.string.confirmed))
        }
        MyBookingStatus.CANCELLED -> {
            badge.setTextColor(Color.parseColor("#34444D"))
            badge.setColor(Color.argb(26, 52, 68, 77))
            badge.setText(context.getString(R.string.canceled))

        }
        // Completed sets the text colour and label but not the background, which stays as the last
        // setColor call on this badge left it.
        MyBookingStatus.COMPLETED -> {
            badge.setTextColor(Color.parseColor("#1F933D"))
            badge.setText(context.getString(R.string.confirmed))

        }
        else -> {
        }
    }
}

/**
 * The status chip of my booking's details: the badge's labels, in the chip's colours, and a
 * rejected booking as rejected. An unknown status leaves the chip hidden.
 */
@BindingAdapter("bookingStatusChip")
fun bindStatusChip(chip: Chip, status: MyBookingStatus?) {
    val context = chip.context
    // The when also takes null, which reaches the else branch and hides the chip.
    when (status) {
        MyBookingStatus.PENDING -> {
            chip.text = context.getString(R.string.pending)
            chip.setColorState(ColorState.WARNING)
        }
        MyBookingStatus.ACTIVE, MyBookingStatus.COMPLETED -> {
            chip.text = context.getString(R.string.confirmed)
            chip.setColorState(ColorState.SUCCESS)
        }
        MyBookingStatus.CANCELLED -> {
            chip.text = context.getString(R.string.canceled)
            chip.setColorState(ColorState.CANCEL)
        }
        MyBookingStatus.REJECTED -> {
            chip.text = context.getString(R.string.rejected)
            chip.setColorState(ColorState.CANCEL)
        }
        else -> {
            // Returning here skips setVisible, so only a recognised status shows the chip, and a
            // chip hidden by an earlier null or unknown status reappears once a known status is
            // bound.
            chip.setGone()
            return
        }
    }
    chip.setVisible()
}

@BindingAdapter("bookDate", "bookEndDate", requireAll = true)
fun bindBookDate(textView: TextInputEditText, date: Date?, endDate: Date?) {
    val context = textView.context
    val mBookingDate = SpannableStringBuilder()
    // Without a start date the prompt text is set and endDate is ignored.
    if (date == null) {
        textView.setText(context.getString(R.string.select_date))
    } else {
        mBookingDate.append(
            StringDateConverter.dateToFormatWithUSLocalFormat(
                date,
                StringDateConverter.API_DATE_ONLY_FORMAT
            )
        )

        // Date equality compares exact milliseconds, so two dates on the same day but at different
        // times still produce a range with that day printed twice.
        if (endDate != null && date != endDate) {
            val redSpan =
                ForegroundColorSpan(context.resources.getColor(R.color.color_app))
            // All three start indices equal the length before the connector, so the colour, bold
            // and italic spans cover just the connector: with a ten-character first date and a
            // four-character connector each span runs from 10 to 14. SPAN_INCLUSIVE_EXCLUSIVE
            // keeps text appended at the end, the end date here, outside the spans.
            val fromIndex = mBookingDate.length
            val boldSpan = StyleSpan(Typeface.BOLD)
            val boldStartIndex = mBookingDate.length
            val italicSpan = StyleSpan(Typeface.ITALIC)
            val italicStartIndex = mBookingDate.length
            mBookingDate.append(" ${context.getString(R.string.to_lowercase)} ")
            mBookingDate.setSpan(
                italicSpan,
                italicStartIndex,
                mBookingDate.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBookingDate.setSpan(
                boldSpan,
                boldStartIndex,
                mBookingDate.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBookingDate.setSpan(
                redSpan,
                fromIndex,
                mBookingDate.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mBookingDate.append(
                StringDateConverter.dateToFormatWithUSLocalFormat(
                    endDate,
                    StringDateConverter.API_DATE_ONLY_FORMAT
                )
            )
        }
        // Assigning the builder keeps its spans in the edit text.
        textView.text = mBookingDate
    }
}

@BindingAdapter("bookingDay")
fun bindBookingDay(textView: TextView, myBooking: MyBooking?) {
    myBooking ?: return
    // The start's display date always shows; the end date is added only in the daily case checked
    // below.
    val buffer = StringBuffer()
    buffer.append(
        StringDateConverter.changeFormat(
            myBooking.startTime,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_DATE_FORMAT
        )
    )
    // The check works on the raw API strings, comparing the text before the first space of each; a
    // null booking policy or any type other than DAILY never adds an end date, and a daily booking
    // whose two strings share that leading token shows a single date.
    if (myBooking.resource.bookingPolicy?.bookingType == BookingType.DAILY && myBooking.startTime.split(
            " "
        )[0] != myBooking.endTime.split(" ")[0]
    ) {
        buffer.append(" - ")
        buffer.append(
            StringDateConverter.changeFormat(
                myBooking.endTime,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_DATE_FORMAT
            )
        )
    }
    textView.text = buffer.toString()
}

@BindingAdapter("bookingTime")
fun bindBookingTime(textView: TextView, myBooking: MyBooking?) {
    myBooking ?: return
    // Only times are shown, in the display time format joined by a dash; the dates are dropped
    // even when start and end fall on different days.
    textView.text = StringBuffer().append(
        StringDateConverter.changeFormat(
            myBooking.startTime,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_TIME_FORMAT
        )
    ).append(" - ").append(
        StringDateConverter.changeFormat(
            myBooking.endTime,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_TIME_FORMAT
        )
    ).toString()
}

@BindingAdapter("bookingPastDayTime")
fun bindBookingPastDayTime(textView: TextView, myBooking: MyBooking?) {
    myBooking ?: return
    val buffer = StringBuffer()
    buffer.append(
        StringDateConverter.changeFormat(
            myBooking.startTime,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
        )
    )
    // Daily bookings show one month-day, or two when the leading tokens differ as in
    // bindBookingDay; every other case, a null policy included, shows the start's month-day
    // followed by start and end times in 24-hour format, three parts joined by dashes.
    if (myBooking.resource.bookingPolicy?.bookingType == BookingType.DAILY) {
        if (myBooking.startTime.split(" ")[0] != myBooking.endTime.split(" ")[0]) {
            buffer.append(" - ")
            buffer.append(
                StringDateConverter.changeFormat(
                    myBooking.endTime,
                    StringDateConverter.API_DATE_FORMAT,
                    StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
                )
            )
        }
    } else {
        buffer.append(" - ")
        buffer.append(
            StringDateConverter.changeFormat(
                myBooking.startTime,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_TIME_24_FORMAT
            )
        )
        buffer.append(" - ")
        buffer.append(
            StringDateConverter.changeFormat(
                myBooking.endTime,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_TIME_24_FORMAT
            )
        )
    }
    textView.text = buffer.toString()
}

@BindingAdapter("textWithInfo")
fun bindAmenityToText(textView: TextView, amenity: Amenity) {
    // Paid amenities get a trailing asterisk after the name; free ones show the name alone.
    val buffer = StringBuffer(amenity.name)
    if (amenity.isPaid)
        buffer.append("*")
    textView.text = buffer.toString()
}

@BindingAdapter("amenityIcon")
fun bindAmenityIconToImage(imageView: ImageView, amenity: Amenity) {
    // Each listed identifier maps to its own drawable; whatever icon() returns without a branch
    // here gets the placeholder icon.
    when (amenity.icon()) {
        IconIdentifier.AIR_COND -> imageView.setImageResource(R.drawable.ic_air_conditioner)
        IconIdentifier.BLU_SPEAKER -> imageView.setImageResource(R.drawable.ic_bluetooth_speaker)
        IconIdentifier.CAR_PARK -> imageView.setImageResource(R.drawable.ic_car_parking)
        IconIdentifier.COFFEE_TEA -> imageView.setImageResource(R.drawable.ic_coffee_tea)
        IconIdentifier.COFFEE_MACHINE -> imageView.setImageResource(R.drawable.ic_coffee_machine)
        IconIdentifier.FOOD -> imageView.setImageResource(R.drawable.ic_food)
        IconIdentifier.HDMI -> imageView.setImageResource(R.drawable.ic_hdmi)
        IconIdentifier.HIGH_SEC -> imageView.setImageResource(R.drawable.ic_high_security)
        IconIdentifier.HIGH_SPEED_WIFI -> imageView.setImageResource(R.drawable.ic_high_speed_wifi)
        IconIdentifier.HOT_COLD_WATER -> imageView.setImageResource(R.drawable.ic_hot_cold_water)
        IconIdentifier.MIC -> imageView.setImageResource(R.drawable.ic_microphone)
        IconIdentifier.NATURAL_LIGHT -> imageView.setImageResource(R.drawable.ic_natural_light)
        IconIdentifier.OFFICE_SUPP -> imageView.setImageResource(R.drawable.ic_office_supplies)
        IconIdentifier.PANTRY -> imageView.setImageResource(R.drawable.ic_pantry)
        IconIdentifier.PET_FRIENDLY -> imageView.setImageResource(R.drawable.ic_pet_friendly)
        IconIdentifier.PRINTING_SERVICES -> imageView.setImageResource(R.drawable.ic_printing_services)
        IconIdentifier.PRIVATE_LOCK -> imageView.setImageResource(R.drawable.ic_private_lockers)
        IconIdentifier.PROJECTOR -> imageView.setImageResource(R.drawable.ic_projector)
        IconIdentifier.PUBLIC_TRANSPORT -> imageView.setImageResource(R.drawable.ic_public_transport)
        IconIdentifier.RECEPTION -> imageView.setImageResource(R.drawable.ic_reception)
        IconIdentifier.RESTING_ZONE -> imageView.setImageResource(R.drawable.ic_resting_zone)
        IconIdentifier.SWIMMING -> imageView.setImageResource(R.drawable.ic_swimming_pool)
        IconIdentifier.TV -> imageView.setImageResource(R.drawable.ic_tv_monitor)
        IconIdentifier.BOARD -> imageView.setImageResource(R.drawable.ic_white_board)
        IconIdentifier.SAUNA -> imageView.setImageResource(R.drawable.ic_sauna)
        IconIdentifier.SHOWER -> imageView.setImageResource(R.drawable.ic_shower)
        IconIdentifier.BILLIARD -> imageView.setImageResource(R.drawable.ic_billiard)
        IconIdentifier.AIR_HOCKEY -> imageView.setImageResource(R.drawable.ic_air_hockey)
        IconIdentifier.PARTY_AREA -> imageView.setImageResource(R.drawable.ic_party_area)
        IconIdentifier.FOOSBALL -> imageView.setImageResource(R.drawable.ic_foosball)
        IconIdentifier.RESTROOM -> imageView.setImageResource(R.drawable.ic_restroom)
        IconIdentifier.MICROWAVE -> imageView.setImageResource(R.drawable.ic_microwave)
        IconIdentifier.SWINGS -> imageView.setImageResource(R.drawable.ic_swings)
        IconIdentifier.SLIDES -> imageView.setImageResource(R.drawable.ic_slides)
        IconIdentifier.TREEHOUSE -> imageView.setImageResource(R.drawable.ic_treehouse)
        else -> imageView.setImageResource(R.drawable.ic_amenity_placeholder)
    }
}

@BindingAdapter("bookPeriod")
fun bindBookPeriod(textView: TextView, event: Event?) {
    // Without an event a fixed dash placeholder shows instead of a duration.
    if (event == null) {
        textView.text = "----"
        return
    }
    val buffer = StringBuffer("")
    // The difference is in milliseconds; minutes are taken modulo 60 and hours modulo 24, so whole
    // days are dropped. A 90-minute event gives 1 hour(s) 30 minute(s), a 25.5-hour one gives the
    // same, a 2-hour one gives 2 hour(s) with a trailing space, and a 24-hour or negative
    // difference gives empty text.
    val diff: Long = event.end.time - event.start.time
    val diffMinutes: Long = diff / 60000 % 60
    val diffHours = diff / 3600000 % 24
    if (diffHours > 0L) {
        buffer.append(diffHours)
        buffer.append(" hour(s)")
        buffer.append(" ")
    }
    if (diffMinutes > 0L) {
        buffer.append(diffMinutes)
        buffer.append(" minute(s)")
    }
    textView.text = buffer.toString()
}

@BindingAdapter("bookWorkspace", "emptyText",requireAll = true)
fun bindBookWorkspace(textView: TextView, subResource: CoworkingSubResource?, emptyText: String) {
    // A null sub-resource shows the caller's emptyText; requireAll means both attributes must be
    // bound for this adapter to run.
    if (subResource != null)
        textView.text = subResource.name
    else
        textView.text = emptyText
}

@BindingAdapter("bookPaymentMethod", "emptyText",requireAll = true)
fun bindPaymentMethod(textView: TextView, paymentMethod: PaymentMethod?, emptyText: String) {
    if (paymentMethod != null) {
        // Subscription, card and postpaid show the method's own displayInfo, while the two wallet
        // types show fixed literal text. The when has no else, so a new PaymentType constant must
        // be given a branch before this compiles.
        textView.text = when (paymentMethod.paymentType) {
            PaymentType.SUBSCRIPTION -> paymentMethod.displayInfo
            PaymentType.CARD -> paymentMethod.displayInfo
            PaymentType.POSTPAID -> paymentMethod.displayInfo
            PaymentType.APPLE_PAY -> "Impossible"
            PaymentType.GOOGLE_PAY -> "Google Pay"
        }
    } else {
        textView.text = emptyText
    }
}

@BindingAdapter("bookTime", "emptyText",requireAll = true)
fun bindBookTime(textView: TextView, event: Event?, emptyText: String) {
    if (event != null) {
        val buffer = StringBuffer("")
        // getParams is called with no added days, so hours stay between 0 and 23.
        val startTimeParams = event.start.getParams()
        val endTimeParams = event.end.getParams()
        // Dividing by ten pads single digits with a leading zero: a start of 9:05 and an end of
        // 13:30 print as 09:05 - 13:30, and midnight's hour 0 prints as 00.
        if((startTimeParams.hour / 10) == 0) buffer.append(0)
        buffer.append(startTimeParams.hour)
        buffer.append(":")
        if((startTimeParams.min / 10) == 0) buffer.append(0)
        buffer.append(startTimeParams.min)
        buffer.append(" - ")
        if((endTimeParams.hour / 10 == 0)) buffer.append(0)
        buffer.append(endTimeParams.hour)
        buffer.append(":")
        if((endTimeParams.min / 10) == 0) buffer.append(0)
        buffer.append(endTimeParams.min)
        textView.text = buffer.toString()
    }else{
        textView.text = emptyText
    }
}

fun Date.getParams(addDays : Int = 0) : TimeParams {
    // The calendar uses the device's default time zone, so hours and minutes are local wall-clock
    // values for this Date.
    val calendar = Calendar.getInstance()
    calendar.time = this
    val min = calendar.get(Calendar.MINUTE)
    // Each added day adds 24 to the hour, so hours can exceed 23: 01:15 with addDays 1 gives hour
    // 25 and minute 15, while minutes are never changed.
    val hour = calendar.get(Calendar.HOUR_OF_DAY) + (addDays * 24)
    return TimeParams(hour, min)
}

@BindingAdapter("timePickerInfo")
fun bindTimePickerInfo(textView: TextView, coworking: Coworking) {
    val context = textView.context
    // The header format is filled with the booking policy's minimum duration count converted to
    // text.
    textView.text = context.getString(
        R.string.coworking__calendar_header_dialogue,
        coworking.bookingPolicy?.minDurationCount.toString()
    )
}

@BindingAdapter("coworking", "totalBookPrice", "isFree", "paymentMethod", requireAll = true)
fun bindTotalBookPrice(
    textView: TextView,
    coworking: Coworking,
    totalBookPrice: Double,
    isFree: Boolean,
    paymentMethod: PaymentMethod?
) {
    val context = textView.context
    // Only an exact total of 0.0 hides the view; that branch and the free branch do not call
    // setVisible, so a view hidden by an earlier zero total stays hidden when it is rebound as
    // free.
    if (totalBookPrice == 0.0)
        textView.setGone()
    else if (isFree)
        textView.text = context.getText(R.string.free)
    else {
        // The total is printed with Double's toString and not rounded, so 12.0 shows as 12.0 and
        // 12.5 as 12.5, unlike the rounded unit prices in bindResourcePrice.
        textView.text = when (paymentMethod?.paymentType) {
            PaymentType.CARD, PaymentType.POSTPAID -> {
                textView.setVisible()
                context.getString(
                    R.string.resource_price_total,
                    if (coworking.bookingPolicy?.bookingType == BookingType.DAILY) {
                        coworking.pricingScheme?.dayPriceCurrency
                    } else {
                        coworking.pricingScheme?.hourPriceCurrency
                    },
                    totalBookPrice.toString()
                )
            }
            PaymentType.SUBSCRIPTION -> {
                textView.setVisible()
                context.getString(
                    R.string.resource_price_total,
                    totalBookPrice.toString(),
                    context.getString(R.string.credits)
                )
            }
            else -> {
                // A null payment method and any other type land here and print the total as
                // credits, exactly as subscription does.
                textView.setVisible()
                context.getString(
                    R.string.resource_price_total,
                    totalBookPrice.toString(),
                    context.getString(R.string.credits)
                )
            }
        }
    }
}

@BindingAdapter("enableConfirmTime")
fun bindEnableConfirmTime(button: AppCompatButton, event: Event?) {
    val context = button.context
    // Enablement and styling both follow whether an event is selected, so clearing the selection
    // disables the button and restores the grey bordered look.
    button.isEnabled = event != null

    if (event != null) {
        button.background =
            ResourcesCompat.getDrawable(context.resources, R.drawable.bordered_app_fill, null)
        button.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
    } else {
        button.background =
            ResourcesCompat.getDrawable(context.resources, R.drawable.bordered_gray, null)
        button.setTextColor(ResourcesCompat.getColor(context.resources, R.color.color_74b39f, null))
    }
}

@BindingAdapter("customHeight")
fun setLayoutHeight(view: View, height: Float) {
    // The view must already have layout params, as from inflation inside a parent, because the
    // height is written into the existing object. The float is truncated to whole pixels, so 48.9
    // becomes 48, and assigning the params back triggers a new layout pass.
    val layoutParams = view.layoutParams
    layoutParams.height = height.toInt()
    view.layoutParams = layoutParams
}

/** The pill text of a booking type: per hour or per day. */
fun toUiText(bookingType: BookingType): UiText =
    UiText.StringResource(if (bookingType == BookingType.DAILY) R.string.per_day else R.string.per_hour)
