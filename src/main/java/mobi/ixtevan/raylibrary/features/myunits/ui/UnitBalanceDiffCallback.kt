package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance

/**
 * The same balance of the same unit is the same row; its contents changed when any field did.
 */
class UnitBalanceDiffCallback : DiffUtil.ItemCallback<UnitBalance>() {

    /**
     * Rows with the same balanceId but a different unitId count as different items.
     */
    override fun areItemsTheSame(oldItem: UnitBalance, newItem: UnitBalance): Boolean =
        oldItem.unitId == newItem.unitId && oldItem.balanceId == newItem.balanceId

    override fun areContentsTheSame(oldItem: UnitBalance, newItem: UnitBalance): Boolean = oldItem == newItem
}
