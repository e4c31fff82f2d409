/*
 * Defines a BiMapper that turns a LocationDTO into a domain Location. Every missing text field,
 * latitude and longitude included, becomes an empty string, and the id is copied as it is.
 * mapAvailable is true only when the DTO value equals 1, so 0, null or any other number gives
 * false.
 */
package com.belreren.mobile.multiplatform.features.community.shared.data.mappers

import com.belreren.mobile.multiplatform.features.community.shared.data.model.LocationDTO
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.Location
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

class LocationMapper : BiMapper<LocationDTO, Location>(
    mapFrom = {
        Location(
            id = it.id,
            addressName = it.addressName ?: "",
            addressType = it.addressType ?: "",
            building = it.building ?: "",
            city = it.city ?: "",
            country = it.country ?: "",
            directions = it.directions ?: "",
            floor = it.floor ?: "",
            latitude = it.latitude ?: "",
            longitude = it.longitude ?: "",
            locationImage = it.locationImage ?: "",
            locationName = it.locationName ?: "",
            mapAvailable = it.mapAvailable == 1,
            moreInformation = it.moreInformation ?: "",
            region = it.region ?: "",
            street = it.street ?: "",
        )
    }
)
