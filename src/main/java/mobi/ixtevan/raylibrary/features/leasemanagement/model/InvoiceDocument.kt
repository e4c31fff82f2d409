/*
 * Adapts a proof-of-payment document to AttachmentRowItem by mapping its doc fields onto the row
 * getters.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem

/**
 * A proof of payment uploaded for an invoice. status follows AttachmentStatus.
 */
@Parcelize
data class InvoiceDocument(
    val docId: Int,
    val invoiceId: Int,
    val docUrl: String?,
    var docType: String?,
    val docName: String?,
    private val status: Int,
    private val rejectionReason: String?
) : Parcelable, AttachmentRowItem {

    override fun getId(): Int = docId

    /**
     * A null name becomes an empty string, because the interface returns a non-null file name.
     */
    override fun getFileName(): String = docName ?: ""

    override fun getFileType(): String? = docType

    override fun getUrl(): String? = docUrl

    override fun getRejectionReason(): String? = rejectionReason

    override fun getStatus(): Int = status

    /**
     * docType is the only var field, and this setter is the only place it changes.
     */
    override fun setFileType(type: String) {
        docType = type
    }
}
