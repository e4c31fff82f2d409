/*
 * Makes an appointment type name Parcelable, writing its one string and reading it back through
 * CREATOR.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentType(
  val name: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  class Creator : Parcelable.Creator<AppointmentType> {
    override fun createFromParcel(parcel: Parcel) = AppointmentType(parcel.readString())

    override fun newArray(size: Int) = arrayOfNulls<AppointmentType>(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AppointmentType> = Creator()
  }
}
