/*
 * Holds one page of form submissions and a flag telling whether more pages exist, and makes them
 * Parcelable so the page can be passed between Android components.
 */
package mobi.ixtevan.raylibrary.features.forms.api

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

data class AllSubmissionsResponse(
    val submissions: List<FormSubmission>,
    val hasMore: Boolean
) : Parcelable {
    /**
     * Reads fields in the same order that writeToParcel writes them. List(n) runs the lambda n
     * times, so each call reads one submission, and a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        submissions = List(parcel.readInt()) { FormSubmission.CREATOR.createFromParcel(parcel) },
        hasMore = parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size-prefixed list, each element written without a null marker
        dest.writeInt(submissions.size)
        for (submission in submissions) {
            submission.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasMore) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AllSubmissionsResponse> {
        override fun createFromParcel(parcel: Parcel): AllSubmissionsResponse {
            return AllSubmissionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<AllSubmissionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
