/*
 * Builds the app's configured Ktor client and defines the attribute that lets one request bypass
 * its error mapping. Every request passes through defaultRequest, which sets JSON content headers
 * and rebuilds the Ray headers from appSettingsContainer and apiConstants. Failures go from
 * HttpResponseValidator to responseValidator, which rethrows them as NetworkErrors values unless
 * skipValidation is true. When tokens are stored at build time, bearer auth loads them with
 * StoredTokensLoader and renews them with TokenRefresher, whose own refresh request sets
 * skipValidation. With enableNetworkLogs, Logging writes through KtorLogger.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors
import com.belreren.mobile.multiplatform.shared.utils.platformName
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.accept
import io.ktor.client.engine.HttpClientEngine
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlin.reflect.typeOf

/**
 * This is a per-request attribute key that lets a single call opt out of the shared error mapping.
 */
public val skipValidation: AttributeKey<Boolean> = AttributeKey(
    "SkipValidation",
    TypeInfo(Boolean::class, typeOf<Boolean>())
)

/**
 * Creates a configured [HttpClient] instance for the application.
 *
 * This client is pre-configured with:
 * - Ray-specific default headers (Language, Platform, App Version, Session, etc.).
 * - JSON serialization/deserialization.
 * - Automatic bearer token authentication and refresh.
 * - Centralized error handling via [NetworkErrors].
 * - Optional network logging.
 *
 * @param httpClientEngine The engine used to make network calls (e.g., OkHttp, Darwin).
 * @param json The [Json] instance for serialization. Defaults to application-standard settings.
 * @param apiConstants Core constants such as app version and unique agent string.
 * @param enableNetworkLogs Whether to enable verbose HTTP request/response logging.
 * @param appSettingsContainer Provider for persistence (tokens) and user locale/location settings.
 * @param expectSuccess Whether to throw exceptions for non-2xx responses. Defaults to true.
 * @param responseValidator Custom logic for mapping response exceptions to [NetworkErrors].
 */
public fun createHttpClient(
    httpClientEngine: HttpClientEngine,
    json: Json = Json {
        // These lenient settings let responses with extra or loosely formatted fields decode
        // without errors.
        isLenient = true
        ignoreUnknownKeys = true
        // prettyPrint only affects encoding, so JSON request bodies written through
        // ContentNegotiation go out indented.
        prettyPrint = true
    },
    apiConstants: ApiConstants,
    enableNetworkLogs: Boolean = false,
    appSettingsContainer: AppSettingsContainer,
    expectSuccess: Boolean = true,
    responseValidator: suspend (Throwable, HttpRequest) -> Unit = { exception, _ ->
        NetworkErrors.fromExceptionToRayApiError(exception)?.also { rayApiError ->
            throw rayApiError
        }
        val responseException =
            exception as? ResponseException ?: throw NetworkErrors.ResponseError
        val rayApiError = NetworkErrors.fromIntToRayApiError(json, responseException.response)
        rayApiError?.also { throw rayApiError }
    }
) = HttpClient(httpClientEngine) {
    // The block runs again for each request, so a language, session or location changed in
    // appSettingsContainer takes effect on the next call without rebuilding the client.
    defaultRequest {
        // Set headers
        contentType(ContentType.Application.Json)
        accept(ContentType.Application.Json)

        // The Ray headers are first removed and then set again, so each one ends up with a single
        // value per request, even when the caller already supplied it.
        headers.apply {
            // Remove already set headers to avoid duplication
            RayDefaultHeaders.entries.forEach { rayHeader ->
                remove(rayHeader.value)
            }

            // All requests
            val appLocale = appSettingsContainer.appSettings?.language?.code
            // The locale saved in app settings takes priority. apiConstants.xLang is used only
            // when there are no settings or no language.
            val xLang = appLocale ?: apiConstants.xLang
            set(RayDefaultHeaders.X_LANG.value, xLang)
            set(RayDefaultHeaders.X_PLATFORM.value, platformName)
            set(RayDefaultHeaders.X_UNIVERSAL_VERSION.value, apiConstants.xUniversalVersion)
            set(RayDefaultHeaders.X_AGENT.value, apiConstants.xAgent)
            // Added conditionally
            appSettingsContainer.legacyToken?.xSession?.also { xSession ->
                set(RayDefaultHeaders.X_SESSION.value, xSession)
            }
            // X_DEVICE_ID and DOMAIN_LOCATION_ID are sent only when they have a value. A missing
            // value means the header is left out, not sent empty.
            apiConstants.xDeviceId?.also { xDeviceId ->
                set(RayDefaultHeaders.X_DEVICE_ID.value, xDeviceId)
            }

            // Because the Ray headers were stripped above, a null stored value leaves X_SESSION,
            // X_DEVICE_ID or DOMAIN_LOCATION_ID off the request, even if the caller had set it.
            appSettingsContainer.appSettings?.domainLocationId?.also { domainLocationId ->
                set(RayDefaultHeaders.DOMAIN_LOCATION_ID.value, domainLocationId)
            }

        }
    }
    // Defaults to true
    this.expectSuccess = expectSuccess

    // response validation
    HttpResponseValidator {
        // If the request carries skipValidation set to true, the exception is left to Ktor's
        // default handling. A missing attribute or false still goes through responseValidator.
        handleResponseExceptionWithRequest { exception, request ->
            if (request.attributes.getOrNull(skipValidation) == true) return@handleResponseExceptionWithRequest
            // The mapping runs on the IO dispatcher, which lets it read the response body off the
            // caller's thread before it throws the matching NetworkErrors value.
            withContext(Dispatchers.IO) {
                // With the default responseValidator, an exception that fromExceptionToRayApiError
                // recognises is thrown as that error, and any other exception that is not a
                // ResponseException becomes ResponseError. A ResponseException is mapped from its
                // response by fromIntToRayApiError. When that mapping gives null, the validator
                // returns normally and Ktor rethrows the original exception.
                responseValidator(exception, request)
            }
        }
    }
    // ContentNegotiation registers json for application/json, matching the Content-Type and Accept
    // set on every request, so typed bodies are encoded and decoded without per-call setup.
    install(ContentNegotiation) {
        // The default responseValidator captures this same json instance, so error bodies and
        // regular bodies decode with identical settings.
        json(json)
    }

    // Bearer auth only when auth tokens are stored
    install(Auth) {
        // This check runs once, when the client is built. A client created before any auth tokens
        // were stored never gets bearer auth, even if tokens are saved later.
        if (appSettingsContainer.authTokens != null) {
            // With no stored tokens the Auth plugin is installed without any provider, so it adds
            // no Authorization header.
            bearer {
                // Ktor calls this after an unauthorized response; TokenRefresher then sends its
                // refresh request through this same client.
                refreshTokens(TokenRefresher(appSettingsContainer, apiConstants))
                // The token is attached up front unless it is known to be expired. A null token
                // also counts as not expired, so the header is still sent.
                sendWithoutRequest { request ->
                    appSettingsContainer.token?.isAccessTokenExpired != true
                }
                loadTokens(StoredTokensLoader(appSettingsContainer))
            }
        }
    }

    // When enableNetworkLogs is false, no Logging plugin exists and KtorLogger receives nothing
    // from this client.
    if (enableNetworkLogs) {
        install(Logging) {
            logger = KtorLogger()
            // ALL includes headers and bodies; KtorLogger then diverts HTML pages and replaces
            // other non-JSON response bodies.
            level = LogLevel.ALL
            // Keep credentials out of the logs
            sanitizeHeader { header ->
                header == HttpHeaders.Authorization || header == RayDefaultHeaders.X_SESSION.value
            }
            // Every request is logged, and only the sanitized headers are masked.
            filter {
                true
            }
        }
    }
}
