/*
 * Listens on the app-local broadcast bus for two data-sync actions and forwards each to an
 * abstract hook that a subclass implements. A boolean flag records registration, so repeated
 * register or unregister calls do nothing. Callers pair registerBroadcastReceiver with
 * unregisterBroadcastReceiver to start and stop the hooks.
 */
package mobi.ixtevan.raylibrary.features.launcher.data_sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class DataBroadcastHandler(protected val context: Context) {

    /**
     * Only the private registerReceiver and unregisterBroadcastReceiver change this flag.
     */
    private var isReceiverRegistered = false

    protected abstract fun onActiveDomainDataSyncCompleted()
    protected abstract fun onActiveDomainDataSyncError()

    private val connectionBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored, though the filter admits only these two.
            when (intent.action) {
                "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED" -> onActiveDomainDataSyncCompleted()

                "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR" -> onActiveDomainDataSyncError()
            }
        }
    }

    fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED")
            addAction("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR")
        }
        registerReceiver(intentFilter)
    }

    fun unregisterBroadcastReceiver() {
        // Calling this twice, or before registering, does nothing.
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(connectionBroadcastReceiver)
            isReceiverRegistered = false
        }
    }

    private fun registerReceiver(intentFilter: IntentFilter) {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(context).registerReceiver(connectionBroadcastReceiver, intentFilter)
            isReceiverRegistered = true
        }
    }

}
