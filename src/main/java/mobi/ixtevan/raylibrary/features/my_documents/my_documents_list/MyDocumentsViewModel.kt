/*
 * Drives a screen that lists document categories and the documents of the chosen category. On
 * creation it loads the categories, then selects either the previously selected id, if it is still
 * in the list, or the first category. Selecting a category stores its id and starts a documents
 * request for it. Results and errors are merged into one state flow through copy, while the
 * loading overlay and snackbar go through the base class.
 */
package mobi.ixtevan.raylibrary.features.my_documents.my_documents_list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentCategory
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory
import com.belreren.mobile.multiplatform.features.documents.domain.usecases.GetAllCategoriesUseCase
import com.belreren.mobile.multiplatform.features.documents.domain.usecases.GetAllDocumentsUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

class MyDocumentsViewModel : BaseViewModel() {
    /**
     * Set back to false after every categories fetch, whether it succeeded or failed.
     */
    var isRefreshing by mutableStateOf(false)
    private val _myDocumentState = MutableStateFlow(MyDocumentsState())
    val myDocumentStates = _myDocumentState.asStateFlow()

    init {
        fetchDocumentsCategories()
    }

    /**
     * Each update replaces the whole value through copy, so fields that are not named keep their
     * previous values.
     */
    data class MyDocumentsState(
        val categories: List<DocumentCategory> = emptyList(),
        val selectedCategoryId: Int? = null,
        val subCategories: List<DocumentSubCategory> = emptyList(),
        val errorMsg: String? = null
    )

    fun fetchDocumentsCategories(prevSelectedCatId: Int? = null) {
        viewModelScope.launch {
            //show loading if subCategories is empty
            if (myDocumentStates.value.subCategories.isEmpty()) {
                showLoadingOverlay.value = true
            }
            GetAllCategoriesUseCase().getCategories()
                .onSuccess {
                    _myDocumentState.value = myDocumentStates.value.copy(categories = it)
                    // For example, prevSelectedCatId 3 with category ids [1, 3] reselects 3, with
                    // ids [1, 2] falls back to 1, and an empty list selects nothing.
                    if (prevSelectedCatId != null && it.isNotEmpty()) {
                        val category = it.any { it.id == prevSelectedCatId }
                        if (category) {
                            onSelectCategory(prevSelectedCatId)
                        } else
                            it.firstOrNull()?.let { onSelectCategory(it.id) }

                    } else
                        it.firstOrNull()?.let { onSelectCategory(it.id) }
                }.onFailureHandle {
                    _myDocumentState.value = myDocumentStates.value.copy(errorMsg = it.message)
                    showSnackBarOnResumed.postValue(it.message)
                }
            // Reset refreshing state in any case after the API call completes
            isRefreshing = false
            showLoadingOverlay.postValue(false)
        }
    }

    private fun fetchDocumentsByCategoryId(categoryId: Int) {
        viewModelScope.launch {
            showLoadingOverlay.value = true
            GetAllDocumentsUseCase().getDocuments(categoryId)
                .onSuccess {
                    // Drops the result if another category was selected while this request ran, so
                    // a slower earlier response cannot overwrite the current selection's
                    // documents.
                    if (myDocumentStates.value.selectedCategoryId == categoryId)
                        _myDocumentState.value = myDocumentStates.value.copy(subCategories = it)
                }.onFailureHandle {
                    _myDocumentState.value = myDocumentStates.value.copy(errorMsg = it.message)
                    showSnackBarOnResumed.postValue(it.message)
                }
            showLoadingOverlay.value = false
        }
    }

    fun onSelectCategory(documentCategoryId: Int) {
        showLoadingOverlay.value = true
        // The id is stored before the fetch starts, so the check in fetchDocumentsByCategoryId
        // compares against this selection.
        _myDocumentState.value = myDocumentStates.value.copy(selectedCategoryId = documentCategoryId)
        fetchDocumentsByCategoryId(documentCategoryId)
    }
}
