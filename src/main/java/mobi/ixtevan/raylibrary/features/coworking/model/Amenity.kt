package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An amenity of a resource. iconIdentifier holds the backend's "icon_<desc>" value, which icon()
 * turns into an IconIdentifier; a paid amenity is charged on top of the booking.
 */
@Parcelize
data class Amenity(
    val id: Int,
    val name: String,
    val iconIdentifier: String?,
    val paid: Int = 0
) : Parcelable {

    /**
     * Only the code 1 counts as paid; the default 0 and any other value read as free.
     */
    val isPaid: Boolean
        get() = paid == 1

    /**
     * A null identifier is passed on as an empty string, so fromDesc never receives null.
     */
    fun icon(): IconIdentifier = IconIdentifier.fromDesc(iconIdentifier.orEmpty())
}
