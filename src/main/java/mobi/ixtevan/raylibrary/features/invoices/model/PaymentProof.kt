/*
 * Wraps one payment proof as an attachment row, mapping each AttachmentRowItem getter onto a
 * field, and writes it to a Parcel field by field. Fields are written in constructor order and
 * CREATOR reads them back in that same order, so adding or moving a field means changing both
 * sides together.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem

/**
 * A proof of payment attached to an invoice; status follows AttachmentStatus.
 */
data class PaymentProof(
    val proofId: Int,
    val proofUrl: String?,
    var proofType: String?,
    val proofName: String?,
    val proofStatus: Int,
    val proofRejectionReason: String?
) : Parcelable, AttachmentRowItem {

    override fun getId(): Int = proofId

    /**
     * A missing name reads as an empty string because the row item's file name is non-null.
     */
    override fun getFileName(): String = proofName ?: ""

    override fun getFileType(): String? = proofType

    override fun getUrl(): String? = proofUrl

    override fun getRejectionReason(): String? = proofRejectionReason

    override fun getStatus(): Int = proofStatus

    /**
     * proofType is the only mutable field, so a file type can be set on the row after it is built.
     */
    override fun setFileType(type: String) {
        proofType = type
    }

    /**
     * Written inline by InvoiceNew; the read order in CREATOR must match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(proofId)
        parcel.writeString(proofUrl)
        parcel.writeString(proofType)
        parcel.writeString(proofName)
        parcel.writeInt(proofStatus)
        parcel.writeString(proofRejectionReason)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentProof> {
        /**
         * Each read matches the write at the same position: int, four strings split around an int,
         * in constructor order.
         */
        override fun createFromParcel(parcel: Parcel): PaymentProof = PaymentProof(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PaymentProof?> = arrayOfNulls(size)
    }
}
