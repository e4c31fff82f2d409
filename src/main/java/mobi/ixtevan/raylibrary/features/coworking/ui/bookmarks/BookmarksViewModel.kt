/*
 * Loads bookmark pages for one location from CoworkingRepository and toggles bookmarks, exposing
 * the results as LiveData to BookmarksFragment. getBookmarks requests the page held in pageNumber
 * and advances it only on success, so a failed page is requested again on the next call. A toggle
 * that removes a bookmark is published on bookmarkRemoved and through CoworkingEvents, while an
 * added one goes out only through CoworkingEvents.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents

class BookmarksViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    var pageNumber = 1
    private val _myBookmarks = MutableLiveData<Pair<List<Coworking>, Boolean>?>()
    val myBookmarks: LiveData<Pair<List<Coworking>, Boolean>?> = _myBookmarks

    private val _bookmarkRemoved = MutableLiveData<Int>()
    val bookmarkRemoved: LiveData<Int> = _bookmarkRemoved

    init {
        // Starts as an empty page with nothing more to load, so an observer gets a non-null value
        // before the first fetch ends.
        _myBookmarks.value = Pair(emptyList(), false)
    }

    fun getBookmarks(locationId: Int) {
        // Set with value, so getBookmarks must be called on the main thread; it is cleared with
        // postValue after the fetch whatever the result.
        showLoading.value = true
        viewModelScope.launch {
            when (val result = coworkingRepository.fetchBookmarks(pageNumber = pageNumber, locationId)) {
                is Result.Success -> {
                    val response = result.data as ResourceResponse
                    // Holds only the latest page, not the whole list; the fragment does the
                    // appending, and second tells whether the server has more.
                    _myBookmarks.value = Pair(response.items, response.hasMore)

                    pageNumber += 1
                }
                is Result.Error -> {
                    // The value stays as it was, so the fragment's list is not updated.
                    showToastInt.value = R.string.an_error_has_occurred
                }
                else -> {}
            }

            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    private fun invalidateShowNoData() {
        // No data when the latest page came back empty, even if earlier pages filled the list.
        showNoData.postValue(_myBookmarks.value == null || _myBookmarks.value?.first.isNullOrEmpty())
    }

    fun onBookmarkClicked(coworking: Coworking) {
        viewModelScope.launch {
            onBookmarkClickedInner(coworking, this@BookmarksViewModel)
        }
    }

    /**
     * Toggles the bookmark on the server; a removed bookmark is reported through bookmarkRemoved
     * and, like an added one, to the other coworking screens through CoworkingEvents.
     */
    private suspend fun onBookmarkClickedInner(coworking: Coworking, viewModel: BookmarksViewModel) {
        viewModel.showLoading.value = true
        when (viewModel.coworkingRepository.bookmarkCoworking(coworking)) {
            is Result.Success -> {
                if (coworking.isBookmarked) {
                    // A resource that was bookmarked before the successful call has just been
                    // unbookmarked.
                    viewModel._bookmarkRemoved.value = coworking.id
                    CoworkingEvents.notifyBookmarkRemoved(coworking.id)
                } else {
                    // The data-class copy is marked bookmarked so listeners see the new state,
                    // while the passed object is left as it was.
                    CoworkingEvents.notifyBookmarkAdded(coworking.copy(isBookmarked = true))
                }
            }
            else -> viewModel.showToastInt.value = R.string.an_error_has_occurred
        }
        viewModel.showLoading.postValue(false)
    }
}
