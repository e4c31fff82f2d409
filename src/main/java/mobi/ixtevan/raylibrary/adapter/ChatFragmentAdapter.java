/*
 * Renders a chat conversation from a database cursor as a list of message rows. Rows appear in
 * reverse cursor order, and each message type gets its own layout and holder. bindView reads one
 * row's columns, acknowledges incoming messages, then hands off to a per-type show method. After
 * that it sets the bubble side and status icon and wires selection and bot-message taps. Media
 * downloads and uploads go through task classes and ChatFragment. Voice notes play through the
 * fragment's shared mPlayer, tracked by lastPlayData and lastMediaName. The owner must call
 * unregisterBroadcastReceiver to undo the registration made during construction.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MapActivity;
import mobi.ixtevan.raylibrary.activity.VideoPlayer;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.object.bot.BotModelsHandler;
import mobi.ixtevan.raylibrary.section.chats.ChatFragment;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.utils.chat.PhotoDownloadTask;
import mobi.ixtevan.raylibrary.utils.chat.VideoDownloadTask;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.view.StarsDisplay;
import mobi.ixtevan.rayui.FFTextView;

/**
 * The adapter is itself the OnSeekBarChangeListener for every voice-note seek bar (see
 * showAudioMessage), so one onProgressChanged serves all rows and acts on the single shared
 * player.
 */
public class ChatFragmentAdapter extends CursorAdapter implements SeekBar.OnSeekBarChangeListener {

    /**
     * The last question or text row view that was tapped. questionTapListener and the text-row
     * click handler clear the selected state of its parent's children when a different row is
     * tapped. Tags are compared with != (reference identity), not equals.
     */
    public View previousQuestionView;
    /**
     * Points at the RecordViewHolder most recently created by newView and is overwritten each time
     * a voice-note row is inflated.
     */
    public RecordViewHolder vHolder;

    private static final String TAG = "ChatFragmentAdapter";
    /**
     * bgColorsArray, titleColorsArray, iconsArray and titlesArray are parallel resource arrays
     * indexed by a bot message's icon index in showTextMessage. An index past the end of any array
     * falls back to entry 0.
     */
    private final int[] bgColorsArray;
    private final int[] titleColorsArray;
    private final TypedArray iconsArray;
    private final String[] titlesArray;
    /**
     * Holds at most one id, because selectedMessage clears the list before adding. Callers store
     * column ids, while checkSelectedMessages also accepts a matching server id.
     */
    private final ArrayList<String> selectedMessages;

    private Context mContext;
    private ChatFragment chatFragment;
    private boolean isLongClick;
    /**
     * Server ids already acknowledged, or marked read for pub-sub rows, while this adapter lives.
     * bindView checks it so a row that is bound again is not re-acked before the ISACKED column
     * catches up. The list is only created inside init when a context is present.
     */
    private ArrayList<String> readMessages;
    /**
     * No method in this class sets it to true, so the constructor stores the user ID as
     * currentUser and bindView reads the PARTICIPANT column.
     */
    private boolean groupChat = false;
    private String currentUser;
    /**
     * PlayData of the voice-note row whose playback was last started. The seek-bar runnable, the
     * completion listener and onAudioMessageClicked use it to update or reset that row's controls.
     */
    private PlayData lastPlayData;
    /**
     * Path last handed to startPlaying. checkIfThereIsOldAudio compares against it to decide
     * between toggling pause/resume and starting a new file.
     */
    private String lastMediaName = "";
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter.
     * seekBarRunnable is posted on it.
     */
    private Handler seekbarHandler = new Handler();
    private Runnable seekBarRunnable;
    private ChatInterface chatInterface;

    /**
     * Pixel cap for text bubbles, applied in newView. It stays 375 unless init finds an attached
     * activity. In that case it becomes the screen width minus S.utils.dipToPixels(mContext, 120):
     * a 1080-pixel screen with a 360-pixel offset gives 720.
     */
    int messageBodyMaxWidthInPixels = 375;

    /**
     * Stops any voice-note playback on either local broadcast action. The actions are compared
     * case-insensitively. Registration happens in registerBroadcastReceiver during construction.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if ("mobi.ixtevan.foochat.action.STOP_RECORD".equalsIgnoreCase(intent.getAction())
                    || "mobi.ixtevan.foochat.action.APP_IN_BACKGROUND".equalsIgnoreCase(intent.getAction())) {
                stopAudio();
            }
        }
    };

    /**
     * The fragment serves both as chatFragment and as the ChatInterface used to ack messages.
     * Resource arrays and currentUser are fixed here, then init registers listeners and sizes the
     * text width.
     */
    public ChatFragmentAdapter(Context context, Cursor c, ChatFragment fragment) {
        super(context, c);
        mContext = context;

        final Resources resources = context.getResources();

        iconsArray = resources.obtainTypedArray(R.array.botIcons);
        bgColorsArray = mContext.getResources().getIntArray(R.array.botBgColors);
        titleColorsArray = mContext.getResources().getIntArray(R.array.botTitleColors);
        titlesArray = mContext.getResources().getStringArray(R.array.botTitles);
        chatFragment = fragment;
        chatInterface = fragment;

        if (groupChat)
            currentUser = S.prefs.getUsername();
        else
            currentUser = S.prefs.getUserID();

        selectedMessages = new ArrayList<>();
        init();

    }

    /**
     * Everything here depends on mContext. With a null context, no listeners are registered and
     * readMessages stays unset.
     */
    private void init() {
        if (mContext != null) {
            // Any change to the "themecolor1" key in the "fooprefs" preferences rebinds all rows
            // via notifyDataSetChanged.
            mContext.getSharedPreferences("fooprefs", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener((sharedPreferences, key) -> {
                if("themecolor1".equals(key)){
                    notifyDataSetChanged();
                }
            });
            registerBroadcastReceiver();
            readMessages = new ArrayList<>();

            if (chatFragment != null && chatFragment.getActivity() != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                chatFragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // The width is taken from the fragment's activity window, so it is only computed
                // when the fragment is already attached to an activity.
                messageBodyMaxWidthInPixels = displaymetrics.widthPixels - S.utils.dipToPixels(mContext, 120.f);
            }
        }
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent in-process with these two
     * actions reach mBroadcastReceiver.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("mobi.ixtevan.foochat.action.STOP_RECORD");
        filter.addAction("mobi.ixtevan.foochat.action.APP_IN_BACKGROUND");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, filter);
    }

    public void unregisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Calls equals on uid, so callers must pass a non-null id. A null FROM_USER value would throw
     * here.
     */
    private boolean isUser(String uid) {
        return uid.equals(currentUser);
    }

    @Override
    public void bindView(View view, Context context, Cursor curs_inner) {
        // The cursor handed to bindView sits at the list position, and getItem maps that position
        // to the mirrored cursor row. Both names end up referring to the same adapter cursor.
        int position = curs_inner.getPosition();

        final Cursor cur = (Cursor) getItem(curs_inner.getPosition());
        ViewHolder holder = (ViewHolder) view.getTag();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.messageLayout.getLayoutParams();

        final String messageText = cur.getString(cur.getColumnIndex("MESSAGE"));
        final int messageType = cur.getInt(cur.getColumnIndex("MESSAGE_TYPE"));
        // A one-element array, so listeners built later read index 0 when they fire.
        // onAudioMessageClicked can also overwrite that slot with the tapped row's server id.
        final String[] messageServerIdArray = {cur.getString(cur.getColumnIndex("SERVER_MESSAGE_ID"))};
        final String messageServerId = cur.getString(cur.getColumnIndex("SERVER_MESSAGE_ID"));


        final int messageStatus = cur.getInt(cur.getColumnIndex("STATUS"));
        final String messageTime = cur.getString(cur.getColumnIndex("TIME_CREATED"));
        final String messageDuration = cur.getString(cur.getColumnIndex("EXTRA2"));
        final String columnId = cur.getString(cur.getColumnIndex("_id"));
        final boolean isQuestion = cur.getInt(cur.getColumnIndex("ISQUESTION")) == 1;
        final boolean pending = cur.getInt(cur.getColumnIndex("ISPENDING")) == 1;
        // A message counts as acknowledged if the database flag is set or this adapter already
        // acked it in an earlier bind.
        final boolean isAcked = cur.getInt(cur.getColumnIndex("ISACKED")) == 1 || readMessages.contains(messageServerId);
        final String contact = cur.getString(cur.getColumnIndex("FROM_USER"));
        final String username = cur.getString(cur.getColumnIndex("NICKNAME"));
        final Domain domain = DomainManager.getDomainById(cur.getString(cur.getColumnIndex("DOMAINID")));

        final boolean isPubSub = cur.getInt(cur.getColumnIndex("ISPUBSUB")) == 1;
        final boolean readFlag = cur.getInt(cur.getColumnIndex("READ")) == 1;

        LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment adapter: bind view-- message body: " + messageText
                                    + " message status: " + messageStatus + ", read flag: " + readFlag + ", is acked? " + isAcked);

        holder.messageLayout.setVisibility(View.VISIBLE);
        holder.headerNotification.setVisibility(View.GONE);

        // Only incoming, unacknowledged messages are handled. Direct messages go through
        // chatInterface.ackMessage and are remembered only if that call returns true. Pub-sub
        // messages are remembered without any ack call.
        if(!isUser(contact) && !isAcked && chatInterface!=null) {
            if(!isPubSub) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "ack message being called on: contact: " + contact
                        + " message server id: " + messageServerId);
                boolean ack = chatInterface.ackMessage(contact, messageServerId);
                if (ack) {
                    readMessages.add(messageServerId);
                }
            } else {
                LogDisplayer.getInstance().displayLogMessage(TAG, "group message being added to read messages: contact: " + contact
                        + " message server id: " + messageServerId);
                readMessages.add(messageServerId);
            }
        }



        // TIME_CREATED holds epoch milliseconds as text. A non-numeric value makes Long.parseLong
        // throw and aborts the bind.
        Date date = new Date(Long.parseLong(messageTime));
        boolean showDate = true;
        // The date header appears when the previous list row falls on a different calendar day.
        // Era, year and day-of-year are compared in the default time zone, so messages at 23:59
        // and 00:01 on consecutive days both show a header.
        if(position>0) {
            // getItem moves the shared adapter cursor to the previous row, so every column read
            // after this line would come from that row until the cursor is moved back.
            Cursor curs_prev = (Cursor) getItem(position - 1);

            String timePrevious = curs_prev.getString(curs_prev.getColumnIndex("TIME_CREATED"));
            Date prevDate = new Date(Long.parseLong(timePrevious));
            Calendar calPrevious = Calendar.getInstance();
            calPrevious.setTime(prevDate);

            Calendar calNow = Calendar.getInstance();
            calNow.setTime(date);

            if (calPrevious.get(Calendar.ERA) != calNow.get(Calendar.ERA)
                    || calPrevious.get(Calendar.YEAR) != calNow.get(Calendar.YEAR)
                    || calPrevious.get(Calendar.DAY_OF_YEAR) != calNow.get(Calendar.DAY_OF_YEAR)) {
                showDate = true;
            } else {
                showDate = false;
            }

            // Moves the shared cursor back to this row's mirrored position. Without it,
            // checkMessageType and the PARTICIPANT read below would read the previous message's
            // columns.
            setCursorPosition(position);
        }

        showDate(position, showDate, holder, messageTime);
        checkSelectedMessages(messageServerId, columnId, holder);

        // Resets the time text, bot arrow, type label and icon before the type-specific code runs,
        // so a recycled view does not keep decorations from the message it showed before.
        checkView(holder, messageTime);
        String participant = "";
        if(!groupChat) {
            participant = cur.getString(cur.getColumnIndex("PARTICIPANT"));
        }


        // Type-specific binding runs before the bubble and status code below. That code therefore
        // overrides text-row click listeners when selection options exist, but keeps a bot
        // background colour because it only sets a bubble when no bot message exists.
        checkMessageType(cur, holder, domain, view, messageType, messageStatus, participant, columnId, messageText, isQuestion,
                pending, messageTime, messageServerIdArray, messageDuration, position, contact);

        // Bot messages are looked up by the row's column id in the row's domain. A hit suppresses
        // the default blue or grey bubble so the colour chosen in showTextMessage stays.
        HashMap<String, BotMessage> botMessageMap = domain.getBotMessageMap();
        BotMessage botMessage = botMessageMap.get(columnId);

        if (isUser(contact)) {
            if(botMessage == null)
                holder.contentContainer.setBackgroundResource(R.drawable.chat_blue_bubble);
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID. Outgoing rows therefore pin their end
            // to the parent, while incoming rows below pin their start to it.
            layoutParams.startToStart = 8;
            layoutParams.endToEnd = 0;
            // The status chooses the icon drawn to the right of the time. Image and video messages
            // (types 1 and 2) use the white variants, and voice notes (type 3) also toggle their
            // play button and spinner. The casts to RecordViewHolder hold because type 3 always
            // maps to the record layout in getItemViewType.
            switch (messageStatus) {

                // read
                case DB.STATUS_READ:
                    LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment adapter STATUS_READ message is: " + messageText);
                    S.prefs.tintIcon(mContext, R.drawable.icon_read);
                    holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_read, 0);
                    break;

                // delivered
                case DB.STATUS_DELIVERED:
                    LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment adapter STATUS_DELIVERED: " + messageText);
                    if (messageType == 1 || messageType == 2) {
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.delivered_white, 0);
                  } else {
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.delivered_icon, 0);
                        if (messageType == 3) {
                            ((RecordViewHolder) holder).play.setVisibility(View.VISIBLE);
                            ((RecordViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    break;

                // sent
                case DB.STATUS_SENT:
                    LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment adapter status is: STATUS_SENT message is: " + messageText);
                    if (messageType == 3) {
                        ((RecordViewHolder) holder).play.setImageResource(R.drawable.play_pause);
                    }
                    holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sent_icon, 0);
                    if (messageType == 3) {
                        ((RecordViewHolder) holder).play.setVisibility(View.VISIBLE);
                        ((RecordViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    }

                    break;

                // For a failed upload, image and video rows show an upload badge on extraimage and
                // voice notes swap the play icon for an upload icon. onAudioMessageClicked and
                // showVideoMessage/showImageMessage then treat a tap as a retry.
                case DB.STATUS_UPLOAD_FAILED:
                    if (messageType == 2 || messageType == 1) {
                        ImageView imageView = view.findViewById(R.id.extraimage);
                        imageView.setImageResource(R.drawable.upload);
                        imageView.setVisibility(View.VISIBLE);
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending_status_white, 0);
                    } else if (messageType == 3) {
                        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
                        recordViewHolder.play.setImageResource(R.drawable.ic_file_upload_black_24dp);
                        recordViewHolder.play.setVisibility(View.VISIBLE);
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending_status, 0);
                        recordViewHolder.progressBar.setVisibility(View.INVISIBLE);
                     }else {
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending_status, 0);
                     }
                    break;

                // Any status not listed above, such as uploading or pending, gets the pending
                // clock icon.
                default:
                    LogDisplayer.getInstance().displayLogMessage(TAG, "chat fragment adapter status is: " + messageStatus + " message is: " + messageText);
                    if (messageType == 1 || messageType == 2) {
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending_status_white, 0);

                    } else {
                        holder.timeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pending_status, 0);
                    }
            }
        } else {
            if(botMessage == null) {
               holder.contentContainer.setBackgroundResource(R.drawable.chat_grey_bubble);
            }

            // Incoming rows only toggle the extraimage badge for the two download states. Any
            // other status leaves it as the media show method set it.
            if (messageStatus == DB.STATUS_DOWNLOAD_FAILED) {
                final ImageView extraimage = view.findViewById(R.id.extraimage);
                if (extraimage != null)
                    extraimage.setVisibility(View.VISIBLE);
            } else if (messageStatus == DB.STATUS_DOWNLOADING) {
                final ImageView extraimage = view.findViewById(R.id.extraimage);
                if (extraimage != null)
                    extraimage.setVisibility(View.GONE);
            }
            layoutParams.startToStart = 0;
            layoutParams.endToEnd = 8;
        }
        holder.messageLayout.setLayoutParams(layoutParams);

        if (username != null && !username.isEmpty()) {
            holder.username.setVisibility(View.VISIBLE);
            holder.username.setText(username);
        } else {
            holder.username.setVisibility(View.GONE);
        }
        // The selector tick toggles this row's selection, which with single selection either
        // clears or replaces the current one.
        holder.messageSelectorImageView.setOnClickListener(v -> selectedMessage(columnId));
        // These listeners are attached only when the fragment has a selection-options layout. They
        // replace any contentContainer click listener set by the show methods, including the
        // document and question handlers; onBotMessageClicked then handles question taps itself.
        if (chatFragment.selectedMessageOptionsLayout != null) {

            if(messageType == 0 && BotModelsHandler.isModelMessage(botMessage) ){
                holder.msgArrow.setVisibility(View.VISIBLE);
                holder.msgArrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_forward));

                holder.msgArrow.setOnClickListener(v -> {
                    BotModelsHandler.openModelFromMessage(mContext, botMessage);
                });
            }
            holder.contentContainer.setOnClickListener(view1 -> onBotMessageClicked(view1, columnId, messageType, isQuestion, pending));
            holder.contentContainer.setOnLongClickListener(view12 -> {
                selectedMessage(columnId);
                return true;
            });
        }
        // Join notifications ("you joined the group/chat") never show the selector, even if
        // checkSelectedMessages made it visible above.
        if (holder.headerNotification.getVisibility() == View.VISIBLE) {
            if (holder.headerNotification.getText().equals(mContext.getString(R.string.you_joined_the_group)) ||
                    holder.headerNotification.getText().equals(mContext.getString(R.string.you_joined_the_chat))) {
                holder.messageSelectorImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * While a message is selected, any tap just toggles selection. Otherwise a pending question
     * gets question handling, and a model-type bot text message opens its model. The bot message
     * is read from the active domain, not the row's domain.
     */
    private void onBotMessageClicked(View view, String columnId, int messageType, boolean isQuestion, boolean pending) {
        if (!selectedMessages.isEmpty()) {
            selectedMessage(columnId);
        } else {
            if (isQuestion && pending) {
                questionTapListener(view);
            } else {
                BotMessage botMessage = DomainManager.getActiveDomain().getBotMessageMap().get(columnId);

                if(messageType == 0 && BotModelsHandler.isModelMessage(botMessage) ){
                    BotModelsHandler.openModelFromMessage(mContext, botMessage);
                }
            }
        }
    }

    /**
     * Dispatches on MESSAGE_TYPE. Types 7 (rating) and 8 (notification) reuse the text layout,
     * because getItemViewType returns 0 for them. Types without a case, such as 6, get only the
     * common binding.
     */
    private void checkMessageType(Cursor cur, ViewHolder holder, Domain domain, View view, int messageType, int messageStatus,
                                  String participant, String columnId, String messageText, boolean isQuestion, boolean pending,
                                  String messageTime, String[] messageServerIdArray, String messageDuration, int position, String contact) {
        switch (messageType) {
            case 0:
                showTextMessage(holder, domain, messageText, columnId, isQuestion, pending);
                break;
            case 1:
                showImageMessage(cur, holder, view, participant, messageText, messageStatus, columnId, messageTime);
                break;
            case 2:
                showVideoMessage(cur, holder, view, messageText, messageStatus, columnId, participant);
                break;
            case 3:
                showAudioMessage(cur, holder, position, messageText, columnId, messageDuration, messageServerIdArray, contact);
                break;
            case 4:
                showDocumentMessage(cur, holder, messageText, columnId, messageServerIdArray, contact);
                break;
            case 5:
                showLocationMessage(cur, holder, columnId);
                break;
            case 7:
                showRatingMessage(holder, messageText);
                break;
            case 8:
                showNotificationMessage(holder, messageText);
                break;
        }
    }

    /**
     * Files sent by this user take their extension from MESSAGE, while received files take it from
     * the URL in EXTRA1; for example "report.pdf" gives "pdf". With no dot, lastIndexOf returns
     * -1, so the whole string is used. EXTRA2 must hold the byte size, which setSizeAndTypeFile
     * parses.
     */
    private void showDocumentMessage(final Cursor cur, ViewHolder holder, String messageText, final String columnId, final String[] messageServerIdArray, final String currentIdentity) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        TextView fileName = fileViewHolder.fileName;
        TextView sizeAndType = fileViewHolder.sizeAndType;
        ImageView fileIcon = fileViewHolder.fileIcon;
        ImageView arrow = fileViewHolder.arrow;

        ProgressBar fileProgressBar = fileViewHolder.fileProgressBar;

        final String messageBody = cur.getString(cur.getColumnIndex("MESSAGE"));
        final String url = cur.getString(cur.getColumnIndex("EXTRA1"));
        final String fileUri = cur.getString(cur.getColumnIndex("EXTRA2"));
        final Integer messageStatusByColumnId = DB.getInstance(mContext).getMessageStatusByColumnId(columnId);
        final String extension = isUser(currentIdentity) ? messageText.substring(messageText.lastIndexOf(".") + 1) : url.substring(url.lastIndexOf(".") + 1);
        fileName.setText(messageText);
        setSizeAndTypeFile(sizeAndType, fileUri, extension);

        // Two separate listener instances with the same arguments serve the bubble and the file
        // name. Both reach onDocumentMessageClicked.
        fileViewHolder.contentContainer.setOnClickListener(new DocumentMessageClickListener(this, columnId, fileProgressBar, fileIcon, fileViewHolder, messageText, messageServerIdArray, fileUri, currentIdentity, url));

        fileViewHolder.fileName.setOnClickListener(new DocumentMessageClickListener(this, columnId, fileProgressBar, fileIcon, fileViewHolder, messageText, messageServerIdArray, fileUri, currentIdentity, url));

        // Received files may start a download while binding. Sent files only reflect their upload
        // state.
        if (!isUser(currentIdentity))
            checkDownloadedFileStatus(cur, fileViewHolder, columnId, messageServerIdArray[0], fileIcon, arrow, fileProgressBar, messageStatusByColumnId, messageBody);

         else if (isUser(currentIdentity))
            checkUploadedFileStatus(fileIcon, fileProgressBar, messageStatusByColumnId);
        }


    /** A tap on a file message (DocumentMessageClickListener): opens the file, or downloads or uploads it first. */
    void onDocumentMessageClicked(String columnId, ProgressBar fileProgressBar, ImageView fileIcon, FileViewHolder fileViewHolder, String messageText, String[] messageServerIdArray, String fileUri, String currentIdentity, String url, View view) {
        // Passes the server id held in the array's first slot when the tap happens, not a copy
        // taken at bind time.
        checkFileToOpenOrDownload(columnId, fileProgressBar, fileIcon, fileViewHolder, messageText, messageServerIdArray[0], fileUri, currentIdentity, url);
    }

    private void checkUploadedFileStatus(ImageView fileIcon, ProgressBar fileProgressBar, Integer messageStatus) {

        // STATUS_UPLOAD_FAILED shows the upload icon, STATUS_UPLOADING the progress spinner, and
        // every other value counts as done. A null status from the DB would throw on unboxing.
        if (messageStatus == DB.STATUS_UPLOAD_FAILED) {
            fileProgressBar.setVisibility(View.INVISIBLE);
            fileIcon.setVisibility(View.VISIBLE);
            fileIcon.setImageResource(R.drawable.upload_file);

        } else if (messageStatus == DB.STATUS_UPLOADING) {
            fileProgressBar.setVisibility(View.VISIBLE);
            fileIcon.setVisibility(View.INVISIBLE);
        } else {
            fileProgressBar.setVisibility(View.INVISIBLE);
            fileIcon.setVisibility(View.VISIBLE);
            fileIcon.setImageResource(R.drawable.success_file);
        }

    }

    /**
     * With storage permission and status 1 or 2, binding itself starts a FileDownloadTask on
     * EXTRA1 with "&domain_id=" and the active domain id appended, so EXTRA1 is expected to
     * already carry a query string. Without permission, statuses 6, 1 and 2 show the download icon
     * and arrow instead. Downloading shows the spinner, downloaded shows the success icon, and any
     * other status shows a "nothing" toast.
     */
    private void checkDownloadedFileStatus(Cursor cur, FileViewHolder fileViewHolder, String columnId, String messageServerId, ImageView fileIcon, ImageView arrow, ProgressBar fileProgressBar, Integer messageStatusByColumnId, String messageText) {
        if (ChatFragment.checkWritePermission(mContext) && (messageStatusByColumnId == 2 || messageStatusByColumnId == 1)) {
            fileProgressBar.setVisibility(View.VISIBLE);
            fileIcon.setVisibility(View.INVISIBLE);
            FileDownloadTask task = new FileDownloadTask(mContext, fileViewHolder, messageText, messageServerId, columnId);
            task.execute(cur.getString(cur.getColumnIndex("EXTRA1")) + "&domain_id=" + DomainManager.getActiveDomainId());
        } else {
            if (messageStatusByColumnId == 6 || messageStatusByColumnId == 2 || messageStatusByColumnId == 1) {
                fileIcon.setVisibility(View.VISIBLE);
                fileIcon.setImageResource(R.drawable.download_file);
                fileProgressBar.setVisibility(View.INVISIBLE);
                arrow.setVisibility(View.VISIBLE);
            } else if (messageStatusByColumnId == DB.STATUS_DOWNLOADING) {
                fileProgressBar.setVisibility(View.VISIBLE);
                fileIcon.setVisibility(View.INVISIBLE);
            } else if (messageStatusByColumnId == DB.STATUS_DOWNLOADED) {
                fileProgressBar.setVisibility(View.INVISIBLE);
                fileIcon.setVisibility(View.VISIBLE);
                fileIcon.setImageResource(R.drawable.success_file);
            } else {
                Toast.makeText(mContext, "nothing", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Tap handling for file rows. Without storage permission it only asks the fragment for it.
     * Received files with status 1, 2 or 6 download from the stored URL, and any other status
     * opens the local copy. Sent files retry the upload only after a failed upload, and otherwise
     * open the file.
     */
    private void checkFileToOpenOrDownload(String columnId, ProgressBar fileProgressBar, ImageView fileIcon, FileViewHolder fileViewHolder, String messageText, String messageServerId, String fileUri, String currentIdentity, String url) {
        if (ChatFragment.checkWritePermission(mContext)) {
            HashMap<String, String> pendingFiles = S.prefs.getPendingFiles();
            final Integer messageStatusByColumnId = DB.getInstance(mContext).getMessageStatusByColumnId(columnId);
            if (!isUser(currentIdentity)) {
                if (messageStatusByColumnId == 2 || messageStatusByColumnId == 1 || messageStatusByColumnId == 6) {
                    fileProgressBar.setVisibility(View.VISIBLE);
                    fileIcon.setVisibility(View.INVISIBLE);
                    FileDownloadTask task = new FileDownloadTask(mContext, fileViewHolder, messageText, messageServerId, columnId);
                    fileProgressBar.setVisibility(View.VISIBLE);
                    fileIcon.setVisibility(View.INVISIBLE);
                    task.execute(url);
                } else {
                    fileIcon.setImageResource(R.drawable.success_file);
                    openFile(messageText);
                }
            } else {
                // Only STATUS_UPLOAD_FAILED retries the upload, and only if a local path for this
                // column id is stored in pending files.
                if (messageStatusByColumnId == DB.STATUS_UPLOAD_FAILED) {
                    fileProgressBar.setVisibility(View.VISIBLE);
                    fileIcon.setVisibility(View.INVISIBLE);
                    uploadFile(pendingFiles, columnId, messageText, fileUri);
                } else {
                    fileIcon.setImageResource(R.drawable.success_file);
                    openFile(messageText);
                }
            }
        } else {
            chatFragment.requestStoragePermission();
        }
    }

    /**
     * Picks the largest unit below the next step and truncates with integer division. For example,
     * 1536 gives "1KB - PDF" for "pdf", 999 gives "999B", and 5,000,000 gives "4MB". A null or
     * non-numeric size makes Long.parseLong throw.
     */
    private void setSizeAndTypeFile(TextView sizeAndType, String fileUri, String extension) {
        long realFileSize = 0L;
        long fileSize = Long.parseLong(fileUri);
        String size = "";

        if (fileSize < 1024) {
            realFileSize = fileSize;
            size = "B";
        } else if (fileSize < (1024 * 1024)) {
            realFileSize = fileSize / 1024;
            size = "KB";
        } else {
            realFileSize = fileSize / (1024 * 1024);
            size = "MB";
        }
        sizeAndType.setText(String.format(Locale.getDefault(), "%d%s - %s", realFileSize, size, extension.toUpperCase()));
    }

    /**
     * Retries only when the pending-files map holds a non-empty local path for this column id.
     * Otherwise the tap does nothing beyond the spinner the caller already showed.
     */
    private void uploadFile(HashMap<String, String> pendingFiles, String columnId, String messageBody, String fileUri) {
        final String path = pendingFiles.get(columnId);
        if (path != null && path.length() > 0) {
            chatFragment.uploadFile(path, columnId, messageBody, fileUri);
        }
    }

    /**
     * The play button gets the listener, and both the play button and the seek bar get a PlayData
     * tag with the list position and formatted duration; the click handler reads the tag back.
     * EXTRA2 holds the length in milliseconds for own notes and in seconds for received ones, so a
     * received "12" becomes 12000 ms.
     */
    private void showAudioMessage(final Cursor cur, final ViewHolder holder, int position, String messageText, final String columnId, final String messageDuration, final String[] messageServerIdArray, final String contact) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
        final AppCompatImageView play = recordViewHolder.play;
        final SeekBar seekBar = recordViewHolder.seekBar;
        final ProgressBar progressBar = recordViewHolder.progressBar;
        seekBar.setOnSeekBarChangeListener(this);
        play.setOnClickListener(new AudioMessageClickListener(this, columnId, cur, contact, recordViewHolder, messageServerIdArray, progressBar, play, messageText, messageDuration));
        int duration = isUser(contact) ? Integer.parseInt(messageDuration) : Integer.parseInt(messageDuration) * 1000;
        String recordDuration = ChatFragment.getFormattedDuration(duration);
        PlayData playData = new PlayData(recordViewHolder, position, recordDuration);
        recordViewHolder.timer.setText(recordDuration);
        recordViewHolder.play.setTag(playData);
        recordViewHolder.seekBar.setTag(playData);

        final Integer messageStatusByColumnId = DB.getInstance(mContext).getMessageStatusByColumnId(columnId);
        final boolean hasPermission = ChatFragment.checkWritePermission(mContext);
        final String uri = cur.getString(cur.getColumnIndex("EXTRA1"));

        // Received notes with status 1, 2 or 6 are downloaded from EXTRA1 during binding when
        // permission exists, saved under the name voiceNoteName extracts. Without permission the
        // button is marked neither selected nor activated. Every other row is marked both.
        if (!isUser(contact) && (messageStatusByColumnId == 2 || messageStatusByColumnId == 1 || messageStatusByColumnId == 6)) {
            if (hasPermission) {
                RecordDownloadTask task = new RecordDownloadTask(mContext, recordViewHolder, voiceNoteName(uri), messageServerIdArray[0], columnId, chatFragment.mPlayer);
                progressBar.setVisibility(View.VISIBLE);
                play.setVisibility(View.INVISIBLE);
                task.execute(uri);
            } else {
                play.setSelected(false);
                play.setActivated(false);
            }
        } else {
            play.setSelected(true);
            play.setActivated(true);
        }
    }

    /** A tap on a voice message's play button (AudioMessageClickListener): downloads, uploads or plays it. */
    void onAudioMessageClicked(String columnId, Cursor cur, String contact, RecordViewHolder recordViewHolder, String[] messageServerIdArray, ProgressBar progressBar, AppCompatImageView play, String messageText, String messageDuration, View v) {
        // Without storage permission this only requests it. Otherwise there are three paths:
        // download a received note that is not yet local, retry a failed upload of an own note, or
        // toggle playback.
        if (ChatFragment.checkWritePermission(mContext)) {
            PlayData playData = (PlayData) v.getTag();
            // getItem moves the shared adapter cursor to the tapped row's mirrored position, and
            // cur is that same cursor object. The EXTRA1 read just below therefore comes from the
            // tapped row.
            Cursor item = (Cursor) getItem(playData.position);
            final Integer messageStatusByColumnId = DB.getInstance(mContext).getMessageStatusByColumnId(columnId);

            final String uri = cur.getString(cur.getColumnIndex("EXTRA1"));

            if (!isUser(contact) && (messageStatusByColumnId == 2 || messageStatusByColumnId == 1 || messageStatusByColumnId == 6)) {
                RecordDownloadTask task = new RecordDownloadTask(mContext, recordViewHolder, voiceNoteName(uri), messageServerIdArray[0], columnId, chatFragment.mPlayer);
                progressBar.setVisibility(View.VISIBLE);
                play.setVisibility(View.INVISIBLE);
                task.execute(uri);
            }  else if (isUser(contact) && messageStatusByColumnId == DB.STATUS_UPLOAD_FAILED) {
                progressBar.setVisibility(View.VISIBLE);
                play.setVisibility(View.INVISIBLE);
                chatFragment.uploadAudio(messageText, columnId, Long.parseLong(messageDuration));
            }
            else {
                v.setSelected(true);
                v.setActivated(!v.isActivated());
                if (lastPlayData == null)
                    lastPlayData = playData;
                // Tapping a different note than the last one resets the old row's seek bar and
                // button and stops the shared player before the new file is resolved.
                if (playData.position != lastPlayData.position) {
                    lastPlayData.holder.play.setSelected(false);
                    lastPlayData.holder.play.setActivated(true);
                    lastPlayData.holder.seekBar.setProgress(0);
                    stopAudio();
                }
                lastPlayData = playData;
                item = (Cursor) getItem(playData.position);

                // Own notes play from the voice-note directory under the last path segment of
                // MESSAGE; "/a/b/rec.m4a" becomes the voice-note path plus "/rec.m4a". Received
                // notes use the name from EXTRA1, and only when that file exists; otherwise
                // mediaPath keeps whatever value it already had.
                if (isUser(contact)) {
                    chatFragment.mediaPath = item.getString(item.getColumnIndex("MESSAGE"));
                    if(chatFragment.mediaPath.contains("/")){
                        String[] parts = chatFragment.mediaPath.split("/");
                        chatFragment.mediaPath = parts[parts.length - 1];
                    }

                    chatFragment.mediaPath = PathConstants.getVoiceNotePath() + File.separator + chatFragment.mediaPath;
                } else {
                    final String itemUri = item.getString(item.getColumnIndex("EXTRA1"));
                    String filename = PathConstants.getVoiceNotePath() + File.separator + voiceNoteName(itemUri);
                    File file = new File(filename).getAbsoluteFile();
                    if (file.exists()) {
                        chatFragment.mediaPath = filename;
                    }
                    messageServerIdArray[0] = item.getString(item.getColumnIndex("SERVER_MESSAGE_ID"));
                }

                // A server id already present in the records map is marked true before playing.
                // Ids not in the map are not added.
                if (chatFragment.mediaPath != null) {
                    HashMap<String, Boolean> recordsUids = S.prefs.getRecordsUids();
                    if (recordsUids.containsKey(messageServerIdArray[0])) {
                        recordsUids.put(messageServerIdArray[0], true);
                        S.prefs.setRecordsUids(recordsUids);
                    }

                    startPlaying(chatFragment.mediaPath, true, messageServerIdArray[0], playData.holder.seekBar);
                }

            }
        } else {
            chatFragment.requestStoragePermission();
        }
    }

    /**
     * Returns the last path segment of the URI's "name" query parameter, so "...?name=x/y/v1.aac"
     * gives "v1.aac". Returns null when the parameter is absent or reduces to "", "." or "..". uri
     * must be non-null for Uri.parse.
     */
    private String voiceNoteName(String uri) {
        String name = Uri.parse(uri).getQueryParameter("name");
        if (name == null) {
            return null;
        }
        name = new File(name).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            return null;
        }
        return name;
    }

    /**
     * A non-empty MESSAGE other than "(Video)" means a local video. Its thumbnail comes from the
     * video directory using only the last path segment, while play and upload taps pass the full
     * MESSAGE text. Otherwise EXTRA2 is the download URL and EXTRA1 a preview image URL. Status 2
     * starts the download during binding without a permission prompt.
     */
    private void showVideoMessage(Cursor cur, ViewHolder holder, View view, final String messageText, int messageStatus, final String columnId, final String contact) {
        String videoPath = messageText;
        final ProgressBar photoProgressBar = view.findViewById(R.id.progressbar);
        final CustomImageView image = ((ImageViewHolder) holder).image;
        final ImageView extraimage = view.findViewById(R.id.extraimage);

        image.setVisibility(View.VISIBLE);

        if ((messageText != null && messageText.length() > 0) && !messageText.equals("(Video)")) {
            image.setImageBitmap(null);

            if(videoPath.contains("/")){
                String[] parts = videoPath.split("/");
                videoPath = parts[parts.length - 1];
            }

            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(PathConstants.getVideoPath() + "/" + videoPath, MediaStore.Images.Thumbnails.MICRO_KIND);
            image.setImageBitmap(bitmap);
            if (DB.STATUS_UPLOAD_FAILED == messageStatus) {
                extraimage.setImageResource(R.drawable.upload);
                extraimage.setVisibility(View.VISIBLE);
                photoProgressBar.setVisibility(View.GONE);

                extraimage.setOnClickListener(v -> uploadVideoFile(extraimage, photoProgressBar, messageText, columnId));
                image.setOnClickListener(v -> uploadVideoFile(extraimage, photoProgressBar, messageText, columnId));
            } else {
                if (messageStatus == DB.STATUS_UPLOADING) {
                    photoProgressBar.setVisibility(View.VISIBLE);
                    extraimage.setVisibility(View.INVISIBLE);
                } else {
                    extraimage.setVisibility(View.VISIBLE);
                    extraimage.setImageResource(R.drawable.play);
                    photoProgressBar.setVisibility(View.GONE);
                }
                image.setOnClickListener(v -> openVideo(messageText));
                extraimage.setOnClickListener(v -> openVideo(messageText));

            }
        } else {

            final String downloadurl = cur.getString(cur.getColumnIndex("EXTRA2"));
            // An empty download URL ends the bind here, so the long-click listeners below are not
            // attached for this row.
            if (downloadurl.length() < 1) {
                return;
            }
            String url = cur.getString(cur.getColumnIndex("EXTRA1"));
            image.setImageUrl(url);
            extraimage.setVisibility(View.VISIBLE);
            extraimage.setImageResource(R.drawable.download);

            if (messageStatus == 2) {
                downloadVideo(mContext, downloadurl, columnId, contact, photoProgressBar, extraimage, false);
            }
            image.setOnClickListener(v -> downloadVideo(mContext, downloadurl, columnId, contact, photoProgressBar, extraimage, true));
            extraimage.setOnClickListener(v -> downloadVideo(mContext, downloadurl, columnId, contact, photoProgressBar, extraimage, true));
        }
        image.setOnLongClickListener(view1 -> {
            selectedMessage(columnId);
            return false;
        });
        extraimage.setOnLongClickListener(v -> {
            selectedMessage(columnId);
            return false;
        });
    }

    /**
     * Without permission this only requests it. Otherwise the upload badge is swapped for the
     * spinner and the fragment uploads the file at the video directory plus "/" plus the message
     * text.
     */
    private void uploadVideoFile(ImageView extraimage, ProgressBar photoProgressBar, String messageText, String columnId) {
        if (ChatFragment.checkWritePermission(mContext)) {
            extraimage.setVisibility(View.GONE);
            photoProgressBar.setVisibility(View.VISIBLE);
            final String path = PathConstants.getVideoPath() + "/" + messageText;
            chatFragment.uploadVideoFile(path, columnId);
        } else {
            chatFragment.requestStoragePermission();
        }
    }

    private void openVideo(String messageText) {
        if (ChatFragment.checkWritePermission(mContext)) {
            Intent intent = new Intent(mContext, VideoPlayer.class);
            intent.putExtra("VIDEO_PATH", messageText);
            mContext.startActivity(intent);
        } else {
            chatFragment.requestStoragePermission();
        }
    }

    /**
     * The saved file name is the URL's last path segment. Callers pass the column id as
     * messageServerId. receivedFromUser is true only for taps, so a download started from binding
     * never prompts for permission.
     */
    private void downloadVideo(Context mContext, String downloadurl, String messageServerId, String identity, final ProgressBar photoProgressBar, final ImageView extraimage, boolean receivedFromUser) {
        if (ChatFragment.checkWritePermission(mContext)) {

            String[] fileNameParts = downloadurl.split("/");
            photoProgressBar.setVisibility(View.VISIBLE);
            extraimage.setVisibility(View.GONE);
            VideoDownloadTask task = new VideoDownloadTask(mContext, downloadurl, messageServerId, fileNameParts[fileNameParts.length - 1], identity);
            task.execute();
        } else if (receivedFromUser) {
            chatFragment.requestStoragePermission();
        }
    }

    /**
     * A non-empty MESSAGE other than "(Image)", compared ignoring case, is a local file path shown
     * directly. A failed upload turns a tap into a retry, and otherwise a tap opens the file
     * through FileProvider. Remote images show the EXTRA1 preview and download from EXTRA2,
     * automatically on status 2 or on tap.
     */
    private void showImageMessage(Cursor cur, ViewHolder holder, View view, final String contact, final String messageText, final int messageStatus, final String columnId, final String messageTime) {
        final ProgressBar photoProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        photoProgressBar.setVisibility(View.GONE);
        final CustomImageView image = ((ImageViewHolder) holder).image;
        final ImageView extraimage2 = view.findViewById(R.id.extraimage);
        extraimage2.setVisibility(View.GONE);
        if ((messageText != null && messageText.length() > 0) && !messageText.equalsIgnoreCase("(Image)")) {
            showImage(image, messageText);

            if (DB.STATUS_UPLOAD_FAILED == messageStatus) {
                ImageView view1 = (ImageView) view.findViewById(R.id.extraimage);
                view1.setImageResource(R.drawable.upload);
                view1.setVisibility(View.VISIBLE);
                image.setOnClickListener(view12 -> {
                    if (ChatFragment.checkWritePermission(mContext)) {
                        chatFragment.uploadImageFile(messageText, columnId);
                    } else {
                        chatFragment.requestStoragePermission();
                    }
                });
            } else {
                image.setOnClickListener(view13 -> {

                    if (ChatFragment.checkWritePermission(mContext)) {
                        if (!selectedMessages.isEmpty()) {
                            selectedMessage(columnId);
                            return;
                        }
                        File file = new File(messageText);
                        if (file.exists()) {
                          String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt(messageText));

                            // The authority is the application package name plus ".provider", and
                            // the grant flags below let the viewer app read and write the shared
                            // URI.
                            Uri fileURI = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(fileURI, mimeType);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            try {
                                mContext.startActivity(intent);
                            } catch (Throwable t) {
                                Toast.makeText(mContext, "File not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        chatFragment.requestStoragePermission();
                    }

                });
            }
        } else {

            final ImageView extraimage = view.findViewById(R.id.extraimage);
            final String downloadurl = cur.getString(cur.getColumnIndex("EXTRA2"));

            // A missing or empty download URL returns before the long-click listener below is
            // attached.
            if (downloadurl == null || downloadurl.length() < 1) {
                return;
            }

            String url = cur.getString(cur.getColumnIndex("EXTRA1"));
            image.setImageUrl(url);
            extraimage.setImageResource(R.drawable.download);
            extraimage.setVisibility(View.VISIBLE);

            if (messageStatus == 2) {
                downloadImage(contact, columnId, messageTime, photoProgressBar, extraimage, downloadurl, false);
            }
            image.setOnClickListener(view14 -> downloadImage(contact, columnId, messageTime, photoProgressBar, extraimage, downloadurl, true));
        }
        image.setOnLongClickListener(view12 -> {
            selectedMessage(columnId);
            return true;
        });
    }

    private void showImage(CustomImageView image, String messageText) {
        final File file = new File(messageText);
        final Uri uri = Uri.fromFile(file);
        image.setImageURI(uri);
    }

    /**
     * The image is saved under the message time plus ".jpg", so TIME_CREATED "123456" gives
     * "123456.jpg". The task receives the spinner so it can update it, and the badge is hidden
     * while it runs.
     */
    private void downloadImage(String recipientJid, String column_id, String messageTime, ProgressBar photoProgressBar, ImageView extraimage, String downloadurl, boolean receivedFromUser) {
        if (ChatFragment.checkWritePermission(mContext)) {
            PhotoDownloadTask task = new PhotoDownloadTask(mContext, downloadurl, column_id, messageTime + ".jpg", recipientJid, photoProgressBar);
            task.execute();
            extraimage.setVisibility(View.GONE);
            photoProgressBar.setVisibility(View.VISIBLE);
        } else if (receivedFromUser) {
            chatFragment.requestStoragePermission();
        }
    }

    /**
     * MESSAGE holds the star count: "4" shows four stars, and text that is not an integer shows 0.
     * The body text is cleared because rating rows reuse the text layout.
     */
    private void showRatingMessage(ViewHolder holder, String messageText) {
        if (messageText != null) {

            TextViewHolder tHolder = (TextViewHolder) holder;
            tHolder.messageBodyTextView.setText("");

            holder.starView.setVisibility(View.VISIBLE);
            try {
                int v = Integer.parseInt(messageText);
                holder.starView.setValue(v);
            } catch (NumberFormatException e) {
                holder.starView.setValue(0);
            }

        }
    }

    /**
     * Hides the whole bubble and shows the line as a centred header. bindView later compares that
     * header text with the join strings to hide the selector.
     */
    private void showNotificationMessage(ViewHolder holder, String line) {
        holder.messageLayout.setVisibility(View.GONE);
            holder.headerNotification.setVisibility(View.VISIBLE);
            holder.headerNotification.setText(line);
    }

    /**
     * Plain text is always set. A matching bot message adds a type label and icon. A feature in
     * the "forms" family supplies its own name, hex colours and icon URL; Color.parseColor throws
     * on invalid hex. Any other bot message uses its icon index in the resource arrays, so a
     * negative index becomes 0 and index 7 against five titles falls back to titles[0].
     */
    private void showTextMessage(ViewHolder holder, final Domain domain, String messageText, final String columnId, boolean isQuestion, boolean pending) {
        if (messageText != null) {
            holder.starView.setVisibility(View.GONE);

            TextViewHolder tHolder = (TextViewHolder) holder;
            tHolder.messageBodyTextView.setText(messageText);
            HashMap<String, BotMessage> botMessageMap = domain.getBotMessageMap();
            if(botMessageMap.get(columnId)!=null) {
                holder.msgType.setVisibility(View.VISIBLE);
                holder.botIcon.setVisibility(View.VISIBLE);

                Feature feature = domain.getFeatureByID(botMessageMap.get(columnId).getFeatureID());
                if(feature != null && feature.getFamily().equals("forms")) {
                    holder.msgType.setText(feature.getDisplayName());

                    if(!TextUtils.isEmpty(feature.getBotMessageColor())) {
                        int color = Color.parseColor("#" + feature.getBotMessageColor());
                        holder.msgType.setTextColor(color);
                    }

                    holder.botIcon.setImageUrl(feature.getBotIcon(), R.drawable.icon_broadcast);

                    if(!TextUtils.isEmpty(feature.getBotBackgroundColor())) {
                        int bgColor = Color.parseColor("#" + feature.getBotBackgroundColor());
                        setBotBackgroundColor(holder, bgColor);
                    }
                } else {
                    int iconIndex = botMessageMap.get(columnId) != null ? botMessageMap.get(columnId).getIconIndex() : 0;

                    if (iconIndex < 0) {
                        iconIndex = 0;
                    }
                    String title = iconIndex < titlesArray.length ? titlesArray[iconIndex] : titlesArray[0];
                    holder.msgType.setText(title);
                    int color = iconIndex < titleColorsArray.length ? titleColorsArray[iconIndex] : titleColorsArray[0];
                    holder.msgType.setTextColor(color);

                    Drawable drawable = iconIndex < iconsArray.length() ? iconsArray.getDrawable(iconIndex) : iconsArray.getDrawable(0);
                    holder.botIcon.setImageDrawable(drawable);

                    int bgColor = iconIndex < bgColorsArray.length ? bgColorsArray[iconIndex] : bgColorsArray[0];
                    setBotBackgroundColor(holder, bgColor);
                }
            }

            // Pending questions store the column id as the tag on the bubble and the arrow.
            // questionTapListener sends that tag as "message_id", and selection takes priority via
            // onTextMessageClicked.
            if (isQuestion && pending) {
                holder.contentContainer.setTag(columnId);
                holder.msgArrow.setTag(columnId);
                holder.msgArrow.setVisibility(View.VISIBLE);

                holder.contentContainer.setOnClickListener(view -> {
                    onTextMessageClicked(view, columnId);
                });

                holder.msgArrow.setOnClickListener(view -> {
                    onTextMessageClicked(view, columnId);
                });

            } else {
                // A tap on an ordinary text row deselects the previous question row's siblings
                // when its tag is a different object. It then remembers this view and broadcasts
                // the question_scroll action.
                holder.contentContainer.setOnClickListener(v1 -> {
                    Intent e = new Intent();

                    if (previousQuestionView != null && previousQuestionView.getTag() != v1.getTag()) {
                        ViewGroup pp = (ViewGroup) previousQuestionView.getParent();
                        for (int a = 0; a < pp.getChildCount(); a++) {
                            pp.getChildAt(a).setSelected(false);
                        }
                    }

                    previousQuestionView = v1;
                    e.setAction("mobi.ixtevan.getray.question_scroll");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(e);

                });
                holder.contentContainer.setOnLongClickListener(view -> {
                    selectedMessage(columnId);
                    isLongClick = true;
                    return true;
                });
                tHolder.messageBodyTextView.setOnLongClickListener(view -> {
                    selectedMessage(columnId);
                    isLongClick = true;
                    return true;
                });
                // After a long press selects the message, the ACTION_UP that ends it is consumed
                // without reaching the TextView. ACTION_DOWN clears the flag so the next ordinary
                // touch passes through.
                tHolder.messageBodyTextView.setOnTouchListener((v, ev) -> {
                    if (ev.getAction() == MotionEvent.ACTION_UP && isLongClick) {
                        isLongClick = false;
                        return true;
                    }
                    if (ev.getAction() == MotionEvent.ACTION_DOWN)
                        isLongClick = false;
                    return v.onTouchEvent(ev);
                });
            }

        }

    }

    /**
     * Builds a fresh rectangle with 10 dp corners in the given colour and replaces the bubble
     * background. bindView then leaves it alone, because it skips the default bubble for bot
     * messages.
     */
    private void setBotBackgroundColor(ViewHolder holder, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, mContext.getResources().getDisplayMetrics()));
        shape.setColor(color);
        holder.contentContainer.setBackground(shape);
    }

    /**
     * While any message is selected, a tap toggles selection. Otherwise it acts as a question tap.
     */
    private void onTextMessageClicked(View v, String columnId) {
        if (!selectedMessages.isEmpty()) {
            selectedMessage(columnId);
        } else {
            questionTapListener(v);
        }
    }

    /**
     * EXTRA1 and EXTRA2 hold latitude and longitude. They are inserted into a Google Static Maps
     * request (zoom 15, 200x200, key from resources) and passed to MapActivity as "extralat" and
     * "extralng". With a selection active, a tap toggles selection instead of opening the map.
     */
    private void showLocationMessage(Cursor cur, ViewHolder holder, final String columnId) {


        final String extra1 = cur.getString(cur.getColumnIndex("EXTRA1"));
        final String extra2 = cur.getString(cur.getColumnIndex("EXTRA2"));

        final String mapRequest = "https://maps.google.com/maps/api/staticmap?center=" + extra1 + "," + extra2 +
                "&zoom=15&size=200x200&sensor=false&key=" + mContext.getString(R.string.api_key);

        LocationViewHolder eHolder = (LocationViewHolder) holder;
        eHolder.image.setImageUrl(mapRequest);

        eHolder.image.setOnClickListener(view -> {
            if (!selectedMessages.isEmpty()) {
                selectedMessage(columnId);
                return;
            }

            Intent i = new Intent(mContext, MapActivity.class);
            i.putExtra("extralat", extra1);
            i.putExtra("extralng", extra2);
            mContext.startActivity(i);

        });

        eHolder.image.setOnLongClickListener(view -> {
            selectedMessage(columnId);
            return false;
        });

    }

    /**
     * Resets per-bind state of a possibly recycled view. The arrow, type label and bot icon are
     * null-checked because not every layout needs to contain them.
     */
    private void checkView(ViewHolder holder, String messageTime) {
        holder.timeView.setText(S.utils.getTime(messageTime));

        if (holder.msgArrow != null) {
            holder.msgArrow.setVisibility(View.GONE);
            holder.msgArrow.setOnClickListener(null);
        }
        if (holder.msgType != null) {
            holder.msgType.setVisibility(View.GONE);
        }
        if (holder.botIcon != null) {
            holder.botIcon.setVisibility(View.GONE);
        }
        if (holder.messageLayout != null) {
            holder.messageLayout.setOnClickListener(null);
        }
    }

    /**
     * The first list position always shows a header. Other rows show one only when bindView found
     * a day change from the previous row.
     */
    private void showDate(int position, boolean showDate, ViewHolder holder, String messageTime) {
        if (position == 0 || showDate) {
            holder.headerDate.setVisibility(View.VISIBLE);
            holder.headerDate.setText(S.utils.getDateForMessage(messageTime, mContext, "dd MMM, yyyy", true));
        } else {
            holder.headerDate.setVisibility(View.GONE);
        }
    }

    /**
     * A row counts as selected if either its server id or its column id is in the list, which
     * makes the tick visible. Otherwise the tick is hidden.
     */
    private void checkSelectedMessages(String messageServerId, String columnId, ViewHolder holder) {
        if (!selectedMessages.isEmpty() && (selectedMessages.contains(messageServerId) || selectedMessages.contains(columnId))) {
            holder.messageSelectorImageView.setSelected(true);
            holder.messageSelectorImageView.setVisibility(View.VISIBLE);
        } else {
            holder.messageSelectorImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Single selection: selecting the already-selected id clears the list, and any other id
     * replaces it. The size is therefore only ever 0 or 1, and the options layout is hidden or
     * shown to match. A full rebind then refreshes every row's tick.
     */
    private void selectedMessage(String messageID) {
        if (selectedMessages.contains(messageID)) {
            selectedMessages.clear();

        } else {
            selectedMessages.clear();
            selectedMessages.add(messageID);
        }
        switch (selectedMessages.size()) {
            case 0:
                chatFragment.hideSelectedMessagesOptionsLayout();
                break;
            case 1:
                chatFragment.showSelectedMessagesOptionsLayout();
                chatFragment.setSelectedMessagesNumber(selectedMessages.size());
                break;

        }
        notifyDataSetChanged();

    }

    /**
     * Clears the selection and rebinds without touching the options layout. The caller is expected
     * to hide that layout itself.
     */
    public void resetSelectedMessages() {
        selectedMessages.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made by the caller affect what
     * checkSelectedMessages sees.
     */
    public ArrayList<String> getSelectedMessages() {
        return selectedMessages;
    }

    /**
     * Files are looked up in the files directory by message text. A missing file gives no
     * feedback, while a failure to start a viewer shows "File not found".
     */
    private void openFile(String messageText) {

        if (ChatFragment.checkWritePermission(mContext)) {
            if (messageText != null) {
                final File file = new File(PathConstants.getFilePath() + "/" + messageText);

                if (file.exists()) {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt(messageText));

                    Uri fileURI = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(fileURI, mimeType);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    try {
                        mContext.startActivity(intent);
                    } catch (Throwable t) {
                        Toast.makeText(mContext, "File not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            chatFragment.requestStoragePermission();
        }
    }

    /**
     * Takes everything after the last dot, then cuts at the first "%" and then at the first "/"
     * before lower-casing. "photo.JPG%20x" gives "jpg" and "a.b/c" gives "b". A null or empty
     * input, or one with no dot, gives null.
     */
    private String fileExt(String url) {
        if ((url == null) || (url.equals(""))) return null;
        if (url.lastIndexOf(".") == -1) return null;
        else {
            String ext = url.substring(url.lastIndexOf(".") + 1);
            if (ext.contains("%")) {
                ext = ext.substring(0, ext.indexOf("%"));
            }
            if (ext.contains("/")) {
                ext = ext.substring(0, ext.indexOf("/"));
            }
            return ext.toLowerCase();

        }
    }

    /**
     * Replaying the same file only toggles pause/resume via checkIfThereIsOldAudio. Otherwise any
     * existing player has already been stopped, and a new one is created, sourced from the file,
     * prepared synchronously and started at the seek bar's current progress. The seek-bar runnable
     * is posted before prepare, but it only updates while the player reports playing.
     */
    private void startPlaying(final String mFileName, final boolean newCall, final String serverId, SeekBar seekBar) {
        if (checkIfThereIsOldAudio(mFileName))
            return;
        try {
            lastMediaName = mFileName;
            if (chatFragment.mPlayer == null) {
                chatFragment.registerSensor();
                chatFragment.mPlayer = new MediaPlayer();
                chatFragment.mPlayer.setDataSource(mFileName);
                chatFragment.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                seekbarHandler.post(seekBarRunnable);
                chatFragment.mPlayer.prepare();
            }
            chatFragment.mPlayer.seekTo(seekBar.getProgress());
            chatFragment.mPlayer.start();
            // On completion, the played row's button is deselected only if its server id is marked
            // true in the records map. The row is then reset to its full duration, lastPlayData is
            // cleared and the player is released.
            chatFragment.mPlayer.setOnCompletionListener(mp -> {
                if (lastPlayData != null) {
                    HashMap<String, Boolean> recordsUids = S.prefs.getRecordsUids();
                    if (recordsUids.containsKey(serverId) && recordsUids.get(serverId)) {
                        lastPlayData.holder.play.setSelected(false);
                    }
                    lastPlayData.reset();
                    lastPlayData = null;

                }

                stopAudio();
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (chatFragment.mPlayer != null) {
                chatFragment.mPlayer.release();
                chatFragment.mPlayer = null;
            }
            stopAudio();
            // On the first failure (newCall true), playback is retried once with newCall false.
            // The retry path is built from the text before the last separator minus its final four
            // characters, joined directly to the file name. If the retry also fails, the
            // fail-to-play toast is shown.
            if (newCall) {
                int pos = mFileName.lastIndexOf(File.separator);
                startPlaying(mFileName.substring(0, pos - 4) + mFileName.substring(pos + 1), false, serverId, lastPlayData.holder.seekBar);
            } else {
                Toast.makeText(mContext, R.string.fail_to_play_message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true only when a player exists for the same path, after pausing it (and
     * unregistering the sensor) or resuming it (reposting the seek-bar runnable and
     * re-registering). Any other call stops and releases the current player and returns false.
     */
    private boolean checkIfThereIsOldAudio(String mFileName) {
        if (chatFragment.mPlayer != null && lastMediaName.equals(mFileName)) {
            if (chatFragment.mPlayer.isPlaying()) {
                chatFragment.mPlayer.pause();
                chatFragment.unregisterSensor();
            } else {
                chatFragment.mPlayer.start();
                seekbarHandler.post(seekBarRunnable);
                chatFragment.registerSensor();
            }
            return true;
        } else {
            stopAudio();
        }

        return false;
    }

    /**
     * Safe to call when nothing is playing, because it only stops and releases a non-null player.
     * The try/catch keeps an exception from unregisterSensor from reaching broadcast or completion
     * callers.
     */
    private void stopAudio() {
        if (chatFragment.mPlayer != null) {
            chatFragment.mPlayer.stop();
            chatFragment.mPlayer.release();
            chatFragment.mPlayer = null;
        }
        try {
            chatFragment.unregisterSensor();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * View types: 0 covers text, rating, notification and unknown types; 1 and 2 are images
     * without and with a local path; 3 and 4 are videos without and with one; 5 is location; 6 is
     * voice note; 7 is file. getItem moves the shared cursor as a side effect.
     */
    @Override
    public int getItemViewType(int position) {
        final Cursor cur = (Cursor) getItem(position);
        final String messageText = cur.getString(cur.getColumnIndex("MESSAGE"));
        final int messageType = cur.getInt(cur.getColumnIndex("MESSAGE_TYPE"));
        if (messageType == 5) {
            return 5;
        } else if (messageType == 2) {
            if (messageText != null && messageText.length() > 0) {
                return 4;
            } else {
                return 3;
            }
        } else if (messageType == 1) {
            if (messageText != null && messageText.length() > 0) {
                return 2;
            } else {
                return 1;
            }
        } else if (messageType == 3) {
            return 6;
        } else if (messageType == 4) {
            return 7;
        } else {
            return 0;
        }
    }

    /**
     * Maps a list position to the mirrored cursor row, the same mapping getItem uses. With 10
     * rows, position 0 moves to row 9.
     */
    private void setCursorPosition(int position) {
        getCursor().moveToPosition(getCount() - position - 1);
    }

    /**
     * Reverses order, so list position 0 shows the last cursor row. As with CursorAdapter.getItem,
     * it moves and returns the adapter's single cursor rather than a copy.
     */
    @Override
    public Object getItem(int position) {
        return super.getItem(getCount() - position - 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The incoming cursor sits at the list position, and getItemViewType then moves it to the
        // mirrored row.
        int position = cursor.getPosition();
        int type = getItemViewType(position);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Mirroring again returns the cursor to the list position, which bindView reads through
        // getPosition.
        getItem(getCount() - position - 1);

        ViewHolder holder;
        View view;
        // Image and video rows, with or without a local file, share one layout and
        // ImageViewHolder.
        if (type >= 1 && type <= 4) {
            holder = new ImageViewHolder();

            view = inflater.inflate(R.layout.item_message_list_image, parent, false);
            ((ImageViewHolder) holder).image = (CustomImageView) view.findViewById(R.id.image);
        } else if (type == 5) {
            holder = new LocationViewHolder();
            view = inflater.inflate(R.layout.item_message_list_location, parent, false);

            ((LocationViewHolder) holder).image = view.findViewById(R.id.image);

        } else if (type == 6) {

            holder = new RecordViewHolder();
            view = inflater.inflate(R.layout.item_message_list_record, parent, false);
            ((RecordViewHolder) holder).play = view.findViewById(R.id.imageView_play);
            ((RecordViewHolder) holder).seekBar = view.findViewById(R.id.seekbar_recorder);
            ((RecordViewHolder) holder).progressBar = view.findViewById(R.id.progressbar_recorder);
            ((RecordViewHolder) holder).timer = view.findViewById(R.id.textView_timer);
            vHolder = (RecordViewHolder) holder;
            // Each new voice-note view replaces this runnable, but every version reads the shared
            // lastPlayData and mPlayer. It reposts itself with zero delay while the player is
            // playing, copying position, duration and button state into the playing row, and it
            // stops rescheduling once playback pauses or ends.
            seekBarRunnable = new Runnable() {
                @Override
                public void run() {
                    if (chatFragment.mPlayer != null && chatFragment.mPlayer.isPlaying()) {
                        lastPlayData.holder.seekBar.setProgress(chatFragment.mPlayer.getCurrentPosition());
                        lastPlayData.holder.timer.setText(ChatFragment.getFormattedDuration(chatFragment.mPlayer.getCurrentPosition()));
                        lastPlayData.holder.seekBar.setMax(chatFragment.mPlayer.getDuration());
                        lastPlayData.holder.play.setActivated(false);
                        lastPlayData.holder.play.setSelected(true);
                        seekbarHandler.postDelayed(this, 0);
                    }
                }
            };
        } else if (type == 7) {

            holder = new FileViewHolder();
            view = inflater.inflate(R.layout.item_message_list_file, parent, false);
            ((FileViewHolder) holder).fileName = view.findViewById(R.id.messageBody);
            ((FileViewHolder) holder).sizeAndType = view.findViewById(R.id.textView_size_and_type);
            ((FileViewHolder) holder).fileIcon = view.findViewById(R.id.imageView_file);
            ((FileViewHolder) holder).arrow = view.findViewById(R.id.imageView_arrow);
            ((FileViewHolder) holder).fileProgressBar = view.findViewById(R.id.progressbar_file);
        } else {
            holder = new TextViewHolder();
            view = inflater.inflate(R.layout.item_message_list, parent, false);
            ((TextViewHolder) holder).messageBodyTextView = (TextView) view.findViewById(R.id.messageBody);
            ((TextViewHolder) holder).messageBodyTextView.setMaxWidth(messageBodyMaxWidthInPixels);
        }

        // These common views are looked up in every layout type and stored on the view's tag,
        // which bindView reads back.
        holder.contentContainer = view.findViewById(R.id.parent);

        holder.messageSelectorImageView = (ImageView) view.findViewById(R.id.imageView_message_selector);
        holder.messageLayout = view.findViewById(R.id.layout_message);
        holder.headerDate = (TextView) view.findViewById(R.id.header_date);


        holder.headerNotification = view.findViewById(R.id.header_notification);
        holder.timeView = (TextView) view.findViewById(R.id.messagetime);
        holder.username = (TextView) view.findViewById(R.id.username);


        holder.starView = (StarsDisplay) view.findViewById(R.id.starsView);
        holder.msgArrow = view.findViewById(R.id.msg_arrow);
        holder.msgType = view.findViewById(R.id.textView_type);
        holder.botIcon = view.findViewById(R.id.botIcon);

        view.setTag(holder);
        return view;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags made by the user move the player. Progress set by the runnable arrives with
        // fromUser false and is ignored.
        if (chatFragment.mPlayer != null && fromUser) {
            chatFragment.mPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Flips the selected state of every sibling in the tapped view's parent, including the view
     * itself, then reads the new state. Selected broadcasts question_clicked and deselects the
     * previous question's siblings. Unselected broadcasts question_cancel. Both carry the view's
     * tag as "message_id".
     */
    private void questionTapListener(View v) {
        ViewGroup pp = (ViewGroup) v.getParent();
        for (int i = 0; i < pp.getChildCount(); i++) {
            pp.getChildAt(i).setSelected(!pp.getChildAt(i).isSelected());
        }

        final String qid = (String) v.getTag();
        Intent e = new Intent();
        if (v.isSelected()) {
            if (previousQuestionView != null && previousQuestionView.getTag() != v.getTag()) {
                ViewGroup p = (ViewGroup) previousQuestionView.getParent();
                for (int i = 0; i < p.getChildCount(); i++) {
                    p.getChildAt(i).setSelected(false);
                }
            }
            previousQuestionView = v;
            e.setAction("mobi.ixtevan.getray.question_clicked");
        } else {
            e.setAction("mobi.ixtevan.getray.question_cancel");
        }
        e.putExtra("message_id", qid);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(e);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Links a voice-note row's holder to its list position and formatted full duration. reset
     * returns the seek bar to 0, re-activates the play button and restores the timer text, and
     * does nothing if the holder or its seek bar is null.
     */
    public static class PlayData {
        public RecordViewHolder holder;
        public int position;
        public String duration;

        public PlayData(RecordViewHolder holder, int position, String duration) {
            this.holder = holder;
            this.position = position;
            this.duration = duration;
        }

        public void reset() {
            if (holder != null && holder.seekBar != null) {
                holder.seekBar.setProgress(0);
                holder.play.setActivated(true);
                holder.timer.setText(duration);
            }
        }
    }

    /**
     * Views shared by every row layout. The subclasses add views for each layout type; newView
     * fills them once and bindView reuses them.
     */
    public static class ViewHolder {
        public ConstraintLayout contentContainer;
        public ConstraintLayout messageLayout; // Layout that has message + time
        public TextView headerDate;
        public FFTextView headerNotification;
        public TextView timeView;
        public TextView username;
        public StarsDisplay starView;
        public ImageView msgArrow;
        public FFTextView msgType;
        public CustomImageView botIcon;
        public ImageView messageSelectorImageView;
    }

    public static class LocationViewHolder extends ViewHolder {
        public RoundedImageView image;
    }

    public static class ImageViewHolder extends ViewHolder {
        public CustomImageView image;
    }

    public static class RecordViewHolder extends ViewHolder {
        public AppCompatImageView play;
        public SeekBar seekBar;
        public ProgressBar progressBar;
        public FFTextView timer;
    }

    public static class FileViewHolder extends ViewHolder {
        public LinearLayout parent;
        public TextView fileName;
        public TextView sizeAndType;
        public ImageView fileIcon;
        public ImageView arrow;
        public ProgressBar fileProgressBar;
    }

    public static class TextViewHolder extends ViewHolder {
        public TextView messageBodyTextView;
    }

    /**
     * Matches the eight values, 0 through 7, that getItemViewType returns.
     */
    @Override
    public int getViewTypeCount() {
        return 8;
    }
}
