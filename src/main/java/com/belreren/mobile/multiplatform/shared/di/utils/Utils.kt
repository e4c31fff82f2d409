/*
 * Starts the Koin container with the platform module plus a common module built from the logging
 * flag and API constants, first stopping any running container; both iOS entry points end in
 * initKoin. createJson builds a lenient, unknown-key-tolerant JSON codec.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import com.belreren.mobile.multiplatform.shared.data.models.ApiConstants
import com.belreren.mobile.multiplatform.shared.di.commonModule
import com.belreren.mobile.multiplatform.shared.di.platformModule
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.KoinAppDeclaration

@OptIn(ExperimentalSerializationApi::class)
fun initKoin(
    enableNetworkLogs: Boolean = false,
    apiConstants: ApiConstants,
    appDeclaration: KoinAppDeclaration = {}
) {
    // Stopping first lets initKoin run again without startKoin failing on an already started
    // context; with nothing started, it does nothing.
    stopKoin()
    startKoin {
        appDeclaration()
        modules(
            platformModule(),
            commonModule(
                enableNetworkLogs,
                apiConstants
            )
        )
    }
}

// called by iOS
@OptIn(ExperimentalSerializationApi::class)
fun initKoinIOS(enableNetworkLogs: Boolean = false, apiConstants: ApiConstants) =
    initKoin(enableNetworkLogs, apiConstants)

@OptIn(ExperimentalSerializationApi::class)
fun initNewKoinIOSRemoveOldOne(
    enableNetworkLogs: Boolean = false,
    apiConstants: ApiConstants
) {
    stopKoin()
    initKoinIOS(enableNetworkLogs, apiConstants)
}

@OptIn(ExperimentalSerializationApi::class)
fun createJson(): Json =
    Json {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = false
        // A property userId maps to the JSON key user_id in both directions.
        namingStrategy = JsonNamingStrategy.SnakeCase
        encodeDefaults = true
    }
