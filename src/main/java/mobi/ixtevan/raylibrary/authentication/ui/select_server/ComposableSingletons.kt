/*
 * Holds fixed composable lambdas for the server-selection dialog: two text-field labels and two
 * button contents. Each is created once, when the object loads, and is reused wherever it is
 * referenced.
 */
package mobi.ixtevan.raylibrary.authentication.ui.select_server

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
  val domainIdLabel: @Composable () -> Unit = {
      Text(
          text = "Domain ID"
      )
  }

  val tenantIdLabel: @Composable () -> Unit = {
      Text(
          text = "Tenant ID"
      )
  }

  /**
   * The button lambdas take RowScope as receiver to fit a button's content slot. Only Apply is
   * tinted with the theme's primary color.
   */
  val dismissButtonText: @Composable RowScope.() -> Unit = {
      Text(
          text = "Dismiss"
      )
  }

  val applyButtonText: @Composable RowScope.() -> Unit = {
      Text(
          text = "Apply",
          color = MaterialTheme.colorScheme.primary
      )
  }
}
