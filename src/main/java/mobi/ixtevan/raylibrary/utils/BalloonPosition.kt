/*
 * Chooses whether a balloon tip appears above or below its anchor view.
 */
package mobi.ixtevan.raylibrary.utils

enum class BalloonPosition {
    TOP, BOTTOM
}
