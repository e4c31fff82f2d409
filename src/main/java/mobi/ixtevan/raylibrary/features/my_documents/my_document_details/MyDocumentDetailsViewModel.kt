/*
 * Loads one PDF document by id through GetDocumentUseCase and exposes it as a read-only StateFlow
 * that stays null until a fetch succeeds.
 */
package mobi.ixtevan.raylibrary.features.my_documents.my_document_details

import androidx.lifecycle.viewModelScope
import com.belreren.mobile.multiplatform.features.documents.domain.model.PDFDocumentModel
import com.belreren.mobile.multiplatform.features.documents.domain.usecases.GetDocumentUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

class MyDocumentDetailsViewModel : BaseViewModel(){
    private val _myPDFDocument = MutableStateFlow<PDFDocumentModel?>(null)
    val myPDFDocument: StateFlow<PDFDocumentModel?> = _myPDFDocument.asStateFlow()

    fun fetchDocumentPDFById(id: Int) {
        // The overlay is turned on before the coroutine starts and cleared at the end whether the
        // fetch succeeded or failed.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val doc = GetDocumentUseCase().getDocumentPDF(id)
            if (doc.isSuccess) {
                _myPDFDocument.value = doc.getOrNull()
            }
            // Failure messages go to showSnackBarOnResumed, and the document value is left
            // unchanged.
            doc.onFailureHandle {
                showSnackBarOnResumed.postValue(it.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }


}
