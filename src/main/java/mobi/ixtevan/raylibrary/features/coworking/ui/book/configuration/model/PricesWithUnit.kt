package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model

/**
 * Prices with unit
 */
data class PricesWithUnit(
    val mainPrice: String, val secondPrice: String? = null, val unit: String
)
