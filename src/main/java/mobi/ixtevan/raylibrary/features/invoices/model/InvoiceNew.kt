/*
 * Holds one invoice and lets it travel between Android components as a Parcelable, using
 * hand-written serialization. writeToParcel writes every field in a fixed order, and the private
 * constructor reads them back in that same order. A field added, removed or reordered must
 * therefore change both places together. Nullable ints, the three lists and the user billing
 * address are each preceded by a 0/1 presence int, and each list then writes its size followed by
 * its elements. Approval and rejection flags are plain ints, and the helper methods treat only 1
 * as true.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress

/**
 * Model for invoice data.
 */
data class InvoiceNew(
    val id: Int,
    val userId: Int?,
    val sourceId: Int?,
    val source: String?,
    val status: Int,
    val invoiceType: Int,
    val requiresUserApproval: Int,
    val isApproved: Int,
    var isRejected: Int,
    val description: String?,
    val remainingAmount: Double,
    val totalAmount: Double,
    val grossAmount: Double,
    val discountPercentage: Double,
    val discountAmount: Double,
    val netAmount: Double,
    val vatPercentage: Double,
    val vatAmount: Double,
    val currency: String,
    val issuedOn: String,
    val settledOn: String,
    val canceledOn: String,
    val dueOn: String,
    val lineItems: List<LineItem>?,
    val payments: List<InvoicePayment>?,
    var paymentProofs: List<PaymentProof>?,
    val issuingEntityBillingAddress: BillingAddress,
    val userBillingAddress: BillingAddress?
) :
    Parcelable {
    /**
     * Arguments are positional, so each read must line up with the matching write. The five
     * non-null strings are asserted with !!, so reading throws if the parcel held null in those
     * slots.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0)
            parcel.readInt().let { size ->
                ArrayList<LineItem>(size).also {
                    // Elements are decoded one after another by LineItem's creator. For example, a
                    // presence 1 followed by size 2 consumes exactly two LineItem records before
                    // the next field is read.
                    for (i in 0 until size) {
                        it.add(LineItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        else null,
        if (parcel.readInt() != 0)
            parcel.readInt().let { size ->
                ArrayList<InvoicePayment>(size).also {
                    for (i in 0 until size) {
                        it.add(InvoicePayment.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        else null,
        if (parcel.readInt() != 0)
            parcel.readInt().let { size ->
                ArrayList<PaymentProof>(size).also {
                    // The presence and size ints come first, then each PaymentProof. A presence 0
                    // reads nothing more for this field and yields null.
                    for (i in 0 until size) {
                        it.add(PaymentProof.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        else null,
        parcelableCreator<BillingAddress>().createFromParcel(parcel),
        if (parcel.readInt() != 0) parcelableCreator<BillingAddress>().createFromParcel(parcel) else null
    )

    /**
     * Converts the raw status code on each call; nothing is cached.
     */
    fun getInvoiceStatus(): InvoiceStatus {
        return InvoiceStatus.fromInt(this.status)
    }

    /**
     * Still waits for the user's approval: it requires one and has been neither approved nor
     * rejected. The server flags are ints; only the value 1 counts as true.
     */
    fun needsApproval(): Boolean {
        // For example, requiresUserApproval=1, isApproved=0 and isRejected=2 gives true, because 2
        // is not 1.
        return this.requiresUserApproval == 1 && this.isApproved != 1 && this.isRejected != 1
    }

    /**
     * Only 1 counts as approved; 0 or any other value gives false.
     */
    fun isApproved(): Boolean {
        return this.isApproved == 1
    }

    fun isRejected(): Boolean {
        return this.isRejected == 1
    }

    /**
     * Write order here is the contract that the private constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            // A 0 marks null. A 1 means the value follows, so the reader knows whether to consume
            // a second int.
            if (userId == null) writeInt(0) else {
                writeInt(1)
                writeInt(userId)
            }
            if (sourceId == null) writeInt(0) else {
                writeInt(1)
                writeInt(sourceId)
            }
            writeString(source)
            writeInt(status)
            writeInt(invoiceType)
            writeInt(requiresUserApproval)
            writeInt(isApproved)
            writeInt(isRejected)
            writeString(description)
            writeDouble(remainingAmount)
            writeDouble(totalAmount)
            writeDouble(grossAmount)
            writeDouble(discountPercentage)
            writeDouble(discountAmount)
            writeDouble(netAmount)
            writeDouble(vatPercentage)
            writeDouble(vatAmount)
            writeString(currency)
            writeString(issuedOn)
            writeString(settledOn)
            writeString(canceledOn)
            writeString(dueOn)
            if (lineItems == null) writeInt(0) else {
                writeInt(1)
                writeInt(lineItems.size)
                // Each element serializes itself with the same flags.
                lineItems.forEach { lineItem -> lineItem.writeToParcel(parcel, flags) }
            }
            if (payments == null) writeInt(0) else {
                writeInt(1)
                writeInt(payments.size)
                payments.forEach { payment -> payment.writeToParcel(parcel, flags) }
            }
            if (paymentProofs == null) writeInt(0) else {
                writeInt(1)
                // paymentProofs is a var, so Kotlin cannot smart-cast it after the null check; !!
                // is used instead.
                writeInt(paymentProofs!!.size)
                paymentProofs!!.forEach { paymentProof -> paymentProof.writeToParcel(parcel, flags)
                }
            }
            // No presence flag is written here because the field is non-null. The reader calls the
            // BillingAddress creator directly.
            issuingEntityBillingAddress.writeToParcel(this, flags)
            if (userBillingAddress == null) writeInt(0) else {
                writeInt(1)
                userBillingAddress.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 declares no special objects, such as file descriptors, in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it compiles to the static CREATOR field Android looks
     * up when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceNew> {
        override fun createFromParcel(parcel: Parcel): InvoiceNew {
            return InvoiceNew(parcel)
        }

        /**
         * The framework fills this null-initialized array itself.
         */
        override fun newArray(size: Int): Array<InvoiceNew?> {
            return arrayOfNulls(size)
        }
    }

}
