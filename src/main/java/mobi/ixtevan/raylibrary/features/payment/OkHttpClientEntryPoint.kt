package mobi.ixtevan.raylibrary.features.payment

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

/**
 * Gives classes that Hilt does not build (the payment presenters) the app's OkHttpClient, with its
 * session headers, for their own Retrofit instance.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface OkHttpClientEntryPoint {
    /**
     * Installed in SingletonComponent, so it has to be looked up through the application, and
     * every caller gets that component's client.
     */
    fun okHttpClientEntryPoint(): OkHttpClient
}
