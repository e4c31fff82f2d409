package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Parcelize
data class PricingScheme(val id: Int,
                         val name: String,
                         val type: Int,
                         val free: Int,
                         val allowCardPayments: Int,
                         val allowSubscriptions: Int,
                         val hourPriceAmount: Double,
                         val hourPriceCurrency: String,
                         val hourPriceCredits: Double,
                         val dayPriceAmount: Double,
                         val dayPriceCurrency: String,
                         val dayPriceCredits: Double,
                         val paymentMethods: String?,
                         val skuName: String? = null,
                         val isNameVisible: Int? = null
) : Parcelable {

    /** A scheme of one price in one currency by the hour or the day (the configuration's previews). */
    constructor(id: Int, title: String, limit: Int, limitUnit: Int, skuName: String?, isFree: Int, isDefault: Int,
                priceUnit: Int, price: Double, currency: String, autoAcceptLimit: Double, durationList: String) :
            this(id, title, priceUnit, isFree, 1, 0, price, currency, 0.0, price, currency, 0.0, null, skuName)

    /** An hourly scheme of an item with its accessories line; no price makes it free. */
    constructor(id: Int, itemName: String, durationCount: Int, accessoriesNotesTitle: String? = null,
                price: Double = 0.0, totalPrice: Double = 0.0) :
            this(id, itemName, BookingType.HOURLY.value, if (price == 0.0) 1 else 0, 1, 0, price, "", 0.0, price, "", 0.0,
                null, accessoriesNotesTitle)

    val title get() = name

    val price get() = unitPriceAmount

    /**
     * Returns an empty list when paymentMethods is null or empty; otherwise the string is parsed
     * as JSON, so a value like "[1,2]" gives [1, 2] and malformed JSON throws from Gson.
     */
    val paymentMethodsList: List<Int>
        get() = if (paymentMethods.isNullOrEmpty()) listOf()
        else Gson().fromJson(paymentMethods, PaymentMethodCodesTypeToken().type)

    val bookingType get() = BookingType.fromInt(type)

    /**
     * Only the value 1 counts as free; 0, 2 or any other number is treated as paid.
     */
    val isFree get() = free == 1

    /** The price of one unit of the scheme's booking type: an hour, or a day for daily schemes. */
    val unitPriceAmount get() = if (bookingType == BookingType.DAILY) dayPriceAmount else hourPriceAmount

    val unitPriceCredits get() = if (bookingType == BookingType.DAILY) dayPriceCredits else hourPriceCredits

    /** Credits (a subscription) are the only way to pay. */
    fun isPayableWithCreditsOnly() = paymentMethodsList == listOf(PaymentType.SUBSCRIPTION.value)

}
