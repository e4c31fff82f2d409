package mobi.ixtevan.raylibrary.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether the current user follows the author of a post; the server sends follow_state as 0 or 1,
 * as FollowData does.
 */
data class FeedFollow(

    @SerializedName("follow_state") private val followStateValue: Int = FollowState.UNFOLLOWED.value,

) : Parcelable, Serializable {

    /**
     * Derived from the raw int on every read; only the int is stored and parcelled.
     */
    val followState: FollowState get() = FollowState.fromInt(followStateValue)

    /**
     * Only followStateValue is written; createFromParcel reads it back with one readInt, so both
     * must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(followStateValue)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FeedFollow> {
        override fun createFromParcel(parcel: Parcel) = FeedFollow(parcel.readInt())

        override fun newArray(size: Int): Array<FeedFollow?> = arrayOfNulls(size)
    }
}
