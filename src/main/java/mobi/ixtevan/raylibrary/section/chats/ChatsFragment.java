package mobi.ixtevan.raylibrary.section.chats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ContactsListActivity;
import mobi.ixtevan.raylibrary.activity.CreateGroupActivity;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;

/**
 * The list of conversations of the active community (the chats tab): each row shows the other
 * side's name, the last message and the unread count, newest first, and opens the conversation in
 * ChatActivity. The list reloads whenever a message arrives, a new chat starts or a group's name
 * or picture changes, and a banner shows while the chat is not connected. Below it, a new chat
 * starts from the contacts (ContactsListActivity) and a new group from CreateGroupActivity.
 */
public class ChatsFragment extends BaseFragment {

    private ListView chatsList;
    private TextView connectingStatusMessage;
    private TextView emptyView;
    private SimpleCursorAdapter adapter;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.chats, RayToolbar.Type.MAIN, false);
    }

    @Override
    public String getGAName() {
        return "ChatsFragment";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        connectingStatusMessage = new TextView(context);
        connectingStatusMessage.setText(R.string.chats_connecting);
        connectingStatusMessage.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        connectingStatusMessage.setPadding(padding, padding, padding, padding);
        connectingStatusMessage.setVisibility(View.GONE);
        root.addView(connectingStatusMessage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        emptyView = new TextView(context);
        emptyView.setText(R.string.chats_empty);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        chatsList = new ListView(context);
        chatsList.setEmptyView(emptyView);
        root.addView(chatsList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout actions = new LinearLayout(context);
        actions.addView(action(context, R.string.chats_new_chat, ContactsListActivity.class),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        actions.addView(action(context, R.string.new_group, CreateGroupActivity.class),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(actions, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private Button action(Context context, int text, Class<?> screen) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> startActivity(new Intent(context, screen)));
        return button;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SimpleCursorAdapter(requireContext(), R.layout.item_chat, null,
                new String[]{DB.COLUMN_NICKNAME, DB.COLUMN_LAST_MESSAGE, DB.COLUMN_UNREAD},
                new int[]{R.id.textView_chat_name, R.id.textView_chat_last_message, R.id.textView_chat_unread}, 0);
        // No unread count shows once the conversation is read.
        adapter.setViewBinder((itemView, cursor, column) -> {
            if (itemView.getId() != R.id.textView_chat_unread) return false;
            int unread = cursor.getInt(column);
            itemView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            ((TextView) itemView).setText(String.valueOf(unread));
            return true;
        });
        chatsList.setAdapter(adapter);
        chatsList.setOnItemClickListener((parent, itemView, position, id) -> {
            Cursor cursor = (Cursor) adapter.getItem(position);
            if (cursor != null) openChat(cursor);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        filter.addAction("mobi.ixtevan.foochat.action.NEW_CHAT_RECEIVED");
        filter.addAction("mobi.ixtevan.android.mistatus.GROUP_PROFILE_PIC_UPLOAD_ENDED");
        filter.addAction("mobi.ixtevan.foochat.action.CONNECTED");
        filter.addAction("mobi.ixtevan.foochat.action.CONNECTING");
        filter.addAction("mobi.ixtevan.foochat.action.NOT_CONNECTED");
        filter.addAction("mobi.ixtevan.foochat.action.ERROR_CONNECTING");
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter);
        // The connection may have changed while the tab was away.
        XMPPTCPConnection connection = RayChatHandler.getInstance().getConnection();
        if (connection != null && connection.isAuthenticated()) {
            connectedMode();
        } else {
            connectingMode();
        }
        refreshChats();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.changeCursor(null);
        }
    }

    /**
     * Hides the "connecting" banner.
     */
    public void connectedMode() {
        if (connectingStatusMessage != null) {
            connectingStatusMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the "connecting" banner.
     */
    public void connectingMode() {
        if (connectingStatusMessage != null) {
            connectingStatusMessage.setVisibility(View.VISIBLE);
        }
    }

    private void refreshChats() {
        if (adapter == null || getContext() == null) return;
        // changeCursor closes the previous cursor.
        adapter.changeCursor(DB.getInstance(getContext()).getChatList());
    }

    private void openChat(Cursor cursor) {
        Intent intent = new Intent(requireContext(), ChatActivity.class);
        intent.putExtra(RayBaseActivity.EXTRA_PARTICIPANT, cursor.getString(cursor.getColumnIndexOrThrow(DB.COLUMN_PARTICIPANT)));
        intent.putExtra(RayBaseActivity.EXTRA_NICKNAME, cursor.getString(cursor.getColumnIndexOrThrow(DB.COLUMN_NICKNAME)));
        intent.putExtra(RayBaseActivity.EXTRA_AVATAR, cursor.getString(cursor.getColumnIndexOrThrow(DB.COLUMN_IMAGE)));
        intent.putExtra(RayBaseActivity.EXTRA_DOMAIN_ID, cursor.getString(cursor.getColumnIndexOrThrow(DB.COLUMN_DOMAINID)));
        intent.putExtra(RayBaseActivity.EXTRA_IS_USERGROUP, cursor.getInt(cursor.getColumnIndexOrThrow(DB.COLUMN_IS_USERGROUP)));
        startActivity(intent);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case "mobi.ixtevan.foochat.action.CONNECTED":
                    connectedMode();
                    break;
                case "mobi.ixtevan.foochat.action.CONNECTING":
                case "mobi.ixtevan.foochat.action.NOT_CONNECTED":
                case "mobi.ixtevan.foochat.action.ERROR_CONNECTING":
                    connectingMode();
                    break;
                default:
                    refreshChats();
                    break;
            }
        }
    };
}
