/*
 * Bundles a booking policy with its pricing schemes and makes the pair Parcelable by hand.
 * writeToParcel writes the policy, then the scheme count, then each scheme, and CREATOR reads them
 * back in that same order, so the two must be changed together.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme

data class FinalConfiguration(
    val bookingPolicy: BookingPolicy,
    val pricingScheme: List<PricingScheme>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinalConfiguration> = object : Parcelable.Creator<FinalConfiguration> {
            override fun createFromParcel(parcel: Parcel): FinalConfiguration {
                return FinalConfiguration(
                    parcelableCreator<BookingPolicy>().createFromParcel(parcel),
                    ArrayList<PricingScheme>().apply {
                        // The count written ahead of the schemes sets how many are read back; an
                        // empty list gives 0 and restores an empty list.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<PricingScheme>().createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<FinalConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        bookingPolicy.writeToParcel(dest, flags)
        // For example, two schemes write 2 here, then both schemes in list order.
        dest.writeInt(pricingScheme.size)
        pricingScheme.forEach {
            it.writeToParcel(dest, flags)
        }
    }


}
