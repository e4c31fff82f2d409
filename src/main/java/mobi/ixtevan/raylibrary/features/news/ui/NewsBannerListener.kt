/*
 * Wraps a click lambda in an open class; onClick forwards the item, position and optional view.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.view.View

import mobi.ixtevan.raylibrary.features.news.model.NewsItem

open class NewsBannerListener(val clickListener: (NewsItem, Int, View?) -> Unit) {
    fun onClick(newsItem: NewsItem, position: Int, v: View?) =
        clickListener(newsItem, position, v)
}
