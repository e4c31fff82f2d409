/*
 * Holds one discussion post and moves it through an Android Parcel by writing its fields in a
 * fixed order and reading them back in that same order. Each nullable nested object (topic, vote,
 * poster, audio) is preceded by an int flag, 0 for null and 1 for present. Booleans travel as 0/1
 * ints, and the livestream goes through Java serialization. Two helper methods work out podcast
 * status from the livestream's fields.
 */
package mobi.ixtevan.raylibrary.features.discussions.model

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.common.model.PostedBy
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote
import mobi.ixtevan.raylibrary.data.api.model.feed.Livestream
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio

data class Discussion(
    val id: Int,
    val userId: String,
    val title: String?,
    var body: String?,
    val state: Int,
    val postedAt: Long,
    val topicId: Int,
    val topic: DiscussionTopic?,
    var score: Int,
    val childrenCount: Int,
    var userVote: UserVote?,
    val postedBy: PostedBy?,
    var audio: PostAudio?,
    val moderatorPost: Boolean,
    var isLocked: Boolean,
    val livestream: Livestream?,
    var trendingNotificationSent: Boolean,
): Parcelable {
    /**
     * True only when a livestream exists and its hlsStream is neither null nor blank. A null
     * livestream makes the safe call yield null, which isNullOrBlank treats as blank, so the
     * result is false.
     */
    fun isPodcastPost(): Boolean {
        return livestream?.hlsStream.isNullOrBlank().not()
    }

    fun isPodcastStillLive(): Boolean {
        // With hlsStream set and finishedAt null or blank, this returns true; once finishedAt
        // holds text, it returns false.
        return isPodcastPost() && livestream?.finishedAt.isNullOrBlank()
    }

    /**
     * Every read must mirror writeToParcel call for call, because reordering a field on one side
     * shifts all later reads. The !! on userId throws if the parcel holds a null string there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else DiscussionTopic.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else UserVote.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PostedBy.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PostAudio.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readSerializable() as Livestream?,
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(userId)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeInt(state)
        parcel.writeLong(postedAt)
        parcel.writeInt(topicId)
        // The 0/1 flag written first tells the parcel constructor whether to call createFromParcel
        // or to use null.
        if (topic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topic.writeToParcel(parcel, flags)
        }
        parcel.writeInt(score)
        parcel.writeInt(childrenCount)
        if (userVote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // userVote and audio are var properties, so Kotlin cannot smart-cast them after the
            // null check, hence the !!.
            userVote!!.writeToParcel(parcel, flags)
        }
        if (postedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postedBy.writeToParcel(parcel, flags)
        }
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (moderatorPost) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        // Written with writeSerializable, so the value must be Serializable or null; it is read
        // back with a cast to Livestream?.
        parcel.writeSerializable(livestream)
        parcel.writeInt(if (trendingNotificationSent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Discussion> {
        override fun createFromParcel(parcel: Parcel): Discussion {
            return Discussion(parcel)
        }

        override fun newArray(size: Int): Array<Discussion?> {
            return arrayOfNulls(size)
        }
    }
}
