/*
 * Robolectric tests for the authentication use cases, run against canned replies from the mock
 * engine. They cover the authorization-code exchange, JWT payload parsing and expiry, and logout
 * on success and on failure. Each test starts the graph through KmpTestSupport.start and drives
 * one use case. It then checks the single recorded request (method, URL, form fields) and what
 * EncryptedStorage holds afterwards.
 */
package com.belreren.mobile.multiplatform.features.authentication

import com.belreren.mobile.multiplatform.KmpTestSupport
import com.belreren.mobile.multiplatform.KmpTestSupport.AUTH
import com.belreren.mobile.multiplatform.KmpTestSupport.json
import com.belreren.mobile.multiplatform.KmpTestSupport.jwt
import com.belreren.mobile.multiplatform.KmpTestSupport.nowSeconds
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.features.authentication.data.model.decodeJwtPayload
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.LogoutUseCase
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.TransferTokensUseCase
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.oauth.GetAccessTokenUseCase
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.oauth.OAuthCodeReceivedModel
import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.forms.FormDataContent
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticationTest {

    /**
     * The getter looks storage up on every read, because each test starts a new Koin graph and a
     * cached instance would belong to a stopped one; it works only after start.
     */
    private val storage get() = GlobalContext.get().get<EncryptedStorage>()

    @After
    fun tearDown() {
        // Stopping Koin after each case lets the next test's start build a fresh graph.
        stopKoin()
    }

    @Test
    fun accessTokenExchangeStoresTokenAndSyncsLegacySession() = runBlocking {
        // The access token is valid for an hour and carries a new x-session claim that the
        // exchange is expected to pick up.
        val access = jwt("""{"exp":${nowSeconds() + 3600},"sub":"u1","x-session":"sess-new"}""")
        KmpTestSupport.start { json("""{"access_token":"$access","refresh_token":"r1","expires_in":300}""") }
        // An old legacy session is stored first, so the assertions below show that the exchange
        // overwrites it with the session from the new token.
        TransferTokensUseCase().transferTokens("sess-old")

        val result = GetAccessTokenUseCase().getAccessToken(
            OAuthCodeReceivedModel(code = "c0de", redirectUri = "app://cb", clientId = "ray-app", codeVerifier = "v3r")
        )

        assertEquals("sess-new", result.getOrThrow().xSession)
        // single() also fails if the exchange sends more or fewer than one request.
        val request = KmpTestSupport.requests.single()
        assertEquals(HttpMethod.Post, request.method)
        assertEquals("$AUTH/protocol/openid-connect/token", request.url.toString())
        // The form holds the OAuth authorization-code grant fields, including the PKCE
        // code_verifier.
        val form = (request.body as FormDataContent).formData
        assertEquals("authorization_code", form["grant_type"])
        assertEquals("c0de", form["code"])
        assertEquals("app://cb", form["redirect_uri"])
        assertEquals("ray-app", form["client_id"])
        assertEquals("v3r", form["code_verifier"])
        // The refresh token comes from the response body, while the legacy session comes from the
        // access token's x-session claim.
        assertEquals("r1", storage.token?.refreshToken)
        assertEquals("sess-new", storage.legacyToken?.xSession)
    }

    @Test
    fun jwtPayloadIsParsedAndExpiryFollowsExpClaim() {
        // exp is set 60 seconds ahead for one token and 60 seconds behind for the other, so expiry
        // is judged against the current clock.
        val valid = Token(jwt("""{"exp":${nowSeconds() + 60},"x-session":"s","preferred_username":"ada"}"""), "r")
        val expired = Token(jwt("""{"exp":${nowSeconds() - 60},"x-session":"s"}"""), "r")

        assertEquals("ada", valid.tokenPayload?.preferredUsername)
        assertFalse(valid.isAccessTokenExpired)
        assertTrue(expired.isAccessTokenExpired)
        // Not a JWT: no payload, and a token without exp counts as not expired.
        assertNull(decodeJwtPayload("not-a-jwt"))
        assertFalse(Token("opaque", "r").isTokenExpired)
    }

    @Test
    fun logoutRevokesRefreshTokenThenClearsStorage() = runBlocking {
        // The logout endpoint answers 204 with an empty body in this case.
        KmpTestSupport.start { respond("", HttpStatusCode.NoContent) }
        // The token is stored after start, because the storage exists only once the graph is up.
        storage.token = Token(jwt("""{"exp":${nowSeconds() + 60},"x-session":"s"}"""), "refresh-1")

        assertTrue(LogoutUseCase().logout().isSuccess)

        val request = KmpTestSupport.requests.single()
        assertEquals("$AUTH/protocol/openid-connect/logout", request.url.toString())
        // Logout revokes the stored refresh token by sending it as the refresh_token form field.
        assertEquals("refresh-1", (request.body as FormDataContent).formData["refresh_token"])
        assertNull(storage.token)
    }

    @Test
    fun failedLogoutKeepsTheSession() = runBlocking {
        KmpTestSupport.start {
            // An OAuth-style error body comes with a 400 status.
            json("""{"error":"invalid_grant","error_description":"Session not active"}""", HttpStatusCode.BadRequest)
        }
        storage.token = Token("opaque", "refresh-1")

        val error = LogoutUseCase().logout().exceptionOrNull()

        // The error_description text becomes the message of a GeneralError.
        assertEquals(NetworkErrors.GeneralError::class, error!!::class)
        assertEquals("Session not active", error.message)
        // On failure, the stored token is left as it was.
        assertEquals("refresh-1", storage.token?.refreshToken)
    }
}
