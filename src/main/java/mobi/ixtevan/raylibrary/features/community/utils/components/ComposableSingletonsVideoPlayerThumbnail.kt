/*
 * Holds one shared composable lambda that draws the filled play icon with no content description.
 */
package mobi.ixtevan.raylibrary.features.community.utils.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import mobi.ixtevan.raylibrary.R

internal object ComposableSingletonsVideoPlayerThumbnail {
  val playIcon: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_play_filled), contentDescription = null)
  }
}
