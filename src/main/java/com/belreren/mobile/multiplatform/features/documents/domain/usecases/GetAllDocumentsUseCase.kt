package com.belreren.mobile.multiplatform.features.documents.domain.usecases

import com.belreren.mobile.multiplatform.features.documents.domain.DocumentsRepository
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Passes a category id to the repository and returns its sub-categories, either as a Kotlin Result
 * or converted into ResultIOS. The IOS variant delegates to getDocuments, so both forms behave the
 * same.
 */
class GetAllDocumentsUseCase : KoinComponent {
    /**
     * Koin injects this lazily on first use, so a DocumentsRepository binding must exist by then.
     */
    val repository: DocumentsRepository by inject()

    suspend fun getDocuments(categoryId: Int): Result<List<DocumentSubCategory>> {
        return repository.getDocuments(categoryId)
    }

    /**
     * Runs the same fetch for the given category id, then converts its Result with toResultIOS.
     */
    suspend fun getDocumentsIOS(categoryId: Int): ResultIOS<List<DocumentSubCategory>> {
        return getDocuments(categoryId).toResultIOS()
    }
}
