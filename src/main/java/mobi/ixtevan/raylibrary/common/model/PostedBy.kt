/*
 * Holds who posted an item and can be written to and rebuilt from an Android Parcel, with the
 * optional FeedFollow written after a presence flag.
 */
package mobi.ixtevan.raylibrary.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PostedBy(

    val userId: Int,

    val fname: String?,

    val lname: String?,

    val image: String?,

    val fullname: String?,

    var feedFollow: FeedFollow? = null,

) : Parcelable, Serializable {
    /**
     * Prefers a non-empty fullname; otherwise joins fname and lname with a space, so Ann with an
     * empty lname gives Ann, and Ann with Lee gives Ann Lee.
     */
    val displayName: String? get() {
        return if (!fullname.isNullOrEmpty()) {
            fullname
        } else {
            fname + (if (lname.isNullOrEmpty()) "" else " $lname")
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(fname)
        out.writeString(lname)
        out.writeString(image)
        out.writeString(fullname)
        // Writes 1 or 0 so the reader knows whether FeedFollow fields follow; the write order here
        // must match the reads in createFromParcel exactly.
        out.writeInt(if (feedFollow == null) 0 else 1)
        feedFollow?.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PostedBy> {
        /**
         * Reads the fields in writeToParcel's order; a flag of 0 leaves feedFollow null.
         */
        override fun createFromParcel(parcel: Parcel) = PostedBy(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else FeedFollow.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PostedBy?> = arrayOfNulls(size)
    }
}
