/*
 * Shows contacts in a searchable list: either every contact from the shared contacts store or,
 * when built with a non-empty set of user ids, only those users under a custom title. Arguments
 * read in GUI decide the mode. postGUI then fills the contacts list, attaches the search bar and
 * builds the adapter over that list, so later refills only need a data-changed notice. In the full
 * mode a broadcast receiver is registered, and a completed domain data sync shows the progress bar
 * and reloads the list from the store. Tapping a row opens the user's profile when the user has a
 * uid.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.adapter.ContactsAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.MainFragment;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.RecyclerItemClickListener;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AllContactsFragment extends MainFragment implements SearchBar.Callback {

    private static final String TAG = "AllContactsFragment";
    private static final String KEY_USER_IDS = "KEY_USER_IDS";
    private static final String KEY_CUSTOM_DISPLAY_MODE = "KEY_CUSTOM_DISPLAY_MODE";
    private static final String KEY_CUSTOM_DISPLAY_MODE_TITLE = "KEY_CUSTOM_DISPLAY_MODE_TITLE";

    /**
     * Final, so it is only cleared and refilled in place and never reassigned.
     */
    private final ArrayList<User> contacts = new ArrayList<>();   // All사용자

    private ProgressBar progressBar;
    private RecyclerView rvChatRooms;
    private TextView label;

    private ContactsAdapter adapter;
    /**
     * Compared case-insensitively with each new search text; repeating the same text in any case
     * skips filtering.
     */
    private String lastSearchedValue = "";
    private boolean isCustomListDisplayMode = false;
    private String customListDisplayTitle = "";
    private HashSet<Integer> userIds;

    /**
     * With null or empty ids no arguments are set, so the fragment opens in full-list mode and the
     * title is ignored; ids {4, 9} with title T store the set, T and a mode flag of true.
     */
    public static AllContactsFragment newInstance(HashSet<Integer> userIds, String title) {

        AllContactsFragment fragment = new AllContactsFragment();
        if (userIds != null && !userIds.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_USER_IDS, userIds);
            bundle.putString(KEY_CUSTOM_DISPLAY_MODE_TITLE, title);
            bundle.putBoolean(KEY_CUSTOM_DISPLAY_MODE, true);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return BottomTabsHandler.get().hasFeature("all_contacts") ?
                new ToolbarConfig(BottomTabsHandler.get().getTabNameAt(BottomTabsHandler.get().getFeatureIndex("all_contacts")), RayToolbar.Type.SUB, false) :
                new ToolbarConfig(Feature.getDisplayNameByName("all_contacts"), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle state) {
        return R.layout.fragment_all_contacts;
    }


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // Arguments exist only in custom mode because newInstance sets none otherwise, so the
        // defaults false and empty title stand for the full list.
        if (getArguments() != null) {
            isCustomListDisplayMode = getArguments().getBoolean(KEY_CUSTOM_DISPLAY_MODE);
            userIds = (HashSet<Integer>) getArguments().getSerializable(KEY_USER_IDS);
            customListDisplayTitle = getArguments().getString(KEY_CUSTOM_DISPLAY_MODE_TITLE);
        }

        // Only the full list listens for broadcasts; the custom list holds just the given users
        // and is built in postGUI.
        if (!isCustomListDisplayMode) {
            registerBroadcastReceiver();
        }
        progressBar = findViewById(R.id.progressBar_contacts);
        label = findViewById(R.id.textView_label);

        rvChatRooms = findViewById(R.id.recyclerView_contacts);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The custom list is rebuilt from the ids each time, while the full list is loaded only
        // when empty, so contacts already filled by a sync are kept.
        if (isCustomListDisplayMode) {
            toolbar.setmTitleBig(customListDisplayTitle);
            contacts.clear();
            contacts.addAll(ContactsStore.getInstance().getContactListByUIds(userIds));
        } else {
            if (contacts.isEmpty()) {
                contacts.addAll(ContactsStore.getInstance().getContacts());
            }
        }

        toolbar.setupSearchAsSecondaryButton(this, true);
        createAdapter();

        rvChatRooms.addOnItemTouchListener(new RecyclerItemClickListener(mContext, rvChatRooms, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Users without a uid cannot be opened and get a toast instead.
                if (adapter.getItem(position).getUid() != null) {
                    RayProfileActivity.openUserProfile(requireContext(), adapter.getItem(position));
                } else
                    Toast.makeText(mContext, R.string.contacts__cannot_chat_with_this_user, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }

    private void createAdapter() {
        // The adapter is created even for an empty list, so later syncs that refill contacts are
        // shown and search works.
        label.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        adapter = new ContactsAdapter(mContext, contacts, false, null, isCustomListDisplayMode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvChatRooms.setLayoutManager(layoutManager);
        rvChatRooms.setAdapter(adapter);
    }


    private void updateContacts() {
        // Reloads every contact from the store, whatever the mode.
        contacts.clear();
        contacts.addAll(ContactsStore.getInstance().getContacts());

        LogDisplayer.getInstance().displayLogMessage(TAG, "updateContacts size: " + contacts.size());
        // If this runs before createAdapter, only the list is refilled; postGUI then keeps it
        // because it is no longer empty.
        if (adapter != null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "adapter not null");
            adapter.notifyDataSetChanged();
        }
        label.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        stopProgressBar();
    }

    /**
     * Hides the progress bar after 600 milliseconds.
     */
    private void stopProgressBar() {
        progressBar.postDelayed(() -> progressBar.setVisibility(View.GONE), 600);
    }

    @Override
    public void onDestroy() {
        unregisterBroadcastReceiver();
        super.onDestroy();
    }


    @Override
    public void onSearchForText(String text) {
        // The comparison ignores case, so typing "Anna" after "anna" does not filter again.
        if (!text.equalsIgnoreCase(lastSearchedValue)) {
            lastSearchedValue = text;
            if (adapter != null) {
                adapter.getFilter().filter(text);
            }
        }
    }

    @Override
    public void onSearchCleared() {
        toolbar.getSearchBar().hide();
        if (adapter != null) {
            adapter.getFilter().filter("");
        }
    }

    @Override
    protected void onActiveDomainDataSyncError() {
    }

    @Override
    protected void onActiveDomainDataSyncCompleted() {
        // Shown here and hidden by updateContacts after its delay, so each sync flashes the bar
        // even when the reload is instant.
        progressBar.setVisibility(View.VISIBLE);
        updateContacts();
    }

    @Override
    public String getGAName() {
        return "All Contacts";
    }
}
