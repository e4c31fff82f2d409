/*
 * A parcelable terms entry whose isRequired is true only when isMandatory equals 1, so a null or
 * any other value counts as optional.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsAndConditions(
    val type: String,
    val text: String?,
    val url: String?,
    val isMandatory: Int?
) : Parcelable {
    fun isRequired(): Boolean {
        return isMandatory == 1
    }
}
