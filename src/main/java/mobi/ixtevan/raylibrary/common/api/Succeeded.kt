package mobi.ixtevan.raylibrary.common.api

/**
 * True when the call succeeded and returned data.
 */
val Result<*>.succeeded: Boolean
    get() = this is Result.Success && data != null
