package mobi.ixtevan.raylibrary.features.idCard.api

import mobi.ixtevan.raylibrary.features.idCard.model.Card
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseKt
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

/**
 * Answer of IdCards/GetIdCard: the user's card, with the active lease and the units the user
 * holds when there are any.
 */
data class IDCardResponse(
    val card: Card,
    val lease: LeaseKt? = null,
    val units: List<UserUnit>? = null
)
