package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.features.recents.model.Recent

/**
 * Landlord overview: unit counts, open issues and the latest tenant dues and payments.
 */
data class GetLandlordMetaDataResponse(
    val units: MetaDataUnits,
    val issues: Int,
    val tenantDuesAndPayments: List<Recent>
)
