/*
 * Loads news categories, banners and paged news lists from NewsRepository and publishes them
 * through LiveData for the news screen. Category loading, category browsing and search all launch
 * into one shared job, and each cancels the previous one. The pageNumber field is shared by these
 * paths too: each success advances it, and a reset sets it back to 1. Loading, error, snackbar and
 * no-data flags are inherited from BaseViewModel and are updated after each request.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.news.data.NewsRepository
import mobi.ixtevan.raylibrary.features.news.model.NewsCategory
import mobi.ixtevan.raylibrary.features.news.model.NewsItem
import mobi.ixtevan.raylibrary.`object`.Domain

class NewsViewModel @Inject constructor(private val newsRepository: NewsRepository) : BaseViewModel() {

    /**
     * Plain fields here are UI state kept across configuration changes; none of them is read by
     * the requests themselves except pageNumber.
     */
    var currentChipId: Int = 0
    var isSearching: Boolean = false
    private var job: Job? = null
    var searchString: String = ""
    var pageNumber: Int = 1
    var currentNewsItems: ArrayList<NewsItem> = ArrayList<NewsItem>()
    private val domain: Domain = DomainManager.getActiveDomain()

    private val _newsCategories = MutableLiveData<Pair<List<NewsCategory>, Boolean>>() // first = categories, second = is setup
    val newsCategories: LiveData<Pair<List<NewsCategory>, Boolean>> get() = _newsCategories

    private val _newsItems = MutableLiveData<Pair<List<NewsItem>, Boolean>>() // first = items, second = has more
    val newsItems: LiveData<Pair<List<NewsItem>, Boolean>> get() = _newsItems

    private val _bannerItems = MutableLiveData<List<NewsItem>>()
    val bannerItems: MutableLiveData<List<NewsItem>> get() = _bannerItems

    /**
     * This is evaluated once, from the domain captured at construction.
     */
    var isSimpleNews: Boolean = domain.newsMode == "simple_news"

    fun getCategories(isSetup: Boolean = true) {

        // Set synchronously with value, so this must be called on the main thread. It is cleared
        // later with postValue.
        showLoading.value = true

        job?.cancel()
        job = viewModelScope.launch {

            when (val result = newsRepository.fetchNews(null)) {

                is Result.Success -> {
                    if (isSetup) showErrorOnMainScreen.value = false
                    val response = result.data.response
                    _newsCategories.value = Pair(response.categories, isSetup)

                    if (isSetup && !response.banners.isNullOrEmpty()) _bannerItems.value = response.banners

                    // After a successful setup, pageNumber goes from 1 to 2, so a following
                    // getNewsByCategory call without a reset asks for page 2.
                    pageNumber++
                }
                else -> if (isSetup) showErrorOnMainScreen.value = true
            }

            showLoading.postValue(false)

            // If showErrorOnMainScreen was never set, its value is null, so this check fails and
            // the no-data flag is left untouched.
            if (showErrorOnMainScreen.value == false) {
                invalidateShowNoData()
            }
        }
    }

    fun getNewsByCategory(categoryId: Int, isReset: Boolean = false, showMainLoader: Boolean = true) {

        if (showMainLoader) showLoading.value = true

        // A reset clears the list and restarts paging before the job starts, so the request below
        // asks for page 1.
        if (isReset) {
            _newsItems.value = Pair(emptyList(), false)

            pageNumber = 1
        }

        job?.cancel()
        job = viewModelScope.launch {

            when (val result = newsRepository.fetchNewsItem(categoryId, pageNumber)) {

                is Result.Success -> {
                    val response = result.data.response
                    // Each page replaces the previous value rather than appending to it, so
                    // observers receive only the newest page together with its hasMore flag.
                    _newsItems.value = Pair(response.news, response.hasMore)
                    pageNumber++
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }

            if (showMainLoader) showLoading.postValue(false)

            invalidateShowNoNewsData()
        }
    }

    fun searchNews(valueSearch: String, isReset: Boolean = false, showMainLoader: Boolean = true) {

        if (showMainLoader) showLoading.value = true

        if (isReset) {
            _newsItems.value = Pair(emptyList(), false)

            pageNumber = 1
        }

        // This job is stored in job, so a later category or search request cancels it and its
        // response can't overwrite newer state.
        job?.cancel()
        job = viewModelScope.launch {

            when (val result = newsRepository.fetchNewsItem(null, pageNumber, valueSearch)) {

                is Result.Success -> {
                    val response = result.data.response
                    _newsItems.value = Pair(response.news, response.hasMore)
                    pageNumber++
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }

            if (showMainLoader) showLoading.postValue(false)

            invalidateShowNoNewsData()
        }
    }

    /**
     * Copies only the NewsItem elements; nulls and other types are dropped.
     */
    fun setCurrentNewsItems(list: List<Any?>) {
        currentNewsItems.clear()
        list.forEach {
            if (it is NewsItem) currentNewsItems.add(it)
        }
    }

    private fun invalidateShowNoData() {

        // This is true when there are no categories, or when the first category's news is null or
        // empty. Later categories are not checked.
        val isEmpty = _newsCategories.value?.first?.firstOrNull()?.news.isNullOrEmpty()

        showNoData.postValue(isEmpty)
    }

    private fun invalidateShowNoNewsData() {

        // A null value counts as not empty.
        val isEmpty = _newsItems.value?.first?.isEmpty() == true

        showNoData.postValue(isEmpty)
    }
}
