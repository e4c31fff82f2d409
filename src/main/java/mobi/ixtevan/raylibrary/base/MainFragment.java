package mobi.ixtevan.raylibrary.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Base of the main screens (home, more, contacts, attendance): once registered it hears
 * when the active domain's data sync completes or fails (the local DOMAIN_DATA_SYNC_* broadcasts),
 * so it can reload what it shows.
 */
public abstract class MainFragment extends RayBaseFragment {

    /**
     * Local broadcasts only: these are heard through this process's LocalBroadcastManager, not
     * system-wide.
     */
    private static final String ACTION_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED";
    private static final String ACTION_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR";

    /**
     * One receiver per fragment, so unregistering removes exactly what registering added.
     */
    private final BroadcastReceiver dataSyncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter lets only these two actions through, and LocalBroadcastManager delivers
            // them on the main thread.
            if (ACTION_SYNC_COMPLETED.equals(intent.getAction())) {
                onActiveDomainDataSyncCompleted();
            } else if (ACTION_SYNC_ERROR.equals(intent.getAction())) {
                onActiveDomainDataSyncError();
            }
        }
    };

    protected abstract void onActiveDomainDataSyncCompleted();

    protected abstract void onActiveDomainDataSyncError();

    /** Starts hearing the sync broadcasts; each subclass calls it when it sets itself up. */
    protected void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_SYNC_COMPLETED);
        filter.addAction(ACTION_SYNC_ERROR);
        // requireContext throws when detached, so call both methods only while the fragment is
        // attached.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(dataSyncReceiver, filter);
    }

    /** Stops hearing them; harmless when the receiver was never registered. */
    protected void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(dataSyncReceiver);
    }
}
