/*
 * Parcelable grouping of one role string with its list of DomainLocation entries, serialized by
 * code that @Parcelize generates.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DomainLocationsPerRole(
    val role: String,
    val locations: List<DomainLocation>
): Parcelable
