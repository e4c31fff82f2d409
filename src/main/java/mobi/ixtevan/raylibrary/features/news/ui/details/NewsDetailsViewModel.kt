/*
 * Loads one news item's details from the repository and exposes the item as LiveData, while
 * driving BaseViewModel's loading, snackbar and no-data flags. A fetch turns loading on, stores
 * the item or posts an error in viewModelScope, then clears loading and recomputes no-data from
 * whatever item is held.
 */
package mobi.ixtevan.raylibrary.features.news.ui.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.news.api.NewsItemDetailResponse
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository
import mobi.ixtevan.raylibrary.features.news.model.NewsItem

class NewsDetailsViewModel @Inject constructor(
    private val newsDetailsRepository: NewsRepository,
) : BaseViewModel() {

    private val _newsItem: MutableLiveData<NewsItem> = MutableLiveData()
    val newsItem: LiveData<NewsItem> = _newsItem

    fun fetchNewsItemDetails(newsId: Int) {
        // Set with value rather than postValue, so fetchNewsItemDetails must be called on the main
        // thread.
        showLoading.value = true
        viewModelScope.launch {
            when (val response = newsDetailsRepository.fetchNewsItemDetails(newsId)) {
                is Result.Success -> {
                    val newsItemDetailsResponse = response.data
                    // The success payload is cast to NewsItemDetailResponse, and its nested news
                    // object becomes the held item.
                    _newsItem.value =
                        (newsItemDetailsResponse as NewsItemDetailResponse).response.news
                }
                else -> {
                    // A non-success result posts the Result.Error message, or null for any other
                    // result type, and leaves the held item unchanged.
                    showSnackBar.postValue((response as? Result.Error)?.message)
                }
            }

            // This runs after both branches. _newsItem was set synchronously, so the no-data check
            // below already sees the new item.
            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    /**
     * Lets a caller supply an item directly without fetching. Passing null clears it, and no-data
     * is not recomputed here.
     */
    fun setNewsItem(newsItem: NewsItem?) {
        _newsItem.value = newsItem
    }

    private fun invalidateShowNoData() {
        showNoData.postValue(_newsItem.value == null)
    }

}
