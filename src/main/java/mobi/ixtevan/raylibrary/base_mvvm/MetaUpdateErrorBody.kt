/*
 * Fields of an update error; message may hold any type or null.
 */
package mobi.ixtevan.raylibrary.base_mvvm

data class MetaUpdateErrorBody(
	val type: String,
	val title: String,
	val message: Any?,
	val ok: String,
	val url: String
)
