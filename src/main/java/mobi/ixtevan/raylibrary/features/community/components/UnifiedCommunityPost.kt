/*
 * Renders one community feed item as a rounded card: a media area that can sit behind a
 * sensitive-content gate, with an author badge and a type badge overlaid on it, followed by the
 * title, a linkified description and a footer supplied by the caller. The card background starts
 * as the theme's surfaceVariant. It then takes on whatever dominant color the media pager reports,
 * and the change is animated. Every text, icon and border color is derived from that animated
 * color through contrastingTextColor, so text stays readable as the background changes. The blur
 * flag lives in local state, so the reveal button can clear it, but it is overwritten whenever the
 * isBLured argument changes.
 */
package mobi.ixtevan.raylibrary.features.community.components

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityItem
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.community.model.CommunityTypeInfo
import mobi.ixtevan.raylibrary.features.community.utils.components.CommunityMediaPager
import mobi.ixtevan.raylibrary.features.community.utils.contrastingTextColor
import mobi.ixtevan.raylibrary.features.community.utils.openProfile
import mobi.ixtevan.raylibrary.utils.StringUtils

/**
 * Composable that draws a single post. isBLured starts the media hidden behind the
 * sensitive-content notice. A non-null info adds a type badge in the top-right corner. aspectRatio
 * sizes the media area, and the default 16/9 makes it about 1.78 times as wide as it is tall.
 * onClick fires for taps on the card that no inner clickable consumes. footerView receives the
 * current contrasting text color so the footer can match the rest of the card.
 */
@Composable
fun UnifiedCommunityPost(
    communityItem: CommunityItem,
    isBLured: Boolean = false,
    info: CommunityTypeInfo? = null,
    footerView: (@Composable (textColor: Color) -> Unit),
    aspectRatio: Float = 16f / 9f,
    onClick: () -> Unit = {},
) {
    // Read once per composition and used twice: as the starting container color and as the pager's
    // initial dominant color, so nothing visibly changes until a real dominant color arrives.
    val defaultColor = MaterialTheme.colorScheme.surfaceVariant
    // Remembered without a key, so a color reported by the pager persists across recompositions
    // and is not reset when a different communityItem is passed at the same call site.
    var containerColor by remember { mutableStateOf(defaultColor) }
    // Fades from the old color to the new one whenever containerColor changes, using the default
    // animation spec, so a late dominant color does not snap in.
    val animatedContainerColor by animateColorAsState(
        targetValue = containerColor,
    )

    // Recomputed on every frame of the color animation, so text and icons track the background as
    // it fades. The description's TextView later tests this value against Color.Black.
    val textColor = animatedContainerColor.contrastingTextColor()

    // Local copy of the flag, so tapping the reveal button can clear the blur without the caller's
    // involvement.
    var applyBlur by remember { mutableStateOf(isBLured) }
    // Remember and update when isBLured changes
    LaunchedEffect(isBLured) {
        // Also runs on first composition, where it writes the same value again. After that, any
        // change to isBLured overrides a reveal the user already made.
        applyBlur = isBLured
    }

    // Blank or null titles become null so the title Text is skipped; for example, "   " produces
    // no title line.
    val title = communityItem.title.takeIf { !it.isNullOrBlank() }
    // Same rule as the title: a whitespace-only description skips the whole TextView.
    val description = communityItem.description.takeIf { !it.isNullOrBlank() }
    // An empty media list becomes null so the pager is never composed. The blur notice below
    // checks the original list for the same condition.
    val media = communityItem.media.takeIf { it.isNotEmpty() }
    val user = communityItem.user

    // The card's 1dp border uses the contrasting text color at 10% alpha, and its 16dp radius
    // matches the corners of the overlays and the content section.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .border(1.dp, textColor.copy(alpha = 0.1f), RoundedCornerShape(16.dp)),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = animatedContainerColor),
    ) {
        // Stacks the media box, with its overlays, above the text content.
        Column(modifier = Modifier.fillMaxWidth()) {

            // Media Section
            Box(modifier = Modifier.fillMaxWidth()) {
                // Media background - blurs only if applyBlur is true
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .blur(if (applyBlur) 32.dp else 0.dp)
                        .background(
                            animatedContainerColor.copy(
                                alpha = if (applyBlur) 0.4f else 0f,
                            ),
                        )
                        .clickable(enabled = !applyBlur, onClick = { }),
                ) {
                    // Without media this background box has no content, so the outer box's height
                    // is set only by the overlaid badges.
                    if (media != null) {
                        // The color callback is wrapped in remember so the same lambda instance is
                        // passed on every recomposition. Writing containerColor starts the
                        // animation and recolors the whole card. The aspect ratio is applied both
                        // to the pager's modifier and to its images.
                        CommunityMediaPager(
                            medias = media,
                            initialDominantColor = defaultColor,
                            onDominantColorReady = remember {
                                { color: Color -> containerColor = color }
                            },
                            imageAspectRatio = aspectRatio,
                            modifier = Modifier
                                .aspectRatio(aspectRatio)
                                .align(Alignment.TopCenter),
                        )
                    }
                }

                // Shown only when the item is blurred and actually has media. A blurred post with
                // no media gets the blur and tint on an empty box but no notice or reveal button.
                if (applyBlur && communityItem.media.isNotEmpty()) {
                    // fillMaxSize inside the Box covers the media area, centering the notice over
                    // the blurred pager.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center)
                            .padding(16.dp),
                    ) {
                        // Bold heading of the notice, in the contrasting text color.
                        Text(
                            text = stringResource(R.string.sensitive_content),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = textColor,
                                fontWeight = FontWeight.Bold,
                            ),
                        )

                        // Smaller explanatory line under the heading.
                        Text(
                            text = stringResource(R.string.feed__sensitive_content_message),
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = textColor,
                                fontWeight = FontWeight.Normal,
                            ),
                        )

                        // Clearing applyBlur removes the blur, the 40% tint and this whole overlay
                        // in a single recomposition.
                        Button(
                            onClick = { applyBlur = false },
                            modifier = Modifier
                                .padding(8.dp)
                                .align(Alignment.CenterHorizontally),
                            shape = RoundedCornerShape(16.dp),
                            colors = ButtonDefaults.buttonColors().copy(containerColor = animatedContainerColor),
                            elevation = ButtonDefaults.buttonElevation(defaultElevation = 1.dp),
                        ) {
                            // The button uses the animated card color for its background, so its
                            // label uses the matching contrasting color.
                            Text(
                                stringResource(R.string.see_content),
                                color = textColor,
                            )
                        }
                    }
                }

                // Author badge, drawn only when the item has a user. It sits in the top-left
                // corner on a 60% translucent background whose rounded top-start corner follows
                // the card's corner. Tapping it calls openProfile with the current Android
                // context.
                user?.let { user ->
                    val context = LocalContext.current
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .background(
                                animatedContainerColor.copy(alpha = 0.6f),
                                RoundedCornerShape(
                                    topStart = 16.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 16.dp,
                                ),
                            )
                            .clickable(onClick = { openProfile(context, user) })
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Circular 32dp avatar frame, filled with the card color so initials stay
                        // legible before the image appears.
                        ElevatedCard(
                            shape = CircleShape,
                            colors = CardDefaults.cardColors().copy(containerColor = animatedContainerColor),
                            modifier = Modifier
                                .size(32.dp)
                                .border(1.dp, textColor.copy(alpha = 0.1f), CircleShape),
                        ) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Remembered per badge and set only by the success listener. After
                                // a failed load, or while loading, the initials stay visible.
                                var imageLoaded by remember { mutableStateOf(false) }
                                // Rebuilt on each recomposition of this Box. allowHardware(false)
                                // asks Coil for software bitmaps, and crossfade fades the avatar
                                // in over the initials.
                                val imageRequest = ImageRequest.Builder(context)
                                    .data(user.imageUrl)
                                    .crossfade(true)
                                    .allowHardware(false)
                                    .listener(
                                        onSuccess = { _, _ -> imageLoaded = true },
                                    )
                                    .build()

                                // RoundedCornerShape(50) means 50 percent corners, which on the
                                // square 32dp frame gives a circle. Because the Text is declared
                                // after it in the Box, the initials draw on top until imageLoaded
                                // flips.
                                AsyncImage(
                                    model = imageRequest,
                                    contentDescription = stringResource(R.string.user),
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(50)),
                                )

                                // Initials stand in until the avatar has loaded
                                if (!imageLoaded) {
                                    // Initials are built from the user's first and last names by
                                    // StringUtils.getInitials.
                                    val initials = StringUtils.getInitials(
                                        user.firstName,
                                        user.lastName,
                                    )

                                    Text(
                                        text = initials,
                                        style = MaterialTheme.typography.titleMedium.copy(
                                            color = textColor,
                                        ),
                                    )
                                }
                            }
                        }

                        // Name shown beside the avatar in bold, in the contrasting color.
                        Text(
                            text = user.getFullName(),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = textColor,
                                fontWeight = FontWeight.Bold,
                            ),
                        )

                        // A 14dp shield icon marks admin users, tinted like the text.
                        if (user.isAdmin) {
                            Icon(
                                painter = painterResource(R.drawable.baseline_security_24),
                                contentDescription = "moderator",
                                modifier = Modifier.size(14.dp),
                                tint = textColor,
                            )
                        }
                    }
                }

                // Type badge for the top-right corner, whose rounded top-end and bottom-start
                // corners mirror the author badge.
                info?.let {
                    Row(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(
                                color = animatedContainerColor.copy(alpha = 0.6f),
                                shape = RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 16.dp,
                                ),
                            )
                            .padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Icon
                        Icon(
                            painter = painterResource(it.iconResId),
                            contentDescription = "Community Type",
                            modifier = Modifier.size(24.dp),
                            tint = textColor,
                        )

                        // When iconOnly is set, the badge shows just the 24dp icon, without the
                        // type label.
                        if (!it.iconOnly) {
                            Text(
                                text = it.type,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = textColor,
                                    fontWeight = FontWeight.Bold,
                                ),
                            )
                        }
                    }
                }
            }

            // Content Section
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = animatedContainerColor, // Solid
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 16.dp,
                            bottomStart = 16.dp,
                        ),
                    )
                    .padding(start = 12.dp, end = 12.dp, bottom = 10.dp, top = 5.dp),
            ) {
                // Title row, present only when the title survived the blank check above.
                title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = textColor,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }

                // The description uses a platform TextView so that autolinking and
                // LinkMovementMethod make URLs, email addresses and phone numbers tappable. The
                // factory runs once per view instance; update runs again whenever the description
                // or textColor it reads changes.
                description?.let {
                    AndroidView(
                        factory = { ctx ->
                            TextView(ctx).apply {
                                // Without a movement method, the link spans would be drawn but
                                // taps on them would do nothing.
                                movementMethod = LinkMovementMethod.getInstance()
                                // The mask takes effect when text is assigned, and that happens
                                // later in update, so links are detected on each new description.
                                autoLinkMask =
                                    Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                                // Long descriptions are cut at 4 lines, with an ellipsis at the
                                // end.
                                ellipsize = TextUtils.TruncateAt.END
                                maxLines = 4

                                // Set text size and color
                                TextViewCompat.setTextAppearance(
                                    this,
                                    R.style.TextAppearance_Material3_BodyMedium,
                                )
                            }
                        },
                        update = { textView ->
                            val spannable = SpannableString(it).apply {
                                // Bolds each hashtag: a '#' followed by one or more word
                                // characters. In "Join #kotlin2024 now" the match covers indices 5
                                // to 15, and last + 1 makes the span's exclusive end 16.
                                val hashtagRegex = Regex("#\\w+")
                                hashtagRegex.findAll(it).forEach { match ->
                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        match.range.first,
                                        match.range.last + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                    )
                                }
                            }

                            textView.text = spannable
                            val color = ContextCompat.getColor(
                                textView.context,
                                if (textColor == Color.Black) {
                                    // Only an exact Color.Black result gives black text; any other
                                    // contrasting color falls through to white.
                                    android.R.color.black
                                } else {
                                    // The same color is set for the text and for links, replacing
                                    // the color from the text appearance so the description
                                    // matches the rest of the card.
                                    android.R.color.white
                                },
                            )
                            textView.setLinkTextColor(color)
                            textView.setTextColor(color)
                        },
                    )
                }

                // A 2dp gap separates the description from the footer, which is drawn with the
                // same contrasting text color.
                Spacer(modifier = Modifier.height(2.dp))

                // Custom footer
                footerView(textColor)
            }
        }
    }
}
