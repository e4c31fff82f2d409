/*
 * Opens a URL in a Custom Tab whose toolbar can take the theme's primary colour.
 */
package mobi.ixtevan.raylibrary.utils

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

import mobi.ixtevan.raylibrary.R

fun openWebPage(url: String, context: Context) {
    // Uses the theme's colorPrimary attribute and falls back to the color_app resource when the
    // theme does not define it.
    val colorInt = MaterialColors.getColor(
        context,
        R.attr.colorPrimary,
        ContextCompat.getColor(context, R.color.color_app)
    )

    openWebPage(colorInt, url, context)
}

fun openWebPage(colorInt: Int, url: String, context: Context) {
    val customTabsIntentBuilder = CustomTabsIntent.Builder()

    // A zero colour skips the colour scheme params, so the tab keeps its default toolbar colour.
    if (colorInt != 0) {
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .build()

        customTabsIntentBuilder.setDefaultColorSchemeParams(defaultColors)
    }

    val customTabsIntent = customTabsIntentBuilder.build()

    customTabsIntent.launchUrl(context, Uri.parse(url))
}
