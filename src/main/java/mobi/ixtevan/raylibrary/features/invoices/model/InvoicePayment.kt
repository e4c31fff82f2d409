/*
 * Carries one payment recorded against an invoice, keeping status and method as raw integer codes
 * that are turned into enums only when asked for. It is Parcelable so it can travel in a Bundle or
 * Intent: writeToParcel and CREATOR.createFromParcel handle the same eight fields in the same
 * order.
 */
package mobi.ixtevan.raylibrary.features.invoices.model

import android.os.Parcel
import android.os.Parcelable

data class InvoicePayment(
    val id: Int,
    val paymentMethod: Int,
    val invoiceId: Int,
    val checkId: Int,
    val status: Int,
    val amount: Double,
    val currency: String,
    val receivedOn: String
) : Parcelable {

    fun getInvoicePaymentStatus(): InvoicePaymentStatus {
        return InvoicePaymentStatus.fromInt(status)
    }

    fun getInvoicePaymentMethod(): InvoicePaymentMethod {
        return InvoicePaymentMethod.fromInt(paymentMethod)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(paymentMethod)
        parcel.writeInt(invoiceId)
        parcel.writeInt(checkId)
        parcel.writeInt(status)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        parcel.writeString(receivedOn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InvoicePayment> {
        override fun createFromParcel(parcel: Parcel): InvoicePayment {
            // Reads the fields back in the order they were written; reordering either side shifts
            // every later field, and the !! throws if a string slot holds null.
            return InvoicePayment(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InvoicePayment?> {
            return arrayOfNulls(size)
        }
    }
}
