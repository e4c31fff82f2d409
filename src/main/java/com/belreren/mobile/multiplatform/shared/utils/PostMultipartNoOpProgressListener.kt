/*
 * Shared progress callback that drops every completed and total byte count it receives.
 */
package com.belreren.mobile.multiplatform.shared.utils

internal object PostMultipartNoOpProgressListener : (Long, Long) -> Unit {
    /**
     * Discards upload progress, so callers using this receive no updates.
     */
    override fun invoke(completed: Long, total: Long) = Unit
}
