/*
 * Holds one discussion topic and makes it Parcelable by hand. The parcel constructor reads the
 * fields in the same order that writeToParcel writes them.
 */
package mobi.ixtevan.raylibrary.features.discussions.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A topic discussions are filed under, with its name and icon.
 */
data class DiscussionTopic(
    val id: Int,
    val name: String?,
    val imageUrl: String?
) : Parcelable {

    /**
     * The reads follow the order id, name, imageUrl; changing this order without changing
     * writeToParcel would mix up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object is named CREATOR, which is the static field Android looks up to rebuild
     * a topic from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<DiscussionTopic> {
        override fun createFromParcel(parcel: Parcel): DiscussionTopic = DiscussionTopic(parcel)

        override fun newArray(size: Int): Array<DiscussionTopic?> = arrayOfNulls(size)
    }
}
