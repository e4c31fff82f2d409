/*
 * Wraps a click callback so bindings can forward a tapped UnitBalance to it.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance

open class UnitBalanceListener(val clickListener: (unitBalance: UnitBalance) -> Unit) {
    fun onClick(unitBalance: UnitBalance) = clickListener(unitBalance)
}
