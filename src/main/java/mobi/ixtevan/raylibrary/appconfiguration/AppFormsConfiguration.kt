/*
 * Forms settings with one nullable flag that defaults to null, so unset stays distinct from false.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppFormsConfiguration(val allowReopeningSubmissions: Boolean? = null)
