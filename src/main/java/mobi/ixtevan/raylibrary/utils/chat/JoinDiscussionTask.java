/*
 * Joins a group chat by node name and opens it in ChatActivity. join rejects null or empty names,
 * then runs the task on the thread-pool executor so it does not queue behind other AsyncTasks.
 * doInBackground asks RayChatHandler to join and turns any exception into null. On the main
 * thread, onPostExecute shows a toast for null or starts ChatActivity with the group's details.
 */
package mobi.ixtevan.raylibrary.utils.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;

/**
 * Joins the discussion (group chat) of a community item, such as a group profile or a poll, and
 * opens it. The join runs off the main thread; a failure (for example while the chat is not
 * connected) is reported with a toast.
 */
public class JoinDiscussionTask extends AsyncTask<Void, Void, Group> {

    /**
     * The weak reference lets a closed activity be collected while a slow join is still running.
     */
    private final WeakReference<Activity> activityRef;
    private final String nodeName;
    private final boolean isChannel;

    private JoinDiscussionTask(Activity activity, String nodeName, boolean isChannel) {
        this.activityRef = new WeakReference<>(activity);
        this.nodeName = nodeName;
        this.isChannel = isChannel;
    }

    public static void join(Activity activity, String nodeName, boolean isChannel) {
        if (nodeName == null || nodeName.isEmpty()) return;
        new JoinDiscussionTask(activity, nodeName, isChannel).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Group doInBackground(Void... voids) {
        try {
            // Any exception from the join becomes null, which onPostExecute reports as the generic
            // error toast.
            return RayChatHandler.getInstance().joinDiscussion(nodeName, isChannel);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Group group) {
        Activity activity = activityRef.get();
        // If the activity is gone or finishing, the result is dropped: no toast and no chat
        // opened.
        if (activity == null || activity.isFinishing()) return;

        if (group == null) {
            Toast.makeText(activity, R.string.error_again, Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(RayBaseActivity.EXTRA_PARTICIPANT, group.getNodeID());
        intent.putExtra(RayBaseActivity.EXTRA_DOMAIN_ID, group.getDomainID());
        intent.putExtra(RayBaseActivity.EXTRA_NICKNAME, group.getTitle());
        intent.putExtra(RayBaseActivity.EXTRA_AVATAR, group.getImgAvatarSm());
        // The participant extra holds the group's node id, and this flag tells ChatActivity it is
        // a group rather than a single user.
        intent.putExtra(RayBaseActivity.EXTRA_IS_GROUP, true);
        activity.startActivity(intent);
    }
}
