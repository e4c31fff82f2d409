package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.dynamic.api.response.Meta

/**
 * A paged contact list. meta may be absent, but response is always present.
 */
@Parcelize
data class ContactsResponse(
    val meta: Meta?,
    val response: Response,
) : Parcelable
