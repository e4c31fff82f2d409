package mobi.ixtevan.raylibrary.features.community.utils.components

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.fillMaxSize
import coil.compose.AsyncImage
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment
import mobi.ixtevan.raylibrary.features.community.utils.contrastingTextColor
import mobi.ixtevan.raylibrary.features.community.utils.getDominantColorFromBottomThirdBitmapAsync
import mobi.ixtevan.raylibrary.features.community.utils.toOldMedia

/**
 * CommunityMediaPager
 *
 * Renders a horizontally paged list of community media (images and videos) with
 * a bottom background gradient that adapts to the dominant color of the active page.
 * Opens a fullscreen media viewer on click.
 *
 * Features:
 * - Horizontal swipe navigation with page indicator
 * - Bottom gradient matching dominant image color
 * - Video thumbnail card for video media
 * - Click any media to open fullscreen viewer at current page
 *
 * @param medias List of CommunityMedia items to display
 * @param initialDominantColor Initial dominant color
 * @param onDominantColorReady Callback invoked when the dominant color changes
 * @param modifier Additional modifiers
 * @param imageAspectRatio Aspect ratio used for bottom-third analysis (default 16:9)
 */
@Composable
fun CommunityMediaPager(
    medias: List<CommunityMedia>,
    initialDominantColor: Color,
    onDominantColorReady: (Color) -> Unit,
    modifier: Modifier = Modifier,
    imageAspectRatio: Float = 16f / 9f
) {
    // Pager state controls current page
    val pagerState = rememberPagerState()
    val context = LocalContext.current

    // Page requested by the fullscreen viewer
    var scrollTo by remember { mutableIntStateOf(0) }
    var openMedia by remember { mutableStateOf(false) }

    // Convert to old model for fullscreen viewer
    val oldMedias = remember { medias.map { it.toOldMedia() } }

    // Animate scroll when requested
    LaunchedEffect(scrollTo) {
        // This also runs once on first composition, scrolling to page 0. It reruns only when
        // scrollTo changes, so a viewer position equal to the last requested one triggers no
        // scroll.
        pagerState.animateScrollToPage(scrollTo)
    }
    // Open fullscreen viewer when openMedia is true
    LaunchedEffect(openMedia) {
        if (openMedia) {
            val captionTitle = context.getString(R.string.post)
            // The viewer starts at the page showing when it opens. Its callback writes the
            // viewer's last position into scrollTo, and that drives the pager scroll effect.
            FragmentContainerActivity.openFragment(
                context,
                ZoomableCarouselFragment.newInstance(captionTitle, oldMedias, pagerState.currentPage) { position ->
                    scrollTo = position
                }
            )
            // Reset so the effect key goes back to false. The next tap can then flip it to true
            // and relaunch the effect; otherwise the key would stay true and later taps would open
            // nothing.
            openMedia = false
        }
    }

    // Current active bitmap for color analysis
    var renderingBitmap by remember { mutableStateOf<Bitmap?>(null) }
    // The state object is kept as well as the delegate so the color callback can write the new
    // color straight into it from outside composition.
    val dominantColorState = remember { mutableStateOf(initialDominantColor) }
    var dominantColor by dominantColorState
    // Per-page bitmap cache
    var bitmapsWithPage by remember { mutableStateOf<Map<Int, Bitmap>>(emptyMap()) }

    // Recompute dominant color when rendering bitmap changes
    // On any change it will analyze bottom-third portion of the image to derive a suitable background color.
    LaunchedEffect(renderingBitmap) {
        renderingBitmap?.let {
            // The current dominant color is passed along with the bitmap and the aspect ratio used
            // for the bottom-third analysis.
            getDominantColorFromBottomThirdBitmapAsync(
                it,
                imageAspectRatio,
                dominantColor,
                DominantColorSetter(dominantColorState)
            )
        }
    }

    // Update rendering bitmap when page changes and we have cached bitmap
    LaunchedEffect(pagerState.currentPage, bitmapsWithPage) {
        // Only cached pages switch the bitmap. A page without a bitmap yet keeps the previous
        // bitmap and color until its image loads and the map changes.
        bitmapsWithPage[pagerState.currentPage]?.let {
            renderingBitmap = it
        }
    }

    // Notify caller when dominant color changes
    LaunchedEffect(dominantColor) {
        // This also fires once on first composition, with initialDominantColor.
        onDominantColorReady(dominantColor)
    }

    Box(modifier = modifier) {
        // The click covers the whole pager, so a tap on any page opens the viewer at the current
        // page.
        HorizontalPager(
            modifier = Modifier.clickable { openMedia = true },
            count = medias.size,
            state = pagerState
        ) { page ->
            val media = medias[page]
            // Each media type reports its bitmap through its own callback. Both feed the same
            // per-page cache.
            when (media.type) {
                CommunityMedia.Type.IMAGE -> {
                    AsyncImage(
                        model = media.url,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                        onSuccess = { state ->
                            val result = state.result
                            if (result.drawable is BitmapDrawable) {
                                // Only BitmapDrawable results are used. Any other drawable leaves
                                // the page uncached and the color unchanged.
                                val bitmap = (result.drawable as BitmapDrawable).bitmap
                                // Cache bitmap for this page if not present
                                if (bitmapsWithPage[page] == null) {
                                    // Copy and reassign instead of mutating in place. Only a new
                                    // map instance changes the state and restarts the effect keyed
                                    // on bitmapsWithPage. The first bitmap per page wins.
                                    val newMap = bitmapsWithPage.toMutableMap()
                                    newMap[page] = bitmap
                                    bitmapsWithPage = newMap
                                }
                                // Render this bitmap immediately if it is the active page
                                if (page == pagerState.currentPage) {
                                    // This is needed when the page is already cached. Then the map
                                    // is not reassigned, so the page-change effect would not rerun
                                    // for a reloaded bitmap.
                                    renderingBitmap = bitmap
                                }
                            }
                        }
                    )
                }
                CommunityMedia.Type.VIDEO -> {
                    // A video click opens the same viewer as a tap on the pager. Colors follow the
                    // dominant color, so the card re-tints when it changes.
                    VideoPlayerThumbnail(
                        videoUrl = media.url,
                        color = dominantColor.contrastingTextColor(),
                        backgroundColor = dominantColor,
                        onPlayButtonClick = { openMedia = true },
                        onBitmapReady = { bitmap ->
                            // Same caching logic for video thumbnail frame bitmap
                            if (bitmapsWithPage[page] == null) {
                                // A new map instance is required here too, so the keyed effect
                                // sees the change.
                                val newMap = bitmapsWithPage.toMutableMap()
                                newMap[page] = bitmap
                                bitmapsWithPage = newMap
                            }
                            if (page == pagerState.currentPage) {
                                // This covers a video frame arriving while its page is active but
                                // already cached.
                                renderingBitmap = bitmap
                            }
                        }
                    )
                }
            }
        }

        // Bottom gradient fading to dominant color
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(30.dp)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            dominantColor.copy(alpha = 0.2f),
                            dominantColor.copy(alpha = 0.6f),
                            dominantColor.copy(alpha = 0.8f),
                            dominantColor.copy(alpha = 0.95f),
                            dominantColor
                        ),
                        startY = 0f,
                        endY = 100f
                    )
                )
        ) {
            // Hide pager indicator for single media
            if (medias.size > 1) {
                // Inside the gradient we add a horizontal pager indicator.
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    activeColor = dominantColor.contrastingTextColor(),
                    inactiveColor = dominantColor.contrastingTextColor().copy(alpha = 0.3f)
                )
            }
        }
    }
}
