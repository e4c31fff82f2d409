/*
 * Parcelable tag record whose Parcel code the Parcelize plugin generates.
 */
package mobi.ixtevan.raylibrary.features.news.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NewsTag(
    val id: String,
    val name: String,
    val domain_id: String?,
): Parcelable
