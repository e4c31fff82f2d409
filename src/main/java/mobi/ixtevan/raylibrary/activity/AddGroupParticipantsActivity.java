/*
 * Lets the user pick contacts for a new chat group, or pick one contact to add to an existing
 * group. The group name, image link and path arrive as intent extras in preGUI. postGUI builds two
 * list adapters, the contacts list and the invited list, and moves users between them on tap and
 * on removal, keeping participantsJIDs in step. Once at least one user is invited, a toolbar
 * button creates the group in the background and opens its chat. In single mode a tap instead asks
 * for confirmation and returns the chosen user's id and nickname as the activity result.
 */
package mobi.ixtevan.raylibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.adapter.CorporateContactsFilterAdapter;
import mobi.ixtevan.raylibrary.adapter.CorporateContactsInvitedAdapter;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;
import mobi.ixtevan.rayui.FFEditText;

/**
 * Participants for a Group activity
 *
 */
public class AddGroupParticipantsActivity extends DardashaActivity
{
    private FFEditText searchtext;
    private ListView list;
    private ListView listinvited;

    private ArrayList<User> contacts = new ArrayList<>();
    private CorporateContactsFilterAdapter adapter;
    private CorporateContactsInvitedAdapter adapterinvited;
    private View separatorView;
    /**
     * When true (extra addSingleParticipant, default false), a tap returns one user to the caller
     * instead of building an invite list, and the create button is never shown.
     */
    private boolean addSingleParticipant;
    private String name, thumblink, path;
    /**
     * User ids of the invited users, in tap order; they are passed unchanged to createGroup.
     */
    private ArrayList<String> participantsJIDs;
    private Domain domain;
    private Group newGroup;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_participants;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        name = getIntent().getStringExtra("name");
        thumblink = getIntent().getStringExtra("thumblink");
        path = getIntent().getStringExtra("path");
        addSingleParticipant = getIntent().getBooleanExtra("addSingleParticipant", false);
    }

    @Override
    public void GUI(Bundle savedInstanceState)
    {
        super.GUI(savedInstanceState);
        list = (ListView)findViewById(R.id.contactsList);
        listinvited = (ListView)findViewById(R.id.contactsinvited);
        searchtext = (FFEditText)findViewById(R.id.search_text);
        separatorView = findViewById(R.id.list_separator);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.add_participants), RayToolbar.Type.SUB, true);
    }

    @Override
    public void postGUI(Bundle savedInstanceState)
    {
        super.postGUI(savedInstanceState);
        participantsJIDs = new ArrayList<String>();
        domain = DomainManager.getActiveDomain();
        contacts = ContactsStore.getInstance().getContacts();
        // The invited adapter must be set before checkIfSingleParticipant runs, because that
        // method reads listinvited.getAdapter().getCount(). The removal listener set there only
        // touches adapter when a user is removed, which happens after setContactsRecyclerView has
        // created it.
        setInvitedRecyclerView();
        setContactsRecyclerView();
        addSearchListener();
        checkIfSingleParticipant();
    }

    /**
     * Creates the adapter and sets up the contacts list
     */
    private void setContactsRecyclerView()
    {

        adapter = new CorporateContactsFilterAdapter(contacts,mContext, false);
        list.setAdapter(adapter);
        list.setOnItemClickListener((adapterView, view, position, l) -> {
            if(!addSingleParticipant)
            {
                // Moves the tapped user from the contacts adapter to the invited adapter and
                // records the user's id. Clearing the search text then brings the invited list
                // back into view through the search listener, and the create button is refreshed.
                User item = adapter.getItem(position);
                participantsJIDs.add(item.getUserId());
                adapterinvited.addItem(item);
                adapterinvited.notifyDataSetChanged();
                adapter.removeItem(item);
                listinvited.setAdapter(adapterinvited);
                listinvited.setVisibility(View.VISIBLE);
                searchtext.setText("");
                checkIfSingleParticipant();
            }
            else
            {
                AlertDialog.Builder builder;
                // AlertDialogTheme is applied only from Lollipop up; older devices get the default
                // dialog style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
                } else {
                    builder = new AlertDialog.Builder(mContext);
                }
                builder.setMessage(getString(R.string.are_you_sure_you_want_to_add_v1, adapter.getItem(position).getNickname()))
                        .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            // The id and nickname are read again from the adapter at the tapped
                            // position when Yes is pressed, then returned with RESULT_OK before
                            // the activity finishes.
                            Intent intent = new Intent();
                            intent.putExtra("newParticipantId", adapter.getItem(position).getUserId());
                            intent.putExtra("newParticipantName", adapter.getItem(position).getNickname());
                            setResult(RESULT_OK, intent);
                            finish();
                        })
                        .setNegativeButton(android.R.string.no, (dialog, which) -> {
                            // do nothing
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert);
                AlertDialog dialog = builder.create();
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
            }

        });
    }

    private void setInvitedRecyclerView(){

        if(adapterinvited == null)
        {
            adapterinvited = new CorporateContactsInvitedAdapter(new ArrayList<User>(), mContext);
        }
        listinvited.setAdapter(adapterinvited);
        // Undoes a tap: it drops the user's id (first match only) and returns the user to the
        // contacts adapter. If invites remain, the button is refreshed. If none remain, the
        // separator is hidden and the toolbar text cleared, so no group can be created empty.
        adapterinvited.setOnUserRemovedListener(user -> {
            participantsJIDs.remove(user.getUserId());
            adapter.addItem(user);
            if (adapterinvited.getCount()>0) {
                checkIfSingleParticipant();
            } else {
                separatorView.setVisibility(View.GONE);
                toolbar.setRightText("", false);
            }
        });

    }

    /**
     * Shows the separator and a Create button only outside single mode and when the invited list
     * has entries. Each call sets the button's click handler anew.
     */
    private void checkIfSingleParticipant(){
        if(!addSingleParticipant && listinvited.getAdapter().getCount()>0)
        {
            separatorView.setVisibility(View.VISIBLE);
            toolbar.setRightText(getString(R.string.create), false, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shows a loader, then creates the group off the main thread using the active
                    // domain's id and the invited ids, and hides the loader afterwards. For a
                    // non-null group, the chat screen opens with the group's node id, domain id,
                    // title and small avatar, and this screen finishes. For null, the user stays
                    // here with the selection intact.
                    new AsyncTask() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            showLoader();
                        }

                        @Override
                        protected Object doInBackground(Object[] objects)
                        {
                            newGroup = RayChatHandler.getInstance().createGroup(name, path, thumblink, domain.getId(), participantsJIDs);
                            if(newGroup != null)
                            {
                                Intent intent = new Intent(mContext, ChatActivity.class);
                                intent.putExtra("participant", newGroup.getNodeID());
                                intent.putExtra("domain_id", newGroup.getDomainID());
                                intent.putExtra("nickname", newGroup.getTitle());
                                intent.putExtra("avatarurl", newGroup.getImgAvatarSm());
                                startActivity(intent);
                                finish();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Object o) {
                            super.onPostExecute(o);
                            hideLoader();
                        }
                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
        }
    }

    /**
     * Add text listener to the search Edit text
     */
    private void addSearchListener()
    {
        // Search text is trimmed before use, so text made only of spaces counts as empty.
        RxTextView.textChangeEvents(searchtext)
                .map(event -> event.getText().toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>()
                {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String nextText) {

                        // Non-empty text filters the contacts and shows only that list. Empty text
                        // resets the filter and shows the invited list again.
                        if (!nextText.isEmpty())
                        {
                            adapter.getFilter().filter(nextText);
                            list.setVisibility(View.VISIBLE);
                            listinvited.setVisibility(View.GONE);
                        }
                        else
                        {
                            contacts.clear();
                            adapter.getFilter().filter("");
                            listinvited.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
