/*
 * Feed display settings; both fields are nullable and default to null.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppFeedConfiguration(val hideFeedTitles: Boolean? = null, val feedStyle: String? = null)
