/*
 * Exchanges an OAuth authorization code for a token payload by handing the fields of an
 * OAuthCodeReceivedModel to the Koin-injected AuthenticationRepository, with a second entry point
 * that wraps the same result for iOS.
 */
package com.belreren.mobile.multiplatform.features.authentication.domain.usecases.oauth

import com.belreren.mobile.multiplatform.features.authentication.data.model.RayJwtPayload
import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

class GetAccessTokenUseCase : KoinComponent {

    val repository by inject<AuthenticationRepository>()

    @Throws(CancellationException::class)
    suspend fun getAccessToken(model: OAuthCodeReceivedModel): Result<RayJwtPayload> = repository.getAccessToken(
        model.code,
        model.redirectUri,
        model.clientId,
        model.codeVerifier,
    )

    /**
     * Makes the same call and converts the Kotlin Result with toResultIOS.
     */
    @Throws(CancellationException::class)
    suspend fun getAccessTokenIOS(model: OAuthCodeReceivedModel): ResultIOS<RayJwtPayload> =
        getAccessToken(model).toResultIOS()

}
