/*
 * Pairs a field id with its list of string values; @Parcelize supplies the Parcelable code.
 */
package mobi.ixtevan.raylibrary.dynamic.api.post_body

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Field(
    val fieldId: String,
    val valueField: ArrayList<String>
) : Parcelable
