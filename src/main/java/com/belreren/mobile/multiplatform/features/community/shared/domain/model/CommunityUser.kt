/*
 * Holds a community member's profile and builds a display name from it.
 */
package com.belreren.mobile.multiplatform.features.community.shared.domain.model

data class CommunityUser(
    val id: String? = null,
    val firstName: String,
    val lastName: String? = null,
    val imageUrl: String? = null,
    val isAdmin: Boolean = false,
    val about: String? = null
) {
    fun getFullName(): String {
        // For example, firstName "anna" with a null lastName gives "Anna ", which trim turns into
        // "Anna". The lastName is not capitalized.
        return "${firstName.capitalizeFirstLetter()} ${lastName ?: ""}".trim()
    }
}

fun String.capitalizeFirstLetter(): String {
    // An empty string is returned unchanged, which avoids calling first() on it.
    return if (this.isNotEmpty()) {
        this.first().uppercaseChar() + this.substring(1)
    } else {
        this
    }
}
