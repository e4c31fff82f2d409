/*
 * Keeps the state of a paged community feed screen and runs the actions on its posts. fetchFeed
 * loads pages through GetFeedUseCase into _feedState, which the screen reads as the read-only
 * feedState. The sorting and date-range sheets change feedSorting and then reload from page 1. The
 * action menu is built by checking each post against the current user id and moderator settings.
 * Post operations are task objects launched in viewModelScope with this view model passed in. The
 * init block fetches the first page, so the user profile must be readable from prefs before the
 * view model is built.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import androidx.lifecycle.viewModelScope

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.GetFeedUseCase
import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors
import com.belreren.mobile.multiplatform.shared.domain.model.user.settings.FeedModeratorSettings

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.components.SheetItem
import mobi.ixtevan.raylibrary.base_compose.components.UiText
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.community.features.feed.utils.setupKmmFeedModeratorSettings
import mobi.ixtevan.raylibrary.features.community.features.feed.utils.toRes
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

class FeedViewModel() : BaseViewModel() {
    /**
     * This is internal rather than private, so any code in the same module can write the state,
     * including the tasks that receive `this`.
     */
    internal val _feedState = MutableStateFlow(FeedState())
    val feedState: StateFlow<FeedState> = _feedState.asStateFlow()

    /**
     * Read from prefs once, at construction. moderatorSettings and userId are derived from this
     * snapshot, so later profile changes do not reach this instance.
     */
    private val currentUser: User = S.prefs.getUserProfile()
    private val moderatorSettings: FeedModeratorSettings =
        setupKmmFeedModeratorSettings(currentUser.moderatorSettings)
    private val userId = currentUser.id.toString()
    /**
     * This getter reads the current state on every access. A fetch therefore requests whatever
     * page the state holds when the coroutine reaches the call, which includes the reset to 1 made
     * just before the launch.
     */
    private val page: Int get() = _feedState.value.page

    /**
     * Each sheet item id is the enum's `value`. onFeedSortingChange and onFeedDateRangeChange use
     * that value to look the entry up again.
     */
    private val sortItems = FeedSorting.FeedSortingType.entries.map {
        SheetItem(
            id = it.value,
            name = UiText.StringResource(it.toRes())
        )
    }
    private val subSortItems = FeedSorting.FeedDateRange.entries.map {
        SheetItem(
            id = it.value,
            name = UiText.StringResource(it.toRes())
        )
    }
    /**
     * Ids are list positions from 0 to 12, so reordering this list changes which reason an index
     * stands for.
     */
    private val reportReasonsItems =
        listOf(
            R.string.nudity,
            R.string.violence,
            R.string.harassment,
            R.string.suicide_or_self_injury,
            R.string.false_information,
            R.string.spam,
            R.string.unauthorized_sales,
            R.string.hate_speech,
            R.string.sexual_orientation,
            R.string.sex_or_gender_identity,
            R.string.disability_or_disease,
            R.string.terrorism,
            R.string.something_else
        ).mapIndexed { index, itemName ->
            SheetItem(
                id = index,
                name = UiText.StringResource(itemName)
            )
        }

    init {
        fetchFeed()
    }

    fun getSortItems(): List<SheetItem> = sortItems

    /**
     * The signed-in user the feed is shown to, read once when the view model was built.
     */
    fun getUser(): User = currentUser

    fun getSubSortItems(): List<SheetItem> = subSortItems

    fun getReportReasonsItems(): List<SheetItem> = reportReasonsItems

    /**
     * When isRefreshing or isReset is set, the page is reset to 1 so the result replaces the
     * items. Otherwise the next page is loaded and appended. query has no default from state, so
     * callers pass the stored query to keep it; on success the given value, null included, is
     * saved. The feedSorting default is read at call time.
     */
    fun fetchFeed(
        query: String? = null,
        isRefreshing: Boolean = false,
        isReset: Boolean = false,
        feedSorting: FeedSorting = feedState.value.feedSorting,
    ) {
        showLoadingOverlay.value = true

        // A reset without refresh also writes isRefreshing = false.
        if (isRefreshing || isReset) {
            _feedState.update {
                it.copy(
                    page = 1,
                    isRefreshing = isRefreshing
                )
            }
        }

        viewModelScope.launch {
            val getFeedUseCase = GetFeedUseCase()
            val result = getFeedUseCase.getFeed(page = page, query = query, sorting = feedSorting)

            if (result.isSuccess) {
                val paginated = result.getOrThrow()

                // `items` is replaced when page 1 was loaded and appended to otherwise. `page` advances
                // past the page just loaded; after the first load from page 1 it becomes 2.
                _feedState.update {
                    // hasMore comes straight from the response, and a success clears any earlier
                    // errorMsg.
                    it.copy(
                        items = if (it.page == 1) paginated.items else it.items + paginated.items,
                        page = it.page + 1,
                        hasMore = paginated.hasMore,
                        errorMsg = null,
                        isRefreshing = false,
                        query = query,
                        feedSorting = feedSorting
                    )
                }
            }

            // The failure branch leaves items and page unchanged, so the next fetch asks for the
            // same page again.
            result.onFailureHandle { e: NetworkErrors ->
                _feedState.update {
                    it.copy(
                        errorMsg = e.message,
                        isRefreshing = false
                    )
                }

                showSnackBarOnResumed.postValue(e.message)
            }

            // This runs after both the success and failure branches, so the overlay shown at the
            // start of the call is hidden in either case.
            showLoadingOverlay.value = false
        }
    }

    /**
     * The when covers both categories without an else branch, so a new FeedCategory entry makes
     * this fail to compile until it is mapped.
     */
    fun getFeedCategoryRes(category: FeedSorting.FeedCategory): FeedCategoryRes = when (category) {
        FeedSorting.FeedCategory.Explore -> FeedCategoryRes(
            nameRes = R.string.explore,
            iconRes = R.drawable.baseline_language_24
        )

        FeedSorting.FeedCategory.Following -> FeedCategoryRes(
            nameRes = R.string.following,
            iconRes = R.drawable.baseline_group_24
        )
    }

    fun setListAtTop(isListAtTop: Boolean) {
        _feedState.update {
            it.copy(isListAtTop = isListAtTop)
        }
    }

    fun hideActionMenu() {
        _feedState.update {
            it.copy(visibleActionMenu = listOf())
        }
    }

    /**
     * Actions are added in the order of the checks below. Any post the user does not own gets
     * Report and Block first. For example, a foreign post with no other permission gives exactly
     * [Report, Block]. The other entries depend on FeedPost's checks.
     */
    fun showActionMenu(feed: FeedPost) {
        val list = mutableListOf<FeedPostAction>()

        if (!feed.isOwner(userId)) {
            list.addAll(listOf(FeedPostAction.Report, FeedPostAction.Block))
        }
        if (feed.canDelete(userId)) list.add(FeedPostAction.Delete)
        if (feed.canDeleteAsAdmin(userId, moderatorSettings)) list.add(FeedPostAction.DeleteAsAdmin)
        if (feed.canLock(moderatorSettings)) list.add(FeedPostAction.Lock)
        if (feed.canBlur(userId, moderatorSettings)) list.add(FeedPostAction.Blur)
        if (feed.canSendTrendingNotification(moderatorSettings)) list.add(FeedPostAction.SendTrendingNotification)

        _feedState.update {
            it.copy(visibleActionMenu = list)
        }
    }

    /**
     * Each of these methods launches a task object as the coroutine block, together with this view
     * model. Each call starts its own coroutine, and nothing here stops duplicate taps.
     */
    internal fun deleteFeed(item: FeedPost) {
        viewModelScope.launch(block = DeletePostTask(item, this))
    }

    internal fun lockFeed(itemId: String) {
        viewModelScope.launch(block = LockPostTask(itemId, this))
    }

    internal fun blurFeed(itemId: String) {
        viewModelScope.launch(block = BlurPostTask(itemId, this))
    }

    internal fun sendFeedTrendingNotification(itemId: String) {
        viewModelScope.launch(block = SendTrendingNotificationTask(itemId, this))
    }

    internal fun blockFeed(post: FeedPost) {
        viewModelScope.launch(block = BlockUserTask(post, this))
    }

    internal fun deleteFeedAsAdmin(itemId: String) {
        viewModelScope.launch(block = DeletePostAsAdminTask(itemId, this))
    }

    /**
     * The selected post is set together with the sheet visibility. Hiding the sheet with the
     * default argument also clears the selection.
     */
    internal fun showFeedReport(show: Boolean, selectedFeed: FeedPost? = null) {
        _feedState.update {
            it.copy(selectedItem = selectedFeed, showReportBottomSheet = show)
        }
    }

    internal fun submitFeedReport(post: FeedPost, reason: String) {
        viewModelScope.launch(block = SubmitReportTask(post, reason, this))
    }

    internal fun selectFeedReportReason(reason: Int) {
        _feedState.update {
            // This toggles the selection. With 2 selected, tapping 2 gives null and tapping 5
            // gives 5. With nothing selected, the tapped index is stored.
            it.copy(selectedReasonIndex = if (it.selectedReasonIndex == null || reason != it.selectedReasonIndex) reason else null)
        }
    }

    internal fun likeFeed(post: FeedPost, vote: Int) {
        viewModelScope.launch(block = VotePostTask(post, vote, this))
    }

    fun onActionTap(action: FeedPostAction, item: FeedPost) {
        viewModelScope.launch(block = PostActionTask(action, this, item))
    }

    // sort

    private fun showFeedSortingBottomSheet(show: Boolean) {
        _feedState.update {
            it.copy(showSortingBottomSheet = show)
        }
    }

    /**
     * An id that matches no FeedSortingType leaves the sorting unchanged, but the branch below
     * still runs.
     */
    private fun onFeedSortingChange(sortingId: Int) {
        // Set FeedSortingType
        val sort = FeedSorting.FeedSortingType.entries.firstOrNull { it.value == sortingId }

        sort?.let { s ->
            _feedState.update {
                it.copy(feedSorting = it.feedSorting.copy(sorting = s))
            }
        }

        // If the selected sorting type is different from newest
        if (sortingId != FeedSorting.FeedSortingType.Newest.value) {
            showFeedDateRangeBottomSheet(true)
        } else {
            showFeedSortingBottomSheet(false)
            fetchFeed(_feedState.value.query, isReset = true)
        }
    }

    // sort / date range

    private fun showFeedDateRangeBottomSheet(show: Boolean) {
        _feedState.update {
            it.copy(showDateRangeBottomSheet = show)
        }
    }

    /**
     * An unknown id keeps the current range. Both sheets still close and the feed reloads from
     * page 1 with the stored query and sorting.
     */
    private fun onFeedDateRangeChange(dateRangeId: Int) {
        val range = FeedSorting.FeedDateRange.entries.firstOrNull { it.value == dateRangeId }

        range?.let { r ->
            _feedState.update {
                it.copy(feedSorting = it.feedSorting.copy(dateRange = r))
            }
        }

        showFeedSortingBottomSheet(false)
        showFeedDateRangeBottomSheet(false)
        fetchFeed(_feedState.value.query, isReset = true)
    }

    /**
     * The sorting handlers are private, so this dispatcher is the only way the screen can reach
     * them.
     */
    fun onListActionTap(action: FeedListAction) {
        when (action) {
            is FeedListAction.ShowSortingBottomSheet -> showFeedSortingBottomSheet(action.isShown)
            is FeedListAction.OnSortingChange -> onFeedSortingChange(action.sortingId)
            is FeedListAction.ShowDateRangeBottomSheet -> showFeedDateRangeBottomSheet(action.isShown)
            is FeedListAction.OnDateRangeChange -> onFeedDateRangeChange(action.dateRangeId)
        }
    }

    data class FeedCategoryRes(
        val nameRes: Int,
        val iconRes: Int
    )

    /**
     * page is the next page to request: it starts at 1 and advances after each successful load.
     * isListAtTop starts true, before the list reports its scroll position.
     */
    data class FeedState(
        val items: List<FeedPost> = listOf(),
        val page: Int = 1,
        val hasMore: Boolean = false,
        val errorMsg: String? = null,
        val isRefreshing: Boolean = false,
        val query: String? = null,
        val feedSorting: FeedSorting = FeedSorting(),
        val visibleActionMenu: List<FeedPostAction> = listOf(),
        val selectedItem: FeedPost? = null,
        val selectedReasonIndex: Int? = null,
        val showReportBottomSheet: Boolean = false,
        val showSortingBottomSheet: Boolean = false,
        val showDateRangeBottomSheet: Boolean = false,
        val isListAtTop: Boolean = true
    )
}
