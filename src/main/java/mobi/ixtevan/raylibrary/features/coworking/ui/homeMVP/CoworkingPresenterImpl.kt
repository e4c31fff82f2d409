/*
 * Presenter of the coworking home screen. onViewStarted and refreshResources each start two
 * requests, a page of resources and the first page of bookmarks, and every callback reports back
 * to the view. Each subscription joins the shared CompositeDisposable, so onViewStopped cancels
 * whatever is still in flight. Resource pages pass through onResourcesLoaded, which updates the
 * held locations, categories and selection before it chooses how the view shows them.
 * onViewAttached has to come first: view is lateinit, so any earlier call throws.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents

/**
 * Loads the coworking home screen: resources of the selected location and category tab, page by
 * page, and the bookmarked resources of that location. Locations and categories come with every
 * resources page; until the user picks them, the first location and its first category are used.
 */
class CoworkingPresenterImpl @Inject constructor(
    private val repository: CoworkingRepository,
    private val disposable: CompositeDisposable
) : CoworkingContract.Presenter() {

    private lateinit var view: CoworkingContract.View

    private var locations: List<CoworkingLocation> = emptyList()
    private var categories: List<CoworkingCategory> = emptyList()
    /**
     * Null until the first page supplies locations, so the first request is sent without a
     * location.
     */
    private var locationId: Int? = null
    private var locationIndex = 0
    /**
     * -1 means no category is held, and the request then carries no category filter.
     */
    private var selectedCategoryId = -1

    override fun onViewAttached(view: CoworkingContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.showLoader()
        fetchResources(tabChanged = false)
        fetchBookmarks()
    }

    override fun onViewStopped() {
        // Unlike dispose, clear leaves the composite usable, so the next onViewStarted can add new
        // requests.
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        // Nothing more to load once the last page arrived.
        if (!hasMore) return
        // The base step runs before the fetch, so the fetch reads any paging state that step
        // changes.
        super.onScrolledToBottom()
        fetchResources(tabChanged = false)
    }

    override fun refreshResources() {
        setupPagination()
        view.showLoader()
        fetchResources(tabChanged = false)
        fetchBookmarks()
    }

    override fun setResourcesLocationAndIndex(locationId: Int, locationIndex: Int) {
        this.locationId = locationId
        this.locationIndex = locationIndex
        // Categories belong to a location, so a new location starts without a category filter.
        selectedCategoryId = -1
        refreshResources()
    }

    /**
     * Throws while locations is still empty, that is, before any page has brought some.
     */
    override fun getSelectedResourcesLocation(): CoworkingLocation = locations[locationIndex]

    override fun getResourcesLocationIndex(): Int = locationIndex

    override fun getSelectedCategoryId(): Int = selectedCategoryId

    override fun onTabSelected(position: Int) {
        // A position past the held categories is ignored.
        val category = categories.getOrNull(position) ?: return
        selectedCategoryId = category.id
        setupPagination()
        view.showLoader()
        fetchResources(tabChanged = true)
    }

    override fun onBookmark(coworking: Coworking) {
        // A bookmarked resource is unbookmarked, and any other resource is bookmarked.
        val request = if (coworking.isBookmarked) repository.unbookmarkResourceObs(coworking.id)
        else repository.bookmarkResourceObs(coworking.id)
        disposable.add(
            request.subscribeWith(object : DisposableSingleObserver<Any>() {
                override fun onSuccess(response: Any) {
                    // The view gets a copy with the flag flipped, and the passed object stays
                    // unchanged.
                    val updated = coworking.copy(isBookmarked = !coworking.isBookmarked)
                    view.onUpdateBookmarkStatus(updated)
                    if (updated.isBookmarked) CoworkingEvents.notifyBookmarkAdded(updated)
                    else CoworkingEvents.notifyBookmarkRemoved(updated.id)
                    // The bookmarks section reloads so it matches the new state.
                    fetchBookmarks()
                }

                override fun onError(e: Throwable) {
                    // The unchanged resource hides the progress and keeps its old state.
                    view.onUpdateBookmarkStatus(coworking)
                    view.showError()
                }
            })
        )
    }

    private fun fetchResources(tabChanged: Boolean) {
        val categoryId = selectedCategoryId.takeIf { it != -1 }
        disposable.add(
            repository.fetchResources(pageNumber, locationId, categoryId)
                .subscribeWith(object : DisposableSingleObserver<ResourceResponse>() {
                    override fun onSuccess(response: ResourceResponse) {
                        view.hideLoader()
                        onResourcesLoaded(response, tabChanged)
                    }

                    override fun onError(e: Throwable) {
                        view.hideLoader()
                        view.showError()
                    }
                })
        )
    }

    private fun onResourcesLoaded(response: ResourceResponse, tabChanged: Boolean) {
        hasMore = response.hasMore
        if (response.locations.isNotEmpty()) locations = response.locations
        // For example, after a location change the category is -1, so even an empty list replaces
        // the old tabs. While a category is held, an empty list keeps the old ones.
        if (response.categories.isNotEmpty() || selectedCategoryId == -1) categories = response.categories
        // Keeps the index in range when a new list is shorter; for example, index 3 with two
        // locations becomes 0.
        if (locationIndex >= locations.size) locationIndex = 0
        // Stays null if the response brought no locations either.
        if (locationId == null) locationId = locations.getOrNull(locationIndex)?.id
        // The view selects the first tab once it has built them, and hands on only the selections
        // made while a category is held: holding the first one makes that selection load its list.
        if (selectedCategoryId == -1) selectedCategoryId = categories.firstOrNull()?.id ?: -1

        // For example, a page with clearOldList true and tabChanged false goes to setContent when
        // it has items and to the empty state when it has none. A page with clearOldList false and
        // tabChanged false is appended even when it is empty.
        when {
            response.items.isEmpty() && (clearOldList || tabChanged) ->
                view.showEmptyList(locations, categories, locationIndex, tabChanged)
            tabChanged || !clearOldList -> view.addResources(response.items, hasMore, tabChanged)
            else -> view.setContent(response.items, locations, categories, locationIndex, hasMore)
        }
        // Later pages are appended until something sets the flag again.
        clearOldList = false
    }

    private fun fetchBookmarks() {
        view.showBookmarksSectionLoader()
        disposable.add(
            repository.fetchResources(1, locationId, isBookmarked = true)
                .subscribeWith(object : DisposableSingleObserver<ResourceResponse>() {
                    override fun onSuccess(response: ResourceResponse) {
                        view.setBookmarksContent(response.items)
                    }

                    override fun onError(e: Throwable) {
                        // A failure shows an empty section rather than an error.
                        view.setBookmarksContent(emptyList())
                    }
                })
        )
    }
}
