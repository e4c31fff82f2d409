/*
 * Composable for a single feed post: it wraps the post in UnifiedCommunityPost with a feed label
 * and icon, and supplies a footer lambda that receives the text colour picked by that post
 * component and uses it for the counts and the idle icons. Like state is derived once per
 * composition from personalScore, so the heart's look and the action sent on tap always agree.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.constant.IconsConstants
import mobi.ixtevan.raylibrary.features.community.components.UnifiedCommunityPost
import mobi.ixtevan.raylibrary.features.community.model.CommunityTypeInfo

/**
 * One post of the feed drawn as a community post, with a footer of like, reply and menu buttons.
 * Every tap is reported through onActionTap together with the post: the body as OnTapItem, the
 * heart as OnTapLike or, when the user already liked the post, OnTapUnlike, the reply button as
 * OnTapReply and the menu button as ReportStateTap(true). user is the signed-in user the list is
 * shown to.
 */
@Composable
fun FeedPostItem(
    item: FeedPost,
    onActionTap: (FeedPostAction, FeedPost) -> Unit,
    user: User?,
) {
    // Any positive personal score counts as liked: 1 shows a filled heart and a tap sends
    // OnTapUnlike, while 0 or a negative score shows the outline and sends OnTapLike.
    val isLiked = item.personalScore > 0
    // The post's blur flag is passed through unchanged as isBLured; taps on the body are wired
    // below through onClick.
    UnifiedCommunityPost(
        communityItem = item,
        isBLured = item.isBlurred,
        info = CommunityTypeInfo(
            type = stringResource(R.string.feed),
            iconResId = IconsConstants.ICON_FEED_OUTLINED
        ),
        footerView = { textColor: Color ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The action is chosen from isLiked at tap time; nothing here changes the heart
                // locally, so it only flips once an item with a different personalScore is passed
                // in.
                IconButton(
                    onClick = {
                        onActionTap(if (isLiked) FeedPostAction.OnTapUnlike else FeedPostAction.OnTapLike, item)
                    }
                ) {
                    // A liked heart uses the theme's primary colour; an unliked one follows the
                    // footer's text colour like the other icons.
                    Icon(
                        imageVector = if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                        tint = if (isLiked) MaterialTheme.colorScheme.primary else textColor,
                        modifier = Modifier.size(20.dp)
                    )
                }
                // The post's total score beside the heart, not the user's own vote.
                Text(
                    text = item.postScore.toString(),
                    style = MaterialTheme.typography.bodySmall.copy(color = textColor)
                )
                IconButton(onClick = { onActionTap(FeedPostAction.OnTapReply, item) }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Send,
                        contentDescription = null,
                        tint = textColor,
                        modifier = Modifier.size(20.dp)
                    )
                }
                // The number beside the reply button is the post's comment count.
                Text(
                    text = item.commentsCount.toString(),
                    style = MaterialTheme.typography.bodySmall.copy(color = textColor)
                )
                // The weighted spacer takes the leftover width, pushing the menu button to the far
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { onActionTap(FeedPostAction.ReportStateTap(true), item) }) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        tint = textColor
                    )
                }
            }
        },
        onClick = { onActionTap(FeedPostAction.OnTapItem, item) }
    )
}
