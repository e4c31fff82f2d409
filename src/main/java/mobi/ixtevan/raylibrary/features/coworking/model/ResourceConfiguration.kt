package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One way a resource can be booked: a booking policy with the pricing scheme that goes with it.
 */
@Parcelize
data class ResourceConfiguration(
    val id: Int,
    val bookingPolicy: BookingPolicy,
    val pricingScheme: PricingScheme
) : Parcelable
