package mobi.ixtevan.raylibrary.section.chats;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.GroupProfileActivity;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.adapter.ChatFragmentAdapter;
import mobi.ixtevan.raylibrary.adapter.ChatInterface;
import mobi.ixtevan.raylibrary.analytics.Analytics;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.emoji.adapter.EmojiPagerAdapter;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.chat.FooContact;
import mobi.ixtevan.raylibrary.object.chat.FooMessage;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.bot.BotFragment;
import mobi.ixtevan.raylibrary.utils.CopyUtils;
import mobi.ixtevan.raylibrary.utils.FileUtils;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.Download.SingleMediaScanner;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.utils.media.ImagesManager;
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler;
import mobi.ixtevan.raylibrary.xmpp.management.connectwithchats.GetProfileJID;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.jivesoftware.smackx.pubsub.Affiliation;
import org.jivesoftware.smackx.pubsub.Node;
import org.jivesoftware.smackx.pubsub.PubSubException;
import org.jivesoftware.smackx.pubsub.PubSubManager;
import org.jxmpp.jid.impl.JidCreate;
import org.json.JSONObject;

@AndroidEntryPoint
public class ChatFragment extends Hilt_ChatFragment
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, View.OnTouchListener, ChatInterface,
        SensorEventListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Log tag passed to LogDisplayer for every lifecycle and broadcast trace in this class.
     */
    private static final String TAG = "ChatFragment";

    /**
     * Temp file of the voice note being recorded, created by startRecording; onSaveInstanceState
     * writes it into the outgoing state bundle under EXTRA_FILENAME.
     */
    private File output = null;

    /**
     * Used twice: as the request code for the document picker in addFile, and as the permission
     * request code in sendFile. onActivityResult and onRequestPermissionsResult both branch on it,
     * so the two uses must stay in step.
     */
    private static final int FILE_REQUEST_CODE = 97;

    /**
     * Permission request code used by onTouch when only the microphone permission is missing; its
     * result only produces a toast on denial.
     */
    private static final int REQUEST_CODE_RECORD_PERMISSIONS = 98;

    /**
     * Request code for asking storage and microphone together; the result handler reads two grant
     * results, in the order storage then microphone, as requested in onTouch.
     */
    private static final int REQUEST_CODE_RECORD_AND_STORAGE_PERMISSIONS = 100;

    /**
     * Request code used by onTouch when only the storage permission is missing.
     */
    private static final int REQUEST_CODE_RECORD_STORAGE_PERMISSIONS = 101;

    /**
     * Bundle key under which onSaveInstanceState stores the current recording file.
     */
    private static final String EXTRA_FILENAME = "mobi.ixtevan.raylibrary.section.chats.EXTRA_FILENAME";

    public Cursor chat;

    /**
     * Banner that broadcastReceived shows on CONNECTING, NOT_CONNECTED and ERROR_CONNECTING and
     * hides on CONNECTED or PRESENCE_INITIALIZED; the checks for null cover broadcasts that arrive
     * before GUI has bound it.
     */
    public View connectingStatusMessage;

    /**
     * Layout params of the record button, cached on the first touch; the swipe handlers move its
     * leftMargin to follow the finger, and it is reset to zero margins when the gesture ends.
     */
    private ConstraintLayout.LayoutParams params;
    private ConstraintLayout chatHeader;
    private ConstraintLayout footer;

    /**
     * Read from the "isspecial" argument; when true, GUI hides the soft keyboard as soon as the
     * views are bound.
     */
    private boolean isSpecialChat;

    /**
     * Domain key taken once in onCreate from DomainManager and used for DB queries, history
     * paging, drafts and outgoing messages; the separate domainId argument is only forwarded to
     * the group profile screen.
     */
    protected String activeDomainID;

    /**
     * Block state for one-to-one chats, read from the DB in serviceConnected; it chooses the block
     * or unblock title of the second overflow menu item and hides lastSeen while blocked.
     */
    private boolean blocked = false;

    /**
     * True while the emoji panel is shown; toggleEmojis, hideEmojis and the panel's alphabet key
     * keep it in step with the panel's visibility and the emoji button's selected state.
     */
    public boolean emojiMode;

    /**
     * Set to false by noConnectionFlow when the profile lookup reports no connection or fails.
     */
    private boolean isConnected = true;

    private ImageButton emojisbutton;
    private LinearLayout emoji_layout;

    private ImageButton trash;
    private AppCompatImageButton sendButton;
    private ImageButton attachsomething;
    private ImageButton recordAudio;
    private ImageView recordDot;
    private Button loadMore;

    /**
     * Domain id from the arguments, forwarded unchanged to GroupProfileActivity.
     */
    public String domainId;
    /**
     * Peer JID or group key from the arguments; broadcasts are matched against it through their
     * "participant" extra, and it keys the DB rows, drafts and history index.
     */
    public String participant;
    private String nickname;
    private String avatarurl;
    private FFEditText messageEdit;
    private TextView participantName;
    private RoundedImageView profileimage;
    private TextView lastSeen;
    /**
     * Whether a composing state has been sent and not yet followed by paused; shared between the
     * TextWatcher on the main thread and the timer thread.
     */
    private boolean isTyping = false;
    protected ListView messageList;
    protected ChatFragmentAdapter messageListAdapter;
    private PopupMenu mPopupMenu, attachPopupMenu;
    /**
     * Legacy Smack chat with the participant, fetched in serviceConnected and again on
     * NEW_CHAT_RECEIVED; while it is null no chat states are sent.
     */
    private Chat mChat;
    /**
     * Presence text (online or offline) last shown in lastSeen, restored when a PAUSED broadcast
     * ends the typing indicator.
     */
    private String lastPresenceState = "";

    /**
     * Wall-clock millis at which the current recording started; the timer display and the saved
     * duration are both measured from it.
     */
    private long startDuration;

    /**
     * Set by the swipe handlers when the finger enters the cancel zone; ACTION_UP passes it to
     * stopRecording so the recording is discarded instead of sent.
     */
    private boolean cancelRecord;

    /**
     * Periodic task that sends the paused state; built once in serviceConnected and reused on
     * later calls.
     */
    private TimerTask typingTask;
    private Timer typingTaskTimer;
    /**
     * Time the composing state was sent; it is set on the first non-empty change while not typing,
     * not on later keystrokes, so the timer measures from when typing began.
     */
    private Date lastWriteTime;
    private FFTextView recordTimer;

    private FFTextView slideText;

    /**
     * Audio and sensor services filled in by activateSensors; unregisterSensor and the playback
     * routing methods dereference them, so they must be set before onPause can run.
     */
    public AudioManager mAudioManager;
    public SensorManager mSensorManager;
    public Sensor mSensor;
    /**
     * Source that playSoundThroughEarPiece and playSoundThroughSpeaker reload into mPlayer when
     * switching output; both only act while mPlayer is playing.
     */
    public String mediaPath;
    public MediaPlayer mPlayer;

    /**
     * Recorder for the current voice note; startRecording creates it, and stopRecording stops,
     * releases and clears it when stopping succeeds.
     */
    private MediaRecorder mRecorder;

    /**
     * Absolute path of the file being recorded; stopRecording takes it into a local and clears the
     * field before stopping.
     */
    private String recordPath;
    List<String> where;
    /**
     * True when the participant is a key in the active domain's groups map; group threads skip
     * presence, blocking and typing states and go through the channel and membership checks in
     * onResume.
     */
    private boolean isChatThread;
    /**
     * Whether an active domain existed in onCreate; only gates the one-to-one analytics screen
     * name.
     */
    private boolean isDomain;
    /**
     * Substring match on the bot address; bot chats skip the connection check, serviceConnected
     * and the one-to-one analytics screen.
     */
    private boolean isBotChat;

    private AppCompatImageView copyImageView;
    private FFTextView nbOfSelectedMessagesTextView;
    private AppCompatImageView deleteImageView;
    public ConstraintLayout selectedMessageOptionsLayout;
    private LinearLayout selectedMessageBackLayout;
    /**
     * Set in onResume for groups with icon index 17 or 18; it hides the not-a-member text and is
     * passed to the group profile as "is_channel".
     */
    private boolean isChannel;
    /**
     * mime, thumbLink, filePath and audioName hold the values from the most recent successful
     * upload response; each success callback overwrites them before copying them into its
     * UPLOAD_RESULT broadcast.
     */
    private String mime;
    private String thumbLink;
    /**
     * Set only by mReceiver when a group picture upload ends; onClick reads its icon index to
     * decide whether the header opens the group profile.
     */
    private Group mGroup;
    private FFTextView notMemberTextView;
    /**
     * First child of the activity's content view, captured by onSensorChanged; it is hidden while
     * the proximity sensor reports something near and shown again by unregisterSensor.
     */
    private View recorderBlockView;
    private String audioName;
    private String filePath;

    /**
     * Converts milliseconds to "mm:ss" by integer division; 125000 gives minutes 2 and seconds 125
     * - 120 = 5, so "02:05". Minutes are not capped, so 6000000 gives "100:00".
     */
    public static String getFormattedDuration(int duration) {
        long minutes = duration / 60000;
        long seconds = duration / 1000 - 60L * minutes;
        return (minutes < 10 ? "0" + minutes : minutes) + ":" + (seconds < 10 ? "0" + seconds : seconds);
    }

    /**
     * True only when both write and read external storage are granted; either one missing makes it
     * false.
     */
    public static boolean checkWritePermission(Context mContext) {
        return ActivityCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&

                ActivityCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for write and read storage with request code 1111, which has no case in
     * onRequestPermissionsResult and so reaches the default branch that defers to super.
     */
    public void requestStoragePermission() {
        requestPermissions(
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                1111);
    }

    /**
     * Opens the media picker with only the camera-capture and gallery actions and "should_upload"
     * false, so the picker returns a local path; onActivityResult then compresses the file, stores
     * it and uploads it through onChosen.
     */
    private void openImagePicker() {
        Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
        final ArrayList<Integer> dialog_items = new ArrayList<>();
        dialog_items.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        dialog_items.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        intent.putIntegerArrayListExtra("dialog_items", dialog_items);
        intent.putExtra("should_upload", false);
        startActivityForResult(intent, RayMediaPickerActivity.RESULT_IMAGE_PICKER);
    }

    /**
     * Video counterpart of openImagePicker: only capture and gallery video actions, no upload by
     * the picker; the result comes back under RESULT_VIDEO_PICKER and is passed to onChosen as
     * "VIDEO".
     */
    private void openVideoPicker() {
        Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
        final ArrayList<Integer> dialog_items = new ArrayList<>();
        dialog_items.add(RayMediaPickerActivity.MediaAction.VIDEO_TAKE.getValue());
        dialog_items.add(RayMediaPickerActivity.MediaAction.VIDEO_GALLERY.getValue());
        intent.putIntegerArrayListExtra("dialog_items", dialog_items);
        intent.putExtra("should_upload", false);
        startActivityForResult(intent, RayMediaPickerActivity.RESULT_VIDEO_PICKER);

    }

    /**
     * Actions that broadcastReceived handles. The four connection actions are acted on whatever
     * their participant; the chat actions only count when their "participant" extra equals this
     * fragment's participant.
     */
    @Override
    protected IntentFilter getIntentFilter() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "getIntentFilter");
        final IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("mobi.ixtevan.foochat.action.CONNECTED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.NOT_CONNECTED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.ERROR_CONNECTING");
        intentFilter.addAction("mobi.ixtevan.foochat.action.CONNECTING");
        intentFilter.addAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.COMPOSING");
        intentFilter.addAction("mobi.ixtevan.foochat.action.PAUSED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.NEW_CHAT_RECEIVED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.PRESENCE_CHANGED");
        intentFilter.addAction("mobi.ixtevan.foochat.action.PRESENCE_INITIALIZED");
        intentFilter.addAction("mobi.ixtevan.android.mistatus.GROUP_PROFILE_PIC_UPLOAD_ENDED");

        return intentFilter;
    }

    /**
     * Reads the conversation arguments, clears the unread counter and history index for this
     * participant, and in simple chat mode checks the connection. Arguments must be present with a
     * non-null "participant", since participant.contains runs unguarded.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onCreate");

        super.onCreate(savedInstanceState);
        // Captured before the arguments are read, so every DB and session call in this fragment
        // uses the domain active at creation even if the active domain changes later.
        activeDomainID = DomainManager.getActiveDomainId();


        // We don't want the fragment to be recreated on orientation changes, we want
        // it to be retained instead
        setRetainInstance(true);


        // register the receiver for upload results
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver,
                new IntentFilter("mobi.ixtevan.foochat.action.UPLOAD_RESULT"));

        isSpecialChat = getArguments().getBoolean("isspecial", false);
        avatarurl = getArguments().getString("avatarurl");
        domainId = getArguments().getString("domain_id");
        participant = getArguments().getString("participant");

        final Domain domain = DomainManager.getActiveDomain();
        // Without an active domain the conversation is always treated as one-to-one.
        isChatThread = domain == null ? false : domain.getGroupsMap().containsKey(participant);
        isDomain = domain != null;
        // Any JID containing the bot address counts as a bot chat, not only an exact match.
        isBotChat = participant.contains("bot@chat.example");
        nickname = getArguments().getString("nickname");


        // reset missed messages counter
        DB.getInstance(mContext).emptyUnreadMessages(participant, activeDomainID);

        // reset chat history index for pagination
        Session.get().resetChatHistoryIndex(participant, activeDomainID);

        // Bot chats are exempt even in simple chat mode, so they never get the no-connection
        // dialog.
        if (AppConfig.isSimpleChat && !isBotChat) checkIfConnectionExists(participant);
    }

    /**
     * Looks up the profile for the JID on the io scheduler and handles the answer on the main
     * thread; a response that is not connected and any error both lead to noConnectionFlow. The
     * callback uses footer, so GUI must have bound it by the time the result arrives.
     */
    public void checkIfConnectionExists(String jid) {

        GetProfileJID getProfileJID = new GetProfileJID();

        getProfileJID.getProfileFromJid(jid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(response -> {

                    if (!response.isConnected()) {
                        noConnectionFlow();
                    }

                }, throwable -> noConnectionFlow()));
    }

    /**
     * Hides the whole input footer so nothing can be typed or attached, then tells the user why.
     */
    private void noConnectionFlow() {
        footer.setVisibility(View.GONE);
        isConnected = false;
        showNoConnectionDialog();
    }

    /**
     * Both title and message insert the nickname; the OK button only dismisses the dialog.
     */
    private void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.connect__no_connection, nickname));
        builder.setMessage(getString(R.string.connect__no_connection_desc, nickname));
        builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> {
        });
        builder.show();
    }

    /**
     * Registers the chat with RayChatHandler, builds the list adapter if the retained instance
     * does not already have one, refreshes presence and fetches mChat. For one-to-one chats it
     * also applies the block state and starts the typing timer. It reads mPopupMenu and lastSeen,
     * so it must run after GUI.
     */
    protected void serviceConnected() {

        LogDisplayer.getInstance().displayLogMessage(TAG, "serviceConnected");

        // The two zeros are passed as given to addChat; the chat is registered before mChat is
        // read below.
        RayChatHandler.getInstance().addChat(participant, activeDomainID, nickname, avatarurl, 0, 0);

        // With setRetainInstance the adapter survives view recreation, so it is built only once;
        // GUI re-attaches the surviving adapter to the new ListView.
        if (null == messageListAdapter) {
            initMessageListAdapter();
        }

        updateUserPresence();

        // get the Chat object representing the conversation with this participant
        mChat = RayChatHandler.getInstance().getChat(participant);

        if (!isChatThread) {
            // update block menu item text
            blocked = DB.getInstance(mContext).isUserBlocked(participant);
            // Relies on chat_menu having at least two items, with the block entry at index 1.
            mPopupMenu.getMenu().getItem(1).setTitle(getString(blocked ? R.string.unblock_user : R.string.block_user));
            lastSeen.setVisibility(blocked ? View.INVISIBLE : View.VISIBLE);

            // start timer to send pause state after a certain amount of time with no key presses
            if (this.typingTask == null) {
                // Runs on the Timer's own thread every second. It sends paused only after typing
                // began and enough time passed, and only when mChat exists.
                this.typingTask = new TimerTask() {
                    @Override
                    public void run() {
                        // has the user started typing?
                        if (lastWriteTime != null && isTyping) {

                            // threshold achieved for user to stop typing?
                            long duration = Calendar.getInstance().getTime().getTime() - lastWriteTime.getTime();
                            // toSeconds truncates, so 2999 ms gives 2 and waits while 3000 ms
                            // gives 3; with one-second ticks paused goes out on the first tick at
                            // least three seconds after lastWriteTime.
                            if (TimeUnit.MILLISECONDS.toSeconds(duration) > 2) {
                                // send pause state to recipient
                                if (mChat != null) {
                                    // isTyping is cleared only after setCurrentState returns, so
                                    // when sending throws the flag stays true and the next tick
                                    // tries again.
                                    try {
                                        ChatStateManager
                                                .getInstance(RayChatHandler.getInstance().getConnection())
                                                .setCurrentState(ChatState.paused, stateChat(mChat));

                                        // reset state
                                        isTyping = false;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                };

                // start timer for delay after last key stroke
                typingTaskTimer = new Timer();
                // The timer thread is started once per fragment (typingTask is only built when
                // null) and runs every second off the main thread. onDestroy cancels it.
                typingTaskTimer.schedule(typingTask, 0, 1000);
            } else {
                // This branch belongs to the typing-task check, so it runs when serviceConnected
                // is called again for a one-to-one chat after the task already exists, and it then
                // hides the second overflow item.
                mPopupMenu.getMenu().getItem(1).setVisible(false);
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the first selected message locally, recomputes the
     * conversation summary when that message was the newest, refreshes the list and leaves
     * selection mode.
     */
    public void deleteMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setMessage(R.string.delete_for_me);
        builder.setPositiveButton(R.string.delete, (dialogInterface, i) -> {
            // Expects at least one selected message; only the id at index 0 is deleted even if
            // more are selected.
            String deletedMessageXMPPID = this.messageListAdapter.getSelectedMessages().get(0);
            // Both "last" ids are read before the delete; read afterwards they would already name
            // the message before the deleted one and the comparison below would never match.
            String lastSavedXMPPID = DB.getInstance(mContext)
                    .getLastMessageServerIDByParticipant(this.participant);
            String lastSavedMessageId = DB.getInstance(mContext)
                    .getLastMessageIDByParticipant(this.participant);
            DB.getInstance(mContext).deleteMessage(deletedMessageXMPPID);

            // A match with either the last server id or the last local id counts as deleting the
            // newest message, which is when the participant's chat summary is rebuilt.
            if (deletedMessageXMPPID != null && (deletedMessageXMPPID.equals(lastSavedXMPPID) || deletedMessageXMPPID.equals(lastSavedMessageId))) {
                DB.getInstance(mContext).refreshParticipantChat(participant, DomainManager.getActiveDomainId());
            }
            this.refreshMessageList();
            this.hideSelectedMessagesOptionsLayout();
        });
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
        });
        builder.show();
    }

    /**
     * Binds every view, restores the draft, wires listeners and popup menus, consumes media queued
     * on the host activity, re-attaches a retained adapter and replaces the receiver registration.
     * The host activity must be a RayBaseActivity, as the casts below require.
     */
    @Override
    public void GUI(final Bundle savedInstanceState) {

        LogDisplayer.getInstance().displayLogMessage(TAG, "GUI");

        super.GUI(savedInstanceState);

        // Overridden by the portrait request at the end of this method.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        connectingStatusMessage = findViewById(R.id.vConnecting);

        sendButton = (AppCompatImageButton) findViewById(R.id.sendMessage);
        recordAudio = (ImageButton) findViewById(R.id.imageButton_record);
        recordTimer = (FFTextView) findViewById(R.id.textView_timer);
        slideText = (FFTextView) findViewById(R.id.textView_slide);
        ImageButton settings = (ImageButton) findViewById(R.id.settingsbutton);
        recordDot = (ImageView) findViewById(R.id.imageView_record_dot);
        settings.setVisibility(View.GONE);
        LinearLayout imageView_back = (LinearLayout) findViewById(R.id.imageView_back);
        attachsomething = (ImageButton) findViewById(R.id.attachSomething);
        messageList = (ListView) findViewById(R.id.messageList);
        messageEdit = (FFEditText) findViewById(R.id.messageEdit);
        participantName = (TextView) findViewById(R.id.participantName);
        profileimage = (RoundedImageView) findViewById(R.id.profilepic);
        lastSeen = (TextView) findViewById(R.id.lastseen);
        footer = (ConstraintLayout) findViewById(R.id.messagefooter);
        // The load-more button lives in a separately inflated header row; addHeaderView below runs
        // before any adapter is set here, as ListView on older API levels requires.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        View view = inflater.inflate(R.layout.view_loadmore, null);
        loadMore = view.findViewById(R.id.loadmore);
        chatHeader = (ConstraintLayout) findViewById(R.id.header);
        trash = (ImageButton) findViewById(R.id.imageButton_trash);


        // The header occupies list position 0, which shifts every message position by one in
        // loadMore and initMessageListAdapter.
        messageList.addHeaderView(view);

        recordAudio.setOnTouchListener(this);
        loadMore.setOnClickListener(this);

        where = new ArrayList<>();

        // emoji keyboard
        emoji_layout = (LinearLayout) findViewById(R.id.emoji_keyboard_view);
        emoji_layout.findViewById(R.id.emoji_keyboard_space).setOnClickListener(this);
        ViewPager pager = (ViewPager) emoji_layout.findViewById(R.id.emoji_pager);
        pager.setAdapter(new EmojiPagerAdapter(messageEdit, pager));
        registerForContextMenu(messageList);
        selectedMessageOptionsLayout = (ConstraintLayout) findViewById(R.id.layout_selected_message_options);
        selectedMessageBackLayout = (LinearLayout) findViewById(R.id.imageView_selected_message_back);
        nbOfSelectedMessagesTextView = (FFTextView) findViewById(R.id.textView_nb_of_selected_messages);
        copyImageView = (AppCompatImageView) findViewById(R.id.imageView_copy);
        deleteImageView = (AppCompatImageView) findViewById(R.id.imageView_delete);
        notMemberTextView = (FFTextView) findViewById(R.id.textView_not_a_member);

        // The TextWatcher is only attached further down, so setting the draft here neither sends a
        // composing state nor re-saves the draft.
        final String draftMessage = getArguments().getString("draft_message");

        if (draftMessage != null && !draftMessage.equals("")) {
            recordAudio.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            messageEdit.setText(draftMessage);
            messageEdit.setSelection(draftMessage.length());
        } else {
            recordAudio.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        }

        // Runs after the draft block and wins over it: with draft_message "hi" and no title the
        // text stays but the buttons flip back to record, and postGUI later shows the send button
        // again because the field is not empty. A non-empty title replaces the draft text.
        final String messageDraft = getArguments().getString("title");

        if (messageDraft != null && !messageDraft.equals("")) {
            recordAudio.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            messageEdit.setText(messageDraft);
            messageEdit.setSelection(messageDraft.length());
        } else {
            recordAudio.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        }

        // keep the soft keyboard from opening on focus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The keyboard is instead opened explicitly by S.showSoftKeyboard when the field or
            // the emoji alphabet key is tapped.
            messageEdit.setShowSoftInputOnFocus(false);
        }

        if (isChatThread) {
            settings.setVisibility(View.GONE);
            lastSeen.setVisibility(View.GONE);
        }

        final Button galleryImageIcon = requireActivity().getLayoutInflater().inflate(R.layout.attach_popup, null).findViewById(R.id.openGallery);
        emojisbutton = (ImageButton) findViewById(R.id.openemojis);
        participantName.setText(nickname);

        // Only URLs longer than six characters are loaded, with the thumbnail size parameter
        // appended as an extra query part; null or shorter values show the placeholder.
        if (null != avatarurl && avatarurl.length() > 6)
            profileimage.setImageUrl(avatarurl + "&size=thumbnail");
        else profileimage.setImageResource(R.drawable.small_profile_placeholder);
        isTyping = false;

        // Sends composing on the first non-empty change and paused when the field is cleared, only
        // for one-to-one chats with an mChat; the pause after idle typing comes from the timer in
        // serviceConnected.
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // notify the recipient that the user is typing
                if (mChat != null && !isChatThread) {
                    // Composing is sent once per typing run: further keystrokes while isTyping is
                    // true send nothing and do not move lastWriteTime.
                    if (!isTyping && s.length() != 0) {
                        // send composing state to recipient
                        if (mChat != null) {
                            try {
                                lastWriteTime = Calendar.getInstance().getTime();

                                ChatStateManager
                                        .getInstance(RayChatHandler.getInstance().getConnection())
                                        .setCurrentState(ChatState.composing, stateChat(mChat));
                                // set state
                                isTyping = true;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (isTyping && s.length() == 0) {
                        // send pause state to recipient
                        if (mChat != null) {
                            try {
                                ChatStateManager
                                        .getInstance(RayChatHandler.getInstance().getConnection())
                                        .setCurrentState(ChatState.paused, stateChat(mChat));

                                // set state
                                isTyping = false;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Only the non-empty case changes the buttons here; clearing the field re-shows
                // the record button in afterTextChanged and leaves the send button as it is.
                if (s.length() != 0) {
                    recordAudio.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int other) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Saves the draft on every change under participant and domain, so sending (which
                // clears the field) stores an empty draft.
                S.prefs.setDraftMessage(mContext, participant, activeDomainID, messageEdit.getText().toString());
                // In simple chat mode the record button stays hidden even for an empty field,
                // matching the end of GUI.
                if (s.length() == 0 && !AppConfig.isSimpleChat) {
                    recordAudio.setVisibility(View.VISIBLE);
                }
            }

        });

        lastSeen.setOnClickListener(this);
        emojisbutton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        galleryImageIcon.setOnClickListener(this);
        attachsomething.setOnClickListener(this);
        if (null != imageView_back) imageView_back.setOnClickListener(this);

        final Domain activeDomain = DomainManager.getActiveDomain();
        // Tapping the header only opens a profile when the active domain has the "one_to_one_chat"
        // feature; otherwise the header gets no click listener.
        if (activeDomain != null) {
            final HashMap<String, Feature> features = activeDomain.getFeatures();
            if (features != null && features.containsKey("one_to_one_chat"))
                chatHeader.setOnClickListener(this);
        }

        messageEdit.setOnClickListener(this);

        emoji_layout.findViewById(R.id.emoji_keyboard_space).setOnClickListener(this);
        emoji_layout.findViewById(R.id.emoji_keyboard_alphabet).setOnClickListener(this);
        emoji_layout.findViewById(R.id.emoji_keyboard_delete).setOnClickListener(this);

        // create popup menu with overflow options
        mPopupMenu = new PopupMenu(this.mContext, settings);
        attachPopupMenu = new PopupMenu(this.mContext, attachsomething);
        MenuInflater inflater2 = mPopupMenu.getMenuInflater();
        inflater2.inflate(R.menu.chat_menu, mPopupMenu.getMenu());
        inflater2.inflate(R.menu.attach_menu, attachPopupMenu.getMenu());
        // Both menus share this listener, and onMenuItemClick only reacts to the attach menu's
        // item ids.
        mPopupMenu.setOnMenuItemClickListener(this);
        attachPopupMenu.setOnMenuItemClickListener(this);

        // On a new fragment blocked is still false here; serviceConnected corrects the title once
        // the DB has been read.
        mPopupMenu.getMenu().getItem(1).setTitle(getResources().getString(blocked ? R.string.unblock_user : R.string.block_user));

        settings.setOnClickListener(v -> mPopupMenu.show());

        if (isSpecialChat) {
            S.hideKeyboardNew(mContext, this.getView());
        }

        // Media picked while the host activity held it is sent once and the fields are cleared, so
        // the same check in onResume does not send it a second time.
        if (((RayBaseActivity) requireActivity()).mediaPath.length() > 0 && ((RayBaseActivity) requireActivity()).mediaType != null) {
            onChosen(((RayBaseActivity) requireActivity()).mediaPath, false, ((RayBaseActivity) requireActivity()).mediaType);
            ((RayBaseActivity) requireActivity()).mediaPath = "";
            ((RayBaseActivity) requireActivity()).mediaType = null;
        }
        // Re-attaches the adapter kept by the retained instance to the freshly inflated ListView.
        if (messageListAdapter != null)
            messageList.setAdapter(messageListAdapter);
        // request the focus so keyboard doesnt appear
        if (messageEdit != null && !this.getClass().equals(BotFragment.class))
            messageEdit.requestFocus();

        // Final orientation for the chat screen; it replaces the user-orientation request at the
        // start of GUI.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // One filter covering upload results and group picture updates, registered below in place
        // of the onCreate registration.
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("mobi.ixtevan.foochat.action.UPLOAD_RESULT");
        mIntentFilter.addAction("mobi.ixtevan.android.mistatus.GROUP_PROFILE_PIC_UPLOAD_ENDED");
        // mReceiver was already registered in onCreate with a different filter. Each GUI call
        // replaces the earlier registrations with one covering both actions.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, mIntentFilter);

        // Group threads report channel, discussion or group screen names; one-to-one chats report
        // only when a domain is active and the chat is not a bot.
        if (isChatThread) {
            checkPageName();
        } else if (isDomain && !isBotChat) {
            Analytics.sendScreen(requireActivity(), "One to One Chat");
        }
        // Simple chat mode removes attachments and voice notes, leaving text only.
        if (AppConfig.isSimpleChat) {
            chatHeader.findViewById(R.id.attachSomething).setVisibility(View.GONE);
            recordAudio.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the unread counter on every call, so each list refresh marks the conversation as
     * read. The history index in Session decides how many rows the cursor holds.
     */
    public Cursor getMessageCursor() {

        LogDisplayer.getInstance().displayLogMessage(TAG, "getMessageCursor");

        // reset missed messages counter
        DB.getInstance(mContext).emptyUnreadMessages(participant, activeDomainID);

        return DB.getInstance(mContext).getChatMessages(participant,
                Session.get().getChatHistoryIndex(participant, activeDomainID),
                activeDomainID);
    }

    /**
     * Creates the adapter over a fresh cursor, scrolls to the newest row and shows load-more when
     * the list is long enough.
     */
    public void initMessageListAdapter() {

        LogDisplayer.getInstance().displayLogMessage(TAG, "initMessageListAdapter");
        // Falls back to requireContext when mContext was not yet set, which throws if the fragment
        // is not attached.
        if (mContext == null) mContext = requireContext();
        messageListAdapter = new ChatFragmentAdapter(mContext, getMessageCursor(), this);
        Log.i("ChatFragment", messageListAdapter.getCount() + "");
        messageList.setAdapter(messageListAdapter);

        // getCount includes the load-more header, so count - 1 is the last message row.
        messageList.setSelection(messageList.getCount() - 1);
        // The threshold counts the header row too: 19 messages plus the header reach 20 and show
        // the load-more button.
        if (messageList.getCount() >= 20) enableMore();
    }

    /**
     * Swaps in a fresh cursor and scrolls to the bottom only when the row count grew, so
     * status-only updates do not jump the view away from older history the user is reading.
     */
    public void refreshMessageList() {

        LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment refreshMessageList");

        if (messageListAdapter != null) {

            // Counts are read from the ListView before and after changeCursor; changeCursor
            // notifies the list, so newCount already reflects the new cursor.
            final int oldCount = messageList.getCount();

            messageListAdapter.changeCursor(getMessageCursor());

            final int newCount = messageList.getCount();

            messageListAdapter.notifyDataSetChanged();

            LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment refreshMessageList, old count: " + oldCount + ", new count : " + newCount);

            // Example: 21 rows before and 22 after an incoming message scrolls to the end; 22 and
            // 22 after an upload status change keeps the position.
            if (newCount > oldCount) {
                messageList.setSelection(messageList.getCount() - 1);
            }
        }
    }

    /**
     * Grows the history window for this participant, reloads the cursor and keeps the reading
     * position near the boundary between the new older rows and those already shown.
     */
    public void loadMore() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "loadMore");
        if (messageListAdapter != null) {
            // This call is keyed by participant only, while getMessageCursor reads the index with
            // participant and domain.
            Session.get().loadMoreChatHistoryIndex(participant);
            final int oldcount = messageListAdapter.getCount();
            messageListAdapter.changeCursor(getMessageCursor());
            // Difference in adapter rows, i.e. the number of older messages this page added.
            final int newcount = messageListAdapter.getCount() - oldcount;

            // Fewer than 20 new rows means history is exhausted and the button is hidden; exactly
            // 20 keeps it, even if the next page turns out empty.
            if (newcount < 20) disableMore();
            else enableMore();

            // With 20 rows before and 40 after, newcount is 20; position 0 is the header and
            // positions 1 to 20 are the new rows, so the last new row lands at the top.
            messageList.setSelection(newcount);
        }
    }

    private void enableMore() {
        loadMore.setVisibility(View.VISIBLE);
    }

    private void disableMore() {
        loadMore.setVisibility(View.GONE);
    }

    @Override
    public int getContentView(final Bundle savedInstanceState) {
        return R.layout.fragment_chat;
    }

    public String getParticipant() {
        return participant;
    }

    /**
     * Connection actions change the banner and presence for any participant; other actions are
     * applied only when the "participant" extra equals this conversation's participant, and
     * anything else is only logged.
     */
    @Override
    protected void broadcastReceived(Context context, Intent intent) {

        // Intents without an action are ignored before any string comparison could dereference
        // null.
        if (null == intent.getAction()) return;

        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcastReceived, action: " + intent.getAction());

        if (intent.getAction().equalsIgnoreCase("mobi.ixtevan.foochat.action.CONNECTED")
                || intent.getAction().equalsIgnoreCase("mobi.ixtevan.foochat.action.PRESENCE_INITIALIZED")) {
            if (this.connectingStatusMessage != null) {
                this.connectingStatusMessage.setVisibility(View.GONE);
            }
            updateUserPresence();
        } else if (intent.getAction().equalsIgnoreCase("mobi.ixtevan.foochat.action.CONNECTING") ||
                intent.getAction().equalsIgnoreCase("mobi.ixtevan.foochat.action.NOT_CONNECTED") || intent.getAction().equalsIgnoreCase("mobi.ixtevan.foochat.action.ERROR_CONNECTING")) {
            if (this.connectingStatusMessage != null) {
                this.connectingStatusMessage.setVisibility(View.VISIBLE);
            }
        } else if (intent.getExtras() != null && intent.hasExtra("participant") && intent.getStringExtra("participant") != null && intent.getStringExtra("participant").equals(participant)) {
            // A new message triggers a refresh; the message text is also checked for the localized
            // removal and addition notices.
            if (intent.getAction().equalsIgnoreCase(
                    "mobi.ixtevan.foochat.action.MESSAGE_RECEIVED")) {
                // refresh the list
                LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment MESSAGE_RECEIVED");

                refreshMessageList();

                // The incoming text is lowercased but the resource string is not, so only a
                // lowercase resource text can match. Removal hides the footer and attach button
                // and disables the header.
                if (intent.hasExtra("message") && intent.getStringExtra("message").toLowerCase().contains(getResources().getString(R.string.removed_you))) {
                    S.hideKeyboardNew(mContext, this.getView());
                    disableChatting();
                    chatHeader.setEnabled(false);
                } else if (intent.hasExtra("message") && intent.getStringExtra("message").toLowerCase().contains(getResources().getString(R.string.added_you))) {
                    enableChatting();
                }
            } else if (intent.getAction().equalsIgnoreCase(
                    "mobi.ixtevan.foochat.action.COMPOSING")) {
                // Typing replaces the presence text; the PAUSED branch restores lastPresenceState
                // rather than re-querying presence.
                lastSeen.setText(getResources().getString(R.string.typing));
            } else if (intent.getAction().equalsIgnoreCase(
                    "mobi.ixtevan.foochat.action.PAUSED")) {
                lastSeen.setText(lastPresenceState);
            } else if (intent.getAction().equalsIgnoreCase(
                    "mobi.ixtevan.foochat.action.NEW_CHAT_RECEIVED")) {
                // Lets typing states start for a conversation whose chat object did not exist when
                // serviceConnected ran.
                mChat = RayChatHandler.getInstance().getChat(participant);
            } else if (intent.getAction().equalsIgnoreCase(
                    "mobi.ixtevan.foochat.action.PRESENCE_CHANGED")) {
                updateUserPresence();
            }
        } else if (intent.getStringExtra("participant") != null) {
            final String participant = intent.getStringExtra("participant");
            LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received that matches nothing, with participant : " + participant + ", with current participant: " + this.participant);
        } else LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received that matches nothing. without participant ");

    }

    /**
     * Hides the footer and attach button; chatHeader and notMemberTextView are left as they are,
     * unlike disableChattingForNonMember and enableChatting.
     */
    public void disableChatting() {
        footer.setVisibility(View.GONE);
        attachsomething.setVisibility(View.GONE);
    }

    /**
     * Full lock for non-members: no input, no header tap, and the not-a-member notice shown.
     */
    public void disableChattingForNonMember() {
        disableChatting();
        chatHeader.setEnabled(false);
        notMemberTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Sets lastSeen to online only when RayChatHandler's contact map has this participant marked
     * online; a missing contact counts as offline. Group threads, a null contact map or a missing
     * context leave the text untouched.
     */
    private void updateUserPresence() {

        if (isChatThread) return;
        if (RayChatHandler.getInstance().getContacts() == null || this.mContext == null)
            return;

        this.lastPresenceState = this.mContext.getResources().getString(R.string.offline);
        FooContact contact = RayChatHandler.getInstance().getContacts().get(participant);

        if (null != contact && contact.isOnline())
            this.lastPresenceState = this.mContext.getResources().getString(R.string.online);

        this.lastSeen.setText(lastPresenceState);
    }

    /**
     * For group threads this applies the locally known group flags at once and starts
     * DisableChatsIfRemoved, whose main-thread posts may later override them. It then consumes
     * queued media and refreshes the list on every resume.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (isChatThread) {
            try {
                final Domain domain = DomainManager.getActiveDomain();
                final Group group = domain.getGroupsMap().get(participant);
                // Runs on the shared thread pool with this fragment as the parameter; the task
                // posts its UI changes back to the main looper.
                new DisableChatsIfRemoved(group).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this);
                if (group.isNotMember()) {
                    disableChattingForNonMember();
                }

                // Only the presence of the node id among the stored publish flags is checked, not
                // its stored boolean; the background task then posts the definitive enable or
                // disable.
                if (group.isChannel()) {
                    final HashMap<String, Boolean> publishChannel = S.prefs.getPublishChannel();
                    if (publishChannel.size() > 0 && publishChannel.containsKey(group.getNodeID())) {
                        enableChatting();
                    } else disableChatting();

                }
                // Groups with icon index 17 are marked as channels and show a viewer count that
                // leaves out the bot when present: 5 participants including the bot show 4
                // viewers.
                if (group.getIconIndex() == 17) {
                    group.setIsChannel(true);
                    lastSeen.setTextColor(mContext.getResources().getColor(R.color.color_9c27b0));
                    if (group.getParticipants().contains("bot@chat.example")) {
                        lastSeen.setText(getString(R.string.private_channel_v1_viewers, group.getParticipants().size() - 1));
                    } else
                        lastSeen.setText(getString(R.string.private_channel_v1_viewers, group.getParticipants().size()));

                    lastSeen.setVisibility(View.VISIBLE);
                    isChannel = true;
                } else if (group.getIconIndex() == 18) {
                    // Icon index 18 always subtracts one from the participant count, whether or
                    // not the bot is among them.
                    lastSeen.setTextColor(mContext.getResources().getColor(R.color.color_9c27b0));
                    lastSeen.setText(getString(R.string.public_channel_v1_viewers, group.getParticipants().size() - 1));
                    isChannel = true;
                    lastSeen.setVisibility(View.VISIBLE);
                } else if (!group.isNotMember()) {
                    // Reached for groups with other icon indexes; members get the footer back,
                    // while non-members stay locked from the check above.
                    enableChatting();
                }
                if (isChannel)
                    notMemberTextView.setVisibility(View.GONE);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        // Same one-shot consumption of activity-held media as in GUI; clearing the fields keeps it
        // from being sent twice.
        if (((RayBaseActivity) requireActivity()).mediaPath.length() > 0 && ((RayBaseActivity) requireActivity()).mediaType != null) {
            onChosen(((RayBaseActivity) requireActivity()).mediaPath, false, ((RayBaseActivity) requireActivity()).mediaType);
            ((RayBaseActivity) requireActivity()).mediaPath = "";
            ((RayBaseActivity) requireActivity()).mediaType = null;
        }
        // Reloading on every resume picks up messages stored while the screen was paused.
        refreshMessageList();
    }

    /**
     * Requires an active domain containing this participant's group; channel takes precedence over
     * discussion, which takes precedence over plain group.
     */
    private void checkPageName() {
        Group group = DomainManager.getActiveDomain().getGroupsMap().get(participant);
        if (group.isChannel())
            Analytics.sendScreen(requireActivity(), "Channel Chat");
        else if (group.isDiscussion())
            Analytics.sendScreen(requireActivity(), "Discussion Chat");
        else if (isChatThread)
            Analytics.sendScreen(requireActivity(), "Group Chat");
    }

    /**
     * Reverses disableChattingForNonMember: footer, attach button and header tap come back and the
     * notice is hidden.
     */
    private void enableChatting() {
        footer.setVisibility(View.VISIBLE);
        attachsomething.setVisibility(View.VISIBLE);
        notMemberTextView.setVisibility(View.GONE);
        chatHeader.setEnabled(true);
    }

    /**
     * Turns a picked media path into a stored outgoing message and starts its upload. A null
     * mediaType throws in the String switch; callers here pass literals or the activity's type
     * after a null check. Unrecognized types do nothing.
     */
    public void onChosen(String path, boolean fromCamera, String mediaType) {

        final FooMessage message = new FooMessage();

        switch (mediaType) {
            case "GALLERY":
                // Gallery and camera picks take the same path: compress, store, upload. fromCamera
                // only decides whether the media scanner is told about the file.
                final String val = ImagesManager.compressImageFromCamera(path);
                addImageToDatabase(val, fromCamera);
                break;
            case "CAMERA":
                final String value = ImagesManager.compressImageFromCamera(path);
                addImageToDatabase(value, fromCamera);
                break;
            case "VIDEO":
                // The message body keeps only the file name; the local copy is looked up under the
                // video folder by that name.
                final File media = new File(path);
                final String mediaName = media.getName();
                final File folder = new File(PathConstants.getVideoPath());
                final File newFile = new File(PathConstants.getVideoPath() + "/" + mediaName);

                // Copies only when the file is not already in the video folder. The upload below
                // still reads the original path, so a failed copy is only logged and the message
                // is still stored and uploaded.
                if (!path.equals(PathConstants.getVideoPath() + "/" + mediaName)) {

                    if (!folder.exists()) {
                        // mkdir creates one level only, so the video folder's parent must already
                        // exist for the copy to succeed.
                        folder.mkdir();
                    }
                    // copy the video into the app's video folder
                    try {

                        final InputStream in = new FileInputStream(media);
                        final OutputStream out = new FileOutputStream(newFile);
                        final byte[] buf = new byte[1024];

                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }

                        in.close();
                        out.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                message.setBody(mediaName);
                message.setDomainId(activeDomainID);
                // Video rows are stored with type 2 and status 3; uploadVideoFile switches the
                // status to uploading right after.
                message.setMessagestatus(3);
                message.setMessagetype(2);
                message.setFrom(S.prefs.getUserID());
                message.setTo(participant);

                // The DB row id, as a string, becomes the key for status updates, for the
                // activeRequests guard and for the broadcast "messageid".
                final String videoMessageID = "" + DB.getInstance(mContext).addMessage(participant, message);
                uploadVideoFile(path, videoMessageID);
                break;
        }
    }

    /**
     * Stores an image row with type 1 whose body is the compressed file path, then uploads that
     * same file under the new row id.
     */
    private void addImageToDatabase(String path, boolean fromCamera) {
        final FooMessage message = new FooMessage();
        message.setBody(path);
        message.setMessagetype(1);
        message.setDomainId(activeDomainID);
        message.setFrom(S.prefs.getUserID());
        message.setTo(participant);

        // The scanner is created for its side effect of registering the file with the media store.
        if (fromCamera) new SingleMediaScanner(mContext, new File(path), null);
        final String imageMessageID = "" + DB.getInstance(mContext).addMessage(participant, message);
        uploadImageFile(path, imageMessageID);
    }

    /**
     * Uploads a stored video row's file: marks it uploading, and on success saves the thumbnail
     * link and server path into the row and broadcasts UPLOAD_RESULT with the ids; any failure
     * marks it failed.
     */
    public void uploadVideoFile(String path, final String messageID) {

        // activeRequests is a static set in RayChatHandler, so a second call for the same message
        // id, from this or another screen, returns before starting a duplicate upload.
        if (RayChatHandler.activeRequests.contains(messageID)) return;
        RayChatHandler.activeRequests.add(messageID);

        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOADING);
        refreshMessageList();
        // The petition runs silently; all user-visible state goes through the message row status
        // and list refreshes in the callbacks.
        final MockFooPetition petition = Petition.mediaVideoUpload(mContext, path, DomainManager.getActiveDomainId())
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(final Object result, boolean offline) {
                        final MockBaseHandler handler = ((MockBaseHandler) result);

                        // filePath and thumbLink are fields, so a later upload's success
                        // overwrites them; the broadcast below copies them at once.
                        filePath = handler.response.optString("path");
                        thumbLink = handler.response.optString("thumblink");

                        // Video rows get the thumbnail link in extra1 and the server path in
                        // extra2.
                        DB.getInstance(mContext).updateMessageExtra1Extra2(messageID, thumbLink, filePath);

                        // The mime type comes from the "info-compressed" object of the video
                        // response, unlike images and audio, which read "info".
                        final JSONObject infocompressed = handler.response.optJSONObject("info-compressed");
                        mime = infocompressed.optString("mime");

                        refreshMessageList();

                        // UPLOAD_RESULT carries the server path, thumbnail, mime, success flag,
                        // domain, participant and local message id; mReceiver in this class does
                        // not handle this action.
                        final Intent intent = new Intent("mobi.ixtevan.foochat.action.UPLOAD_RESULT");
                        intent.putExtra("path", filePath);
                        intent.putExtra("thumblink", thumbLink);
                        intent.putExtra("mime", mime);
                        intent.putExtra("isSuccess", handler.isSuccess());
                        intent.putExtra("domain_id", activeDomainID);
                        intent.putExtra("participant", participant);
                        intent.putExtra("messageid", messageID);

                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                    // Each of the three failure callbacks sets STATUS_UPLOAD_FAILED, releases the
                    // id from activeRequests and refreshes the list, so the row shows the failure
                    // and can be uploaded again.
                    @Override
                    public void onRequestError(final Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }

                    @Override
                    public void onConnectionNotAvailable(final Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        // A failed upload sets STATUS_UPLOAD_FAILED and takes the id out of activeRequests.
                        // That removal is what lets a later call to uploadVideoFile with the same
                        // id run again; otherwise the guard at the top would return early forever.
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }
                });

        petition.setSilent(true);
        petition.run();
    }

    /**
     * Only reports hardware keyboard changes with a toast; the layout itself is not rebuilt here.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


        // Checks whether a hardware keyboard is available
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(mContext, R.string.keyboard_visible, Toast.LENGTH_SHORT).show();
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(mContext, R.string.keyboard_hidden, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes clicks by view id: send, paging, attach menu, back, emoji panel and its keys, the
     * text field, and the header, which opens a group or user profile.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.sendMessage) {
            sendMessage();
        } else if (id == R.id.loadmore) {
            loadMore();
        } else if (id == R.id.attachSomething) {
            attachPopupMenu.show();
        } else if (id == R.id.imageView_back) {
            S.hideKeyboardNew(mContext, this.getView());
            requireActivity().onBackPressed();
        } else if (id == R.id.openemojis) {
            toggleEmojis();
        } else if (id == R.id.emoji_keyboard_alphabet) {
            if (emojiMode) {
                emoji_layout.setVisibility(View.GONE);
                emojiMode = false;
                emojisbutton.setSelected(false);
                S.showSoftKeyboard(requireActivity(), messageEdit);
            }
        } else if (id == R.id.emoji_keyboard_delete) {
            // The emoji panel's delete and space keys feed synthetic key presses into the text
            // field, so the edit goes through the normal key path and the TextWatcher.
            messageEdit.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, 6));
        } else if (id == R.id.emoji_keyboard_space) {
            messageEdit.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE, 0, 0, 0, 0, 6));
        } else if (id == R.id.messageEdit) {
            if (emojiMode) hideEmojis();
            S.showSoftKeyboard(requireActivity(), messageEdit);
        } else if (id == R.id.header) {
            // With mGroup set by a group picture update, icon index 17 or 19 opens the group
            // profile; otherwise group threads open it and one-to-one chats open the contact's
            // user profile.
            if (mGroup != null && mGroup.getIconIndex() == 17) {
                openGroupProfile();
            } else if (mGroup != null && mGroup.getIconIndex() == 19) {
                openGroupProfile();
            } else if (isChatThread) openGroupProfile();
            else if (participant != null) {
                // The contact comes from ContactsStore by JID and is passed on as returned.
                final User contact = ContactsStore.getInstance().getContactByJID(participant);
                RayProfileActivity.openUserProfile(requireContext(), contact, true);
            }
        }
    }

    /**
     * Passes the conversation identity and the channel flag set in onResume to
     * GroupProfileActivity.
     */
    private void openGroupProfile() {
        Intent mIntent = new Intent(mContext, GroupProfileActivity.class);
        mIntent.putExtra("participant", participant);
        mIntent.putExtra("nickname", nickname);
        mIntent.putExtra("domain_id", domainId);
        mIntent.putExtra("avatarurl", avatarurl);
        mIntent.putExtra("is_channel", isChannel);
        startActivity(mIntent);
    }

    /**
     * Switches between the soft keyboard and the emoji panel, keeping emojiMode and the button's
     * selected state in step.
     */
    private void toggleEmojis() {
        if (emojiMode) {
            hideEmojis();
            S.showSoftKeyboard(requireActivity(), messageEdit);
        } else {
            S.hideKeyboardNew(mContext, this.getView());
            // The panel appears 50 ms after the keyboard hide request instead of in the same step,
            // so the keyboard is dismissed first.
            new Handler().postDelayed(() -> {
                emoji_layout.setVisibility(View.VISIBLE);
                emojiMode = true;
                emojisbutton.setSelected(true);
            }, 50);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("ug", "kjkl");
        super.onSaveInstanceState(outState);
        // File is Serializable, so the recording file itself can be stored in the bundle.
        outState.putSerializable(EXTRA_FILENAME, output);
    }

    /**
     * Runs after GUI: fixes the send button for restored text, connects the chat for non-bot
     * conversations and obtains the sensor and audio managers.
     */
    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // Corrects the button state that GUI's title block may have set back to record for a
        // non-empty draft.
        if (!(messageEdit.getText().toString().isEmpty())) {
            sendButton.setVisibility(View.VISIBLE);
            recordAudio.setVisibility(View.GONE);
        }

        if (!isBotChat) {
            this.serviceConnected();
        }

        // Must run before onPause or onDestroy, since unregisterSensor dereferences mSensorManager
        // and mAudioManager.
        activateSensors();
    }

    @Override
    public String getGAName() {
        return null;
    }

    public void hideEmojis() {
        emoji_layout.setVisibility(View.GONE);
        emojiMode = false;
        emojisbutton.setSelected(false);
    }

    /**
     * Sends the trimmed text and clears the field; whitespace-only input is not sent and stays in
     * the field. Clearing triggers the TextWatcher, which sends paused and saves an empty draft.
     */
    private void sendMessage() {
        final Editable s = messageEdit.getText();
        final String mesageStr = s.toString().trim();
        messageEdit.setText(s);

        if (mesageStr.length() > 0) {
            Log.v("messages", "1 - sending message " + mesageStr);
            RayChatHandler.getInstance().sendText(participant, mesageStr, activeDomainID);
            messageEdit.setText("");
        }
    }

    /**
     * Overload used for answers with a message type and the id of the message being answered; it
     * goes straight to RayChatHandler without touching the text field.
     */
    protected void sendMessage(String participant, String answer, String domainId, int aMessageType, String messageId) {
        RayChatHandler.getInstance().sendMessageAnswer(participant, answer, domainId, aMessageType, messageId);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    /**
     * Opens the picker with only the location action; the coordinates come back under
     * RESULT_LOCATION.
     */
    private void sendLocation() {
        Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
        final ArrayList<Integer> dialog_items = new ArrayList<>();
        dialog_items.add(RayMediaPickerActivity.MediaAction.LOCATION.getValue());
        intent.putIntegerArrayListExtra("dialog_items", dialog_items);
        startActivityForResult(intent, RayMediaPickerActivity.RESULT_LOCATION);
    }

    /**
     * Dispatches picker results: documents are copied into the files folder and uploaded, images
     * and videos go through onChosen, and locations are sent directly. Canceled results are
     * ignored.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String mime = FileUtils.getFileType(requireContext(), data.getData());
            String fileName = FileUtils.getFileName(requireContext(), data.getData());
            // The name is reduced to its last path segment and, unless it already ends with
            // "jpeg", "jpg" or the value FileUtils.getFileType returned, that value is appended:
            // "report" with "pdf" becomes "report.pdf", while "photo.jpg" stays unchanged.
            if (!TextUtils.isEmpty(fileName)) {
                fileName = new File(fileName).getName();
                if (!fileName.endsWith("jpeg") && !fileName.endsWith("jpg") && !fileName.endsWith(mime))
                    fileName = fileName + "." + mime;
            }
            // Size is read from the Uri before the copy and stored in extra2 of the file message.
            String fileSize = getFileSize(data.getData());
            final FooMessage message = new FooMessage();
            message.setBody(fileName);
            message.setExtra2(fileSize);
            message.setMessagetype(4);
            message.setDomainId(activeDomainID);
            message.setFrom(S.prefs.getUserID());
            message.setTo(participant);
            // The row is inserted before the copy, so if the copy fails the row stays without an
            // upload having been started.
            String messageId = "" + DB.getInstance(mContext).addMessage(participant, message);

            // mkdirs creates any missing parent folders, unlike the single-level mkdir used for
            // videos.
            File folder = new File(PathConstants.getFilePath());
            if (!folder.exists()) {
                folder.mkdirs();
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {

                // The canonical parent must be the files folder itself; a name such as ".."
                // resolves elsewhere and raises the IOException, so nothing is written or
                // uploaded.
                File newFile = new File(folder, fileName);
                File newFileParent = newFile.getCanonicalFile().getParentFile();
                if (newFileParent == null || !newFileParent.equals(folder.getCanonicalFile())) {
                    throw new IOException("File name does not resolve inside the files folder: " + fileName);
                }
                inputStream = mContext.getContentResolver().openInputStream(data.getData());

                outputStream = new FileOutputStream(newFile);

                int read = 0;
                byte[] bytes = new byte[1024];

                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }

                // Starts the upload with the copied file, not the content Uri, so the petition
                // reads from app storage.
                uploadFile(newFile.getAbsolutePath(), messageId, fileName, fileSize);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        if (requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker's "type" extra tells gallery from camera; both branches pass
                // fromCamera true, so picked gallery images are also handed to the media scanner.
                boolean isGallery = data.getIntExtra("type", 0) == RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue();
                String mPhotoFilePath = null;
                if (data.hasExtra("path")) {
                    mPhotoFilePath = data.getStringExtra("path");
                }
                if (isGallery) {
                    onChosen(mPhotoFilePath, true, "GALLERY");
                } else {
                    onChosen(mPhotoFilePath, true, "CAMERA");
                }
            }
        }
        if (requestCode == RayMediaPickerActivity.RESULT_VIDEO_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                // A result without a "path" extra is ignored.
                if (data.hasExtra("path")) onChosen(data.getStringExtra("path"), true, "VIDEO");
            }
        }

        if (requestCode == RayMediaPickerActivity.RESULT_LOCATION) {
            if (resultCode == Activity.RESULT_OK) {

                // Missing extras default to 0; the coordinates are sent as decimal strings.
                final double latitude = data.getDoubleExtra("extralat", 0);
                final double longitude = data.getDoubleExtra("extralng", 0);
                RayChatHandler.getInstance().sendLocation(participant, "" + latitude, "" + longitude, activeDomainID);
            }
        }

    }

    /**
     * Uploads a copied document for a stored row, recording its local path in the persisted
     * pending-files map first. Success saves the server path in extra1 and broadcasts
     * UPLOAD_RESULT with name, size and "is_file".
     */
    public void uploadFile(final String path, final String messageID, final String fileName, final String fileSize) {

        // Same shared guard as the other uploads: an id already in activeRequests is not uploaded
        // twice.
        if (RayChatHandler.activeRequests.contains(messageID)) return;
        RayChatHandler.activeRequests.add(messageID);

        // The pending map is written to preferences before the upload starts, keyed by message id.
        final HashMap<String, String> pendingFiles = S.prefs.getPendingFiles();
        pendingFiles.put(messageID, path);
        S.prefs.setPendingFiles(pendingFiles);

        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOADING);
        refreshMessageList();
        final MockFooPetition petition = Petition.mediaFileUpload(mContext, path, DomainManager.getActiveDomainId())
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(final Object result, boolean offline) {
                        final MockBaseHandler handler = ((MockBaseHandler) result);

                        final String filePath = handler.response.optString("path");

                        // File rows keep the server path in extra1; extra2 already holds the size
                        // written in onActivityResult.
                        DB.getInstance(mContext).updateMessageExtra1(messageID, filePath);

                        refreshMessageList();

                        pendingFiles.remove(messageID);

                        final Intent intent = new Intent("mobi.ixtevan.foochat.action.UPLOAD_RESULT");
                        intent.putExtra("path", filePath);
                        intent.putExtra("local_path", path);
                        intent.putExtra("name", fileName);
                        intent.putExtra("size", fileSize);
                        intent.putExtra("isSuccess", handler.isSuccess());
                        intent.putExtra("domain_id", activeDomainID);
                        intent.putExtra("participant", participant);
                        intent.putExtra("messageid", messageID);
                        intent.putExtra("is_file", true);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                    @Override
                    public void onRequestError(final Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);

                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        refreshMessageList();
                        RayChatHandler.activeRequests.remove(messageID);

                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();

                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        refreshMessageList();
                        RayChatHandler.activeRequests.remove(messageID);
                    }

                    // Unlike the other two failure callbacks, this one does not call super and
                    // shows its own no-internet toast.
                    @Override
                    public void onConnectionNotAvailable(final Inquiry<String> inquiry) {

                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        refreshMessageList();
                        Toast.makeText(mContext, R.string.there_is_no_internet_connection, Toast.LENGTH_LONG).show();
                        RayChatHandler.activeRequests.remove(messageID);
                    }
                });

        petition.setSilent(true);
        petition.run();
    }

    //get file size
    private String getFileSize(Uri uri) {
        // Reads OpenableColumns.SIZE for content Uris; when that yields nothing it falls back to
        // the length of the Uri's path as a local file, which is "0" when no such file exists.
        String strSize = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    strSize = cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            } catch (NumberFormatException exception) {
                exception.printStackTrace();
            }
        }
        if (strSize == null) {
            strSize = String.valueOf(new File(uri.getPath()).length());
        }
        return strSize;
    }

    /**
     * Handles only the attach menu entries, and always returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_send_picture) {
            openImagePicker();
        } else if (itemId == R.id.action_send_video) {
            openVideoPicker();
        } else if (itemId == R.id.action_send_location) {
            sendLocation();
        } else if (itemId == R.id.action_send_file) {
            sendFile();
        }
        return false;
    }

    /**
     * From Android Q on the picker opens without a permission request; on M to P write permission
     * is requested first, and onRequestPermissionsResult opens the picker once it is granted;
     * below M it opens directly.
     */
    private void sendFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                addFile();
            } else {
                if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, FILE_REQUEST_CODE);
                } else {
                    addFile();
                }
            }
        } else {
            addFile();
        }
    }

    private void addFile() {
        startActivityForResult(FileUtils.createGetContentIntent(), FILE_REQUEST_CODE);
    }

    /**
     * Only the document picker case acts on a grant; the three recording cases just toast on
     * denial, so recording starts on a later press of the record button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case FILE_REQUEST_CODE: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, getString(R.string.permission__to_send_media_allow_v1_camera_and_storage, AppConfig.appName), Toast.LENGTH_LONG).show();
                } else {
                    addFile();
                }
                break;
            }
            case REQUEST_CODE_RECORD_PERMISSIONS: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, getString(R.string.permission__to_record_voice_allow_v1_microphone, AppConfig.appName), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case REQUEST_CODE_RECORD_STORAGE_PERMISSIONS: {
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, getString(R.string.permission__to_record_voice_allow_v1_storage, AppConfig.appName), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case REQUEST_CODE_RECORD_AND_STORAGE_PERMISSIONS: {
                // Reads two results in the storage-then-microphone order requested in onTouch;
                // either one denied gives the combined toast.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                        grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, getString(R.string.permission__to_record_voice_allow_v1_microphone_and_storage, AppConfig.appName), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    /**
     * Uploads a stored image row; success saves the thumbnail link in extra1 and the server path
     * in extra2 and broadcasts UPLOAD_RESULT, while any failure marks the row failed and frees the
     * id.
     */
    public void uploadImageFile(String path, final String messageID) {

        if (RayChatHandler.activeRequests.contains(messageID)) return;
        RayChatHandler.activeRequests.add(messageID);

        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOADING);
        refreshMessageList();

        // Unlike the video and file uploads, the image upload is not given the domain id.
        final MockFooPetition petition = Petition.mediaImageUpload(mContext, path)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(final Object result, boolean offline) {
                        final MockBaseHandler handler = ((MockBaseHandler) result);

                        filePath = handler.response.optString("path");
                        thumbLink = handler.response.optString("thumblink");

                        DB.getInstance(mContext).updateMessageExtra1Extra2(messageID, thumbLink, filePath);

                        // The image mime type comes from the response's "info" object.
                        final JSONObject info = handler.response.optJSONObject("info");
                        mime = info.optString("mime");

                        refreshMessageList();

                        final Intent intent = new Intent("mobi.ixtevan.foochat.action.UPLOAD_RESULT");
                        intent.putExtra("path", filePath);
                        intent.putExtra("thumblink", thumbLink);
                        intent.putExtra("mime", mime);
                        intent.putExtra("isSuccess", handler.isSuccess());
                        intent.putExtra("domain_id", activeDomainID);
                        intent.putExtra("participant", participant);
                        intent.putExtra("messageid", messageID);

                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                    @Override
                    public void onRequestError(final Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }

                    @Override
                    public void onConnectionNotAvailable(final Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }
                });

        petition.setSilent(true);
        petition.run();
    }

    /**
     * Implements press-and-hold recording on the record button: down starts, move drags the button
     * and sets the cancel zone, up stops and sends unless cancelled, and any other action
     * discards. Returning false leaves the event to the button's own handling, which consumes the
     * down event, so move and up still reach this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Cached on the first touch and reused, so the margin changes below apply to the button's
        // live layout params.
        if (params == null)
            params = (ConstraintLayout.LayoutParams) recordAudio.getLayoutParams();

        // Raw X is in screen coordinates, so the thresholds in the swipe handlers compare a screen
        // position with the footer's width.
        int x = (int) event.getRawX();

        Log.v("RECORD_AUDIO", "TOUCH");

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // only do it once
                Log.v("RECORD_AUDIO", "DOWN");

                // doRecord stays false until the next ACTION_UP, so repeated down events within
                // one gesture do not start a second recorder.
                if (doRecord) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // request storage permission if necessary
                        boolean hasStoragePermissions = mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        boolean hasRecordAudioPermissions = mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;

                        // Recording starts only with both permissions; otherwise the request is
                        // issued and nothing is recorded for this press.
                        if (hasStoragePermissions && hasRecordAudioPermissions) {
                            startRecording();
                        } else if (!hasStoragePermissions) {
                            if (hasRecordAudioPermissions) {
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        },
                                        REQUEST_CODE_RECORD_STORAGE_PERMISSIONS
                                );
                            } else {
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
                                        },
                                        REQUEST_CODE_RECORD_AND_STORAGE_PERMISSIONS
                                );
                            }
                        } else {
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_CODE_RECORD_PERMISSIONS);
                        }
                    } else {
                        startRecording();
                    }
                    // Cleared even when only permissions were requested, so only ACTION_UP makes
                    // the next press record.
                    doRecord = false;
                }

                break;

            case MotionEvent.ACTION_MOVE:

                Log.v("RECORD_AUDIO", "MOVE");

                // In right-to-left layouts the button is dragged in the opposite direction, so the
                // cancel zone and the limits are mirrored.
                if (LanguageHandler.isRtl()) {
                    setRecordAudioLeftSwiping(x);
                } else {
                    setRecordAudioRightSwiping(x);
                }
                recordAudio.requestLayout();
                break;

            case MotionEvent.ACTION_UP:

                Log.v("RECORD_AUDIO", "UP");

                // Snaps the button back to its place before stopping; cancelRecord from the last
                // move decides whether the recording is sent.
                params.setMargins(0, 0, 0, 0);
                recordAudio.requestLayout();
                this.stopRecording(cancelRecord);
                this.doRecord = true;

                break;

            // Covers ACTION_CANCEL and any other action, which always discard the recording.
            default:
                stopRecording(true);
                params.setMargins(0, 0, 0, 0);
                recordAudio.requestLayout();

                break;
        }

        return false;
    }

    /**
     * Right-to-left drag: with a 1000 px footer and a 100 px button, x 600 is past half and
     * cancels (trash shown), x 400 keeps the recording, and x 950 is beyond 900, which discards at
     * once and resets the margins.
     */
    private void setRecordAudioLeftSwiping(int x) {
        if (x < (footer.getWidth() - recordAudio.getWidth())) {
            if (x > (footer.getWidth() / 2)) {
                slideText.setVisibility(View.GONE);
                recordDot.setVisibility(View.GONE);
                trash.setVisibility(View.VISIBLE);
                cancelRecord = true;
            } else {
                cancelRecord = false;
            }
            // The button follows the finger by taking the raw X as its left margin.
            params.leftMargin = x;
        } else {
            stopRecording(true);
            params.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Left-to-right drag: with a 1000 px footer and a 100 px button, x 400 is left of half and
     * cancels (trash shown), x 700 keeps the recording, and x 80 is within the button width, which
     * discards at once and resets the margins.
     */
    private void setRecordAudioRightSwiping(int x) {
        if (x > recordAudio.getWidth()) {
            if (x < footer.getWidth() / 2) {
                slideText.setVisibility(View.GONE);
                recordDot.setVisibility(View.GONE);
                trash.setVisibility(View.VISIBLE);
                cancelRecord = true;
            } else {
                cancelRecord = false;
            }
            params.leftMargin = x;
        } else {
            stopRecording(true);
            params.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Restores the input UI, stops the timer display and, if a recorder exists, stops it and sends
     * the file when not cancelled and long enough.
     */
    private void stopRecording(boolean cancel) {

        trash.setVisibility(View.INVISIBLE);
        recordTimer.setVisibility(View.INVISIBLE);
        slideText.setVisibility(View.INVISIBLE);
        recordDot.setVisibility(View.INVISIBLE);
        messageEdit.setVisibility(View.VISIBLE);
        messageEdit.requestFocus();
        emojisbutton.setVisibility(View.VISIBLE);

        // The path is taken and cleared before stopping, so a second call finds no path and no
        // recorder and only resets the UI.
        final String path = recordPath;
        recordPath = null;

        recordHandler.removeCallbacks(recordRunnable);
        recordTimer.setText(getFormattedDuration(0));

        // Without a recorder (permissions were missing, or it was already stopped) only the UI
        // reset above happens.
        if (this.mRecorder == null) return;

        try {

            // If stop throws, for example on a recorder that never started, mRecorder keeps its
            // reference, and startRecording releases it before building a new one.
            this.mRecorder.stop();
            this.mRecorder.release();
            this.mRecorder = null;
            final long duration = System.currentTimeMillis() - startDuration;
            // Recordings of durationDelay (1000 ms) or less are dropped: 800 ms is not sent, while
            // 1500 ms is sent with extra2 "1500".
            if (!cancel && duration > durationDelay) {

                final FooMessage message = new FooMessage();
                message.setBody(path);
                message.setExtra2("" + duration);
                message.setMessagetype(3);
                message.setDomainId(activeDomainID);
                message.setFrom(S.prefs.getUserID());
                message.setTo(participant);

                // Stored as type 3 with the local file as body and the duration in milliseconds in
                // extra2, then uploaded under the new row id.
                final String audioMessageID = "" + DB.getInstance(mContext).addMessage(participant, message);
                uploadAudio(path, audioMessageID, duration);
            }
        } catch (Exception ignored) {
            // the recorder could not be stopped
            return;
        }
        removeAudioFocus();
    }

    /**
     * Uploads a voice note; success stores the server path in extra1 and the duration in extra2
     * and broadcasts UPLOAD_RESULT with the server file name, mime and duration.
     */
    public void uploadAudio(final String path, final String messageID, final long duration) {

        if (RayChatHandler.activeRequests.contains(messageID)) return;
        RayChatHandler.activeRequests.add(messageID);

        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOADING);
        refreshMessageList();
        final MockFooPetition petition = Petition.mediaRecordUpload(mContext, path)
                .setPetitionListener(new PetitionListener(requireActivity()) {
                    @Override
                    public void onSuccessful(final Object result, boolean offline) {
                        final MockBaseHandler handler = ((MockBaseHandler) result);

                        filePath = handler.response.optString("path");
                        // Overwrites extra1 and extra2 of the row, replacing the local path kept
                        // in the body only in extra1; extra2 keeps the same duration in
                        // milliseconds.
                        DB.getInstance(mContext).updateMessageExtra1Extra2(messageID, filePath, String.valueOf(duration));

                        audioName = handler.response.optString("filename");

                        final JSONObject info = handler.response.optJSONObject("info");
                        mime = info.optString("mime");

                        refreshMessageList();

                        final Intent intent = new Intent("mobi.ixtevan.foochat.action.UPLOAD_RESULT");
                        intent.putExtra("path", filePath);
                        intent.putExtra("audio_name", audioName);
                        intent.putExtra("mime", mime);
                        intent.putExtra("isSuccess", handler.isSuccess());
                        intent.putExtra("domain_id", activeDomainID);
                        intent.putExtra("participant", participant);
                        intent.putExtra("messageid", messageID);
                        // The broadcast duration is in whole seconds by integer division: 1500 ms
                        // becomes 1.
                        intent.putExtra("duration", duration / 1000);

                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                    @Override
                    public void onRequestError(final Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        refreshMessageList();
                        RayChatHandler.activeRequests.remove(messageID);
                    }

                    @Override
                    public void onConnectionNotAvailable(final Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        refreshMessageList();
                        RayChatHandler.activeRequests.remove(messageID);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        DB.getInstance(mContext).updateMessageStatus(messageID, DB.STATUS_UPLOAD_FAILED);
                        RayChatHandler.activeRequests.remove(messageID);
                        refreshMessageList();
                    }
                });

        petition.setSilent(true);
        petition.run();
    }


    /**
     * Takes transient audio focus, swaps the text field for the timer and slide hint, and starts
     * an AAC recorder writing to a new temp file in the voice note folder.
     */
    private void startRecording() {

        setAudioFocus();
        cancelRecord = false;
        recordTimer.setVisibility(View.VISIBLE);
        slideText.setVisibility(View.VISIBLE);
        recordDot.setVisibility(View.VISIBLE);
        messageEdit.setVisibility(View.GONE);
        emojisbutton.setVisibility(View.GONE);

        if (mRecorder != null) { // In case there is a record not stopped
            mRecorder.release();
        }

        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The settings give AAC in an ADTS stream at 128 kbps, 44.1 kHz, two channels, matching
        // the ".aac" suffix of the output file.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setAudioEncodingBitRate(128000);
        mRecorder.setAudioSamplingRate(44100);
        mRecorder.setAudioChannels(2);

        final File folder = new File(PathConstants.getVoiceNotePath());

        if (!folder.exists()) {
            folder.mkdirs();
        }

        try {

            // The prefix is the current time in millis, long enough for createTempFile's
            // three-character minimum; the file gets a unique suffix and the ".aac" extension.
            output = File.createTempFile("" + System.currentTimeMillis(), ".aac", folder);
            FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", output);
            recordPath = output.getAbsolutePath();
            mRecorder.setOutputFile(recordPath);
            mRecorder.prepare();
            mRecorder.start();

            // post only queues the runnable, so its first run reads startDuration after the next
            // line has set it.
            recordHandler.post(recordRunnable);

            startDuration = System.currentTimeMillis();
        } catch (IOException e) {
            // On IOException the timer is not started; a later stopRecording then fails to stop
            // the unstarted recorder and returns from its catch.
            e.printStackTrace();
        }
    }

    /**
     * Minimum recording length in milliseconds for stopRecording to send the voice note.
     */
    private final static int durationDelay = 1000;

    /**
     * Created with the thread that constructs the fragment, so the timer updates run on that
     * thread's looper.
     */
    private Handler recordHandler = new Handler();

    /**
     * True when the next ACTION_DOWN may start recording; onTouch clears it on down and sets it
     * again on up.
     */
    private boolean doRecord = true;

    /**
     * Updates the timer text once a second from startDuration until stopRecording removes the
     * callbacks: 65400 ms elapsed shows "01:05".
     */
    private Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            recordTimer.setText(getFormattedDuration((int) (System.currentTimeMillis() - startDuration)));
            recordHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Sends a read receipt only for full JIDs with a resource, using the bare part before the
     * first "/": "a@host/res" becomes "a@host". A JID without "/" returns false without sending.
     */
    @Override
    public boolean ackMessage(String participant, String messageID) {
        boolean success = false;

        if (participant.contains("/"))
            success = RayChatHandler.getInstance().sendReadReceipt(participant.split("/")[0], messageID);

        return success;
    }

    /**
     * Clears the adapter's selection and restores the chat header, or the toolbar for BotFragment,
     * which replaces the header there.
     */
    public void hideSelectedMessagesOptionsLayout() {
        this.messageListAdapter.resetSelectedMessages();
        this.selectedMessageOptionsLayout.setVisibility(View.GONE);

        if (this.getClass().equals(BotFragment.class)) toolbar.setVisibility(View.VISIBLE);

        else chatHeader.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the selection bar and configures it from the first selected message: copy appears only
     * for type 0 rows, and delete always opens the confirmation.
     */
    public void showSelectedMessagesOptionsLayout() {

        if (this.getClass().equals(BotFragment.class)) toolbar.setVisibility(View.INVISIBLE);
        else chatHeader.setVisibility(View.INVISIBLE);

        if (selectedMessageBackLayout != null) {
            selectedMessageOptionsLayout.setVisibility(View.VISIBLE);
            selectedMessageBackLayout.setOnClickListener(view -> this.hideSelectedMessagesOptionsLayout());
        }

        // The first selected id is looked up in the DB; the cursor must find that row, since
        // moveToFirst is not checked before reading columns.
        String messageID = this.messageListAdapter.getSelectedMessages().get(0);
        Cursor cursor = DB.getInstance(mContext).getCursorByColumnId(this.participant, messageID);
        cursor.moveToFirst();

        final int mType = cursor.getInt(cursor.getColumnIndex("MESSAGE_TYPE"));
        if (mType != 0) {
            copyImageView.setVisibility(View.GONE);
        } else {
            copyImageView.setVisibility(View.VISIBLE);
            String body = cursor.getString(cursor.getColumnIndex("MESSAGE"));
            // The body is captured when the bar is shown, so copy uses the text of the first
            // message selected at that moment.
            copyImageView.setOnClickListener(view -> {
                CopyUtils.copyToClipBoard("", body);
                Toast.makeText(mContext, R.string.message_copied, Toast.LENGTH_SHORT).show();
                hideSelectedMessagesOptionsLayout();
            });
        }
        deleteImageView.setOnClickListener(view -> deleteMessage());

        // BotFragment ends with the toolbar fully gone, after the INVISIBLE set at the start of
        // this method.
        if (this.getClass().equals(BotFragment.class)) toolbar.setVisibility(View.GONE);
    }

    /**
     * Shows the count of selected messages in the selection bar.
     */
    public void setSelectedMessagesNumber(int number) {
        nbOfSelectedMessagesTextView.setText(String.valueOf(number));
    }

    /**
     * Acts only on the group picture update: it looks up the group in the active domain by the
     * "groupId" extra and refreshes the title, nickname and avatar. Other actions delivered to
     * this receiver are only logged.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (null == action) return;

            LogDisplayer.getInstance().displayLogMessage(TAG, "onReceive, action: " + action);

            if (intent.getAction().equalsIgnoreCase("mobi.ixtevan.android.mistatus.GROUP_PROFILE_PIC_UPLOAD_ENDED")) {

                LogDisplayer.getInstance().displayLogMessage(TAG, "INTENT_GROUP_PROFILE_EDITED");

                final Domain domain = DomainManager.getActiveDomain();
                // Requires an active domain; a group id missing from its map leaves the header
                // untouched.
                mGroup = domain.getGroupsMap().get(intent.getStringExtra("groupId"));

                if (mGroup != null) {
                    nickname = mGroup.getTitle();
                    final String url = mGroup.getImgAvatarSm();
                    // The group's own small avatar URL only decides whether an image exists; the
                    // image shown is the "thumblink" from the broadcast.
                    if (url != null && !url.equals(""))
                        profileimage.setImageUrl(intent.getStringExtra("thumblink"));
                    else
                        profileimage.setImageDrawable(context.getResources().getDrawable(R.drawable.small_profile_placeholder));
                    participantName.setText(mGroup.getTitle());
                }
            }
        }
    };

    /**
     * Stops proximity routing: shows the content view again, gives up audio focus and removes this
     * listener. Called from onPause and onDestroy, so activateSensors must already have run.
     */
    public void unregisterSensor() {
        if (recorderBlockView != null) recorderBlockView.setVisibility(View.VISIBLE);
        removeAudioFocus();
        mSensorManager.unregisterListener(this);
    }

    /**
     * Takes audio focus and listens to the proximity sensor at the fastest rate, so
     * onSensorChanged can reroute playback.
     */
    public void registerSensor() {
        setAudioFocus();
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    /**
     * Requests transient focus on the music stream, used both while recording and while the
     * proximity listener is active.
     */
    private void setAudioFocus() {
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    private void removeAudioFocus() {
        mAudioManager.abandonAudioFocus(this);
    }

    /**
     * Near readings (below the sensor's maximum range) hide the content view and route playback to
     * the earpiece; far readings restore the view and use the speaker. With wired headphones only
     * the speakerphone is turned off.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        Window window = requireActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Captured on every reading so unregisterSensor can show the same view again afterwards.
        recorderBlockView = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);

        // Removes full-screen mode and paints the decor black, so hiding the content view leaves a
        // black screen while the phone is at the ear.
        params.flags = params.flags & ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.getDecorView().setBackgroundColor(getResources().getColor(R.color.color_black));

        if (isHeadphonesPlugged()) mAudioManager.setSpeakerphoneOn(false);
        else if (event.values[0] < mSensor.getMaximumRange()) {
            // Proximity sensors commonly report their maximum range when nothing is near, so a
            // reading below it counts as near: 0 cm on a 5 cm sensor is near.
            recorderBlockView.setVisibility(View.GONE);
            playSoundThroughEarPiece();
        } else {
            recorderBlockView.setVisibility(View.VISIBLE);
            playSoundThroughSpeaker();
        }
        window.setAttributes(params);
    }

    /**
     * Restarts the current playback through the voice-call stream at the same position, because a
     * MediaPlayer's stream type can only be set before it is prepared. Nothing happens when no
     * player is playing.
     */
    public void playSoundThroughEarPiece() {

        if (mPlayer != null && mPlayer.isPlaying()) {
            // The position is kept across stop and reset so playback resumes where it was.
            int position = mPlayer.getCurrentPosition();
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            mAudioManager.setMode(AudioManager.MODE_IN_CALL);
            mAudioManager.setSpeakerphoneOn(false);
            try {
                mPlayer.setDataSource(mediaPath);
                mPlayer.prepare();
                mPlayer.seekTo(position);
                mPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Speaker counterpart of playSoundThroughEarPiece: the music stream, normal audio mode,
     * speakerphone on, resuming at the saved position.
     */
    public void playSoundThroughSpeaker() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            int position = mPlayer.getCurrentPosition();
            mPlayer.stop();
            mPlayer.reset();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
            try {
                mPlayer.setDataSource(mediaPath);
                mPlayer.prepare();
                mPlayer.seekTo(position);
                mPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * From Android M it scans all audio devices for wired headphones or a wired headset; older
     * versions use isWiredHeadsetOn. Bluetooth devices do not count.
     */
    private boolean isHeadphonesPlugged() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] audioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo deviceInfo : audioDevices) {
                if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                    return true;
                }
            }
        } else return mAudioManager.isWiredHeadsetOn();
        return false;
    }

    /**
     * Fetches the sensor and audio services from the host activity; on devices without a proximity
     * sensor mSensor is null.
     */
    private void activateSensors() {
        mSensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mAudioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Stops sensors and the typing timer and unregisters both broadcast receivers before the base
     * class tears down.
     */
    @Override
    public void onDestroy() {
        unregisterSensor();
        if (typingTaskTimer != null) typingTaskTimer.cancel();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        if (messageListAdapter != null) messageListAdapter.unregisterBroadcastReceiver();
        super.onDestroy();
    }

    /**
     * Releases the proximity listener and audio focus whenever the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();
    }

    /**
     * Checks in the background whether the user still belongs to a group's PubSub node and may
     * publish in a channel, then posts the matching enable, disable or not-member UI change to the
     * main thread. It is static and gets the fragment through execute, so it holds no implicit
     * outer reference.
     */
    private static class DisableChatsIfRemoved extends AsyncTask<ChatFragment, Void, Void> {

        /**
         * The group to check, fixed at construction in onResume.
         */
        Group group;

        DisableChatsIfRemoved(Group group) {
            this.group = group;
        }

        @Override
        protected Void doInBackground(ChatFragment... cf) {
            try {
                ChatFragment chatFragment = cf[0];
                final RayChatHandler mainService = RayChatHandler.getInstance();
                // Without a connection or an authenticated user the check is skipped and
                // onResume's local decision stands.
                if (mainService.getConnection() == null || mainService.getConnection().getUser() == null)
                    return null;


                // Queries the node on the PubSub service address and reads the affiliations it
                // returns.
                final PubSubManager manager = PubSubManager.getInstance(mainService.getConnection(), JidCreate.bareFromOrThrowUnchecked("pubsub.chat.example"));
                final Node node = manager.getNode(group.getNodeID());
                final List<Affiliation> affiliations = node.getAffiliations();
                String subscription = "";
                // Takes the type of the first affiliation for this group's node; with none found
                // the subscription stays empty.
                for (int i = 0; i < affiliations.size(); i++) {

                    if (affiliations.get(i).getNodeId().equals(group.getNodeID())) {
                        subscription = affiliations.get(i).getType().toString();
                        break;
                    }

                }

                // An empty subscription counts as not a member, as does the group's own not-member
                // flag.
                final boolean notMember = group.isNotMember() || subscription.equals("");
                if (notMember) {
                    // The lock is posted to the main thread because this runs on a pool thread and
                    // touches views.
                    new Handler(Looper.getMainLooper()).post(chatFragment::disableChattingForNonMember);
                }
                // Channels allow writing only with the publisher affiliation: "member" disables
                // chatting, "publisher" keeps it.
                boolean disableChats = (group.isChannel() && !Affiliation.Type.publisher.toString().equals(subscription));
                // Stored as the inverse of disableChats, so non-channel groups are stored with
                // true as well; onResume reads this map on the next resume.
                S.prefs.addPublishChannel(group.getNodeID(), !disableChats);

                // Posted after the not-member post, so for members this enable or disable is the
                // last UI change; for non-members that are not disabled nothing further changes.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (disableChats) chatFragment.disableChatting();
                    else if (!notMember) chatFragment.enableChatting();
                });

            } catch (SmackException.NoResponseException | SmackException.NotConnectedException |
                     XMPPException.XMPPErrorException | InterruptedException | PubSubException.NotAPubSubNodeException e) {
                // Only the listed Smack and interrupt exceptions are caught; any of them leaves
                // the UI as onResume set it.
                e.printStackTrace();
            }
            return null;
        }
    }


    /** Chat states go out through the chat2 API in Smack 4.3: the same participant's chat2 chat. */
    private org.jivesoftware.smack.chat2.Chat stateChat(Chat chat) {
        // Asks the connection's chat2 manager for a chat with the participant's entity bare JID;
        // ChatStateManager sends states through this object.
        return org.jivesoftware.smack.chat2.ChatManager.getInstanceFor(RayChatHandler.getInstance().getConnection())
                .chatWith(chat.getParticipant().asEntityBareJidIfPossible());
    }
}
