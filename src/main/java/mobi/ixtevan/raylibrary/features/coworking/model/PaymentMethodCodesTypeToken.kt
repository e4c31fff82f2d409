package mobi.ixtevan.raylibrary.features.coworking.model

import com.google.gson.reflect.TypeToken

/**
 * Gson type of the payment method codes that a pricing scheme stores as a JSON array, e.g.
 * "[1,3]".
 */
internal class PaymentMethodCodesTypeToken : TypeToken<List<Int>>()
