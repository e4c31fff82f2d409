package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Booking rules of a resource. Every unit comes from the backend as a CoworkingDurationUnit code
 * (1 minutes, 2 hours, 3 days); the unit getters turn it into the enum on each read.
 */
@Parcelize
data class BookingPolicy(
    val id: Int,
    val name: String?,
    val type: Int,
    val minDurationCount: Int?,
    @SerializedName("min_duration_unit") val minDurationUnitValue: Int?,
    val maxDurationCount: Int?,
    @SerializedName("max_duration_unit") val maxDurationUnitValue: Int?,
    val slotDurationCount: Int?,
    @SerializedName("slot_duration_unit") val slotDurationUnitValue: Int?,
    val minLeadCount: Int?,
    @SerializedName("min_lead_unit") val minLeadUnitValue: Int?,
    val maxLeadCount: Int?,
    @SerializedName("max_lead_unit") val maxLeadUnitValue: Int?,
    val cancellationBeforeCount: Int?,
    @SerializedName("cancellation_before_unit") val cancellationBeforeUnitValue: Int?,
    val tag: String? = null
) : Parcelable {

    /** An hourly policy whose counts are minutes, tagged with its discount (the configuration's previews). */
    constructor(id: Int, name: String?, durationCount: Int?, discountItem: String?, discountPercentage: Int,
                minDurationCount: Int?, maxDurationCount: Int?, minLeadCount: Int?, maxLeadCount: Int?) :
            this(id, name, BookingType.HOURLY.value, minDurationCount, 1, maxDurationCount, 1, durationCount, 1,
                minLeadCount, 1, maxLeadCount, 1, null, null, discountItem)

    /**
     * Parsed on every read rather than stored; what an unknown type code maps to is decided by
     * BookingType.fromInt.
     */
    val bookingType: BookingType
        get() = BookingType.fromInt(type)

    /**
     * A missing unit is passed as -1, which is none of the codes 1 to 3; the result for it is
     * whatever CoworkingDurationUnit.fromInt returns for an unknown code.
     */
    val minDurationUnit: CoworkingDurationUnit
        get() = CoworkingDurationUnit.fromInt(minDurationUnitValue ?: -1)

    /**
     * Same value as minDurationUnit; both names read the same field, so they can never disagree.
     */
    val minDurationUnit_2: CoworkingDurationUnit
        get() = minDurationUnit

    val maxDurationUnit: CoworkingDurationUnit
        get() = CoworkingDurationUnit.fromInt(maxDurationUnitValue ?: -1)

    /**
     * Same value as maxDurationUnit.
     */
    val maxDurationUnit_2: CoworkingDurationUnit
        get() = maxDurationUnit

    /**
     * Falls back to -1 like the other units when slotDurationUnitValue is missing.
     */
    val slotDurationUnit_2: CoworkingDurationUnit
        get() = CoworkingDurationUnit.fromInt(slotDurationUnitValue ?: -1)

    val cancellationBeforeUnit: CoworkingDurationUnit
        get() = CoworkingDurationUnit.fromInt(cancellationBeforeUnitValue ?: -1)

    /** The unit that bounds how late before the start a booking may still be cancelled. */
    val maxCancellationBeforeUnit: CoworkingDurationUnit
        get() = cancellationBeforeUnit

    /**
     * Lead units are functions rather than properties but apply the same -1 fallback for a missing
     * code.
     */
    fun getMinLeadUnit(): CoworkingDurationUnit = CoworkingDurationUnit.fromInt(minLeadUnitValue ?: -1)

    fun getMaxLeadUnit(): CoworkingDurationUnit = CoworkingDurationUnit.fromInt(maxLeadUnitValue ?: -1)
}
