/*
 * One attachment, given as url, type and name, listed in both comment request bodies.
 */
package mobi.ixtevan.raylibrary.dynamic.api.post_body

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachments(
    val url: String,
    val type: String,
    val name: String
) : Parcelable
