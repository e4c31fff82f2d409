/*
 * Holds one news entry and converts it to and from an Android Parcel by hand. writeToParcel sets
 * the byte order, and CREATOR.createFromParcel must read the fields back in exactly that order.
 * Each nullable nested object or list is preceded by an int presence flag, 0 for absent and 1 for
 * present, and each present list is followed by its size. Banner, tag and attachment entries are
 * written and read by their own types, so their parcel formats are embedded in this one.
 */
package mobi.ixtevan.raylibrary.features.news.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.utils.S

data class NewsItem(
    val id: Int,
    val order: Int,
    val active: Int,
    val approved: Int,
    val imageThumbnail: String?,
    val imageMain: String?,
    val title: String,
    val authorName: String,
    val authorId: Int,
    val descriptionShort: String?,
    val description: String?,
    val date: Long,
    val updatedAt: Int,
    val createdAt: Int,
    val isBanner: Boolean,
    val countryId: Int,
    val banner: NewsItemBanners?,
    val tags: ArrayList<NewsTag?>?,
    val discussionId: String?,
    val attachments: ArrayList<Attachment>? = ArrayList(),
    val toDomain: Int,
    val sendNotifications: Int,
    val createDiscussionThread: Int,
    val displayBanner: Int
) : Parcelable {
    /**
     * The Long date is multiplied by 1000 and turned into decimal text, so a date of 5 is passed
     * as "5000". The actual formatting, with App.mContext, happens in S.utils.getNewsDate.
     */
    fun getFormattedDate(): String {
        return S.utils.getNewsDate("" + date * 1000, App.mContext)
    }


    /**
     * The write order here is the wire format. Adding, removing or reordering a field without the
     * same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(order)
        parcel.writeInt(active)
        parcel.writeInt(approved)
        parcel.writeString(imageThumbnail)
        parcel.writeString(imageMain)
        parcel.writeString(title)
        parcel.writeString(authorName)
        parcel.writeInt(authorId)
        parcel.writeString(descriptionShort)
        parcel.writeString(description)
        parcel.writeLong(date)
        parcel.writeInt(updatedAt)
        parcel.writeInt(createdAt)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isBanner) 1 else 0)
        parcel.writeInt(countryId)
        // The presence flag tells the reader whether NewsItemBanners bytes follow.
        if (banner == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        // The list itself can be null, and its elements can also be null, so each element carries
        // its own flag. For example, [tagA, null] writes 1, 2, 1, tagA's fields, 0.
        if (tags == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (tag in tags) {
                if (tag == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    tag.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(discussionId)
        // Attachment elements are non-null, so they get a list flag and a count but no per-element
        // flag.
        if (attachments == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (attachment in attachments) attachment.writeToParcel(parcel, flags)
        }
        // These four ints come last, and the reader takes them straight into the constructor's
        // final four arguments.
        parcel.writeInt(toDomain)
        parcel.writeInt(sendNotifications)
        parcel.writeInt(createDiscussionThread)
        parcel.writeInt(displayBanner)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsItem> {
        override fun createFromParcel(parcel: Parcel): NewsItem {
            val id = parcel.readInt()
            val order = parcel.readInt()
            val active = parcel.readInt()
            val approved = parcel.readInt()
            val imageThumbnail = parcel.readString()
            val imageMain = parcel.readString()
            // title and authorName are non-null properties, so a null string at these positions
            // throws a NullPointerException.
            val title = parcel.readString()!!
            val authorName = parcel.readString()!!
            val authorId = parcel.readInt()
            val descriptionShort = parcel.readString()
            val description = parcel.readString()
            val date = parcel.readLong()
            val updatedAt = parcel.readInt()
            val createdAt = parcel.readInt()
            val isBanner = parcel.readInt() != 0
            val countryId = parcel.readInt()
            val banner = if (parcel.readInt() == 0) null else NewsItemBanners.createFromParcel(parcel)
            // A flag of 0 leaves these null rather than empty. The constructor's default empty
            // attachments list is not used here, because the value is always passed explicitly.
            var tags: ArrayList<NewsTag?>? = null
            var attachments: ArrayList<Attachment>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                tags = ArrayList(size)
                for (i in 0 until size) {
                    // parcelableCreator looks up NewsTag's CREATOR.
                    tags.add(if (parcel.readInt() == 0) null else parcelableCreator<NewsTag>().createFromParcel(parcel))
                }
            }
            // discussionId sits between tags and attachments in the stream, so it must be read
            // here.
            val discussionId = parcel.readString()
            if (parcel.readInt() != 0) {
                val size2= parcel.readInt()
                attachments = ArrayList(size2)
                for(i in 0 until size2) attachments.add(Attachment.CREATOR.createFromParcel(parcel))
            }
            return NewsItem(
                id,
                order,
                active,
                approved,
                imageThumbnail,
                imageMain,
                title,
                authorName,
                authorId,
                descriptionShort,
                description,
                date,
                updatedAt,
                createdAt,
                isBanner,
                countryId,
                banner,
                tags,
                discussionId,
                attachments, parcel.readInt(), parcel.readInt(),parcel.readInt(),parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewsItem?> {
            return arrayOfNulls(size)
        }
    }
}
