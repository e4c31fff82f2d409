/*
 * Fetches a PDF document by numeric id from the documents repository, which Koin injects lazily on
 * first use. It offers the same call two ways: as a Kotlin Result, or as a ResultIOS for iOS
 * callers.
 */
package com.belreren.mobile.multiplatform.features.documents.domain.usecases

import com.belreren.mobile.multiplatform.features.documents.domain.DocumentsRepository
import com.belreren.mobile.multiplatform.features.documents.domain.model.PDFDocumentModel
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetDocumentUseCase: KoinComponent {
    val repository: DocumentsRepository by inject()

    suspend fun getDocumentPDF(id: Int): Result<PDFDocumentModel> {
        return repository.getDocumentPDF(id)
    }

    /**
     * Delegates to getDocumentPDF, so both entry points make one identical repository call; only
     * the result wrapper differs.
     */
    suspend fun getDocumentPDFIOS(id: Int): ResultIOS<PDFDocumentModel> {
        return getDocumentPDF(id).toResultIOS()
    }
}
