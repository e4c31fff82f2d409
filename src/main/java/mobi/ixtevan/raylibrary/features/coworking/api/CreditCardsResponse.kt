package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.`object`.CreditCard

/**
 * The user's saved cards, as returned by Payments/GetCards; the list may be absent.
 */
data class CreditCardsResponse(
    val cards: List<CreditCard>?
)
