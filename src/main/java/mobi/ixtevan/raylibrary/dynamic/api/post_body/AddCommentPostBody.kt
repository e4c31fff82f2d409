/*
 * Same shape as the admin comment body but keyed by submissionId; @Parcelize generates the
 * Parcelable code from the constructor properties.
 */
package mobi.ixtevan.raylibrary.dynamic.api.post_body

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddCommentPostBody(
    val featureId: String,
    val featureName: String,
    val submissionId: String,
    val comment: String,
    val attachments: List<Attachments>,
    val type : Int,
    val isTag: Boolean,
) : Parcelable
