/*
 * Shows the events tab as a pull-to-refresh list driven by EventsViewModel's eventsState, which is
 * read as Compose state. The category row and the pull gesture both call fetchEvents: the row
 * passes a new category filter, and the pull passes the current filter with a refreshing flag. The
 * view model then emits a new state, and the list recomposes from it. Below the row the list shows
 * either a centered placeholder or one item per event.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belreren.mobile.multiplatform.features.community.events.domain.model.EventsFilter
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.features.community.features.feed.EmptyListPlaceholder
import mobi.ixtevan.raylibrary.features.community.utils.components.ItemCategoriesRow
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The events tab of the community screen: the event categories above the events of the selected
 * one. Each event shows its place, date and the user's attendance; a tap opens the event.
 */
class EventsFragment : ComposeFragment<EventsViewModel>() {

    /**
     * viewModels() keeps the view model for as long as this fragment lives, so it survives
     * recomposition and configuration changes.
     */
    override val viewModel: EventsViewModel by viewModels()

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig("", RayToolbar.Type.MAIN, false)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent() {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so a
        // hidden tab does not recompose from state updates.
        val state by viewModel.eventsState.collectAsStateWithLifecycle()

        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { viewModel.fetchEvents(eventsFilter = state.selectedFilter, isRefreshing = true) }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                if (state.categories.isNotEmpty()) {
                    item {
                        ItemCategoriesRow(
                            items = state.categories,
                            selectedCategory = state.selectedFilter?.id,
                            onSelect = { viewModel.fetchEvents(eventsFilter = EventsFilter.Category(it.id)) }
                        )
                    }
                }

                // The placeholder appears when there are no events or when any non-blank error
                // message exists, even if events are present. It is held back only while the
                // loading overlay flag is exactly true; a null flag also lets it show.
                if ((state.events.isEmpty() || !state.errorMsg.isNullOrBlank()) && viewModel.showLoadingOverlay.value != true) {
                    item {
                        Box(
                            modifier = Modifier.fillParentMaxSize().fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            EmptyListPlaceholder(
                                title = stringResource(R.string.events),
                                message = state.errorMsg ?: stringResource(R.string.no_data)
                            )
                        }
                    }
                } else {
                    val events = state.events
                    // Event ids are used as item keys, so Compose keeps each row's state across
                    // reorders; LazyColumn requires these keys to be unique.
                    itemsIndexed(events, key = { _, event -> event.id }) { index, _ ->
                        EventListItem(
                            events, this@EventsFragment
                        ).invoke(this, index)
                    }
                }
            }
        }
    }
}
