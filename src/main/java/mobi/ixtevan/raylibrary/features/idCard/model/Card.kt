package mobi.ixtevan.raylibrary.features.idCard.model

import java.io.Serializable

/**
 * The user's digital ID card; cardId is the number shown on the card and encoded in its QR code.
 */
data class Card(
    val id: Int? = null,
    val cardId: String? = null,
    val userId: Int? = null
) : Serializable
