/*
 * Forwards local broadcasts to an overridable hook. A ChatReceiver passes each broadcast to
 * broadcastReceived, which does nothing here, and registerReceiver subscribes it with
 * LocalBroadcastManager for the filter from getIntentFilter. Registration follows the visible
 * lifecycle: it is made on resume and dropped on pause and on destroy, and isReceiverRegistered
 * keeps each step from running twice.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class DardashaFragment extends RayBaseFragment {

    protected boolean isReceiverRegistered = false;

    protected ChatReceiver chatReceiver;

    /**
     * Subclasses override this to choose which broadcasts arrive.
     */
    protected IntentFilter getIntentFilter() {
        return new IntentFilter();
    }


    private void registerReceiver() {
        // Skips when the receiver is already registered or chatReceiver does not exist yet, so
        // repeated resumes register it only once.
        if (!isReceiverRegistered && chatReceiver != null) {
            requireActivity();
            LocalBroadcastManager.getInstance(mContext).registerReceiver(chatReceiver, getIntentFilter());
            isReceiverRegistered = true;
            Log.v("DardashaFragment", "Registered receiver!");

        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver();
        chatReceiver = new ChatReceiver();
    }


    public class ChatReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastReceived(context, intent);
        }
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.chats), RayToolbar.Type.SUB, false);
    }


    @Override
    public int getContentView(Bundle state) {
        return -1;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver();
    }

    private void unregisterReceiver() {
        // The flag makes a pause followed by destroy unregister only once.
        if (isReceiverRegistered) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(chatReceiver);
            isReceiverRegistered = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver();
    }

    /**
     * Called with the receiver's context and intent for each received broadcast; subclasses
     * override it.
     */
    protected void broadcastReceived(Context context, Intent intent) {

    }

    @Override
    public String getGAName() {
        return null;
    }

}
