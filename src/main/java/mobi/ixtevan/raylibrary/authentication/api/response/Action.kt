/*
 * Holds four plain string fields of an action: message, ok, title and type.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

data class Action(val message: String,
                  val ok: String,
                  val title: String,
                  val type: String)
