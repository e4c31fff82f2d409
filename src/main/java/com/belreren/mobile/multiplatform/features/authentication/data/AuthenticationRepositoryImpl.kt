/*
 * Keeps the signed-in state in encrypted storage and calls the authentication API to change it.
 * getAccessToken exchanges an authorization code for a token, saves it, and copies the payload's
 * session id into any stored legacy token. logout sends the stored refresh token to the API and
 * wipes storage only when that call succeeds. Language and domain-location changes edit one field
 * of the stored settings.
 */
package com.belreren.mobile.multiplatform.features.authentication.data

import com.belreren.mobile.multiplatform.features.authentication.data.model.LegacyToken
import com.belreren.mobile.multiplatform.features.authentication.data.model.PostAccessTokenDTO
import com.belreren.mobile.multiplatform.features.authentication.data.model.RayJwtPayload
import com.belreren.mobile.multiplatform.features.authentication.data.model.Settings
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.features.authentication.data.source.AuthenticationApiServices
import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser

import org.koin.core.component.KoinComponent

class AuthenticationRepositoryImpl(
  private val encryptedStorage: EncryptedStorage,
  private val api: AuthenticationApiServices
) : AuthenticationRepository, KoinComponent {

  override suspend fun logout(): Result<Unit> {
    // With no stored token the API is not called, storage is still cleared and logout reports
    // success.
    val token = encryptedStorage.token ?: run {
      clearCaches()
      return Result.success(Unit)
    }

    // A token without a refresh token still reaches the API call.
    val refreshToken = token.refreshToken ?: ""

    // On failure the error is returned and local data stays in place.
    return api.logout(refreshToken).fold(
      onSuccess = {
        clearCaches()
        Result.success(Unit)
      },
      onFailure = {
        Result.failure(it)
      }
    )
  }

  override suspend fun test() = api.test()

  override fun saveUserInfo(user: RayUser) {
      encryptedStorage.rayUser = user
  }

  override fun getUser(): RayUser {
    // Throws IllegalStateException when no user has been saved.
    return encryptedStorage.rayUser ?: error("User not found")
  }

  override suspend fun getAccessToken(code: String, redirectUri: String, clientId: String, codeVerifier: String): Result<RayJwtPayload> {
    return api.postAccessToken(
      dto = PostAccessTokenDTO(
        code = code,
        redirectUri = redirectUri,
        codeVerifier = codeVerifier
      )
    ).onSuccess { tokenResponse ->
      updateToken(token = tokenResponse)
    }.map {
      // onSuccess has already stored the token when this throws for a response without a payload.
      it.tokenPayload ?: error("Something went wrong!")
    }
  }

  override fun addOldToken(token: LegacyToken) {
    encryptedStorage.legacyToken = token
  }

  override fun changeLanguage(language: String) {
    // Any other code falls back to English, e.g. "es" gives English.
    val languageObject =  when(language){
      "ar" -> Settings.Language.Arabic
      "de" -> Settings.Language.German
      "fr" -> Settings.Language.French
      else -> Settings.Language.English
    }
      // Copying keeps the other stored fields; with no settings, a new Settings carries only the
      // language.
      encryptedStorage.settings =
              encryptedStorage.settings?.copy(language = languageObject) ?:Settings(language = languageObject)
  }

  override fun changeDomainLocation(id: String?) {
    // A null id is stored as null, clearing any earlier domain location.
    encryptedStorage.settings =
              encryptedStorage.settings?.copy(domainLocationId = id) ?:Settings(domainLocationId = id)
  }

  private fun updateToken(token: Token) {
    // If no legacy token is stored, the copy below yields null and it stays unset.
    encryptedStorage.token = token
    // Keep the stored legacy session in sync with the new token's session id
    token.tokenPayload?.let { payload ->
      encryptedStorage.legacyToken = encryptedStorage.legacyToken?.copy(xSession = payload.xSession)
    }
  }

  private fun clearCaches() {
    // Both logout paths use this.
    encryptedStorage.clear()
  }
}
