/*
 * Boots the shared module's Koin graph for Robolectric tests and sends all of its HTTP traffic to
 * a recording MockEngine. start clears the shared request log, wraps the caller's handler in an
 * engine that logs each request before answering it, runs initKoin with apiConstants, and then
 * overrides the engine binding. Tests read requests afterwards to check what was sent, and they
 * stop Koin between cases so that the next start builds a fresh graph.
 */
package com.belreren.mobile.multiplatform

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.data.models.AuthenticationData
import com.belreren.mobile.multiplatform.shared.di.utils.initKoin
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.MockRequestHandleScope
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import java.util.Base64
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Starts the shared module's Koin graph as the app does (initKoin: platformModule + commonModule)
 * and swaps only the HTTP engine for a MockEngine that answers with [handler].
 */
object KmpTestSupport {
    const val API = "https://api.test"
    const val AUTH = "https://auth.test/realms/ray"

    /**
     * The domain id here is the value the community tests expect in every domain_id query
     * parameter.
     */
    val apiConstants = ApiConstants(
        apiBaseUrl = API,
        domainId = "7",
        authenticationData = AuthenticationData(
            authenticationUrl = "https://auth.test",
            tenantId = "ray",
            clientId = "ray-app",
        ),
        xAgent = "agent",
        xLang = "en",
        xUniversalVersion = "1.0",
        xFooRequestId = "req",
    )

    /** Every request the engine received, in order. */
    val requests = mutableListOf<HttpRequestData>()

    fun start(handler: suspend MockRequestHandleScope.(HttpRequestData) -> HttpResponseData): MockEngine {
        // The log is cleared on each start, so requests.single() in a test sees only that test's
        // calls.
        requests.clear()
        val engine = MockEngine { request ->
            requests += request
            handler(request)
        }
        // The real app modules are built first, and the mock module is loaded afterwards so that
        // its HttpClientEngine definition replaces any engine they declare.
        initKoin(apiConstants = apiConstants) {
            // Definitions that need an Android Context get the Robolectric application.
            androidContext(ApplicationProvider.getApplicationContext<Context>())
        }
        loadKoinModules(module { single<HttpClientEngine> { engine } })
        return engine
    }

    fun MockRequestHandleScope.json(body: String, status: HttpStatusCode = HttpStatusCode.OK) =
        respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))

    /** An unsigned JWT whose payload is [payloadJson]. */
    fun jwt(payloadJson: String): String {
        // JWT segments are URL-safe base64 without padding; the third segment is a fixed
        // placeholder, because the token exists only to carry its payload.
        val enc = Base64.getUrlEncoder().withoutPadding()
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            enc.encodeToString(payloadJson.toByteArray()) + ".sig"
    }

    /**
     * Returns seconds since the epoch, the unit of a JWT exp claim.
     */
    fun nowSeconds() = System.currentTimeMillis() / 1000
}
