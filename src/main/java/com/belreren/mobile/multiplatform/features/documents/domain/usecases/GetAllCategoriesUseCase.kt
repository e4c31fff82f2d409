package com.belreren.mobile.multiplatform.features.documents.domain.usecases

import com.belreren.mobile.multiplatform.features.documents.domain.DocumentsRepository
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentCategory
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Exposes the repository's category list in two forms: as a Kotlin Result from getCategories, and
 * converted by toResultIOS into ResultIOS from getCategoriesIOS. Both forms make the same single
 * repository call.
 */
class GetAllCategoriesUseCase : KoinComponent {
    /**
     * Resolved lazily by Koin on first access, so a DocumentsRepository binding must be registered
     * before either method runs.
     */
    val repository: DocumentsRepository by inject()

    suspend fun getCategories(): Result<List<DocumentCategory>> {
        return repository.getCategories()
    }

    suspend fun getCategoriesIOS(): ResultIOS<List<DocumentCategory>> {
        return getCategories().toResultIOS()
    }
}
