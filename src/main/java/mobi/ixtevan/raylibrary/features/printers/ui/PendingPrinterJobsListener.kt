/*
 * Turns two lambdas into the callback object PendingPrinterJobsAdapter calls: one for a tapped
 * job, one for reaching the loader row.
 */
package mobi.ixtevan.raylibrary.features.printers.ui

import mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob

open class PendingPrinterJobsListener(
    val clickListener: (printerJob: PendingPrintingJob) -> Unit,
    val scrollToBottomListener: () -> Unit
) {
    fun onClick(printerJob: PendingPrintingJob) = clickListener(printerJob)
    fun onScrollToBottom() = scrollToBottomListener()
}
