/*
 * Data-binding adapters that turn a visit or a booking into a status chip, plus text views for
 * date, time and appointment type. Each adapter takes a nullable model. A null model hides the
 * view, except in the booking status chip, where it leaves the chip as it already was.
 */
package mobi.ixtevan.raylibrary.features.schedule.utils

import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import kotlin.collections.firstOrNull
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBookingStatus
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper.currentTimeUtcAsLong
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper.millisFromUtcDateStr
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper.strDateFromUtcToDomainTimezone
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import android.widget.TextView

@BindingAdapter("chipVehicleStatus")
fun bindVehicleStatusChip(chip: Chip, visitItem: VisitItem?) {
    // Only the first entry in visitVehicles counts. If the visit, that entry or its vehicle is
    // null, the chip is hidden and nothing else is set.
    val visitVehicle = visitItem?.visitVehicles?.firstOrNull()?.vehicle ?: kotlin.run {
        chip.setGone()
        return
    }

    val ctx = chip.context
    // The chip is made visible before the status check, because a null status in the branch below
    // hides it again.
    chip.setVisible()
    // NONE and DROPPED_OFF both show as parked. READY and PREPARING share the warning color but
    // have different labels.
    when (visitItem?.visitVehicles?.firstOrNull()?.vehicle?.vehicleStatus) {
        null -> chip.setGone()
        VehicleStatus.NONE, VehicleStatus.DROPPED_OFF -> {
            chip.setColorState(ColorState.DEFAULT)
            chip.text = ctx.getString(R.string.parked)
        }
        VehicleStatus.REQUESTED -> {
            chip.setColorState(ColorState.ERROR)
            chip.text = ctx.getString(R.string.requested)
        }
        VehicleStatus.PREPARING -> {
            chip.setColorState(ColorState.WARNING)
            chip.text = ctx.getString(R.string.preparing)
        }
        VehicleStatus.READY -> {
            chip.setColorState(ColorState.WARNING)
            chip.text = ctx.getString(R.string.ready)
        }
        VehicleStatus.HANDED_OVER -> {
            chip.setColorState(ColorState.SUCCESS)
            chip.text = ctx.getString(R.string.handed_over)
        }
    }
}

@BindingAdapter("scheduleStatus")
fun bindStatusDetails(chip: Chip, item: MyBooking?) {
    if (item == null) return
    val ctx = chip.context

    val endTime = item.endTime

    val currentDate = currentTimeUtcAsLong()
    val endDate = millisFromUtcDateStr(endTime)
    // Compares epoch millis, so with an end time of 10:00 UTC the booking counts as expired from
    // 10:00:00.001 onward.
    val isExpired = currentDate > endDate

    // Cancelled wins over everything else. After that come checked out, then checked in, then
    // expired. So a checked-in booking past its end time still shows checked in, and expired
    // appears only for bookings never checked in.
    if (item.bookingStatus == MyBookingStatus.CANCELLED) {
        chip.text = ctx.getString(R.string.cancelled)
        chip.setColorState(ColorState.CANCEL)
    } else {
        if (item.isCheckedOut) {
            chip.text = ctx.getString(R.string.checked_out)
            chip.setColorState(ColorState.DEFAULT)
        } else if (item.isCheckedIn) {
            chip.text = ctx.getString(R.string.checked_in)
            chip.setColorState(ColorState.SUCCESS)
        } else if (isExpired) {
            chip.text = ctx.getString(R.string.expired)
            chip.setColorState(ColorState.ERROR)
        } else {
            chip.text = ctx.getString(R.string.confirmed)
            chip.setColorState(ColorState.SUCCESS)
        }
    }
}

@BindingAdapter("scheduleDate")
fun bindScheduleDate(view: TextView, item: String?) {
    item?.let {
        // The UTC string is shown in the domain timezone as a short day and date, for example
        // "Mon, Jan 6".
        view.text = strDateFromUtcToDomainTimezone(it, "EEE, MMM d")
        view.setVisible()
    } ?: view.setGone()
}

@BindingAdapter("scheduleTime")
fun bindScheduleTime(view: TextView, item: String?) {
    item?.let {
        // The time is shown on a 12-hour clock with an AM/PM marker, for example "02:05 PM".
        view.text = strDateFromUtcToDomainTimezone(it, "hh:mm aa")
        view.setVisible()
    } ?: view.setGone()
}

@BindingAdapter("appointmentText")
fun bindAppointmentText(view: TextView, myBooking: MyBooking?) {
    // A non-null booking sets the text but never calls setVisible. A null appointmentType leaves
    // the text empty.
    myBooking?.let {
        view.text = it.appointmentType?.name
    } ?: view.setGone()
}
