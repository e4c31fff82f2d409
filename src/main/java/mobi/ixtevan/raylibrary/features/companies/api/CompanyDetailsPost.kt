/*
 * A parcelable request body that carries a single company id as a string.
 */
package mobi.ixtevan.raylibrary.features.companies.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompanyDetailsPost(
    val companyId: String
) : Parcelable
