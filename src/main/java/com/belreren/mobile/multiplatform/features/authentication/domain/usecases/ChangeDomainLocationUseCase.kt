/*
 * Forwards a nullable domain location id to the repository. Koin resolves the repository lazily on
 * first use, so a binding must exist before the first call.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangeDomainLocationUseCase: KoinComponent {

    val repository: AuthenticationRepository by inject()

    fun changeDomainLocation(id: String?) {
        repository.changeDomainLocation(id)
    }
}
