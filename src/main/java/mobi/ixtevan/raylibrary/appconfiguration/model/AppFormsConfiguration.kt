/*
 * Holds two optional forms flags, each null when not supplied.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

data class AppFormsConfiguration(val allowReopeningSubmissions: Boolean? = null,
                                 val allowFormsExternalCommentsForAll: Boolean? = null)
