/*
 * Declares the shared Koin dependency graph that wires JSON, an app-wide coroutine scope,
 * encrypted storage, HTTP clients, API services and repositories. Encrypted storage feeds
 * AppSettingsContainer, whose Koin scope owns the HttpClient, and each API service reaches that
 * client through a lambda, so the client is only resolved when a request needs it. Repositories
 * sit on top, and only the authentication repository takes the storage and an API service. Koin
 * must be able to resolve an ObservableSettings named "ENCRYPTED_SETTING" and an HttpClientEngine,
 * since neither is declared here.
 */
package com.belreren.mobile.multiplatform.shared.di

import com.belreren.mobile.multiplatform.features.apiWrapper.data.APIRequestWrapperRepositoryImplementation
import com.belreren.mobile.multiplatform.features.apiWrapper.data.source.APIRequestWrapperServices
import com.belreren.mobile.multiplatform.features.apiWrapper.data.source.APIRequestWrapperServicesImplementation
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.APIRequestWrapperRepository
import com.belreren.mobile.multiplatform.features.authentication.data.AuthenticationRepositoryImpl
import com.belreren.mobile.multiplatform.features.authentication.data.source.AuthenticationApiImplementation
import com.belreren.mobile.multiplatform.features.authentication.data.source.AuthenticationApiServices
import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import com.belreren.mobile.multiplatform.features.community.events.data.EventsRepositoryImplementation
import com.belreren.mobile.multiplatform.features.community.events.domain.EventsRepository
import com.belreren.mobile.multiplatform.features.community.feed.data.FeedRepositoryImplementation
import com.belreren.mobile.multiplatform.features.community.feed.domain.FeedRepository
import com.belreren.mobile.multiplatform.features.community.news.data.NewsRepositoryImplementation
import com.belreren.mobile.multiplatform.features.community.news.domain.NewsRepository
import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiImplementation
import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiServices
import com.belreren.mobile.multiplatform.features.community.survey.data.SurveyRepositoryImplementation
import com.belreren.mobile.multiplatform.features.community.survey.domain.SurveyRepository
import com.belreren.mobile.multiplatform.features.documents.data.DocumentsRepositoryImplementation
import com.belreren.mobile.multiplatform.features.documents.data.source.DocumentsApiImplementation
import com.belreren.mobile.multiplatform.features.documents.data.source.DocumentsApiServices
import com.belreren.mobile.multiplatform.features.documents.domain.DocumentsRepository
import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.data.models.RayApiParams
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorageImplementation
import com.belreren.mobile.multiplatform.shared.di.utils.AppSettingsContainer
import com.belreren.mobile.multiplatform.shared.di.utils.createHttpClient
import com.belreren.mobile.multiplatform.shared.di.utils.createJson
import com.russhwolf.settings.ObservableSettings

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Both parameters are captured by the definition lambdas below and read when an instance is first
 * created, not when the module is built.
 */
fun commonModule(
    enableNetworkLogs: Boolean,
    apiConstants: ApiConstants,
) = module {
    // Core
    single<Json> {
        createJson()
    }

    // Application scope
    single<CoroutineScope> {
        // SupervisorJob keeps a failed child coroutine from cancelling the scope and its other
        // children, and Dispatchers.Default keeps the work off the main thread.
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    // Encrypted storage
    single<EncryptedStorage> {
        // The qualifier must match the name the settings were registered under exactly, or Koin
        // fails when the storage is first requested.
        val encryptedSettings = get<ObservableSettings>(qualifier = named("ENCRYPTED_SETTING"))
        val json = get<Json>()
        EncryptedStorageImplementation(
            encryptedSettings = encryptedSettings,
            json = json,
        )
    }

    // AppSettingsContainer helper
    factory<AppSettingsContainer> {
        // As a factory, every get returns a new container reading from the same singleton
        // EncryptedStorage, so it holds no cached state between callers.
        AppSettingsContainer(encryptedLocalDatabase = get())
    }

    // HttpClient, scoped to AppSettingsContainer so each container's scope owns its own client.
    scope<AppSettingsContainer> {
        // A scoped definition gives one HttpClient per scope instance, and that client lives only
        // as long as the container's scope does.
        scoped<HttpClient> {
            createHttpClient(
                httpClientEngine = get<HttpClientEngine>(),
                json = get(),
                apiConstants = apiConstants,
                enableNetworkLogs = enableNetworkLogs,
                appSettingsContainer = get(),
            )
        }
    }

    // API services
    single<APIRequestWrapperServices> {
        // The client is passed as a lambda, so nothing is resolved when the service singleton is
        // built. Because AppSettingsContainer is a factory, each call of the lambda resolves a new
        // container and asks that container's scope for the client.
        APIRequestWrapperServicesImplementation(
            httpClient = { get<AppSettingsContainer>().scope.get<HttpClient>() },
        )
    }

    single<AuthenticationApiServices> {
        AuthenticationApiImplementation(
            httpClient = { get<AppSettingsContainer>().scope.get<HttpClient>() },
            apiConstants = apiConstants,
        )
    }

    single<DocumentsApiServices> {
        // domainLocationId is a lambda, so it reads the current app settings on each request and
        // yields null while no settings are stored, whereas domainId is fixed from apiConstants.
        DocumentsApiImplementation(
            httpClient = { get<AppSettingsContainer>().scope.get<HttpClient>() },
            baseApiUrl = apiConstants.apiBaseUrl,
            defaultUrlParams = RayApiParams(
                domainId = apiConstants.domainId,
                domainLocationId = {
                    get<AppSettingsContainer>().appSettings?.domainLocationId
                },
            ),
        )
    }

    single<CommunityApiServices> {
        // Built with the same client lambda and URL parameters as the documents service, so both
        // resolve the client and read the location in the same way at request time.
        CommunityApiImplementation(
            httpClient = { get<AppSettingsContainer>().scope.get<HttpClient>() },
            baseApiUrl = apiConstants.apiBaseUrl,
            defaultUrlParams = RayApiParams(
                domainId = apiConstants.domainId,
                domainLocationId = {
                    get<AppSettingsContainer>().appSettings?.domainLocationId
                },
            ),
        )
    }

    // Repositories
    single<AuthenticationRepository> {
        // The single `api = get()` resolves to the AuthenticationApiServices singleton above by
        // its expected type.
        AuthenticationRepositoryImpl(
            encryptedStorage = get<EncryptedStorage>(),
            api = get(),
        )
    }

    single<DocumentsRepository> {
        // These repositories take no constructor dependencies, so each singleton is built on first
        // request without touching storage or the network.
        DocumentsRepositoryImplementation()
    }

    single<APIRequestWrapperRepository> {
        APIRequestWrapperRepositoryImplementation()
    }

    // Community
    single<SurveyRepository> {
        SurveyRepositoryImplementation()
    }

    single<NewsRepository> {
        NewsRepositoryImplementation()
    }

    single<EventsRepository> {
        EventsRepositoryImplementation()
    }

    // As with the other community repositories, one shared instance serves every caller for the
    // lifetime of the Koin container.
    single<FeedRepository> {
        FeedRepositoryImplementation()
    }

}
