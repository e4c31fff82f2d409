/*
 * Sets up the app once Hilt has run: it stores the application context, starts the cache and the
 * framework, and hands the framework a configuration built by the open hooks. onCreate calls
 * initMockFooFramework, which fills the config through onConfigure before the framework's onCreate
 * runs and then calls onPostCreate. Subclasses may override any of these hooks.
 */
package mobi.ixtevan.raylibrary

import android.app.Application
import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import mobi.ixtevan.cache.Cacher
import mobi.ixtevan.framework.FooApplication
import mobi.ixtevan.mockframework.MockFeatureActivityOverlay
import mobi.ixtevan.mockframework.MockFooFramework
import mobi.ixtevan.mockframework.MockFooPetition
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.utils.RayLoader
import mobi.ixtevan.raylibrary.utils.RayUrlServer

@HiltAndroidApp
open class App : Hilt_App() {

    @Inject
    lateinit var picasso: Picasso

    override fun onCreate() {
        // Hilt injects picasso during this call, so the Picasso singleton set in onConfigure
        // depends on this call running first.
        super.onCreate()
        mContext = applicationContext
        initMockFooFramework()

    }

    open fun initMockFooFramework() {
        Cacher.init(this)
        // The apply block is evaluated as an argument, so onConfigure has filled the config before
        // the framework's onCreate receives it.
        MockFooFramework.init(this).onCreate(this, MockFooFramework.Config().apply {
            onConfigure(this)
        })
        onPostCreate()
    }

    open fun onConfigure(configuration: MockFooFramework.Config) {
        // Runs before the servers are set because it may replace the main URL in RayUrlServer with
        // a value from saved prefs or from the app config.
        AppConfig.initialize(this)
        MockFooPetition.setServer(RayUrlServer.getMainUrl())
        MockFooPetition.setServersandbox(RayUrlServer.getMainUrl())
        Picasso.setSingletonInstance(picasso)
        configuration.apply {
            addFeature(R.id.ray_loader, RayLoader::class.java, RayLoader.build(R.layout.layout_loader))
            addFeature(R.id.feature_overlay_loader, RayLoader::class.java, RayLoader.build(R.layout.layout_loader))
            addFeature(R.id.feature_overlay_retry, MockFeatureActivityOverlay::class.java, MockFeatureActivityOverlay.build(R.layout.layout_retry))
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        FooApplication.DEBUG = false
    }

    open fun onPostCreate() {
        Cacher.init(this)
        Session.init(this)
        AppLifeCycle.register()
    }

    companion object {

        /**
         * Reading it before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
    }
}
