/*
 * Describes three navigation requests: go to NavDirections, go back one step, or return to a
 * destination by its id.
 */
package mobi.ixtevan.raylibrary.base_mvvm.navigation

import androidx.navigation.NavDirections

sealed class NavigationCommand {
    data class To(val directions: NavDirections) : NavigationCommand()
    object Back : NavigationCommand()
    data class BackTo(val destinationId: Int) : NavigationCommand()
}
