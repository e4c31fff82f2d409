/*
 * Middle layer holding the body of an update error response.
 */
package mobi.ixtevan.raylibrary.base_mvvm

data class MetaUpdateError(
	val update: MetaUpdateErrorBody
)
