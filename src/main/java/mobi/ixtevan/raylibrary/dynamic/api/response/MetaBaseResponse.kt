/*
 * Pairs a Meta block with a response payload of any type T.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

data class MetaBaseResponse<T>(
    val meta: Meta,
    val response: T
)
