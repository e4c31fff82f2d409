/*
 * Renders a paginated community feed in Compose and sends user actions back to FeedViewModel,
 * which owns the state. ComposeContent collects feedState and draws a header row with a category
 * dropdown and a sort button, followed by either a placeholder or the keyed post list. It also
 * shows the sort, date-range and report bottom sheets whenever their flags in that state are set.
 * Two snapshot flows watch the list: one reports whether the first item is visible, which drives
 * the floating button's label, and one requests the next page when the last item comes into view.
 * Static callbacks on CommunityFragment and PostFeedActivity are reassigned from here, so other
 * screens can reach this list or trigger a reset fetch.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import android.content.Intent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.components.BottomSheetListView
import mobi.ixtevan.raylibrary.features.community.CommunityFragment
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

/**
 * Hilt entry point so the view model can be injected; the screen body comes from ComposeContent,
 * and the base class is typed with FeedViewModel and Loadable<FeedViewModel.FeedState>.
 */
@AndroidEntryPoint
class FeedFragment : BaseComposeFragment<FeedViewModel, Loadable<FeedViewModel.FeedState>>() {

    /**
     * Scoped to this fragment by viewModels(), so the feed state survives configuration changes
     * but is cleared when the fragment is finally destroyed.
     */
    override val viewModel by viewModels<FeedViewModel>()

    override fun toolbarConfig(): ToolbarConfig? = null

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent() {
        // Collection pauses while the fragment is below STARTED. Because this is a delegated
        // State, every read of feedState inside a lambda gets the latest value, and the pagination
        // collector below relies on that for hasMore and query.
        val feedState by viewModel.feedState.collectAsStateWithLifecycle()

        // The spinner follows the view model's isRefreshing flag rather than local state, so it
        // stays visible until feedState.isRefreshing turns false.
        PullToRefreshBox(
            isRefreshing = feedState.isRefreshing,
            onRefresh = { viewModel.fetchFeed(isRefreshing = true) },
            state = rememberPullToRefreshState()
        ) {
            // One list state is shared by the LazyColumn, both snapshot flows and the
            // scroll-to-top callback.
            val listState = rememberLazyListState()

            // This scope is tied to the composition, so any coroutine the callback starts in it is
            // cancelled when this content leaves composition.
            val coroutineScope = rememberCoroutineScope()

            // Lets the community screen scroll this list from outside
            CommunityFragment.callback = ScrollFeedToTopCallback(coroutineScope, listState)

            // Keyed on listState, so the collector starts once per list state, not on every
            // recomposition. It reports true only while item 0, the header row, is first visible.
            // distinctUntilChanged drops repeated indexes but not repeated booleans, so scrolling
            // from index 1 to 2 sends false again.
            LaunchedEffect(listState) {
                snapshotFlow { listState.firstVisibleItemIndex }
                    .distinctUntilChanged()
                    .collect { firstVisibleIndex ->
                        viewModel.setListAtTop(firstVisibleIndex == 0)
                    }
            }

            // The pair of last visible index and refreshing flag is emitted again only when either
            // part changes. A page is requested only when the last visible item is the list's last
            // item, no refresh is running and hasMore is set. The header counts in
            // totalItemsCount: with 20 posts there are 21 items, so index 20 triggers the fetch.
            // Because the flag is part of the pair, a refresh ending while the list sits at the
            // bottom re-checks the condition.
            LaunchedEffect(listState) {
                snapshotFlow {
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index to feedState.isRefreshing
                }
                    .distinctUntilChanged()
                    .collect { (lastVisibleIndex, isLoadingMore) ->
                        if (lastVisibleIndex != null && lastVisibleIndex == listState.layoutInfo.totalItemsCount - 1 && !isLoadingMore && feedState.hasMore) {
                            // Continues paging with the query already held in the state.
                            viewModel.fetchFeed(feedState.query)
                        }
                    }
            }

            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The header is emitted unconditionally as the first item, above the
                    // placeholder or the posts, so it scrolls with the feed.
                    item {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                modifier = Modifier.weight(1f),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The open flag is remembered inside this lazy item, so it goes
                                // back to closed if the header is disposed after scrolling far off
                                // screen.
                                var isDropdownOpen by remember { mutableStateOf(false) }

                                Row(
                                    modifier = Modifier.clickable {
                                        isDropdownOpen = true
                                    },
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    // The icon and the label both come from getFeedCategoryRes for
                                    // the current category, so both change together when feedState
                                    // holds a new category.
                                    Icon(
                                        painter = painterResource(viewModel.getFeedCategoryRes(feedState.feedSorting.feedCategory).iconRes),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.onSurface,
                                    )

                                    Text(
                                        text = stringResource(viewModel.getFeedCategoryRes(feedState.feedSorting.feedCategory).nameRes),
                                        maxLines = 1,
                                        style = MaterialTheme.typography.titleMedium
                                    )

                                    DropdownMenu(
                                        expanded = isDropdownOpen,
                                        onDismissRequest = {
                                            isDropdownOpen = false
                                        }
                                    ) {
                                        // Adds one menu entry per FeedCategory value. Picking an
                                        // entry closes the menu and refetches with isReset = true,
                                        // copying the current sorting so that only the category
                                        // changes.
                                        FeedSorting.FeedCategory.entries.forEach { itemInfo ->
                                            DropdownMenuItem(
                                                text = { Text(text = stringResource(viewModel.getFeedCategoryRes(itemInfo).nameRes)) },
                                                onClick = {
                                                    isDropdownOpen = false
                                                    viewModel.fetchFeed(
                                                        isReset = true,
                                                        feedSorting = feedState.feedSorting.copy(
                                                            feedCategory = itemInfo
                                                        )
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }

                                Spacer(Modifier.weight(1f))

                                // This only asks the view model to open the sort sheet. The sheet
                                // itself is drawn further down once
                                // feedState.showSortingBottomSheet is true.
                                IconButton(
                                    onClick = {
                                        viewModel.onListActionTap(FeedListAction.ShowSortingBottomSheet(true))
                                    }
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_sorting),
                                        contentDescription = null,
                                    )
                                }
                            }
                        }

                    }

                    val feedItems = feedState.items
                    // Only an empty list counts as empty, so a failed fetch with nothing loaded
                    // shows the same empty placeholder as a feed with no posts.
                    val showEmptyView = feedItems.isEmpty()

                    // The placeholder is held back while showLoadingOverlay is true, and a null
                    // value counts as not true. With an empty list and the overlay up, the else
                    // branch runs over an empty list and emits no post items, so only the header
                    // shows.
                    if (showEmptyView && viewModel.showLoadingOverlay.value != true) {
                        item {
                            // fillParentMaxSize gives the placeholder the full viewport, so it is
                            // centred on screen rather than just under the header.
                            Box(
                                modifier = Modifier
                                    .fillParentMaxSize()
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                EmptyListPlaceholder(
                                    title = stringResource(R.string.feed__error_feed_empty_title),
                                    message = stringResource(R.string.feed__error_feed_empty_message),
                                )
                            }
                        }
                        // Once the placeholder is added, no posts are emitted. Posts already
                        // loaded stay shown when a later fetch fails.
                        return@LazyColumn
                    } else {
                        // Post ids serve as keys, so scroll position and item state follow a post
                        // when the list changes. LazyColumn throws when two items share a key, so
                        // ids must be unique across all loaded pages.
                        itemsIndexed(
                            items = feedItems,
                            key = { _, item -> item.id }
                        ) { index, feedItem ->
                            FeedPostItem(
                                item = feedItems[index],
                                onActionTap = { action, item ->
                                    when (action) {
                                        FeedPostAction.OnTapItem -> {
                                        }
                                        // Like, reply and user taps are forwarded together with
                                        // the post they came from, and the view model decides the
                                        // effect.
                                        FeedPostAction.OnTapLike -> {
                                            viewModel.onActionTap(FeedPostAction.OnTapLike, feedItem)
                                        }

                                        FeedPostAction.OnTapReply -> {
                                            viewModel.onActionTap(FeedPostAction.OnTapReply, feedItem)
                                        }

                                        FeedPostAction.OnTapUnlike -> {
                                            viewModel.onActionTap(FeedPostAction.OnTapLike, feedItem)
                                        }

                                        FeedPostAction.OnTapUser -> {
                                            viewModel.onActionTap(FeedPostAction.OnTapUser, feedItem)
                                        }

                                        is FeedPostAction.ReportStateTap -> {
                                            // A new ReportStateTap is built from the tapped one's
                                            // isShowBottomSheet flag and sent with this post.
                                            viewModel.onActionTap(FeedPostAction.ReportStateTap(action.isShowBottomSheet), feedItem)
                                        }

                                        else -> {
                                            // NOP
                                        }
                                    }
                                },
                                user = viewModel.getUser()
                            )
                        }
                    }


                }

                // Opens the post editor and then stores a static callback on PostFeedActivity,
                // replacing any earlier one. The callback ignores its argument and reloads the
                // feed from the start with isReset = true.
                FloatingActionButton(
                    onClick = {
                        startActivity(Intent(requireActivity(), PostFeedActivity::class.java))
                        PostFeedActivity.callback =
                            PostFeedActivity.Callback { _ -> viewModel.fetchFeed(isReset = true) }
                    },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .animateContentSize()
                        .padding(16.dp),
                    contentColor = MaterialTheme.colorScheme.primary,
                    content = {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = null
                            )

                            // The label appears only while the list is at the top, as reported
                            // through setListAtTop. animateContentSize animates the button's width
                            // as the label comes and goes.
                            if (feedState.isListAtTop) {
                                Text(
                                    text = stringResource(R.string.add_post),
                                    style = MaterialTheme.typography.bodySmall.copy(
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }


        // The bottom sheets sit outside the refresh box, and each is shown only while its
        // feedState flag is true. Dismissing a sheet sends the matching action with false.
        if (feedState.showSortingBottomSheet) {

            // The current sorting's value is passed as selectedId; it is the same value the
            // date-range sheet compares against sort item ids.
            BottomSheetListView(
                title = stringResource(id = R.string.sort_by),
                selectedId = feedState.feedSorting.sorting.value,
                items = viewModel.getSortItems(),
                onClick = { viewModel.onListActionTap(FeedListAction.OnSortingChange(it)) },
                onDismiss = { viewModel.onListActionTap(FeedListAction.ShowSortingBottomSheet(false)) },
            )
        }

        // The subtitle names the active sort option by finding the sort item whose id equals the
        // current sorting value. When nothing matches, it is null.
        if (feedState.showDateRangeBottomSheet) {
            BottomSheetListView(
                title = stringResource(id = R.string.sort_by),
                subtitle = viewModel.getSortItems().find {
                    it.id == feedState.feedSorting.sorting.value
                }?.name?.asString(),
                items = viewModel.getSubSortItems(),
                onClick = { viewModel.onListActionTap(FeedListAction.OnDateRangeChange(it)) },
                onDismiss = { viewModel.onListActionTap(FeedListAction.ShowDateRangeBottomSheet(false)) },
            )
        }

        // Every action in this sheet needs feedState.selectedItem. While it is null, selecting a
        // reason, dismissing the sheet and submitting all return without calling the view model.
        if (feedState.showReportBottomSheet) {
            BottomSheetListView(
                title = stringResource(id = R.string.report),
                subtitle = stringResource(id = R.string.feed__report_post_reason),
                items = viewModel.getReportReasonsItems(),
                selectedId = feedState.selectedReasonIndex,
                content = {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Submit sends the chosen reason's display name, resolved with the
                        // fragment's context, not its index. A null selectedReasonIndex becomes
                        // -1, and getOrNull turns that into null, so nothing is sent until a
                        // reason is picked. With index 2 and three reasons, the third reason's
                        // name is sent.
                        Button(
                            onClick = {
                                val selectedItem = feedState.selectedItem ?: return@Button
                                viewModel.onActionTap(
                                    action = FeedPostAction.SubmitReport(
                                        reason = viewModel.getReportReasonsItems().getOrNull(
                                            feedState.selectedReasonIndex ?: -1
                                        )?.name?.asString(requireContext()) ?: return@Button
                                    ),
                                    item = selectedItem
                                )
                            },
                            content = {
                                Text(text = stringResource(id = R.string.report))
                            }
                        )
                    }
                },
                onClick = { reasonIndex ->
                    val selectedItem = feedState.selectedItem ?: return@BottomSheetListView
                    viewModel.onActionTap(FeedPostAction.SelectReportReason(reasonIndex), selectedItem)
                },
                onDismiss = {
                    val selectedItem = feedState.selectedItem ?: return@BottomSheetListView
                    viewModel.onActionTap(FeedPostAction.DismissReport, selectedItem)
                },
            )
        }

    }
}
