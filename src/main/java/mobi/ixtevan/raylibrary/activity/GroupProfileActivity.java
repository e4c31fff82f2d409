/*
 * Shows a chat group's profile: its name, picture, participant list and an optional link to a
 * survey, news item or event tied to the group. preGUI finds the group in the active domain by the
 * "participant" extra and fixes admin rights, GUI binds the views, and postGUI closes the screen
 * if the group is missing and otherwise wires each section. Admins can rename the group, change or
 * delete its picture, add participants and remove them, all through RayChatHandler. Its callbacks
 * keep participantsJIDs, participants and the count label in step, while picked image paths wait
 * in fields until the toolbar save action sends them with the name.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.adapter.ContactsAdapter;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.Newshandler;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.RecyclerItemClickListener;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

public class GroupProfileActivity extends DardashaActivity {

    /**
     * Request code for AddGroupParticipantsActivity; onActivityResult tells this result apart from
     * the image picker's only by this value, so it must differ from
     * RayMediaPickerActivity.RESULT_IMAGE_PICKER.
     */
    private static final int REQUEST_ADD_PARTICIPANT = 101;
    private FFTextView title, exitGroup, redirectTextField, participantsText, addParticipant;
    private FFEditText editTitle;
    private FloatingActionButton editButton, cameraIcon;
    private FFButton xbutton;
    private RelativeLayout redirectLayout;
    private HeaderImageView imgProfilePic;
    private String groupName;
    private Intent redirectIntent;
    /**
     * setRedirectLayout sets at most one redirect flag, and that flag picks the fetch in
     * redirectToNewActivity. isAdmin is computed once in preGUI and only drives visibility; the
     * remove option re-checks the admin JID when the dialog opens.
     */
    private boolean redirectToEvents, redirectToSurveys, redirectToNews, isAdmin;
    private Group mGroup;
    /**
     * Server path of the group picture: replaced by a picker "path_server" result, set to "" on a
     * picker delete, and sent to editGroup on save.
     */
    private String groupImage;
    /**
     * participantsJIDs holds every JID of the group, the bot JID included, while participants
     * holds the User rows shown in the list: no bot, and the signed-in user as a "you" entry.
     */
    private ArrayList<String> participantsJIDs = new ArrayList<>();
    private ArrayList<User> participants = new ArrayList<>();
    private RecyclerView participantRecyclerView;
    private ContactsAdapter participantsAdapter;
    private ContactsStore contactsStore;
    /**
     * Stays null until the picker returns "thumb_path"; it is passed to editGroup as is.
     */
    private String thumbPath;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        String groupId = getIntent().getStringExtra("participant");
        // get returns null when the id is not a key of the active domain's groups map.
        mGroup = DomainManager.getActiveDomain().getGroupsMap().get(groupId);
        // If the group is not in the active domain, isAdmin stays false and groupImage stays null;
        // postGUI then closes the screen.
        if (mGroup != null) {
            // Case-insensitive match of the group's admin JID against the signed-in user id.
            isAdmin = mGroup.getAdminJID().equalsIgnoreCase(S.prefs.getUserID());
            groupImage = mGroup.getImgAvatarLg();
        }
        // The title comes from the "nickname" extra, not from the Group object; updateProfile also
        // falls back to it when the edit field is empty.
        groupName = getIntent().getStringExtra("nickname");
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_group_profile;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        contactsStore = ContactsStore.getInstance();

        xbutton = findViewById(R.id.button_x);
        title = findViewById(R.id.textView_title);
        exitGroup = findViewById(R.id.textView_exit);
        editButton = findViewById(R.id.button_edit);
        editTitle = findViewById(R.id.editText_title);
        cameraIcon = findViewById(R.id.button_camera);
        redirectLayout = findViewById(R.id.layout_redirect);
        imgProfilePic = findViewById(R.id.imageView_profile_pic);
        redirectTextField = findViewById(R.id.textView_redirect);
        participantsText = findViewById(R.id.textView_participants);
        addParticipant = findViewById(R.id.textView_add_participants);
        participantRecyclerView = findViewById(R.id.listView_participants);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        participantRecyclerView.setLayoutManager(llm);
        participantRecyclerView.setHasFixedSize(true);
        // The list keeps its layout size fixed and does not run its own nested scrolling.
        participantRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Each setup step below dereferences mGroup, so a missing group must finish and return
        // before any of them run.
        if (mGroup == null) {
            finish();
            return;
        }
        title.setText(groupName);
        checkIconIndex();
        setImageProfile();
        setRedirectLayout();
        setButtonsListener();
        addEditButtonListener();
        addParticipantListener();
        // The item listener reads participantsAdapter only when a row is tapped, so registering it
        // before setContactsList creates the adapter works.
        addParticipantItemListener();
        setContactsList();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("", RayToolbar.Type.SUB, true);
    }

    private void checkIconIndex() {
        // Groups with icon index 17 or 19 get no exit option.
        if ((mGroup.getIconIndex() == 17) || (mGroup.getIconIndex() == 19))
            exitGroup.setVisibility(View.GONE);
    }

    private void addParticipantItemListener() {
        // A tap and a long press open the same options dialog.
        participantRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(mContext, participantRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                setParticipantOptions(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
                setParticipantOptions(position);
            }
        }));
    }

    private void setParticipantOptions(int position) {
        final User item = participantsAdapter.getItem(position);
        // The signed-in user's own row opens no dialog; this is an exact, case-sensitive id match.
        if (item.getUserId().equals(S.prefs.getUserID()))
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        String[] items;
        // Non-admins get two options (message, view profile). Admins get a third, remove, so index
        // 2 can only be chosen by an admin.
        if (mGroup == null || !mGroup.getAdminJID().equalsIgnoreCase(S.prefs.getUserID()))
            items = new String[]{getString(R.string.message_v1, item.getNickname()), getString(R.string.view_v1, item.getNickname())};
        else
            items = new String[]{getString(R.string.message_v1, item.getNickname()), getString(R.string.view_v1, item.getNickname()), getString(R.string.remove_v1, item.getNickname())};
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case 0: {
                    openChatActivity(item);
                    break;
                }
                case 1: {
                    RayProfileActivity.openUserProfile(mContext, item);
                    break;
                }
                case 2:
                    // After the server removal succeeds, the callback drops the user from both
                    // lists and refreshes the list and the count; the JID list is not read by the
                    // label.
                    RayChatHandler.getInstance().removeUserFromGroup((GroupProfileActivity) mContext,
                            item.getUserId(), mGroup, () -> {
                        participants.remove(item);
                        updateParticipantValue();
                        participantsAdapter.notifyDataSetChanged();
                        participantsJIDs.remove(item.getUserId());
                        updateParticipantValue();
                    });
                    break;
            }
        });
        builder.create().show();
    }

    /**
     * Starts a one-to-one chat, passing the user's id, nickname, domain id and avatar URL as
     * extras.
     */
    private void openChatActivity(User user) {
        Intent intent;
        intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("participant", user.getUserId());
        intent.putExtra("nickname", user.getNickname());
        intent.putExtra("domain_id", user.getDomainId());
        intent.putExtra("avatarurl", user.getAvatarurl());
        mContext.startActivity(intent);
    }

    private void setButtonsListener() {
        // exitGroup receives finish as its callback, so the screen closes only after leaving
        // succeeds.
        exitGroup.setOnClickListener(view -> RayChatHandler.getInstance().exitGroup(GroupProfileActivity.this, mGroup, GroupProfileActivity.this::finish));
        // Opens the picker offering take, gallery and delete; its result comes back to
        // onActivityResult under RESULT_IMAGE_PICKER.
        cameraIcon.setOnClickListener(v -> {
            ArrayList<Integer> dialogItems = getDialogItems();
            Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
            intent.putIntegerArrayListExtra("dialog_items", dialogItems);
            startActivityForResult(intent, RayMediaPickerActivity.RESULT_IMAGE_PICKER);
        });
        // Leaves edit mode: restores the plain title, hides the edit controls, removes the toolbar
        // save action and re-enables back.
        xbutton.setOnClickListener(v -> {
            xbutton.setVisibility(View.GONE);
            toolbar.enableBackButton();
            editTitle.setVisibility(View.GONE);
            cameraIcon.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            toolbar.setRightText("", true);
            title.setVisibility(View.VISIBLE);
        });
    }

    private void setParticipantAdapter() {
        // The adapter holds the participants list itself, so later changes to that list show after
        // notifyDataSetChanged.
        participantsAdapter = new ContactsAdapter(mContext, participants, true, mGroup);
        participantRecyclerView.setAdapter(participantsAdapter);
    }

    private void addEditButtonListener() {
        editButton.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        editButton.setOnClickListener(v -> {
            title.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
            editTitle.setVisibility(View.VISIBLE);
            // The edit field is prefilled with the title currently shown.
            editTitle.setText(title.getText().toString());
            cameraIcon.setVisibility(View.VISIBLE);
            xbutton.setVisibility(View.VISIBLE);
            // Back is disabled while editing, so the user leaves edit mode through the x button or
            // the save action, which calls updateProfile.
            toolbar.disableBackButton();
            toolbar.setRightText(getString(R.string.save), true, view -> updateProfile());
        });
    }

    private void addParticipantListener() {
        addParticipant.setOnClickListener(view -> {
            Intent intent = new Intent(GroupProfileActivity.this, AddGroupParticipantsActivity.class);
            // The chosen user comes back as "newParticipantId" and "newParticipantName", read in
            // onActivityResult.
            intent.putExtra("addSingleParticipant", true);
            startActivityForResult(intent, REQUEST_ADD_PARTICIPANT);
        });

        addParticipant.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
    }

    private void setRedirectLayout() {
        String redirectText = mGroup.getRedirectText();
        String featureName = mGroup.getFeatureName();

        redirectTextField.setText(redirectText);

        // A null or empty feature entity id hides the link. Otherwise the feature name picks the
        // target screen and flag, and an unknown name also hides it.
        if ((mGroup.getFeatureEntityID() == null) || (mGroup.getFeatureEntityID().equals(""))) {
            redirectLayout.setVisibility(View.GONE);
        } else {
            if (featureName.equals("polls_surveys")) {
                redirectIntent = new Intent(GroupProfileActivity.this, SurveyIntroActivity.class);
                redirectToSurveys = true;
            } else if (featureName.equals("news")) {
                redirectIntent = new Intent(GroupProfileActivity.this, NewsDetailActivity.class);
                redirectToNews = true;
            } else if (featureName.equals("events")) {
                redirectIntent = new Intent(GroupProfileActivity.this, EventDetailsActivity.class);
                redirectToEvents = true;
            } else
                redirectLayout.setVisibility(View.GONE);
        }

        // The listener is set in every case; with no flag set, redirectToNewActivity does nothing.
        redirectLayout.setOnClickListener(v -> redirectToNewActivity());
    }

    private void setImageProfile() {
        // Aspect ratio 1 makes the header picture square.
        imgProfilePic.setAspectRatio(1f);
        imgProfilePic.setImageUrl(groupImage, R.drawable.profile_placeholder_big);
    }

    /**
     * Action values go in the order take, gallery, delete; the picker gets them as the
     * "dialog_items" extra.
     */
    public ArrayList<Integer> getDialogItems() {
        ArrayList<Integer> dialogItems = new ArrayList<>();
        dialogItems.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        dialogItems.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        dialogItems.add(RayMediaPickerActivity.MediaAction.DELETE.getValue());
        return dialogItems;
    }

    /**
     * Fetches the linked entity by the group's feature entity id, then starts redirectIntent from
     * onSuccessful with the result under "survey", "ARG_EVENT" or "ARG_NEWS_ITEM"; nothing opens
     * until a fetch succeeds.
     */
    private void redirectToNewActivity() {
        if (redirectToSurveys) {
            Petition.getSurveysByID(mContext, DomainManager.getActiveDomainId(), mGroup.getFeatureEntityID())
                    .setPetitionListener(new PetitionListener(this) {
                        @Override
                        public void onSuccessful(Object data, boolean cached) {
                            QuestionsHandler handler = (QuestionsHandler) data;
                            Survey surv = handler.getSurveyObject();
                            // The fetched survey is also stored in the domain before the screen
                            // opens.
                            Domain.addOrUpdateSurvey(surv);
                            redirectIntent.putExtra("survey", surv);
                            startActivity(redirectIntent);
                        }
                    }).run();
        } else if (redirectToEvents) {
            Petition.getEvents(mContext, DomainManager.getActiveDomainId(), mGroup.getFeatureEntityID(), -1).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object data, boolean cached) {
                    EventsHandler handler = (EventsHandler) data;
                    Event event = handler.getEvent();
                    redirectIntent.putExtra("ARG_EVENT", event);
                    startActivity(redirectIntent);
                }
            }).run();
        } else if (redirectToNews) {
            Petition.getNews(mContext, DomainManager.getActiveDomainId(), mGroup.getFeatureEntityID()).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object data, boolean cached) {
                    Newshandler handler = (Newshandler) data;
                    NewsItem newsItem = handler.getNewsItem();
                    redirectIntent.putExtra("ARG_NEWS_ITEM", newsItem);
                    startActivity(redirectIntent);
                }
            }).run();
        }
    }

    /**
     * Rebuilds both lists from the group's participants. The own id becomes a "you" User with the
     * profile image, the bot JID is skipped, and other JIDs are looked up in ContactsStore and
     * added unless equal to a User already present. For JIDs [own, bot, x] the list has 2 rows and
     * the label counts 2, though participantsJIDs keeps 3.
     */
    private void setContactsList() {
        participants.clear();
        participantsJIDs.clear();
        String ownerId = S.prefs.getUserID();

        if (mGroup.getParticipants() != null) {
            participantsJIDs.addAll(mGroup.getParticipants());
            for (int i = 0; i < participantsJIDs.size(); i++) {
                //Check if participant is our own user
                if ((participantsJIDs.get(i)).equals(ownerId)) {
                    User me = new User();
                    me.setNickname(getString(R.string.you));
                    me.setUserid(ownerId);
                    me.setAvatarurl(S.prefs.getUserProfile().getProfile().getImage());
                    participants.add(me);
                    //Check if participant is the bot
                } else if ((participantsJIDs.get(i).equals("bot@chat.example"))) {
                    continue;
                } else if (!participants.contains(contactsStore.getContactByJID(participantsJIDs.get(i)))) {
                    participants.add(contactsStore.getContactByJID(participantsJIDs.get(i)));
                }
            }
        }
        // The adapter is made here around the rebuilt list. The sort that follows works on that
        // same list, so notifyDataSetChanged shows the sorted order.
        setParticipantAdapter();
        updateParticipantValue();
        // Nicknames are upper-cased before comparing, so "bob", "Alice", "carl" sort as Alice,
        // bob, carl.
        Collections.sort(participants, (lhs, rhs) -> {
            String lhsComp = lhs.getNickname().toUpperCase();
            String rhsComp = rhs.getNickname().toUpperCase();
            return lhsComp.compareTo(rhsComp);
        });
        participantsAdapter.notifyDataSetChanged();
        updateParticipantValue();
    }

    /**
     * newParticipantId must already be in participantsJIDs, as onActivityResult ensures by adding
     * it first; indexOf returns -1 for an absent id. The new user is added with the same
     * own/bot/duplicate rules as setContactsList, then the list is re-sorted by nickname.
     */
    private void updateContactsList(String newParticipantId) {
        String ownerId = S.prefs.getUserID();
        int indexLastElement = (participantsJIDs.indexOf(newParticipantId));
        if (participantsJIDs.get(indexLastElement).equals(ownerId)) {
            User me = new User();
            me.setNickname(getString(R.string.you));
            me.setUserid(ownerId);
            me.setAvatarurl(S.prefs.getUserProfile().getProfile().getImage());
            participants.add(me);
        } else if (!participantsJIDs.get(indexLastElement).equals("bot@chat.example")
                && !participants.contains(contactsStore.getContactByJID(participantsJIDs.get(indexLastElement))))
            participants.add(contactsStore.getContactByJID(participantsJIDs.get(indexLastElement)));
        Collections.sort(participants, (lhs, rhs) -> {
            String lhsComp = lhs.getNickname().toUpperCase();
            String rhsComp = rhs.getNickname().toUpperCase();
            return lhsComp.compareTo(rhsComp);
        });
        updateParticipantValue();
        participantsAdapter.notifyDataSetChanged();
    }

    private void updateProfile() {
        // An empty edit field keeps the previous name rather than sending a blank one.
        if (!editTitle.getText().toString().equals("")) {
            groupName = editTitle.getText().toString();
        }
        // Sends the name, thumbPath and groupImage. Only on success does the callback return the
        // screen to view mode and send a local broadcast carrying the group's node id under
        // "groupId".
        RayChatHandler.getInstance().editGroup(this, mGroup, groupName, thumbPath, groupImage, () -> {
            editTitle.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(groupName);
            cameraIcon.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            toolbar.setRightText("", true);
            toolbar.enableBackButton();
            xbutton.setVisibility(View.GONE);

            Intent updateEndIntent = new Intent("mobi.ixtevan.android.mistatus.GROUP_PROFILE_PIC_UPLOAD_ENDED");
            updateEndIntent.putExtra("groupId", mGroup.getNodeID());
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(updateEndIntent);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_PARTICIPANT && resultCode == RESULT_OK) {
            String newId = data.getStringExtra("newParticipantId");
            String newName = data.getStringExtra("newParticipantName");
            // A JID already in the group only raises a toast naming the user. Otherwise the add
            // request goes to the server, and the JID is added locally before updateContactsList,
            // which finds it by index.
            if (!participantsJIDs.contains(newId)) {
                RayChatHandler.getInstance().addUserToGroup(GroupProfileActivity.this, newId, mGroup, () -> {
                    if (data.hasExtra("newParticipantId")) {
                        participantsJIDs.add(newId);
                        updateContactsList(newId);
                    }
                });
            }else
                Toast.makeText(mContext, getString(R.string.chat__v1_already_participant, newName), Toast.LENGTH_LONG).show();
        }
        // Picker results are checked in the order server path, thumbnail, delete. If "delete"
        // comes with "path_server", groupImage ends as "" and the placeholder is shown.
        if (requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER && resultCode == RESULT_OK) {
            if (data.hasExtra("path_server")) {
                groupImage = data.getStringExtra("path_server");
                imgProfilePic.setImageUrl(groupImage, R.drawable.profile_placeholder_big);
            }
            if (data.hasExtra("thumb_path")) {
                thumbPath = data.getStringExtra("thumb_path");
            }
            if (data.hasExtra("delete")) {
                groupImage = "";
                imgProfilePic.setImageResource(R.drawable.profile_placeholder_big);
            }
        }
    }

    public void updateParticipantValue() {
        // The count is the size of participants, which leaves out the bot.
        if (participants != null)
            participantsText.setText(getString(R.string.participants_v1, participants.size()));
    }

    @Override
    public String getGAName() {
        return "Chat Group Info";
    }
}
