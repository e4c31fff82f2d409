/*
 * Wraps a session string in a LegacyToken and hands it to the repository, which Koin resolves
 * lazily.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.data.model.LegacyToken
import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TransferTokensUseCase: KoinComponent {

    val repository: AuthenticationRepository by inject()

    /**
     * Nothing is returned, so any outcome of addOldToken stays inside the repository.
     */
    fun transferTokens(xSession: String) {
        repository.addOldToken(
            LegacyToken(
                xSession = xSession
            )
        )
    }
}
