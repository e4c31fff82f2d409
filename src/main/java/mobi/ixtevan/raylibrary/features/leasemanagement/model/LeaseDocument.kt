package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem
import mobi.ixtevan.raylibrary.utils.StatusUtils

/**
 * A document slot of a lease (uploadObjectName names what must be uploaded); url is empty until
 * a file was uploaded. status: 1 pending review, 2 approved, 3 rejected.
 */
@Parcelize
data class LeaseDocument(
    val docId: Int,
    val leaseId: Int,
    val uploadObjectName: String?,
    val isRequired: Boolean,
    private val status: Int,
    val docUrl: String?,
    var docType: String?,
    val docName: String?,
    private val rejectionReason: String?
) : Parcelable, AttachmentRowItem {

    /**
     * Only status 2 counts; a pending, rejected or unknown code returns false.
     */
    fun isApproved(): Boolean = status == STATUS_APPROVED

    /**
     * Only 2 and 3 have their own text, so 1 and any unknown code read as pending.
     */
    fun getStatusAsText(context: Context): String = when (status) {
        STATUS_APPROVED -> context.getString(R.string.approved)
        STATUS_REJECTED -> context.getString(R.string.rejected)
        else -> context.getString(R.string.pending)
    }

    /**
     * Uses the same fallback as getStatusAsText, so the badge text and color always agree.
     */
    fun getStatusColor(): Int = when (status) {
        STATUS_APPROVED -> StatusUtils.getColor(StatusUtils.Color.APPROVED)
        STATUS_REJECTED -> StatusUtils.getColor(StatusUtils.Color.REJECTED)
        else -> StatusUtils.getColor(StatusUtils.Color.PENDING)
    }

    override fun getId(): Int = docId

    /**
     * Prefers docName, then uploadObjectName, so a slot not yet uploaded still shows what it asks
     * for; both null give an empty name.
     */
    override fun getFileName(): String = docName ?: uploadObjectName ?: ""

    override fun getFileType(): String? = docType

    override fun getUrl(): String? = docUrl

    override fun getRejectionReason(): String? = rejectionReason

    /**
     * As an attachment row the document carries no proof-of-payment status: its review status
     * shows in the upload view's own badge (getStatusAsText).
     */
    override fun getStatus(): Int = -1

    /**
     * docType is part of equals and hashCode, so changing it changes how this document compares.
     */
    override fun setFileType(type: String) {
        docType = type
    }

    companion object {
        const val STATUS_PENDING = 1
        const val STATUS_APPROVED = 2
        const val STATUS_REJECTED = 3
    }
}
