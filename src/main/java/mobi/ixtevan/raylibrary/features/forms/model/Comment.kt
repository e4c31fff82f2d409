/*
 * Moves a form-submission comment, with its optional attachments and author profile, through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel walk the fields in the same order,
 * starting with the attachment list. Nullable nested parts get a leading 0/1 presence flag, so the
 * reader knows whether nested data follows.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile

data class Comment(
    val attachments: List<CommentAttachment>?,
    val comment: String,
    val date: String,
    val formSubmitId: Int,
    val id: Int,
    val isSeen: Int,
    val nameUser: String?,
    val profile: UserProfile?,
    val type: Int,
    val userId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachments.size)
            for (attachment in attachments) {
                attachment.writeToParcel(dest, flags)
            }
        }
        dest.writeString(comment)
        dest.writeString(date)
        dest.writeInt(formSubmitId)
        dest.writeInt(id)
        dest.writeInt(isSeen)
        // nameUser is nullable but is written as a plain string with no flag. The reader takes it
        // without a cast, so a null value round-trips.
        dest.writeString(nameUser)
        // The profile has a presence flag but no count. A 1 is followed directly by the
        // UserProfile's own fields, and its CREATOR must consume them exactly before type is read.
        if (profile == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            profile.writeToParcel(dest, flags)
        }
        dest.writeInt(type)
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            val hasAttachments = parcel.readInt()
            val attachments = if (hasAttachments != 0) {
                val count = parcel.readInt()
                (1..count).map { CommentAttachment.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }
            // These non-null casts match constructor fields that can never be null, so the reads
            // depend on writeToParcel having put real strings at these positions.
            val comment = parcel.readString() as String
            val date = parcel.readString() as String
            val formSubmitId = parcel.readInt()
            val id = parcel.readInt()
            val isSeen = parcel.readInt()
            val nameUser = parcel.readString()
            val hasProfile = parcel.readInt()
            val profile = if (hasProfile != 0) {
                UserProfile.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val type = parcel.readInt()
            val userId = parcel.readString() as String
            return Comment(
                attachments,
                comment,
                date,
                formSubmitId,
                id,
                isSeen,
                nameUser,
                profile,
                type,
                userId)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
