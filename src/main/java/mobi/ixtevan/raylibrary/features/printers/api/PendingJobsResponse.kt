/*
 * Moves a list of pending print jobs through a Parcel as a count followed by each job's own
 * record, read back through PendingPrintingJob.CREATOR.
 */
package mobi.ixtevan.raylibrary.features.printers.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob

data class PendingJobsResponse(val pendingJobs: List<PendingPrintingJob>) : Parcelable {
    // Items are stored back to back after the count, without per-item null markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { PendingPrintingJob.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because the reading constructor uses it to decide how many job
        // records to read; for example, 3 means three job records follow.
        parcel.writeInt(pendingJobs.size)
        for (job in pendingJobs) {
            job.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingJobsResponse> {
        override fun createFromParcel(parcel: Parcel): PendingJobsResponse {
            return PendingJobsResponse(parcel)
        }

        override fun newArray(size: Int): Array<PendingJobsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
