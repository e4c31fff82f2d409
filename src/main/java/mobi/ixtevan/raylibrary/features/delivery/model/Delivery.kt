/*
 * Delivery model that can be passed through an Android Parcel and formats its API date strings for
 * display. The Parcel constructor must read fields in exactly the order writeToParcel writes them:
 * the scalar fields in declaration order, then the flagged image list, then the nested device.
 * Status is kept as a raw int and is mapped to DeliveryStatus only when asked.
 */
package mobi.ixtevan.raylibrary.features.delivery.model

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

data class Delivery(
    val id: Int,
    val status: Int,
    val companyName: String,
    val paymentCurrency: String,
    val paymentAmount: Double,
    val deliveryCode: String,
    val details: String,
    val receivedOn: String,
    val pickedUpOn: String?,
    val handoverMessage: String?,
    val images: List<DeliveryImage>?,
    val device: DeliveryDevice

): Parcelable {

    /**
     * Reads a null string into any non-null field makes the !! throw, so writers must always
     * supply those values.
     */
    constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // A 0 flag marks a null image list
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count written before the images says how many entries follow; for example, 2
            // reads two DeliveryImage records before the device.
            val imageSize = parcel.readInt()
            MutableList(imageSize) { DeliveryImage.createFromParcel(parcel) }
        },
        device = DeliveryDevice.createFromParcel(parcel))


    fun getDeliveryStatus(): DeliveryStatus {
        return DeliveryStatus.fromInt(status)
    }

    /**
     * Treats receivedOn as a UTC API date and renders it in DISPLAY_DATE_TIME_FORMAT.
     */
    fun getReceivedOnFormatted(): String {
        return StringDateConverter.formatDateUTCFromApiWithOutputFormat(receivedOn, StringDateConverter.DISPLAY_DATE_TIME_FORMAT)
    }

    fun getPickedUpOnFormatted(): String? {
        // Returns null without formatting when there is no pick-up time.
        val pickedUpOnText = pickedUpOn ?: return null

        return  StringDateConverter.formatDateUTCFromApiWithOutputFormat(pickedUpOnText, StringDateConverter.DISPLAY_DATE_TIME_FORMAT)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeString(companyName)
        parcel.writeString(paymentCurrency)
        parcel.writeDouble(paymentAmount)
        parcel.writeString(deliveryCode)
        parcel.writeString(details)
        parcel.writeString(receivedOn)
        parcel.writeString(pickedUpOn)
        parcel.writeString(handoverMessage)
        // Writes 0 for a null list, or 1 followed by the size and each image; this matches the
        // flag check in the Parcel constructor.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }
        // The device is written last, so the constructor reads it after the images.
        device.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Delivery> {
        override fun createFromParcel(parcel: Parcel): Delivery {
            return Delivery(parcel)
        }

        override fun newArray(size: Int): Array<Delivery?> {
            return arrayOfNulls(size)
        }
    }

}
