/*
 * Forwards the repository's test call unchanged and returns its Result. The repository is injected
 * lazily from Koin on first access.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TestUseCase: KoinComponent {

    val repository: AuthenticationRepository by inject()

    suspend fun test(): Result<Unit> {
        return repository.test()
    }
}
