package mobi.ixtevan.raylibrary.features.myunits.api

import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

/**
 * One page of the user's units.
 */
data class MyUnitsResponse(
    val items: List<UserUnit>,
    val hasMore: Boolean
)
