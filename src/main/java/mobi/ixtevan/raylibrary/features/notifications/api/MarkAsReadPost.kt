/*
 * Carries a mark-as-read request, either a list of notification ids or an allNotifications value,
 * and makes it Parcelable by hand. writeToParcel and createFromParcel must agree on one layout:
 * each field starts with an int marker (0 for null, 1 otherwise), and the id list also writes its
 * size before the longs.
 */
package mobi.ixtevan.raylibrary.features.notifications.api

import android.os.Parcel
import android.os.Parcelable

data class MarkAsReadPost(
    val notificationsIds: List<@JvmSuppressWildcards Long>? = null,
    val allNotifications: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkAsReadPost> = object : Parcelable.Creator<MarkAsReadPost> {
            override fun createFromParcel(parcel: Parcel): MarkAsReadPost {
                // Any nonzero marker counts as present. An empty list writes marker 1 and size 0,
                // so it reads back as an empty list, not null.
                val notificationsIds = if (parcel.readInt()!=0)
                mutableListOf<Long>().also{ list ->
                    val n = parcel.readInt()
                    repeat(n){
                        val number = parcel.readLong()
                        list.add(number)
                    }
                } else null
                // This is read second because writeToParcel writes it second. Swapping the order
                // would misread the bytes.
                val allNotifications = if (parcel.readInt()!=0) parcel.readInt() else null
                return MarkAsReadPost(notificationsIds, allNotifications)
            }

            override fun newArray(size: Int): Array<MarkAsReadPost?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(notificationsIds==null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(notificationsIds.size)
            notificationsIds.forEach {
                dest.writeLong(it)
            }
        }
        if(allNotifications==null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(allNotifications)
        }
    }
}
