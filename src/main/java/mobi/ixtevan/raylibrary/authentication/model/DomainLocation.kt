package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.utils.location_bottom_sheet.LocationSheetItem

/**
 * Coordinates stay as nullable strings, and id may be null, so a location sheet item can exist
 * without them.
 */
@Parcelize
data class DomainLocation(
    override val id: Int?,
    override val name: String,
    override val latitude: String?,
    override val longitude: String?
) : Parcelable, LocationSheetItem
