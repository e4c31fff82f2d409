/*
 * Describes an action with a type, a title and optional message and ok texts, parcelled as four
 * strings in declaration order.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

import android.os.Parcel
import android.os.Parcelable

class MetaAction(
    val type: String,
    val title: String,
    val message: String?,
    val ok: String?
) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them; type and title are asserted
     * non-null, while message and ok may come back null because writeString accepts null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(ok)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MetaAction> = object : Parcelable.Creator<MetaAction> {
            override fun createFromParcel(parcel: Parcel): MetaAction {
                return MetaAction(parcel)
            }

            override fun newArray(size: Int): Array<MetaAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
