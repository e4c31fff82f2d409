/*
 * Exposes logout to Kotlin callers as a Result and to iOS callers as a ResultIOS. Both routes
 * reach the same lazily injected repository.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogoutUseCase: KoinComponent {

    val repository: AuthenticationRepository by inject()

    suspend fun logout(): Result<Unit> {
        return repository.logout()
    }

    /**
     * Runs the same logout, then converts its Result with toResultIOS.
     */
    suspend fun logoutIOS(): ResultIOS<Unit> {
        return logout().toResultIOS()
    }
}
