/*
 * Passes a language string straight to the repository, which Koin resolves lazily when
 * changeLanguage first runs.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangeLanguageUseCase: KoinComponent {

    val repository: AuthenticationRepository by inject()

    fun changeLanguage(language: String) {
        repository.changeLanguage(language)
    }
}
