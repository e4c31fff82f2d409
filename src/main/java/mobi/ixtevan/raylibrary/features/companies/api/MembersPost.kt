/*
 * A parcelable request that pairs a list of user ids with one company id.
 */
package mobi.ixtevan.raylibrary.features.companies.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembersPost(
    val usersIds: List<String>, val companyId: String
) : Parcelable
