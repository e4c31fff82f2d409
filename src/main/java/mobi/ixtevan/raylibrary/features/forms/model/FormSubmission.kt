/*
 * Holds one form submission together with its form, reporter profiles, comments, invoices,
 * permissions and assignments, and passes it between Android components as a Parcelable. The Gson
 * annotations map the JSON keys "user" and "comment" onto submissionUser and commentsList. The
 * helper methods derive display values from the fields: a title, reporter names, category data
 * from the nested form, and permission and role checks. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order. Each nullable non-string value is preceded by
 * a 0/1 presence int, and each list by its size, so a new field must go at the same position on
 * both sides.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

/**
 * case and status are var so callers can change them in place, and formState always reflects the
 * current case.
 */
data class FormSubmission(
        val id: Int,
        val archiveDate: Int,
        val canEdit: Int,
        val canReOpen: Int,
        val cancelDate: Int,
        val cancellationReason: String,
        var case: Int,
        var status: String,
        val formConfId: Int?,
        val confirmDate: Int,
        val domainId: Int,
        val form: Form,
        val behalfOfUser: Int?,
        val behalfUserProfile: UserProfile?,
        val rating: Int,
        val receiverAs: Int?,
        val taskDetails: String?,
        val taskTime: Long,
        val taskTitle: String?,
        val type: Int,
        val userAddress: String?,
        val userId: Int,
        val userPhone: String?,
        val userProfile: UserProfile?,
        @SerializedName("user")
        val submissionUser: AllSubmissionsUser?,
        @SerializedName("comment")
        var commentsList: List<Comment>,
        val globalComment: List<Comment>,
        val internalComment: List<Comment>,
        val paidInvoices : List<InvoiceNew>,
        val outstandingInvoices: List<InvoiceNew>,
        val submissionPermissions: List<SubmissionPermission>?,
        val userAssignmentToSubmission: List<SubmitUser>?,
        val displayId: String?,
        val description: String?
) : Parcelable {

    /**
     * A null or empty taskTitle falls back to a generated title. For example, taskTitle "" with
     * form name "Repair", displayId null and id 42 gives "Repair - 42".
     */
    fun getTaskTitleOrCreate(): String? {
        if (taskTitle.isNullOrEmpty()) {
            return getTaskTitleFromCategoryAndId()
        }
        return taskTitle
    }

    fun getTaskTitleFromCategoryAndId(): String {
        // displayId takes priority over the numeric id. If the form name is null, %s renders it as
        // the text "null".
        return String.format("%s - %s", getSubCategoryName(), displayId ?: id)
    }

    /**
     * Only the exact value 1 counts as editable; 0, 2 or any other value gives false. canEdit()
     * below applies the same test.
     */
    fun canEditAfterSubmission(): Boolean {
        return canEdit == 1
    }

    fun hasUpdateStatusPrivileges(): Boolean {
        // Only the first permission entry is consulted. A null or empty list means the status
        // cannot be updated.
        if (!submissionPermissions.isNullOrEmpty()) {
            return submissionPermissions[0].canUpdateStatus()
        } else {
            return false
        }
    }

    /**
     * Like hasUpdateStatusPrivileges, this reads only the first permission entry and returns false
     * when there is none.
     */
    fun hasExternalCommentPrivileges(): Boolean {
        if (!submissionPermissions.isNullOrEmpty()) {
            return submissionPermissions[0].canAddExternalComment()
        } else {
            return false
        }
    }

    fun getTaskTimeFormatted(): String {
        // Takes the locale's pattern for a medium date with a short time, and the converter
        // formats taskTime with it.
        val pattern = (SimpleDateFormat.getDateTimeInstance(
                SimpleDateFormat.MEDIUM,
                SimpleDateFormat.SHORT
        ) as SimpleDateFormat).toPattern()
        val dateFromSeconds = StringDateConverter.getDateFromSeconds(taskTime, pattern)
        // A failed conversion yields an empty string rather than null, so callers can show the
        // value directly.
        return if (null == dateFromSeconds) "" else dateFromSeconds
    }

    /**
     * This is recomputed on every access from case, so it never holds a stale copy.
     */
    val formState: FormState
        get() = FormState.fromInt(case)

    fun canEdit(): Boolean {
        return canEdit == 1
    }

    fun getTaskReporter(): String? {
        // The submitter's own profile name wins. submissionUser's profile name is used only when
        // userProfile or its fullname is null. If neither is available, the result is null.
        if (null != userProfile && null != userProfile.fullname) {
            return userProfile.fullname
        } else if (null != submissionUser && null != submissionUser.profileName) {
            return submissionUser.profileName.fullname
        }
        return null
    }

    fun getBehalfOfReporter(): String? {
        // Returns null when the submission was not made on someone's behalf.
        if(null != behalfUserProfile) {
            return behalfUserProfile.fullname
        }
        return null
    }

    fun getCategoryName(): String? {
        // Returns null when the form has no category.
        return form.category?.name
    }

    fun getCategoryImageUrl(): String? {
        return form.category?.imageUrl
    }

    fun getSubCategoryName(): String? {
        return form.name
    }

    fun isAssigneeOrManager(): Boolean {
        // A null receiverAs matches neither ID, so it yields false.
        return (receiverAs == FormReceiveAs.RECEIVE_AS_MANAGER.getID()
                || receiverAs == FormReceiveAs.RECEIVE_AS_ASSIGNEE.getID())
    }

    fun isManager(): Boolean {
        return receiverAs == FormReceiveAs.RECEIVE_AS_MANAGER.getID()
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read at the same position in createFromParcel. Reordering
     * either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(archiveDate)
        parcel.writeInt(canEdit)
        parcel.writeInt(canReOpen)
        parcel.writeInt(cancelDate)
        parcel.writeString(cancellationReason)
        parcel.writeInt(case)
        parcel.writeString(status)
        // Writes a presence flag: 0 alone for null, or 1 followed by the value. The reader checks
        // the flag before reading the value.
        if (formConfId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formConfId)
        }
        parcel.writeInt(confirmDate)
        parcel.writeInt(domainId)
        // form is written inline with no presence flag, so it must be non-null. It is read back
        // through Form.CREATOR at this same position.
        form.writeToParcel(parcel, flags)
        if (behalfOfUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(behalfOfUser)
        }
        if (behalfUserProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            behalfUserProfile.writeToParcel(parcel, flags)
        }
        parcel.writeInt(rating)
        if (receiverAs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receiverAs)
        }
        // Nullable strings go straight to writeString, which encodes null itself, so no flag
        // precedes them.
        parcel.writeString(taskDetails)
        parcel.writeLong(taskTime)
        parcel.writeString(taskTitle)
        parcel.writeInt(type)
        parcel.writeString(userAddress)
        parcel.writeInt(userId)
        parcel.writeString(userPhone)
        if (userProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userProfile.writeToParcel(parcel, flags)
        }
        if (submissionUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            submissionUser.writeToParcel(parcel, flags)
        }
        // Each non-null list is written as its size followed by each element. The reader rebuilds
        // it with repeat(size).
        parcel.writeInt(commentsList.size)
        for (comment in commentsList) {
            comment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(globalComment.size)
        for (comment in globalComment) {
            comment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(internalComment.size)
        for (comment in internalComment) {
            comment.writeToParcel(parcel, flags)
        }
        parcel.writeInt(paidInvoices.size)
        for (invoice in paidInvoices) {
            invoice.writeToParcel(parcel, flags)
        }
        parcel.writeInt(outstandingInvoices.size)
        for (invoice in outstandingInvoices) {
            invoice.writeToParcel(parcel, flags)
        }

        // Nullable lists carry both a presence flag and a size, so null and an empty list stay
        // distinct after a round trip.
        if (submissionPermissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(submissionPermissions.size)
            for (submissionPermission in submissionPermissions) {
                submissionPermission.writeToParcel(parcel, flags)
            }
        }

        if (userAssignmentToSubmission == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userAssignmentToSubmission.size)
            for (userInSubmission in userAssignmentToSubmission) {
                userInSubmission.writeToParcel(parcel, flags)
            }
        }
        // These last two strings must also be the last two reads.
        parcel.writeString(displayId)
        parcel.writeString(description)
    }

    /**
     * Android finds the Parcelable factory through the static field named CREATOR, which a
     * companion object with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<FormSubmission> {
        override fun createFromParcel(parcel: Parcel): FormSubmission {
            // The constructor arguments are evaluated left to right, so the reads happen in the
            // same order as the writes. The two required strings are asserted non-null with !!.
            return FormSubmission(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    Form.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else UserProfile.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else UserProfile.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else AllSubmissionsUser.CREATOR.createFromParcel(parcel),
                    mutableListOf<Comment>().apply {
                        // This first list becomes commentsList, the second globalComment and the
                        // third internalComment, matching the write order.
                        repeat(parcel.readInt()) {
                            this.add(Comment.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Comment>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Comment.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<Comment>().apply {
                        repeat(parcel.readInt()) {
                            this.add(Comment.CREATOR.createFromParcel(parcel))
                        }
                    },
                mutableListOf<InvoiceNew>().apply {
                    // This is the paid invoices list; the next one rebuilds the outstanding
                    // invoices.
                    repeat(parcel.readInt()) {
                        this.add(InvoiceNew.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<InvoiceNew>().apply {
                    repeat(parcel.readInt()) {
                        this.add(InvoiceNew.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else mutableListOf<SubmissionPermission>().apply {
                    // This runs only after the flag was 1. The next int is the element count.
                    repeat(parcel.readInt()) {
                        this.add(SubmissionPermission.CREATOR.createFromParcel(parcel))
                    }
                },
                    if (parcel.readInt() == 0) null else mutableListOf<SubmitUser>().apply {
                // userAssignmentToSubmission is rebuilt the same way, followed by the displayId
                // and description strings.
                repeat(parcel.readInt()) {
                    this.add(SubmitUser.CREATOR.createFromParcel(parcel))
                }
            },parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<FormSubmission?> {
            return arrayOfNulls(size)
        }
    }
}
