/*
 * Outer layer of an update error response, holding its meta part.
 */
package mobi.ixtevan.raylibrary.base_mvvm

data class MetaUpdateErrorResponse(
	val meta: MetaUpdateError
)
