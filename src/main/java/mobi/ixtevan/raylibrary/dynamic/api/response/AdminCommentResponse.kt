/*
 * Wraps a single submitted Comment so it can be passed through an Android Parcel, handing all
 * reading and writing to Comment's own parcel code.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.forms.model.Comment

data class AdminCommentResponse(
    val submitComment: Comment
) : Parcelable {
    /**
     * Reads the Comment straight from the current parcel position, which works only because
     * writeToParcel writes it inline with no class-name header.
     */
    private constructor(parcel: Parcel) : this(
        Comment.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        submitComment.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminCommentResponse> = object : Parcelable.Creator<AdminCommentResponse> {
            override fun createFromParcel(parcel: Parcel): AdminCommentResponse {
                return AdminCommentResponse(parcel)
            }

            override fun newArray(size: Int): Array<AdminCommentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
