package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The balance of a unit: which balance (balanceId) of which unit and domain, with its amount.
 */
@Parcelize
data class UnitBalance(
    val domainId: Int,
    val unitId: Int,
    val balanceId: Int,
    val balance: Balance
) : Parcelable
