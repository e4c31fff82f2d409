package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease

/**
 * GetLeases answer: the list when asked without an id, the single lease when asked with one.
 */
data class GetLeaseResponse(
    val leases: List<Lease>?,
    val lease: Lease?
)
