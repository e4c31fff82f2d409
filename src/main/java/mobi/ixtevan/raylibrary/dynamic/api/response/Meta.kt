/*
 * Carries a response status and an optional MetaAction, parcelling the status string, then an int
 * presence marker and, when an action is set, the action's fields.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

import android.os.Parcel
import android.os.Parcelable

data class Meta(
    val status: String,
    val action: MetaAction?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) { null } else { MetaAction.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        // A 0/1 flag tells whether an action follows
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel): Meta {
                return Meta(parcel)
            }

            override fun newArray(size: Int): Array<Meta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
