/*
 * Bundles two lambdas so the adapter reports row clicks (item, position, optional view) and
 * reaching the list's end through one object. Each method only forwards to its lambda.
 */
package mobi.ixtevan.raylibrary.features.news.ui

import android.view.View
import mobi.ixtevan.raylibrary.features.news.model.NewsItem

open class NewsListListener(
    val clickListener : (NewsItem, Int, View?)->Unit,
    val scrollToBottomListener : ()->Unit
) {
    fun onClick(newsItem: NewsItem, position: Int, view: View?){
        clickListener.invoke(newsItem, position, view)
    }

    fun onScrollToBottom() {
        scrollToBottomListener.invoke()
    }
}
