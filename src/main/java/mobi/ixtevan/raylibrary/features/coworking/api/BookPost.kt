/*
 * Holds a booking request that can travel through an Android Parcel. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them. Nullable non-string fields are preceded
 * by an int flag, 0 for null and 1 otherwise. The invitee list also writes its size before its
 * elements. id and status default to -1 when not supplied.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingInvitee
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod

data class BookPost(
  val type: Int,
  val startTime: String?,
  val endTime: String?,
  val note: String?,
  val subResourceId: Int?,
  val paymentMethod: PaymentMethod?,
  val subscriptionId: String?,
  var inviteesEmails: List<CoworkingInvitee>?,
  val title: String?,
  var id: Int = -1,
  var status: Int = -1
) : Parcelable {
  /**
   * This must mirror writeToParcel field for field, since adding or reordering a read on only one
   * side shifts every later read.
   */
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
    parcel.readInt().let { if (it == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel) },
    parcel.readString(),
    parcel.readInt().let {
      // Any nonzero flag counts as present here, though writeToParcel only ever writes 1.
      if (it == 0) null else {
        // presence flag is followed by the list size
        val size = parcel.readInt()
        // For example, the ints 1 and 2 are followed by two invitee records, which are read in
        // order.
        val list = ArrayList<CoworkingInvitee>(size)
        repeat(size) {
          list.add(CoworkingInvitee.CREATOR.createFromParcel(parcel))
        }
        list
      }
    },
    parcel.readString(),
    parcel.readInt(),
    parcel.readInt()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(type)
    parcel.writeString(startTime)
    parcel.writeString(endTime)
    parcel.writeString(note)
    // A null value is written as 0 alone, and a present value as 1 followed by the value.
    if (subResourceId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(subResourceId)
    }

    if (paymentMethod == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      paymentMethod.writeToParcel(parcel, flags)
    }
    parcel.writeString(subscriptionId)
    // The !! is needed because inviteesEmails is a var, so Kotlin cannot smart-cast it after the
    // null check.
    if (inviteesEmails == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(inviteesEmails!!.size)
      inviteesEmails!!.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(title)
    // These are written as plain ints without flags, so the default -1 round-trips unchanged.
    parcel.writeInt(id)
    parcel.writeInt(status)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * createFromParcel rebuilds a BookPost through the parcel constructor, and newArray returns an
   * array of nulls of the requested size.
   */
  companion object CREATOR : Parcelable.Creator<BookPost> {
    override fun createFromParcel(parcel: Parcel): BookPost {
      return BookPost(parcel)
    }

    override fun newArray(size: Int): Array<BookPost?> {
      return arrayOfNulls(size)
    }
  }


}
