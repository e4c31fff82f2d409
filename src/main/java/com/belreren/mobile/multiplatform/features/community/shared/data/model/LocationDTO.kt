package com.belreren.mobile.multiplatform.features.community.shared.data.model

import kotlinx.serialization.Serializable

/**
 * Location of an event or occurrence as the API sends it; only id is required, and mapAvailable
 * is an Int flag (1 = a map can be shown).
 */
@Serializable
data class LocationDTO(
    val id: Int,
    val addressName: String? = null,
    val addressType: String? = null,
    val building: String? = null,
    val city: String? = null,
    val country: String? = null,
    val directions: String? = null,
    val floor: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val locationImage: String? = null,
    val locationName: String? = null,
    val mapAvailable: Int? = null,
    val moreInformation: String? = null,
    val region: String? = null,
    val street: String? = null,
)
