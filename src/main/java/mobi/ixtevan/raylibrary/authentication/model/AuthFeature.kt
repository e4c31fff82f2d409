/*
 * Holds a parcelable feature group with an id, a key, optional text and optional nested Feature
 * entries.
 */
package mobi.ixtevan.raylibrary.authentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.`object`.Feature

@Parcelize
data class AuthFeature(
    val id: Int,
    val key: String,
    val title: String?,
    val description: String?,
    val features: List<Feature>?
) : Parcelable
