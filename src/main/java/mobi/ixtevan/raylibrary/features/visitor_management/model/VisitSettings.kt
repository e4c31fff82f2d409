/*
 * Holds visit settings as nullable ints and strings. The visitPurpose and visitCategory codes
 * become FieldState values through FieldState.fromInt. writeToParcel and createFromParcel must
 * walk the fields in the same order. Each nullable int is stored as a flag, 0 for null or 1 for
 * present, and the value follows only when the flag is 1.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

data class VisitSettings(
    val domain_id: Int?,
    val allowAutoApproval: Int?,
    val maximumVisitorCountForAutoApproval: Int?,
    val emailHostOnVisitUpdate: Int?,
    val pedestrianMode: Int?,
    val termsConditions: String?,
    val adminEmails: String?,
    val admins: List<String>?,
    val visitPurpose: Int?,
    val visitCategory: Int?) : Parcelable {

    /**
     * Returns true only when pedestrianMode is exactly 0. Null or any other value gives false.
     */
    fun isDefaultAddVisitMode() = pedestrianMode == 0

    /**
     * The result is null when visitPurpose is null, so callers must handle a missing state apart
     * from every FieldState.
     */
    val visitPurposeFieldState get() = visitPurpose?.let { FieldState.fromInt(it) }

    val visitCategoryFieldState get() = visitCategory?.let { FieldState.fromInt(it) }

    override fun describeContents(): Int = 0

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // In the else branch the val is smart-cast to Int, which lets writeInt take it directly.
        if(domain_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(domain_id)
        }
        if (allowAutoApproval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(allowAutoApproval)
        }
        if (maximumVisitorCountForAutoApproval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maximumVisitorCountForAutoApproval)
        }
        if (emailHostOnVisitUpdate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(emailHostOnVisitUpdate)
        }
        if (pedestrianMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pedestrianMode)
        }
        // writeString and writeStringList record null themselves, so these three fields need no
        // separate flag.
        dest.writeString(termsConditions)
        dest.writeString(adminEmails)
        dest.writeStringList(admins)
        if (visitPurpose == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitPurpose)
        }
        if (visitCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(visitCategory)
        }
    }

    companion object CREATOR : Parcelable.Creator<VisitSettings> {
        override fun createFromParcel(parcel: Parcel) = with(parcel){
            // The if condition runs before its branch, so the flag is read first. For example,
            // with flag 1 and value 42, the reads return 1 and then 42. A flag of 0 consumes no
            // value, which matches the writer.
            VisitSettings(
                domain_id = if (readInt() == 0) null else readInt(),
                allowAutoApproval = if(readInt() == 0) null else readInt(),
                maximumVisitorCountForAutoApproval = if(readInt() == 0) null else readInt(),
                emailHostOnVisitUpdate = if(readInt() == 0) null else readInt(),
                pedestrianMode = if(readInt() == 0) null else readInt(),
                termsConditions = readString(),
                adminEmails = readString(),
                admins = createStringArrayList(),
                visitPurpose = if (readInt() == 0) null else readInt(),
                visitCategory = if (readInt() != 0) readInt() else null)
        }

        override fun newArray(size: Int): Array<VisitSettings?> {
            return arrayOfNulls(size)
        }
    }
}
