package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bookable part of a resource (a desk, a parking spot). tags is a comma-separated list; enabled
 * is only set on the client, for entries built from availability, and null counts as enabled.
 */
@Parcelize
data class CoworkingSubResource(
    val id: Int,
    val resourceId: Int,
    val name: String,
    val tags: String? = null,
    val enabled: Boolean? = null
) : Parcelable
