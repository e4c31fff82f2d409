/*
 * Keeps the state of an events screen and loads events through GetEventsUseCase when created and
 * on every fetchEvents call. Results go out as immutable EventsState snapshots through a read-only
 * StateFlow. Each fetch records the requested filter and refresh flag at once, then shows the base
 * class's loading overlay for the length of the call. On success the categories and events are
 * replaced; on failure the old lists stay, an error message is set and the message is posted for a
 * snackbar.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.lifecycle.viewModelScope

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import com.belreren.mobile.multiplatform.features.community.events.domain.model.EventsFilter
import com.belreren.mobile.multiplatform.features.community.events.domain.model.toEventFilter
import com.belreren.mobile.multiplatform.features.community.events.domain.usecases.GetEventsUseCase
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityCategory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.community.model.PostActionInfo
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

class EventsViewModel : BaseViewModel() {

    private val _eventsState = MutableStateFlow(EventsState())
    val eventsState: StateFlow<EventsState> = _eventsState.asStateFlow()

    var categoryMenuFilters: List<CommunityCategory> = emptyList()

    init {
        fetchEvents()
    }

    fun fetchEvents(
        eventsFilter: EventsFilter? = null,
        query: String? = null,
        isRefreshing: Boolean = false,
    ) {
        // This runs before the coroutine starts, so observers see the new filter and refresh flag
        // at once; a null filter keeps the current selection.
        _eventsState.value = eventsState.value.copy(
            selectedFilter = eventsFilter ?: eventsState.value.selectedFilter,
            isRefreshing = isRefreshing,
        )

        viewModelScope.launch {
            showLoadingOverlay.value = true

            GetEventsUseCase()
                .getEvents(eventsFilter = eventsFilter, query = query)
                .onSuccess {
                    // With no filter passed, as in the init call, the first returned category
                    // becomes the selection, or null if none came back. This replaces the filter
                    // kept earlier.
                    _eventsState.value = eventsState.value.copy(
                        selectedFilter = eventsFilter ?: it.categories.firstOrNull()?.toEventFilter(),
                        categories = it.categories,
                        events = it.items,
                        errorMsg = null,
                        isRefreshing = false,
                    )
                }
                .onFailureHandle {
                    // Categories and events from the last success are kept, so earlier data can
                    // stay on screen next to the error.
                    _eventsState.value = eventsState.value.copy(
                        errorMsg = it.message,
                        isRefreshing = false,
                    )

                    showSnackBarOnResumed.postValue(it.message)
                }

            // This is reached after either branch, so the overlay is hidden after a success or a
            // handled failure.
            showLoadingOverlay.value = false
        }
    }

    /**
     * The when has no else, so each new status needs its own label and icon pair here.
     */
    fun bindEventStatus(status: Event.Status): PostActionInfo {
        return when (status) {
            Event.Status.Attending -> PostActionInfo(R.string.attending, R.drawable.icon_check_outlined)
            Event.Status.NotAttending -> PostActionInfo(R.string.not_interested, R.drawable.ic_round_close_24)
            Event.Status.Maybe -> PostActionInfo(R.string.maybe, R.drawable.baseline_question_mark_24)
            Event.Status.None -> PostActionInfo(R.string.view_event, R.drawable.ic_arrow_forward)
        }
    }

    data class EventsState(
        val selectedFilter: EventsFilter? = null,
        val categories: List<CommunityCategory>  = emptyList(),
        val events: List<Event> = emptyList(),
        val errorMsg: String? = null,
        val isRefreshing : Boolean = false,
    )
}
