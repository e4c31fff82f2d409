/*
 * Sorts units named unitName first. The arguments are swapped because false orders before true, so
 * a match compares lower. Non-UserUnit items throw ClassCastException.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import kotlin.comparisons.compareValues
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

internal class UnitNameComparator<T>(private val unitName: String) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = compareValues(
        (o2 as UserUnit).name == unitName,
        (o1 as UserUnit).name == unitName
    )
}
