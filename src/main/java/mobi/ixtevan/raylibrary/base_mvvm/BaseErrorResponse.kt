/*
 * Error body read from failed responses, with an optional message and code.
 */
package mobi.ixtevan.raylibrary.base_mvvm

open class BaseErrorResponse(
    val message: String? = null,
    val code: Int? = null
)
