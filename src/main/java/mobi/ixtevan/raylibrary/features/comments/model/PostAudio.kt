package mobi.ixtevan.raylibrary.features.comments.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A voice note attached to a post, discussion or comment. fileName names the file on the server
 * (fetched through v1/Feed/GetFeedAudioFile with itemId or threadCommentId); localFilePath is set
 * once the file is on the device, or right away for a note just recorded. duration is in seconds.
 */
data class PostAudio(
    val fileName: String? = null,
    var localFilePath: String? = null,
    val itemId: Int? = null,
    val threadCommentId: Int? = null,
    val duration: Int? = null
) : Parcelable, Serializable {

    /**
     * Reads in writeToParcel's order. The three Ints go through readValue so that a null survives
     * the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(localFilePath)
        // writeValue rather than writeInt, because these Ints may be null.
        parcel.writeValue(itemId)
        parcel.writeValue(threadCommentId)
        parcel.writeValue(duration)
    }

    override fun describeContents(): Int = 0

    /**
     * The platform finds a Parcelable's creator by the field name CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<PostAudio> {
        override fun createFromParcel(parcel: Parcel): PostAudio = PostAudio(parcel)

        override fun newArray(size: Int): Array<PostAudio?> = arrayOfNulls(size)
    }
}
