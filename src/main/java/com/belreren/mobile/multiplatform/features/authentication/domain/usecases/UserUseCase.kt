/*
 * Passes user save and load calls straight to the Koin-injected AuthenticationRepository, adding
 * no logic of its own.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserUseCase : KoinComponent{

    /**
     * Koin resolves this lazily on first use, so the repository must be registered before either
     * method runs.
     */
    val repository: AuthenticationRepository by inject()

    fun saveUser(user: RayUser) {
        repository.saveUserInfo(user)
    }

    fun getUser(): RayUser {
        return repository.getUser()
    }
}
