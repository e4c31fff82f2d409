/*
 * Holds one booking of a coworking resource, with its payments, optional sub-resource, appointment
 * and check-in details, policy, invitees and invoices, and carries it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must stay in step: the constructor
 * reads each field in the same order and encoding that writeToParcel writes it. Adding, removing
 * or reordering a field in one needs the same change in the other. The status stays a raw integer
 * and becomes a MyBookingStatus only when bookingStatus is read.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MyBooking(
    val id: Int,
    var status: Int,
    var startTime: String,
    var endTime: String,
    val title: String?,
    val note: String?,
    val resource: Coworking,
    val payments: List<CoworkingPayment>,
    val subResource: CoworkingSubResource?,
    val userId: Int,
    val userFullName: String,
    /** An appointment's visit, visitor contact, type and check-in state (the schedule's bookings). */
    val visitId: Int? = null,
    val contactId: Int? = null,
    val appointmentType: AppointmentType? = null,
    val isCheckedIn: Boolean = false,
    val isCheckedOut: Boolean = false,
    /** The booking's rules, invitees, linked invoices, QR code and why it was cancelled or rejected. */
    val bookingPolicy: BookingPolicy? = null,
    val invitees: List<CoworkingInvitee>? = null,
    val invoices: List<LinkedInvoiceId>? = null,
    val qrCode: String? = null,
    val cancellationReason: String? = null
) : Parcelable {
    /**
     * Nested objects are rebuilt through parcelableCreator. The non-null strings were written from
     * non-null properties, so the !! reads hold for parcels that writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcelableCreator<Coworking>().createFromParcel(parcel),
        ArrayList<CoworkingPayment>().apply {
            // The count written just before the payments says how many bodies follow: a booking
            // with 2 payments reads 2 here, then 2 payment bodies.
            repeat(parcel.readInt()) {
                add(parcelableCreator<CoworkingPayment>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcelableCreator<CoworkingSubResource>().createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString()?.let { AppointmentType(it) },
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readParcelable(BookingPolicy::class.java.classLoader),
        parcel.createTypedArrayList(CoworkingInvitee),
        parcel.createTypedArrayList(parcelableCreator<LinkedInvoiceId>()),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Computed from status on every access, so a changed status shows at once, and a code such as
     * 7 yields UNKNOWN.
     */
    val bookingStatus: MyBookingStatus
        get() = MyBookingStatus.fromInt(status)

    /**
     * Only code 3 counts, so a REJECTED booking (5) returns false.
     */
    fun isCancelled(): Boolean = bookingStatus == MyBookingStatus.CANCELLED

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(title)
        parcel.writeString(note)
        resource.writeToParcel(parcel, flags)
        parcel.writeInt(payments.size)
        payments.forEach { it.writeToParcel(parcel, flags) }
        // A 0/1 marker comes first so the reader knows whether a body follows. resource needs no
        // marker because its type is non-null.
        if (subResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subResource.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userId)
        parcel.writeString(userFullName)
        parcel.writeValue(visitId)
        parcel.writeValue(contactId)
        // Only the name is written; the reader passes that string back to AppointmentType's
        // constructor, and null stays null.
        parcel.writeString(appointmentType?.name)
        parcel.writeInt(if (isCheckedIn) 1 else 0)
        parcel.writeInt(if (isCheckedOut) 1 else 0)
        parcel.writeParcelable(bookingPolicy, flags)
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a missing list and an empty list stay distinct.
        parcel.writeTypedList(invitees)
        parcel.writeTypedList(invoices)
        parcel.writeString(qrCode)
        parcel.writeString(cancellationReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyBooking> {
        override fun createFromParcel(parcel: Parcel): MyBooking {
            return MyBooking(parcel)
        }

        override fun newArray(size: Int): Array<MyBooking?> {
            return arrayOfNulls(size)
        }
    }
}
