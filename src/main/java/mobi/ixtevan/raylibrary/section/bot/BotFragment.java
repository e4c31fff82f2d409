/*
 * Runs a bot chat screen on top of the base class's message list, and shows either an answer
 * picker or a star rating for one active bot message at a time. A local broadcast receiver reacts
 * to question taps, cancels, scrolls and new bot messages by dismissing the pickers, opening a
 * picker or refreshing the list. An answered question is sent through Petition and echoed as a
 * chat message; a single answer to a BOTMSG_SAQ question with a redirect instead fetches an item
 * and opens its detail screen. After the views are built, postGUI scans the stored messages for a
 * pending star question and shows it in a StarFragment overlay unless its ID matches the one kept
 * in a shared-preferences cache. The activeBotMessage field is the shared state: it is set when a
 * picker opens and cleared when the picker is answered or dismissed.
 */
package mobi.ixtevan.raylibrary.section.bot;

import static mobi.ixtevan.raylibrary.object.bot.BotMessageTypeEnum.BOTMSG_MAQ;
import static mobi.ixtevan.raylibrary.object.bot.BotMessageTypeEnum.BOTMSG_SAQ;
import static mobi.ixtevan.raylibrary.object.bot.BotMessageTypeEnum.BOTMSG_STAR;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.AppLifeCycle;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity;
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity;
import mobi.ixtevan.raylibrary.activity.polls_surveys.SurveyIntroActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DealHandler;
import mobi.ixtevan.raylibrary.comm.handlers.DueHandler;
import mobi.ixtevan.raylibrary.comm.handlers.EventHandler;
import mobi.ixtevan.raylibrary.comm.handlers.FormRedirectHandler;
import mobi.ixtevan.raylibrary.comm.handlers.Newshandler;
import mobi.ixtevan.raylibrary.comm.handlers.SurveyHandler;
import mobi.ixtevan.raylibrary.data.cache.SharedPreferencesCache;
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;
import mobi.ixtevan.raylibrary.features.stars.StarFragment;
import mobi.ixtevan.raylibrary.notifications_management.RayNotificationHandler;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.object.bot.BotReplyObject;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.view.AnswersView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.StarsView;

import org.json.JSONException;

@AndroidEntryPoint
public class BotFragment extends Hilt_BotFragment {
    private AnswersView answersView;
    private StarsView starsView;
    /**
     * Message whose picker is open, or null when none is. The receiver checks it before acting on
     * a cancel, and the answer callback checks it to decide whether a redirect applies.
     */
    private BotMessage activeBotMessage;
    /**
     * Connecting banner, null until GUI binds it, which is why connectingMode and connectedMode
     * check it before use.
     */
    private View connectingStatusMessage;
    /**
     * Taken from the adapter's previousQuestionView when a touch scroll starts, so the selection
     * of its sibling rows can be cleared.
     */
    private View previousView;

    /**
     * vContainer hosts the StarFragment overlay and vFadeBackground dims the screen behind it;
     * showStarDialog and closeStarFragment switch both together.
     */
    private View vContainer, vFadeBackground;

    private static final String TAG = BotFragment.class.getSimpleName();

    /**
     * Shared-preferences store, named "BotFragmentCache" by getName, that holds the ID of the last
     * star message that was opened or dismissed, so the same star question is not shown again on a
     * later start.
     */
    public static class Cache extends SharedPreferencesCache{

        private final String KEY_LAST_DISMISSED_STAR_MESSAGE = "last_dismissed_star_message";

        /**
         * Private, so instances come only from getCache, which builds a new one on each call over
         * the same named store.
         */
        private Cache(Context context) {
            super(context);
        }

        @Override
        protected String getName() {
            return "BotFragment" + Cache.class.getSimpleName();
        }

        /**
         * Returns null when nothing has been stored yet, which checkIfStarMessage treats as
         * permission to show any pending star message.
         */
        private String getLastDismissedStarBotMessageId(){
            return getString(KEY_LAST_DISMISSED_STAR_MESSAGE, null);
        }

        private void storeLastDismissedStarBotMEssageId(String id){
            storeString(KEY_LAST_DISMISSED_STAR_MESSAGE, id);
        }
    }

    public void refreshMessageList(){
        super.refreshMessageList();
    }

    /**
     * Closes both pickers and forgets the active message, so a later cancel broadcast has nothing
     * to act on. Called for background taps, list scrolls and before a newly tapped question
     * opens.
     */
    public void dismissAll() {
        if (starsView != null)
            starsView.dismiss();
        if (answersView != null) {
            answersView.dismiss();
        }
        activeBotMessage = null;
    }

    /**
     * Handles the five actions registered in GUI. Each branch either dismisses the pickers, opens
     * a picker for a tapped question, or reloads the list.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("mobi.ixtevan.getray.question_clicked")) {
                // Closing the open picker first keeps at most one question active before the
                // tapped one is set up.
                if(activeBotMessage != null){
                    dismissAll();
                }
                String questionID = intent.getStringExtra("message_id");

                // The lookup uses only the active domain's map, so an ID from another domain, or
                // an unknown ID, leaves nothing shown.
                BotMessage botMessage = DomainManager.getActiveDomain().getBotMessageMap().get(questionID);
                if(botMessage != null){
                    handleIncomingBotMessage(botMessage, true);
                }
            }else if(intent.getAction().equals("mobi.ixtevan.getray.question_cancel") && activeBotMessage != null){
                // A cancel is ignored when no picker is active.
                dismissAll();
            }else if(intent.getAction().equals("mobi.ixtevan.getray.question_scroll")){
                // This broadcast is sent by the scroll listener in initMessageListAdapter whenever
                // a touch scroll starts, so dragging the list always closes the pickers.
                dismissAll();
            }else if(intent.getAction().equals("mobi.ixtevan.foochat.action.BOTMESSAGE_RECEIVED") || intent.getAction().equals("mobi.ixtevan.getray.fetch_features")){
                // The domain ID is read again before the refresh so the reloaded list belongs to
                // whichever domain is active now; the list then jumps to its last row to show the
                // newest message.
                activeDomainID = DomainManager.getActiveDomainId();
                refreshMessageList();
                if(messageList != null && messageListAdapter != null)
                    messageList.setSelection(messageListAdapter.getCount() - 1);
            }
        }
    };

    /**
     * Callbacks from the StarFragment overlay. A submit sends the rating both as a review petition
     * and as a chat message, then closes the overlay; a dismiss records the message ID and closes
     * it.
     */
    private StarFragment.OnCallbackListener starFragmentListener = new StarFragment.OnCallbackListener() {
        @Override
        public void submitClicked(int starsCount, BotMessage message) {
            Petition.sendBotStarReview(getContext(), message, starsCount).run();
            // Uses the same arguments as the inline StarsView listener in
            // handleIncomingBotMessage, so both rating paths post the score text the same way.
            sendMessage("bot@chat.example", String.valueOf(starsCount), message.getDomainID(),7, message.getMessageID());
            BotFragment.this.closeStarFragment();
        }

        @Override
        public void dismissFragment(String messageID) {
            // Saving the ID makes the next postGUI scan skip this message. showStarDialog already
            // stored the same ID when the overlay opened.
            getCache(requireContext()).storeLastDismissedStarBotMEssageId(messageID);
            BotFragment.this.closeStarFragment();
        }
    };

    @Override
    protected ToolbarConfig toolbarConfig() {
        // With no active domain, the title falls back to the welcome string.
        if (DomainManager.getActiveDomain() != null) {
            return new ToolbarConfig(DomainManager.getActiveDomain().getName(), RayToolbar.Type.SUB, false);
        } else {
            return new ToolbarConfig(getString(R.string.welcome), RayToolbar.Type.SUB, false);
        }
    }

    /**
     * Binds the pickers, overlay and banner views, locks the host activity to portrait, makes any
     * background tap close the pickers, and registers the broadcast receiver that onDestroy
     * unregisters.
     */
    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        starsView = findViewById(R.id.starsView);
        starsView.activate();

        vContainer = findViewById(R.id.vContainer);
        vFadeBackground = findViewById(R.id.vFadeBackground);
        answersView = findViewById(R.id.answersView);
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View rootView = findViewById(R.id.main_layout);
        connectingStatusMessage = findViewById(R.id.vConnecting);

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAll();
            }
        });

        // These five actions match the branches in the receiver's onReceive; an action added to
        // one place also needs adding to the other.
        IntentFilter filter = new IntentFilter();
        filter.addAction("mobi.ixtevan.getray.question_clicked");
        filter.addAction("mobi.ixtevan.getray.question_cancel");
        filter.addAction("mobi.ixtevan.getray.question_scroll");
        filter.addAction("mobi.ixtevan.foochat.action.BOTMESSAGE_RECEIVED");
        filter.addAction("mobi.ixtevan.getray.fetch_features");
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, filter);
    }

    /**
     * Scans the stored messages from the first row. As an example, take rows A (not a question), B
     * (a pending BOTMSG_SAQ question) and C (a pending star question with ID s1), with s1 stored:
     * A and B return false, and C returns true without showing anything, so the scan stops. If s0
     * were stored instead, C would open the star overlay.
     */
    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        String lastDismissedMessage = getCache(requireContext()).getLastDismissedStarBotMessageId();
        Cursor cur = getMessageCursor();
        if(cur != null && cur.getCount() > 0){
            // The loop has an empty body: checkIfStarMessage runs on the current row first, and
            // moveToNext runs only when that row was not a star question, so the scan ends at the
            // first star question or at the last row.
            cur.moveToFirst();
            while (!checkIfStarMessage(cur,lastDismissedMessage) && cur.moveToNext());
        }
    }

    /**
     * Refreshes the header and the domain ID, builds the adapter once if the list exists, and
     * clears the bot's chat notification and the bot dot for this domain.
     */
    @Override
    public void onResume() {
        super.onResume();
        toolbar.setupHeader(requireActivity(), toolbarConfig());
        activeDomainID = DomainManager.getActiveDomainId();

        // The adapter is created only when it is missing. initMessageListAdapter also installs the
        // scroll listener that feeds the question_scroll broadcast.
        if(messageList != null && messageListAdapter == null)
            initMessageListAdapter();
        RayNotificationHandler.getInstance().removeChatNotification(activeDomainID, "bot@chat.example");
        MainActivity.hideBotDot();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_bot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in GUI, so broadcasts stop once the fragment is destroyed.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    /**
     * Scrolls to the newest row, then branches on the message type. For BOTMSG_MAQ and BOTMSG_SAQ
     * it prepares the answer picker. For BOTMSG_STAR it opens a form for a forms feature, or
     * otherwise the inline star picker. isTapped matters only for the answer picker.
     */
    public void handleIncomingBotMessage(final BotMessage message, boolean isTapped) {
        if(messageListAdapter != null){
            int count = messageListAdapter.getCount();
            messageList.setSelection(count -1);
        }

        if(message.getMessageType() == BOTMSG_MAQ || message.getMessageType() == BOTMSG_SAQ){
            if(starsView != null)
                starsView.setVisibility(View.GONE);
            if(answersView != null){
                // The picker is set up either way, but it is made visible only for a tap while the
                // app is in the foreground; otherwise its visibility stays as it was.
                if(!AppLifeCycle.isInBackground() && isTapped)
                    answersView.setVisibility(View.VISIBLE);
                // Runs when the user confirms answers. It sends or redirects them, posts the
                // joined answer text to the chat, then clears the active message and closes the
                // picker.
                answersView.setup(message, answers -> {

                    StringBuilder messageResponse = new StringBuilder();
                    /*
                    * An answered single-answer question may redirect to a domain entity.
                    * */
                    if (activeBotMessage != null
                            && activeBotMessage.getMessageType().equals(BOTMSG_SAQ)
                            && answers.size() > 0) {

                        // Only the first answer decides the redirect. activeBotMessage is set
                        // right after setup, so it is this message when the user answers, unless
                        // dismissAll cleared it first; in that case the else branch simply sends
                        // the answer.
                        BotReplyObject botReply = answers.get(0);
                        // Only REDIRECT_NONE calls sendBotQuestionAnswer. The other cases fetch
                        // the linked item and open its screen from the petition's success
                        // callback, and a redirect value with no case here does nothing in this
                        // switch.
                        switch (botReply.getRedirect()) {
                            case REDIRECT_NONE:
                                Petition.sendBotQuestionAnswer(mContext, message, answers).run();
                                break;

                            case REDIRECT_NEWS: {
                                // The success callback receives a Newshandler and passes its item
                                // to the news detail screen.
                                Petition.getNewsItemFromBotReply(mContext, botReply).setPetitionListener(new PetitionListener(requireActivity()) {
                                    @Override
                                    public void onSuccessful(Object data, boolean fromCache) {
                                        Newshandler news = (Newshandler) data;
                                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                                        intent.putExtra("ARG_NEWS_ITEM", news.getNewsItem());
                                        startActivity(intent);
                                    }
                                }).run();
                            }
                            break;

                            case REDIRECT_POLLS_SURVEYS: {
                                Petition.getSurveysItemFromBotReply(mContext, botReply).setPetitionListener(new PetitionListener(requireActivity()) {
                                    @Override
                                    public void onSuccessful(Object data, boolean fromCache) {
                                        SurveyHandler surveyHandler = (SurveyHandler) data;
                                        Intent intent = new Intent(mContext, SurveyIntroActivity.class);
                                        // The survey is saved into the domain's data before its
                                        // intro screen opens.
                                        Domain.addOrUpdateSurvey(surveyHandler.getSurvey());
                                        intent.putExtra("survey", surveyHandler.getSurvey());
                                        startActivity(intent);
                                    }
                                }).run();
                            }
                            break;

                            case REDIRECT_DUES: {
                                Petition.getDuesItemFromBotReply(mContext, botReply).setPetitionListener(new PetitionListener(requireActivity()) {
                                    @Override
                                    public void onSuccessful(Object data, boolean fromCache) {
                                        DueHandler dueHandler = (DueHandler) data;
                                        Intent intent = new Intent(mContext, DuesDetailsActivity.class);
                                        intent.putExtra("due", dueHandler.getDue());
                                        startActivity(intent);
                                    }
                                }).run();
                            }
                            break;

                            case REDIRECT_EVENTS: {
                                Petition.getEventItemFromBotReply(mContext, botReply).setPetitionListener(new PetitionListener(requireActivity()) {
                                    @Override
                                    public void onSuccessful(Object data, boolean fromCache) {
                                        EventHandler eventHandler = (EventHandler) data;
                                        // Events open through the activity's own static helper
                                        // rather than a locally built intent.
                                        EventDetailsActivity.openEvent(mContext, eventHandler.getEvent());
                                    }
                                }).run();
                            }
                            break;

                            case REDIRECT_DEALS: {
                                Petition.getDealItemFromBotReply(mContext, botReply).setPetitionListener(new PetitionListener(requireActivity()) {
                                    @Override
                                    public void onSuccessful(Object data, boolean fromCache) {
                                        DealHandler dealHandler = (DealHandler) data;
                                        Intent intent = new Intent(mContext, DealDetailsActivity.class);
                                        intent.putExtra("deal", dealHandler.getDeal());
                                        startActivity(intent);
                                    }
                                }).run();
                            }
                            break;
                            // Makes no petition call. It reads a jid from the reply's request
                            // parameters and opens the chat for the matching local participant
                            // row; an empty jid or no matching row opens nothing.
                            case REDIRECT_CHAT:{
                                try {
                                    JSONObject jsonObject = new JSONObject(botReply.getRequestParams());
                                    String jid = jsonObject.optString("jid");
                                    if(!jid.isEmpty()){
                                        Cursor cur = DB.getInstance(mContext).getParticipant(jid);
                                        if (cur.moveToNext()) {
                                            Intent chatIntent = new Intent(mContext, ChatActivity.class);
                                            chatIntent.putExtra("participant", cur.getString(cur.getColumnIndex("PARTICIPANT")));
                                            chatIntent.putExtra("domain_id", cur.getString(cur.getColumnIndex("DOMAINID")));
                                            chatIntent.putExtra("nickname", cur.getString(cur.getColumnIndex("NICKNAME")));
                                            chatIntent.putExtra("avatarurl", cur.getString(cur.getColumnIndex("IMAGE")));
                                            requireActivity().startActivity(chatIntent);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                            case REDIRECT_FORMS:{
                                Petition.getFormItemFromBotReply(mContext, botReply).setPetitionListener(new PetitionListener(requireActivity()) {
                                    @Override
                                    public void onSuccessful(Object data, boolean fromCache) {
                                        FormRedirectHandler formHandler = (FormRedirectHandler) data;
                                        Intent intent = new Intent(mContext, FormDetailsActivity.class);
                                        SubmittedForm submittedForm = formHandler.getSubmittedForm();
                                        intent.putExtra(FormDetailsActivity.ARG_FORM_ID, submittedForm.getId());
                                        intent.putExtra(FormDetailsActivity.ARG_FORM_TITLE, submittedForm.getTitle());
                                        intent.putExtra("receiveAs", submittedForm.getReceiverAs());
                                        // The feature comes from the question's own feature ID;
                                        // when it is not found, the form screen opens without the
                                        // feature name and ID extras.
                                        Feature feature = DomainManager.getActiveDomain().getFeatureByID(message.getFeatureID());
                                        if(feature != null){
                                            intent.putExtra(FormDetailsActivity.ARG_FEATURE_NAME, feature.getName());
                                            intent.putExtra(FormDetailsActivity.ARG_FEATURE_ID, feature.getId());
                                        }
                                        startActivity(intent);
                                    }
                                }).run();
                            }
                            break;
                        }
                    }else{
                        Petition.sendBotQuestionAnswer(mContext, message, answers).run();
                    }

                    // Joins the answer texts with newlines and no trailing newline; for example,
                    // answers "Yes" and "Blue" give "Yes\nBlue", and a single answer gives just
                    // its text.
                    for(int i=0; i<answers.size(); i++){
                        messageResponse.append(answers.get(i).getText());
                        messageResponse.append(i < answers.size() - 1 ?"\n":"");
                    }

                    // Posted after every branch, including redirects, so the chat always shows
                    // what was answered.
                    sendMessage("bot@chat.example", messageResponse.toString(), message.getDomainID(), 0, message.getMessageID());
                    activeBotMessage = null;
                    answersView.dismiss();
                });

                // Set after setup so the answer callback's BOTMSG_SAQ check sees this message.
                activeBotMessage = message;
            }
        }else if(message.getMessageType() == BOTMSG_STAR){
            // A star message whose feature belongs to the "forms" family opens the form details
            // screen, using the form ID read from the message's reply parameters. A parse failure
            // is only printed, and no screen opens.
            Feature feature = DomainManager.getActiveDomain().getFeatureByID(message.getFeatureID());
            if ((feature != null)&&(feature.getFamily().equals("forms"))){
                Intent intent = new Intent(mContext, FormDetailsActivity.class);
                try {
                    JSONObject jsonObject = new JSONObject(message.getReplyParams());
                    intent.putExtra(FormDetailsActivity.ARG_FORM_ID, jsonObject.optInt("id"));
                    intent.putExtra(FormDetailsActivity.ARG_FEATURE_NAME, feature.getName());
                    intent.putExtra(FormDetailsActivity.ARG_FEATURE_ID, feature.getId());
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                // Otherwise the inline stars replace the answer picker. A rating sends the review
                // and the chat message, closes the stars and clears the active message.
                if(starsView != null){
                    starsView.setVisibility(View.VISIBLE);
                    answersView.setVisibility(View.GONE);
                    starsView.setOnStarClickListener(rate -> {
                        Petition.sendBotStarReview(mContext, message, rate).run();
                        sendMessage("bot@chat.example", String.valueOf(rate), message.getDomainID(), 7, message.getMessageID());
                        starsView.dismiss();
                        activeBotMessage = null;
                    });
                    activeBotMessage = message;
                }
            }
        }
    }

    /**
     * Returns true only for a row that is both a question and pending and whose bot message is
     * BOTMSG_STAR; that stops the postGUI scan whether or not the dialog opens. The dialog opens
     * unless the message's ID equals the stored ID. Every other row returns false, so the scan
     * goes on.
     */
    private boolean checkIfStarMessage(Cursor msg, String lastDismissedStarMessageID){
        boolean isQuestion, isPending;
        isQuestion = msg.getInt(msg.getColumnIndex("ISQUESTION")) == 1;
        isPending = msg.getInt(msg.getColumnIndex("ISPENDING")) == 1;
        if(isQuestion && isPending){
            // The domain comes from the row's own DOMAINID column, not from the active domain.
            Domain dom = DomainManager.getDomainById(msg.getString(msg.getColumnIndex("DOMAINID")));
            String questionID =msg.getString(msg.getColumnIndex("QUESTIONID"));
            BotMessage message = dom.getBotMessageMap().get(questionID);
            if(message != null){
                if(message.getMessageType() == BOTMSG_STAR){
                    if(lastDismissedStarMessageID == null){
                        showStarDialog(message);
                    } else {
                        if (!message.getMessageID().equals(lastDismissedStarMessageID)) {
                            showStarDialog(message);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores the message ID as soon as the overlay opens, so a later postGUI scan skips this
     * message even if it was neither rated nor dismissed. Then it dims the background and adds a
     * StarFragment holding the message and, when the feature is found, its bot colour with a "#"
     * prefix.
     */
    private void showStarDialog(BotMessage message){
        if(getContext() != null) {
            getCache(getContext()).storeLastDismissedStarBotMEssageId(message.getMessageID());
        }

        vFadeBackground.setVisibility(View.VISIBLE);
        vFadeBackground.setAlpha(.5f);
        vContainer.setVisibility(View.VISIBLE);

        StarFragment fragment = new StarFragment();
        Bundle args = new Bundle();
        args.putSerializable(StarFragment.ARG_BOT_MESSAGE, message);

        Feature feature = DomainManager.getActiveDomain().getFeatureByID(message.getFeatureID());
        if(feature != null){
            args.putString(StarFragment.ARG_COLOR_STRING, "#" + feature.getBotBackgroundColor());
        }

        fragment.setArguments(args);
        fragment.setCallbackListener(starFragmentListener);

        FragmentTransaction fragmentTransaction = requireActivity()
                .getSupportFragmentManager()
                .beginTransaction();
        // closeStarFragment later removes whichever fragment sits in vContainer, through the same
        // activity fragment manager used here.
        fragmentTransaction.add(R.id.vContainer,fragment);
        fragmentTransaction.commit();
    }

    /**
     * Adds a scroll listener to the base adapter setup. When a touch scroll starts, it clears the
     * selection on every sibling of the previous question view and broadcasts question_scroll,
     * which makes the receiver close the pickers.
     */
    @Override
    public void initMessageListAdapter() {
        super.initMessageListAdapter();
        messageList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(scrollState == SCROLL_STATE_TOUCH_SCROLL){
                    previousView = messageListAdapter.previousQuestionView;
                    if(previousView != null){
                        ViewGroup parent = (ViewGroup) previousView.getParent();
                        for(int i=0; i<parent.getChildCount(); i++){
                            View selectedView = parent.getChildAt(i);
                            selectedView.setSelected(false);
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction("mobi.ixtevan.getray.question_scroll");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Shows the connecting banner and logs the switch; connectedMode hides it again.
     */
    public void connectingMode(){
        LogDisplayer.getInstance().displayLogMessage(TAG, "connectingMode");
        if(connectingStatusMessage != null){
            connectingStatusMessage.setVisibility(View.VISIBLE);
        }
    }

    public void connectedMode(){
        LogDisplayer.getInstance().displayLogMessage(TAG, "connectedMode");
        if(connectingStatusMessage != null){
            connectingStatusMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the dim background and the container, then removes the fragment currently attached to
     * vContainer.
     */
    private void closeStarFragment(){
        vFadeBackground.setVisibility(View.GONE);
        vContainer.setVisibility(View.GONE);
        requireActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .remove(requireActivity()
                        .getSupportFragmentManager()
                        .findFragmentById(R.id.vContainer)
                )
                .commit();
    }

    @Override
    public String getGAName() {
        return "Bot View";
    }

    /**
     * Builds a new Cache each time. All instances read and write the same named preferences store,
     * so nothing else is shared between them.
     */
    private Cache getCache(Context context){
        return new Cache(context);
    }
}
