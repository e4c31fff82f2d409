/*
 * Holds one submission-user record and writes it to a Parcel so it can pass between Android
 * components. Creator rebuilds it by reading the same values in the order they were written.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

data class SubmitUser(
	val formSubmitId: Int,
	val id: Int,
	val type: String,
	val userId: Int
)  : Parcelable
{
	// The write order (int, int, string, int) must match the reads in createFromParcel; changing
	// one side alone shifts every later value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(formSubmitId)
		parcel.writeInt(id)
		parcel.writeString(type)
		parcel.writeInt(userId)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<SubmitUser> {
		override fun createFromParcel(parcel: Parcel): SubmitUser {
			return SubmitUser(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel
					.readInt()
			)
		}

		override fun newArray(size: Int): Array<SubmitUser?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SubmitUser> = Creator()
	}
}
