package mobi.ixtevan.raylibrary.features.coworking.utils

import android.content.Context
import kotlin.math.roundToInt
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.PricesWithUnit

/**
 * A scheme's price of one hour or day: the money price first and its credits second, or the credits
 * alone when credits are the only way to pay, with the unit they are for.
 */
fun getPricesWithUnit(context: Context, pricingScheme: PricingScheme): PricesWithUnit {
    // A credit price of 0.0 means there is none, so credits stays null. Other values are rounded,
    // for example 2.5 becomes "3".
    val credits = pricingScheme.unitPriceCredits.takeIf { it != 0.0 }?.let {
        context.getString(R.string.resource_price_total, it.roundToInt().toString(), context.getString(R.string.credits))
    }
    // The currency goes before the amount here, while in the credits string the number comes first
    // and the word "credits" second.
    val money = context.getString(
        R.string.resource_price_total,
        if (pricingScheme.bookingType == BookingType.DAILY) pricingScheme.dayPriceCurrency else pricingScheme.hourPriceCurrency,
        pricingScheme.unitPriceAmount.roundToInt().toString()
    )
    // Any booking type other than DAILY is priced per hour.
    val unit = context.getString(if (pricingScheme.bookingType == BookingType.DAILY) R.string.per_day else R.string.per_hour)
    // The credits price is shown alone only when it exists; otherwise the money price stays the
    // main one, even for a credits-only scheme.
    return if (pricingScheme.isPayableWithCreditsOnly() && credits != null) PricesWithUnit(credits, null, unit)
    else PricesWithUnit(money, credits, unit)
}
