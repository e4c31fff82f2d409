/*
 * Supplies Android bindings for the injection container: a Ktor engine backed by OkHttp, and the
 * encrypted settings store qualified by SETTING_NAME. Building that store first deletes the older
 * preferences file without the suffix, then creates the "_v1" store through
 * EncryptedSettingsFactory.
 */
package com.belreren.mobile.multiplatform.shared.di

import android.content.Context
import android.util.Log
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorageImplementation.Companion.ENCRYPTED_DATABASE_NAME
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorageImplementation.Companion.SETTING_NAME
import com.belreren.mobile.multiplatform.shared.utils.EncryptedSettingsFactory
import com.russhwolf.settings.ObservableSettings
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun platformModule() = module {
    single<HttpClientEngine> {
        OkHttp.create()
    }
    single<ObservableSettings>(named(SETTING_NAME)) {
        // This runs inside the single definition, so cleanup happens once, on first resolution and
        // before the new store is created; a failed delete is only logged.
        deleteOldEncryptedStorageIfExists(get<Context>())
        EncryptedSettingsFactory(get<Context>()).create(ENCRYPTED_DATABASE_NAME + "_v1")
    }
}

// Removes the shared preferences file of the storage name without the "_v1" suffix.
private fun deleteOldEncryptedStorageIfExists(context: Context) {
    val filesDir = context.filesDir.parent
    val oldSharedPrefs = File(filesDir, "shared_prefs/${ENCRYPTED_DATABASE_NAME}.xml")
    if (oldSharedPrefs.exists()) {
        val deleted = oldSharedPrefs.delete()
        Log.d("StorageCleanup", "Old shared prefs deleted: $deleted")
    }
}
