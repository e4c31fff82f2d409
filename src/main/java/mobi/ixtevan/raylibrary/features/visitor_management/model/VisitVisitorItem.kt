/*
 * Carries one visitor's attendance on a visit as a Parcelable, with derived flags for check-in,
 * check-out and list status. Each nullable field is written behind a 0 or 1 presence marker. The
 * creator reads that marker to decide whether a value follows, so writer and reader must keep the
 * same field order.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable visitor from a visit
 */
data class VisitVisitorItem(
    val visitId: Int,
    val visitorId: Int,
    val checkedIn: Int?,
    val checkedInOn: String?,
    val checkedOut: Int?,
    val checkedOutOn: String?,
    val visitor: Visitor?
) : Parcelable {

    /**
     * Only a stored 1 counts as checked in; null, 0 or any other number, such as 2, gives false.
     */
    val isCheckedIn: Boolean
        get() {
            if (checkedIn == null) return false
            return checkedIn == 1
        }

    val isCheckedOut: Boolean
        get() {
            if (checkedOut == null) return false
            return checkedOut == 1
        }

    val initials: String?
        get() = visitor?.initials

    /**
     * A missing visitor reads as not whitelisted; isBlacklisted below behaves the same way.
     */
    val isWhitelisted: Boolean
        get() = visitor?.isWhitelisted == true

    val isBlacklisted: Boolean
        get() = visitor?.isBlacklisted == true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visitId)
        parcel.writeInt(visitorId)
        // Marker 0 means null, with nothing after it; marker 1 is followed by the value, so
        // checkedIn 3 writes 1 and then 3.
        if (checkedIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkedIn)
        }
        parcel.writeString(checkedInOn)
        if (checkedOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkedOut)
        }
        parcel.writeString(checkedOutOn)
        // The visitor is written by its own writeToParcel after its marker and is read back
        // through the parcelize creator for Visitor.
        if (visitor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visitor.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitVisitorItem> {
        override fun createFromParcel(parcel: Parcel): VisitVisitorItem {
            return VisitVisitorItem(
                visitId = parcel.readInt(),
                visitorId = parcel.readInt(),
                checkedIn = if (parcel.readInt() == 0) null else parcel.readInt(),
                checkedInOn = parcel.readString(),
                checkedOut = if (parcel.readInt() == 0) null else parcel.readInt(),
                checkedOutOn = parcel.readString(),
                visitor = if (parcel.readInt() == 0) null else parcelableCreator<Visitor>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitVisitorItem?> {
            return arrayOfNulls(size)
        }
    }
}
