/*
 * Loads community news and its categories, and exposes the result to the UI as one read-only state
 * stream. Each fetch first records the requested category and the refresh flag. It then runs the
 * request in the view model's coroutine scope and either merges a successful response into the
 * state or stores the error message. The shared loading overlay is shown around the request, and a
 * first fetch with no category or query runs when the view model is created.
 */
package mobi.ixtevan.raylibrary.features.community.features.news

import androidx.lifecycle.viewModelScope

import com.belreren.mobile.multiplatform.features.community.news.domain.model.News
import com.belreren.mobile.multiplatform.features.community.news.domain.usecases.GetNewsUseCase
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityCategory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

class NewsViewModel : BaseViewModel() {
    private val _newsState = MutableStateFlow(NewsState())
    val newsState: StateFlow<NewsState> = _newsState.asStateFlow()

    init {
        fetchNews()
    }

    fun fetchNews(
        categoryId: String? = null,
        query: String? = null,
        isRefreshing: Boolean = false,
    ) {
        // This update runs before the coroutine starts, so the UI sees the refresh flag at once. A
        // null categoryId keeps the previous selection: after fetchNews("5"), a call to
        // fetchNews(query = "x") still shows "5" here.
        _newsState.value =
            newsState.value.copy(
                selectedCategoryId = categoryId ?: newsState.value.selectedCategoryId,
                isRefreshing = isRefreshing,
            )

        viewModelScope.launch {
            showLoadingOverlay.value = true
            val result = GetNewsUseCase().getNews(categoryId, query)
            if (result.isSuccess) {
                val response = result.getOrThrow()
                // A null categoryId lets the response pick the selection, and an empty category
                // list keeps the categories already loaded.
                _newsState.value =
                    _newsState.value.copy(
                        selectedCategoryId = categoryId ?: response.selectedCategoryId,
                        categories = response.categories.takeIf { it.isNotEmpty() } ?: newsState.value.categories,
                        news = response.items,
                        errorMsg = null,
                        isRefreshing = false,
                    )
            }

            // On failure the earlier news stays in place; only the error message is set, and it is
            // also posted to the snackbar.
            result.onFailureHandle { e ->
                _newsState.value =
                    _newsState.value.copy(
                        errorMsg = e.message,
                        isRefreshing = false,
                    )
                showSnackBarOnResumed.postValue(e.message)
            }
            // This runs after both the success and failure handling, so the overlay is cleared in
            // either case.
            showLoadingOverlay.value = false
        }
    }

    data class NewsState(
        val selectedCategoryId: String? = null,
        val categories: List<CommunityCategory> = emptyList(),
        val news: List<News> = emptyList(),
        val errorMsg: String? = null,
        val isRefreshing: Boolean = false,
    )
}
