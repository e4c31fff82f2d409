/*
 * Parcels a comment attachment as three strings in order, followed by the nested Attachment. The
 * Attachment is written inline by its own writeToParcel and read back by Attachment.CREATOR. It
 * has no presence flag because the property is non-nullable.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

data class CommentAttachment(val id: String,
                             val attachUrl: String,
                             val attachType: String,
                             val attachment: Attachment) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(attachUrl)
        dest.writeString(attachType)
        attachment.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentAttachment> {
        override fun createFromParcel(parcel: Parcel): CommentAttachment {
            val id = parcel.readString() as String
            val attachUrl = parcel.readString() as String
            val attachType = parcel.readString() as String
            // This read must come after the three strings, because the nested object's bytes
            // follow them directly in the parcel.
            val attachment = Attachment.CREATOR.createFromParcel(parcel)

            return CommentAttachment(
                id,
                attachUrl,
                attachType,
                attachment)
        }

        override fun newArray(size: Int): Array<CommentAttachment?> {
            return arrayOfNulls(size)
        }
    }
}
