/*
 * Immutable request body carrying a comment, its attachments, a type and tag flag, and the feature
 * and id it targets.
 */
package mobi.ixtevan.raylibrary.dynamic.api.post_body

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddAdminCommentPostBody(
    val featureId: String,
    val featureName: String,
    val id: String,
    val comment: String,
    val attachments: List<Attachments>,
    val type : Int,
    val isTag: Boolean,
) : Parcelable
