/*
 * Fragment screen that renders NewsViewModel's news state as one LazyColumn inside a
 * pull-to-refresh box: an optional category row, then either a centred placeholder or the news
 * posts. Category taps and pulls both go back to viewModel.fetchNews, which feeds the newsState
 * the screen observes, and tapping a post opens NewsDetailsFragment in a container activity.
 */
package mobi.ixtevan.raylibrary.features.community.features.news

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.constant.IconsConstants
import mobi.ixtevan.raylibrary.features.community.components.UnifiedCommunityPost
import mobi.ixtevan.raylibrary.features.community.features.feed.EmptyListPlaceholder
import mobi.ixtevan.raylibrary.features.community.model.CommunityTypeInfo
import mobi.ixtevan.raylibrary.features.community.utils.components.ItemCategoriesRow
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The news tab of the community screen: the news categories above the list of news of the
 * selected category. Pulling refreshes the category; a tap opens the news details.
 */
class NewsFragment : ComposeFragment<NewsViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment.
     */
    override val viewModel: NewsViewModel by viewModels()

    /**
     * Empty title and the main toolbar type for this tab.
     */
    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig("", RayToolbar.Type.MAIN, false)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent() {
        // Collection follows the fragment's lifecycle, so state updates stop while the screen is
        // not at least started.
        val state by viewModel.newsState.collectAsStateWithLifecycle()

        // The spinner follows state.isRefreshing, so the view model has to clear that flag when
        // the reload ends.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { viewModel.fetchNews(categoryId = state.selectedCategoryId, isRefreshing = true) }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The category row is the first list item and is left out when there are no
                // categories, so the list can then begin with the placeholder.
                if (state.categories.isNotEmpty()) {
                    item {
                        // Picking a category calls fetchNews without the refreshing flag, unlike a
                        // pull.
                        ItemCategoriesRow(
                            items = state.categories,
                            selectedCategory = state.selectedCategoryId,
                            onSelect = { viewModel.fetchNews(categoryId = it.id) }
                        )
                    }
                }

                // The placeholder waits for the loading overlay to go, so a first load does not
                // flash it.
                if ((state.news.isEmpty() || !state.errorMsg.isNullOrBlank()) && viewModel.showLoadingOverlay.value != true) {
                    item {
                        // fillParentMaxSize makes the item as large as the list viewport, so the
                        // placeholder is centred on screen rather than at the top.
                        Box(
                            modifier = Modifier.fillParentMaxSize().fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // A non-blank error replaces the list even when news is loaded; a null
                            // error falls back to the no-data text.
                            EmptyListPlaceholder(
                                title = stringResource(R.string.news),
                                message = state.errorMsg ?: stringResource(R.string.no_data)
                            )
                        }
                    }
                } else {
                    // Rows are keyed by news id so they keep their identity across refreshes;
                    // LazyColumn requires these keys to be unique within the list.
                    items(state.news, key = { it.id }) { news ->
                        UnifiedCommunityPost(
                            communityItem = news,
                            info = CommunityTypeInfo(
                                type = stringResource(R.string.news),
                                iconResId = IconsConstants.ICON_NEWS_OUTLINED
                            ),
                            footerView = { textColor ->
                                Text(
                                    text = news.publishedOnFormated,
                                    style = MaterialTheme.typography.bodySmall.copy(color = textColor)
                                )
                            },
                            onClick = {
                                // Ids that are not numbers open nothing.
                                news.id.toIntOrNull()?.let {
                                    // The details screen gets the parsed number and is opened in a
                                    // container activity started from this fragment's context.
                                    FragmentContainerActivity.openFragment(requireContext(), NewsDetailsFragment.newInstance(it))
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
