/*
 * Parcelable written out by hand: writeToParcel writes the one vote int, and the Parcel
 * constructor reads it back in the same order. The class is also Serializable.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * The current user's vote on a post, discussion or comment: 1 up, -1 down, 0 none.
 */
data class UserVote(
    var vote: Int
) : Parcelable, Serializable {

    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vote)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild a parcelled UserVote.
     */
    companion object CREATOR : Parcelable.Creator<UserVote> {
        override fun createFromParcel(parcel: Parcel): UserVote = UserVote(parcel)

        override fun newArray(size: Int): Array<UserVote?> = arrayOfNulls(size)
    }
}
