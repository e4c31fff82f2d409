/*
 * Holds one form Comment and makes it Parcelable by handing the work entirely to Comment's parcel
 * reader and writer.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.forms.model.Comment

data class CommentResponse(
    val formComment: Comment
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        Comment.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writing the Comment inline rather than via writeParcelable keeps the bytes in the exact
     * layout that Comment.CREATOR expects when the private constructor reads them back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        formComment.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentResponse> = object : Parcelable.Creator<CommentResponse> {
            override fun createFromParcel(parcel: Parcel): CommentResponse {
                return CommentResponse(parcel)
            }

            override fun newArray(size: Int): Array<CommentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
