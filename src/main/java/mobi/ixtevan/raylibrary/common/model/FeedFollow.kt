package mobi.ixtevan.raylibrary.common.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Whether the current user follows the author of a post.
 */
data class FeedFollow(

    var followState: FollowState = FollowState.UNFOLLOWED,

) : Parcelable, Serializable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(followState.value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FeedFollow> {
        override fun createFromParcel(parcel: Parcel) = FeedFollow(
            FollowState.fromInt(parcel.readInt())
        )

        override fun newArray(size: Int): Array<FeedFollow?> = arrayOfNulls(size)
    }
}
