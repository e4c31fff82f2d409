/*
 * Holds one place's address, descriptive text, image and coordinates as an immutable value
 * compared field by field.
 */
package com.belreren.mobile.multiplatform.features.community.shared.domain.model

/**
 * Latitude and longitude are kept as strings, not numbers.
 */
data class Location(
    val id: Int,
    val addressName: String,
    val addressType: String,
    val building: String,
    val city: String,
    val country: String,
    val directions: String,
    val floor: String,
    val latitude: String,
    val longitude: String,
    val locationImage: String,
    val locationName: String,
    val mapAvailable: Boolean,
    val moreInformation: String,
    val region: String,
    val street: String,
)
