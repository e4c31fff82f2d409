/*
 * Describes one payment option, with its type, icon and mutable display state, and can travel
 * through a Parcel or Java serialization. Identity rests on id alone, and the creator reads fields
 * back in the exact order writeToParcel writes them.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PaymentMethod(
    val id: Int,
    val title: String,
    val imageIcon: Int,
    val paymentType: PaymentType,
    var paymentInfo: String? = null,
    var displayInfo: String? = null,
    var showChangeBtn: Boolean = false,
    var enabled: Boolean = true,
    val description: String? = null
) : Parcelable, Serializable {

    /**
     * This equals and the hashCode below replace the data class versions and use only id. Two
     * methods with id 2 but different titles or enabled flags are therefore equal and collapse to
     * one entry in a set.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PaymentMethod) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(imageIcon)
        // Stored by enum name and read back with valueOf, which throws if the name matches no
        // PaymentType constant.
        parcel.writeString(paymentType.name)
        parcel.writeString(paymentInfo)
        parcel.writeString(displayInfo)
        // Booleans go out as 1 or 0 and come back as != 0, so any non-zero value reads as true.
        parcel.writeInt(if (showChangeBtn) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethod> {
        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                PaymentType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
