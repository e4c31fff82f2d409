/*
 * Models one news attachment parsed by Gson, with the JSON id key mapped to attachId, and adapts
 * it to the attachment row and media slider views. The file type decides the media kind, and
 * setFileType changes attachType, the only var field. Status and rejection reason return the fixed
 * values -1 and null. Parcel support writes the four fields in order, and the nested Creator reads
 * them back in that same order.
 */
package mobi.ixtevan.raylibrary.features.news.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType

data class Attachment(
    @SerializedName("id") val attachId: Int,
    val attachUrl: String,
    var attachType: String,
    val attachName: String
) : Parcelable,
    AttachmentRowItem, MediaSliderItem {

    override fun getMediaType(): MediaType {
        val fileType = attachType

        // Only the exact lowercase strings mp4 and 3gp count as video, so MP4 or any other type is
        // shown as an image.
        return when (fileType) {
            "mp4", "3gp" -> MediaType.VIDEO
            else -> MediaType.IMAGE
        }
    }

    override fun getId(): Int {
        return attachId
    }

    fun getMediaUrl(): String? {
       return this.attachUrl
    }

    override fun getFileName(): String {
        return attachName
    }

    override fun getFileType(): String? {
        return attachType
    }

    override fun getUrl(): String? {
        return attachUrl
    }

    fun getMediaBitmap(): Bitmap? {
        return null
    }

    override fun getRejectionReason(): String? {
        return null
    }

    override fun getStatus(): Int {
        return -1
    }

    override fun setFileType(type: String) {
        attachType = type
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, which reads the int first and then the three strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(attachId)
        dest.writeString(attachUrl)
        dest.writeString(attachType)
        dest.writeString(attachName)
    }

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(
                attachId = parcel.readInt(),
                attachUrl = parcel.readString()!!,
                attachType = parcel.readString()!!,
                attachName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
}
