/*
 * Holds one language's texts for a form element and writes them to a Parcel. Creator reads them
 * back in the same order to rebuild the object.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

data class Translation(
	val description: String?,
	val lang: String,
	val name: String?,
	val placeholder: String?,
	val displayName: String?
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(description)
		parcel.writeString(lang)
		parcel.writeString(name)
		parcel.writeString(placeholder)
		parcel.writeString(displayName)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Translation> {
		/**
		 * Only lang is unwrapped with !!, matching its non-null declaration. The other four stay
		 * nullable, and all five are read in the order writeToParcel wrote them.
		 */
		override fun createFromParcel(parcel: Parcel): Translation {
			return Translation(
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Translation?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Translation> = Creator()
	}
}
