package mobi.ixtevan.raylibrary.features.myunits.api

/**
 * Body of a balance payment: which balance, how much, and how it is paid (saved card, or a Google
 * Pay token; order and 3DS ids and the CSC when the server asked for them).
 */
data class SettleBalancePost(
    val domainId: Int,
    val unitId: Int,
    val balanceId: Int,
    val amount: Double,
    val currency: String,
    val cardId: Int?,
    val googlePayToken: String?,
    val orderId: String?,
    val threedsId: String?,
    val csc: String?
)
