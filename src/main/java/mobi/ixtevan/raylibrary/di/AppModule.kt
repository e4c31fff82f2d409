/*
 * Hilt module supplying application-wide objects: the App instance, FirebaseUtils, a
 * CompositeDisposable and a Picasso image loader built on the shared HTTP client.
 */
package mobi.ixtevan.raylibrary.di

import android.app.Application
import android.content.Context

import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.utils.firebase.FirebaseUtils
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService

import okhttp3.OkHttpClient

/**
 * Module which provides app-wide dependencies
 */
@Module
class AppModule {
    /**
     * The injected Application must be an App, or the cast throws ClassCastException.
     */
    @Provides
    @Singleton
    fun providesMyApplicationInstance(application: Application): App =
        application as App

    @Provides
    @Singleton
    fun provideFirebaseUtils(firebaseService: FirebaseService): FirebaseUtils = FirebaseUtils(firebaseService)

    /**
     * Not scoped, so every injection point gets its own CompositeDisposable to clear
     * independently.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Picasso downloads images through the injected OkHttpClient, so it uses that client's
     * configuration, and one instance is kept for the app.
     */
    @Provides
    @Singleton
    fun providePicasso(
        @ApplicationContext context: Context, httpClient: OkHttpClient
    ): Picasso {
        return Picasso.Builder(context)
            .downloader(OkHttp3Downloader(httpClient))
            .build()
    }
}
