/*
 * Each call builds a fresh MyBookingsFragment and opens it through FragmentContainerActivity,
 * using the booking fragment's current context.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment

/**
 * "My bookings" on the booking success screen: opens the user's bookings in their own container
 * screen.
 */
internal class OpenMyBookingsAction(private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        FragmentContainerActivity.openFragment(fragment.context, MyBookingsFragment())
    }
}
