/*
 * Supplies a button label naming the server type that matches the current main, subscription,
 * gateway and authentication URLs.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import mobi.ixtevan.raylibrary.authentication.model.RayUrls
import mobi.ixtevan.raylibrary.utils.RayUrlServer

internal object ComposableSingletons {
  // Button content showing the class name of the currently selected server
  internal val serverSelectionLabel: @Composable RowScope.() -> Unit = {
    val type = RayUrls.Companion.getClassFromUrl(RayUrlServer.getMainUrlRaw(),
        RayUrlServer.getSubscriptionRawUrl(), RayUrlServer.getGatewayUrl(),
        RayUrlServer.getAuthenticationUrl())
    if (type != null) {
      // Nothing is drawn when no type matches. A class without a simple name, such as an anonymous
      // one, shows the fixed fallback text.
      val simpleName = type::class.simpleName
      Text(text = simpleName ?: "Server Selection", color = MaterialTheme.colorScheme.onPrimary)
    }
  }
}
