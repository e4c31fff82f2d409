/*
 * Holds one visit record with its host, visitors, vehicles and category, and turns its integer
 * flags into yes/no answers used to decide which actions a visit allows. Status answers come from
 * VisitItemRequestStatus.fromInt, and canCheckIn and canCheckOut combine that status with the
 * check-in and check-out flags. The record and its nested VisitHost pass through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. The
 * two date getters turn the stored UTC strings into display text through DateManipulationHelper.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper

/**
 * The Int? fields checkedIn, checkedOut, canResubmit and canCancel work as flags: only the value 1
 * counts as true, and null or any other number counts as false.
 */
data class VisitItem(
        val id: Int,
        val domainId: Int?,
        val hostId: Int?,
        val startTimeUtc: String?,
        val endTimeUtc: String?,
        @Deprecated("Use startTimeUtc")
        val startTime: String?,
        @Deprecated("Use endTimeUtc")
        val endTime: String?,
        var status: Int?,
        val statusUpdatedBy: Int?,
        val checkedIn: Int?,
        val checkedOut: Int?,
        val checkedOutOn: String?,
        val checkedInOn: String?,
        var comments: String,
        val code: String?,
        val qrUrl: String?,
        val address: String?,
        val visitPurpose: String?,
        val category: VisitCategory?,
        val createdAt: String?,
        val updatedAt: String?,
        val canResubmit: Int?,
        val canCancel: Int?,
        val visitVisitors: List<VisitVisitorItem>?,
        var visitVehicles: List<VisitVehicleItem>?,
        val host: VisitHost?
) : Parcelable {

    /**
     * Maps the integer status codes 1 to 4 onto named request states.
     */
    enum class VisitItemRequestStatus(val value: Int) {
        PENDING(1), APPROVED(2), DENIED(3), CANCELED(4);

        companion object {
            /**
             * Any value other than 1, 2 or 3 falls to CANCELED, including null, 0 and unknown
             * codes such as 7, so a visit with no status is treated as canceled.
             */
            fun fromInt(value: Int?) = when (value) {
                VisitItemRequestStatus.PENDING.value -> VisitItemRequestStatus.PENDING
                VisitItemRequestStatus.APPROVED.value -> VisitItemRequestStatus.APPROVED
                VisitItemRequestStatus.DENIED.value -> VisitItemRequestStatus.DENIED
                else -> VisitItemRequestStatus.CANCELED
            }
        }
    }

    /**
     * Recomputed on every read from the mutable status field, so it reflects later changes to
     * status.
     */
    val visitItemStatus: VisitItemRequestStatus
        get() = VisitItemRequestStatus.fromInt(status)

    /**
     * Only exactly 1 gives true; null, 0 or 2 all give false.
     */
    fun canCancel(): Boolean {
        return canCancel == 1
    }

    fun canResubmit(): Boolean {
        return canResubmit == 1
    }

    val isCheckedIn: Boolean
        get() = checkedIn == 1

    val isCheckedOut: Boolean
        get() = checkedOut == 1

    /**
     * True only for a PENDING or APPROVED visit that is not yet checked in; for example, status 2
     * with checkedIn null gives true, while status null maps to CANCELED and gives false.
     */
    fun canCheckIn(): Boolean {
        return !listOf(VisitItemRequestStatus.CANCELED, VisitItemRequestStatus.DENIED)
                .contains(visitItemStatus) && !isCheckedIn
    }

    /**
     * Needs an active status, checkedIn == 1 and checkedOut != 1; for example, status 1, checkedIn
     * 1 and checkedOut 0 gives true.
     */
    fun canCheckOut(): Boolean {
        return !listOf(VisitItemRequestStatus.CANCELED, VisitItemRequestStatus.DENIED)
                .contains(visitItemStatus) &&
                !isCheckedOut && isCheckedIn
    }

    // Each nullable non-string field is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings are written with no flag because Parcel.writeString stores null itself, and
        // readString gives it back.
        dest.writeInt(id)
        if (domainId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(domainId)
        }
        if (hostId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hostId)
        }
        dest.writeString(startTimeUtc)
        dest.writeString(endTimeUtc)
        dest.writeString(startTime)
        dest.writeString(endTime)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Needs the !! because status is a var, so Kotlin cannot smart-cast it after the null
            // check.
            dest.writeInt(status!!)
        }
        if (statusUpdatedBy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusUpdatedBy)
        }
        if (checkedIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(checkedIn)
        }
        if (checkedOut == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(checkedOut)
        }
        dest.writeString(checkedOutOn)
        dest.writeString(checkedInOn)
        // comments is non-null here, and the reader still falls back to "" if readString returns
        // null.
        dest.writeString(comments)
        dest.writeString(code)
        dest.writeString(qrUrl)
        dest.writeString(address)
        dest.writeString(visitPurpose)
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Category fields are written inline after the flag, and VisitCategory.CREATOR reads
            // them back at the same point.
            category.writeToParcel(dest, flags)
        }
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        if (canResubmit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(canResubmit)
        }
        if (canCancel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(canCancel)
        }
        if (visitVisitors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes first so the reader's List(n) call knows how many items to read.
            dest.writeInt(visitVisitors.size)
            for (item in visitVisitors) {
                item.writeToParcel(dest, flags)
            }
        }
        if (visitVehicles == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Needs the !! because visitVehicles is a var and cannot be smart-cast.
            dest.writeInt(visitVehicles?.size!!)
            for (item in visitVehicles!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (host == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            host.writeToParcel(dest, flags)
        }
    }

    /**
     * 0 means no special objects, such as file descriptors, are in the flattened data.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitItem> {
        override fun createFromParcel(parcel: Parcel): VisitItem {
            // Kotlin evaluates the arguments left to right, so each flag read comes right before
            // its value read and matches the write order in writeToParcel. Reading out of step
            // would shift every later field.
            return VisitItem(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else VisitCategory.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { VisitVisitorItem.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { VisitVehicleItem.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() == 0) null else VisitHost.createFromParcel(parcel)
            )
        }

        /**
         * Needed by the Parcelable.Creator contract; it returns an array of nulls for the
         * framework to fill.
         */
        override fun newArray(size: Int): Array<VisitItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns "" unless endTimeUtc is non-empty, even when only the start date is asked for. For
     * the start date, startTimeUtc must also be non-empty. It formats as a short weekday, short
     * month and day-of-month in the domain time zone.
     */
    fun getVisitDateMonthDayFormat(isEndDate: Boolean = false): String {
        if (isEndDate || !startTimeUtc.isNullOrEmpty())
            if (!endTimeUtc.isNullOrEmpty())
                return DateManipulationHelper.strDateFromUtcToDomainTimezone(if (isEndDate) endTimeUtc else startTimeUtc, "EEE, MMM d")
        return ""
    }

    /**
     * Uses the same guards as getVisitDateMonthDayFormat and formats as a 12-hour clock with an
     * AM/PM marker.
     */
    fun getVisitDateHourFormat(isEndDate: Boolean = false): String {
        if (isEndDate || !startTimeUtc.isNullOrEmpty())
            if (!endTimeUtc.isNullOrEmpty())
                return DateManipulationHelper.strDateFromUtcToDomainTimezone(if (isEndDate) endTimeUtc else startTimeUtc, "hh:mm aa")
        return ""
    }


    /**
     * Host summary nested in a visit and parceled inline by VisitItem.writeToParcel.
     */
    data class VisitHost(
            val userId: Int,
            val fname: String?,
            val lname: String?,
            val image: String?,
            val phone: String?
    ) : Parcelable {

        /**
         * A non-empty first name is always followed by a space, so fname "A" with lname null gives
         * "A ", and both names empty gives "".
         */
        val fullName: String
            get() {
                val fullVisitorName = StringBuilder()
                if (!fname.isNullOrEmpty())
                    fullVisitorName.append(fname).append(" ")
                if (!lname.isNullOrEmpty())
                    fullVisitorName.append(lname)
                return fullVisitorName.toString()
            }

        /**
         * The order userId, fname, lname, image, phone must match createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(userId)
            dest.writeString(fname)
            dest.writeString(lname)
            dest.writeString(image)
            dest.writeString(phone)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<VisitHost> {
            /**
             * Reads the five fields in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): VisitHost {
                return VisitHost(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            /**
             * Required by Parcelable.Creator; it returns an array of nulls of the requested size.
             */
            override fun newArray(size: Int): Array<VisitHost?> {
                return arrayOfNulls(size)
            }
        }
    }
}
