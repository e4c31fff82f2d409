/*
 * Wraps a callback that the star rating sheet runs after success.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating

open class StarRatingListener(val ratingListener: () -> Unit) {

    fun onRatingSuccess() {
        ratingListener.invoke()
    }
}
