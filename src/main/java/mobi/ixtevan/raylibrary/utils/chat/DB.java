/*
 * Keeps the app's chat state in one SQLite database: a summary row per participant and domain in
 * CHATS, each message in CHAT_MESSAGES, and side tables for media, groups, group messages,
 * user-group participants and corporate users. getInstance hands out one shared helper, and the
 * query methods open the database through getWritableDatabase or getReadableDatabase when they are
 * called. Messages enter through addMessage, which inserts the message row and then calls
 * updateChat to rewrite the matching CHATS row and raise its UNREAD counter. CHATS.MESSAGE_ID
 * holds the _id of the chat's latest message and CHATS.SERVER_MESSAGE_ID its stanza id;
 * getChatList joins on the first, and the sent, delivered and read updates match on the second.
 * Most lookups are scoped by DOMAINID, taken either from the caller or from DomainManager's active
 * domain.
 */
package mobi.ixtevan.raylibrary.utils.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.chat.FooMessage;
import mobi.ixtevan.raylibrary.object.chat.Group;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

/**
 * SQLiteOpenHelper runs onCreate or onUpgrade the first time getWritableDatabase or
 * getReadableDatabase opens the file, depending on whether the file exists and on the version
 * stored in it.
 */
public class DB extends SQLiteOpenHelper {

    // database version
    private static final int VERSION = 11;

    // omnitor database instance according to the singleton pattern
    private static DB instance;

    /**
     * Only read by incrementUnreadMessages, where it is passed to S.prefs.checkMessage. Because
     * the instance is shared, this is the context given to the first getInstance call.
     */
    private Context mContext;

    // the database name
    private static final String NAME = "omnitor-android-db";
    /**
     * These names are concatenated into the queries and ALTER statements below, while the CREATE
     * statements spell the same names out literally, so a name changed here has to be changed
     * there too.
     */
    private static final String TABLE_CHAT_MESSAGES = "CHAT_MESSAGES";
    private static final String TABLE_CHATS = "CHATS";
    private static final String TABLE_MEDIA = "MEDIA";
    private static final String TABLE_GROUPS = "GROUPS";
    private static final String TABLE_GROUP_MESSAGES = "GROUP_MESSAGES";
    private static final String TABLE_USERGROUP_CHAT_PARTICIPANTS = "USERGROUP_CHAT_PARTICIPANTS";
    private static final String TABLE_CORPORATE_USERS = "CORPORATE_USERS";

    // message statuses
    public static final int STATUS_UNSENT = 0;
    /**
     * The values are not consecutive: SENDING is 12, READ is 9 and SENT_FAILED is 11. They are
     * stored as plain integers in the STATUS column of both CHATS and CHAT_MESSAGES, so existing
     * rows keep whatever number was written when they were saved.
     */
    public static final int STATUS_SENT = 1;
    public static final int STATUS_DELIVERED = 2;
    public static final int STATUS_UPLOADING = 3;
    public static final int STATUS_DOWNLOADING = 4;
    public static final int STATUS_UPLOAD_FAILED = 5;
    public static final int STATUS_DOWNLOAD_FAILED = 6;
    public static final int STATUS_DOWNLOADED = 7;
    public static final int STATUS_SENDING = 12;
    public static final int STATUS_READ = 9; // received a message ack from server
    public static final int STATUS_SENT_FAILED = 11;

    // user types
    public static final int USER_NORMAL = 0;
    /**
     * updateChat writes USER_DISCUSSION into CHATS.USER_TYPE when the participant's group reports
     * isDiscussion, and USER_NORMAL in every other case.
     */
    public static final int USER_DISCUSSION = 1;

    // columns for chat messages
    public static final String COLUMN_ID = "_id";
    /**
     * Several of these names are shared by more than one table; PARTICIPANT, for example, is a
     * column of CHAT_MESSAGES, CHATS, MEDIA, GROUPS and USERGROUP_CHAT_PARTICIPANTS. In
     * USERGROUP_CHAT_PARTICIPANTS, addChatParticipants stores the group jid in FROM_USER and the
     * member jid in PARTICIPANT.
     */
    public static final String COLUMN_FROM = "FROM_USER";
    public static final String COLUMN_TO = "TO_USER";
    public static final String COLUMN_TIME_CREATED = "TIME_CREATED";
    public static final String COLUMN_MESSAGE = "MESSAGE";
    /**
     * 0 while a message is unread; getUnreadChatMessages selects READ = 0 and emptyUnreadMessages
     * flips those rows to 1.
     */
    public static final String COLUMN_READ = "READ";
    public static final String COLUMN_PARTICIPANT = "PARTICIPANT";
    /**
     * Filled from the message's stanza id. The sent, delivered, read and acked updates find both
     * the message row and the chat row through this value together with PARTICIPANT.
     */
    public static final String COLUMN_SERVER_MESSAGE_ID = "SERVER_MESSAGE_ID";
    public static final String COLUMN_NICKNAME = "NICKNAME";
    /**
     * Only used in CHATS, where it holds the _id of the chat's latest CHAT_MESSAGES row;
     * getChatList joins on it, and updateMessageStatus and updateMessageServerID use it to reach
     * the chat row from a message _id.
     */
    public static final String COLUMN_MESSAGE_ID = "MESSAGE_ID";
    public static final String COLUMN_MESSAGE_STATUS = "STATUS";
    public static final String COLUMN_MESSAGE_TYPE = "MESSAGE_TYPE";
    public static final String COLUMN_IMAGE = "IMAGE";
    public static final String COLUMN_EXTRA1 = "EXTRA1";
    public static final String COLUMN_EXTRA2 = "EXTRA2";
    public static final String COLUMN_LAST_MESSAGE = "LAST_MESSAGE";
    public static final String COLUMN_LAST_MESSAGE_TIME = "LAST_MESSAGE_TIME";
    /**
     * A per-chat counter raised by incrementUnreadMessages and reset to 0 by emptyUnreadMessages,
     * separate from the per-message READ flag.
     */
    public static final String COLUMN_UNREAD = "UNREAD";
    public static final String COLUMN_MEDIA_TYPE = "MEDIA_TYPE";
    public static final String COLUMN_MEDIA_PATH = "MEDIA_PATH";
    public static final String COLUMN_MEDIA_TIME = "MEDIA_TIME";
    public static final String COLUMN_DOMAINID = "DOMAINID";
    public static final String COLUMN_USER_TYPE = "USER_TYPE";
    public static final String COLUMN_ISQUESTION = "ISQUESTION";
    public static final String COLUMN_ISPENDING = "ISPENDING";
    public static final String COLUMN_ISPUBSUB = "ISPUBSUB";
    public static final String COLUMN_ISHIGHLIGHTED = "ISHIGHLIGHTED";
    public static final String COLUMN_ISACKED = "ISACKED";
    /**
     * For messages from the bot that arrive without a question id, addMessage stores the row's own
     * _id here, and getChatMessages sorts bot conversations by this column first.
     */
    public static final String COLUMN_QUESTIONID = "QUESTIONID";
    public static final String COLUMN_LAST_SENDER_NAME = "LAST_SENDER_NAME";
    public static final String COLUMN_IS_USERGROUP = "IS_USERGROUP";
    public static final String COLUMN_BLOCKED = "BLOCKED";

    //Columns for corporate users
    public static final String COLUMN_COMPANY_ID = "COMPANY_ID";
    public static final String COLUMN_NAME = "NAME";
    public static final String COLUMN_GENDER = "GENDER";
    public static final String COLUMN_EXPIRY_DATE = "EXPIRYDATE";
    public static final String COLUMN_RELATED_FEATURE = "RELATED_FEATURE";
    public static final String COLUMN_REGION = "REGION";
    public static final String COLUMN_REGION_NAME = "REGION_NAME";
    public static final String COLUMN_BIRTHDATE = "BIRTHDATE";
    public static final String COLUMN_AVATAR_URL = "AVATAR_URL";
    public static final String COLUMN_AVATAR_THUMB_URL = "AVATAR_THUMB_URL";
    public static final String COLUMN_UID = "UID";
    public static final String COLUMN_USERID_HAF = "USERID_HAF";
    public static final String COLUMN_PASSWORD = "PASSWORD";
    public static final String COLUMN_REGISTERED = "REGISTERED";
    public static final String COLUMN_ISOWNER = "ISOWNER";
    public static final String COLUMN_PHONE = "PHONE";
    public static final String COLUMN_AGE = "AGE";
    public static final String COLUMN_COMPANY = "COMPANY";
    public static final String COLUMN_AUTHENTICATION_CODE = "AUTHENTICATION_CODE";
    public static final String COLUMN_ACCOUNT_STATUS = "ACCOUNT_STATUS";
    public static final String COLUMN_SUBSCRIPTION_EXPIRED = "SUBSCRIPTION_EXPIRED";
    public static final String COLUMN_ADMIN_JID = "ADMIN_JID";
    public static final String COLUMN_WAITING_FORPIN = "WAITING_FORPIN";
    public static final String COLUMN_TOBE_RENEWED = "TOBE_RENEWED";

    // groups table
    public static final String COLUMN_SHORTCODE = "SHORTCODE";
    public static final String COLUMN_GROUP_SUBSCRIBED = "GROUP_SUBSCRIBED";
    public static final String COLUMN_GROUP_ID = "GROUP_ID";
    public static final String COLUMN_GROUP_NAME = "GROUP_NAME";
    public static final String COLUMN_CATEGORY_ID = "CATEGORY_ID";
    public static final String COLUMN_CATEGORY_NAME = "CATEGORY_NAME";
    public static final String COLUMN_COLOR = "COLOR";
    public static final String COLUMN_UNSUBSCRIBE_MESSAGE = "UNSUBSCRIBEMESSAGE";
    public static final String COLUMN_TOBERENEWED = "TOBERENEWED";
    public static final String COLUMN_INFOURL = "INFOURL";
    public static final String COLUMN_USERID = "USERID";

    /**
     * Part of the GROUPS schema, created by CREATE_TABLE_GROUPS.
     */
    public static final String COLUMN_ISFREE = "ISFREE";

    // user group chat participants table
    public static final String COLUMN_AFFILIATION = "AFFILIATION";



    // table chat_message create statement
    private String CREATE_TABLE_CHAT_MESSAGES = "CREATE TABLE CHAT_MESSAGES(_id integer primary key autoincrement, "
            + "PARTICIPANT TEXT, " + "FROM_USER TEXT, " + "TO_USER TEXT, " + "TIME_CREATED INTEGER, "
            + "MESSAGE TEXT, " + "READ INTEGER, " + "NICKNAME TEXT, " + "MESSAGE_TYPE integer, " + "EXTRA1 TEXT, "
            + "EXTRA2 TEXT, " + "ISQUESTION integer, " + "ISPENDING integer, " + "ISPUBSUB integer, "
            + "ISHIGHLIGHTED integer, " + "DOMAINID TEXT, " + "ISACKED integer, " + "STATUS integer, "
            + "QUESTIONID integer, " + "SERVER_MESSAGE_ID TEXT, " + "USER_TYPE integer)";

    // table chat create statement
    private String CREATE_TABLE_CHATS = "CREATE TABLE CHATS(_id integer primary key autoincrement, "
            + "PARTICIPANT TEXT, " + "LAST_MESSAGE TEXT, " + "LAST_MESSAGE_TIME INTEGER, " + "UNREAD INTEGER, "
            + "NICKNAME TEXT, " + "IMAGE TEXT, " + "FROM_USER TEXT, " + "TO_USER TEXT, " + "MESSAGE_ID TEXT, "
            + "STATUS integer, "+"DOMAINID TEXT, "+"SERVER_MESSAGE_ID TEXT, " + "LAST_SENDER_NAME TEXT, " + "USER_TYPE integer, "
            + "IS_USERGROUP INTEGER DEFAULT 0," + "BLOCKED integer)";

    // table media create statement
    private String CREATE_TABLE_MEDIA = "CREATE TABLE MEDIA(_id integer primary key autoincrement, "
            + "PARTICIPANT TEXT, " + "MEDIA_TIME INTEGER, " + "MEDIA_TYPE INTEGER, " + "MEDIA_PATH TEXT, "
            + "MESSAGE_ID TEXT)";

    // table groups create statement
    private String CREATE_TABLE_GROUPS = "CREATE TABLE GROUPS(_id integer primary key autoincrement, "
            + "GROUP_ID TEXT, " + "GROUP_NAME TEXT, " + "GROUP_SUBSCRIBED INTEGER, " + "PARTICIPANT TEXT, "
            + "CATEGORY_ID TEXT, " + "CATEGORY_NAME TEXT, " + "COLOR TEXT, " + "MESSAGE TEXT, " + "SHORTCODE TEXT, "
            + "DOMAINID TEXT, " + "IMAGE TEXT, " + "ISFREE INTEGER, " + "UNSUBSCRIBEMESSAGE TEXT, " + "RELATED_FEATURE TEXT, "
            + "EXPIRYDATE TEXT, " + "TOBERENEWED INTEGER, " + "INFOURL TEXT)";

    // table messages create statement
    private String CREATE_TABLE_GROUP_MESSAGES = "CREATE TABLE GROUP_MESSAGES(_id integer primary key autoincrement, "
            + "FROM_USER TEXT, " + "TO_USER TEXT, " + "TIME_CREATED INTEGER, " + "MESSAGE TEXT, "
            + "MESSAGE_TYPE integer, " + "GROUP_ID TEXT, " + "DOMAINID TEXT, " + "EXTRA1 TEXT, " + "EXTRA2 TEXT, "
            + "STATUS integer)";

    //table corporate users create statement
    private String CREATE_TABLE_CORPORATE_USERS = "CREATE TABLE CORPORATE_USERS(_id integer primary key autoincrement, "
            + "UID TEXT, " + "USERID TEXT, " + "USERID_HAF TEXT, " + "PASSWORD TEXT, "
            + "REGISTERED TEXT, " + "ISOWNERinteger DEFAULT 0, " + "NAME TEXT, " + "PHONE TEXT, "
            + "NICKNAME TEXT, " + "GENDER TEXT, " + "REGION TEXT, " + "REGION_NAME TEXT, "
            + "BIRTHDATE TEXT, " + "AVATAR_URL TEXT, " + "AVATAR_THUMB_URL TEXT, "
            + "AGE TEXT, " + "COMPANY TEXT, " + "COMPANY_ID TEXT, " + "AUTHENTICATION_CODE TEXT, "
            + "ACCOUNT_STATUS TEXT, " + "SUBSCRIPTION_EXPIRED integer, " + "DOMAINID TEXT, "
            + "RELATED_FEATURE TEXT, " + "ADMIN_JID TEXT, " + "WAITING_FORPIN integer, "
            + "TOBE_RENEWED integer " + ")";

    //table user group chat participants create statement
    private String CREATE_TABLE_USERGROUP_CHAT_PARTICIPANTS = "CREATE TABLE USERGROUP_CHAT_PARTICIPANTS(_id integer primary key autoincrement, "
            + "PARTICIPANT TEXT, "
            + "FROM_USER TEXT, "
            + "AFFILIATION TEXT "
            + ")";

    /**
     * The first call builds the helper and later calls return that same object, ignoring their
     * context argument. Building it does not open the database file.
     */
    public static DB getInstance(Context context) {
        if (instance == null) {
            instance = new DB(context);
        }
        return instance;
    }

    /**
     * Private so that instances come only from getInstance; super stores the name and version, and
     * the file is opened later on the first database request.
     */
    private DB(Context context) {
        super(context, NAME, null, VERSION);
        mContext = context;
    }

    /**
     * Runs only when the database file does not yet exist, so a fresh install gets all seven
     * tables in their current shape directly and never passes through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_CHAT_MESSAGES);
        db.execSQL(CREATE_TABLE_CHATS);
        db.execSQL(CREATE_TABLE_MEDIA);
        db.execSQL(CREATE_TABLE_GROUPS);
        db.execSQL(CREATE_TABLE_GROUP_MESSAGES);
        db.execSQL(CREATE_TABLE_USERGROUP_CHAT_PARTICIPANTS);
        db.execSQL(CREATE_TABLE_CORPORATE_USERS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each case falls through to the next until it reaches a break, so older versions collect
        // every later change up to the current version. An oldVersion with no case reaches the
        // default, which throws.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
                // Versions 1 to 4 gain the two GROUPS columns first and then run every later step.
                // For example, oldVersion 3 runs these two ALTERs, then INFOURL, IS_USERGROUP,
                // BLOCKED, the participants table and the rebuild in case 10 and 11.
                db.execSQL("ALTER TABLE " + TABLE_GROUPS + " ADD COLUMN " + COLUMN_EXPIRY_DATE + " TEXT");
                db.execSQL("ALTER TABLE " + TABLE_GROUPS + " ADD COLUMN " + COLUMN_TOBERENEWED + " INTEGER");
            case 5:
                db.execSQL("ALTER TABLE " + TABLE_GROUPS + " ADD COLUMN " + COLUMN_INFOURL + " TEXT");
                // Version 5 and version 6 databases both get IS_USERGROUP through case 6.
            case 6:
                // The default 0 fills existing chat rows, so they pass getChatList's IS_USERGROUP
                // IS NOT NULL filter after the upgrade.
                db.execSQL("ALTER TABLE " + TABLE_CHATS + " ADD COLUMN " + COLUMN_IS_USERGROUP + " INTEGER DEFAULT 0");
            case 7:
                // Existing rows receive 0 from the default, which keeps them visible to
                // getChatList, whose filter requires BLOCKED IS NOT NULL and BLOCKED = 0.
                db.execSQL("ALTER TABLE " + TABLE_CHATS + " ADD COLUMN " + COLUMN_BLOCKED + " integer DEFAULT 0");
            case 8:
                // A version 8 database gets the participants table created here and then, falling
                // into case 9, dropped and created again, so it ends up empty either way.
                db.execSQL(CREATE_TABLE_USERGROUP_CHAT_PARTICIPANTS);
            case 9:
                // DROP IF EXISTS lets this step run whether or not the table was created by case 8
                // above.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERGROUP_CHAT_PARTICIPANTS);
                db.execSQL(CREATE_TABLE_USERGROUP_CHAT_PARTICIPANTS);
            case 10:
            // oldVersion 11 equals the current VERSION, so the helper never calls onUpgrade with
            // it; this case only runs once VERSION is raised above 11.
            case 11:
                // Both tables are dropped and rebuilt from the current CREATE statements, so their
                // rows are discarded on every upgrade that reaches this point.
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERGROUP_CHAT_PARTICIPANTS);
                db.execSQL(CREATE_TABLE_USERGROUP_CHAT_PARTICIPANTS);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_CORPORATE_USERS);
                db.execSQL(CREATE_TABLE_CORPORATE_USERS);
                break;
            default:
                // This is reached for an oldVersion with no case. The message reports
                // newVersion, but the switch is on oldVersion.
                throw new IllegalStateException("onUpgrade() with unknown newVersion" + newVersion);
        }
    }

    // check if a user is blocked
    public boolean isUserBlocked(String participant) {
        // Looks up the chat rows for the participant in every domain, newest LAST_MESSAGE_TIME
        // first, and reads BLOCKED from the first one only. With no chat row the result is false,
        // and only the exact value 1 counts as blocked; 0 or any other number is treated as not
        // blocked.
        SQLiteDatabase database = this.getWritableDatabase();
        String query = COLUMN_PARTICIPANT + " = ?";
        Cursor cursor = database.query(TABLE_CHATS, new String[]{COLUMN_ID, COLUMN_PARTICIPANT, COLUMN_BLOCKED},
                query, new String[]{String.valueOf(participant)}, null, null, COLUMN_LAST_MESSAGE_TIME + " DESC");
        boolean blocked = false;
        if (cursor.moveToFirst()) {
            if (cursor.getInt(cursor.getColumnIndex(COLUMN_BLOCKED)) == 1) {
                blocked = true;
            } else {
                blocked = false;
            }
        }
        cursor.close();
        return blocked;
    }

    // get the latest user messages according to participant, at most limit rows
    public Cursor getChatMessages(String participant, int limit, String domainID) {

        // Returns the newest messages first, capped at limit rows, leaving out rows whose
        // MESSAGE_TYPE is 9. The participant must be non-null because equals is called on it, and
        // limit is pasted into the SQL text rather than bound.
        String FETCH_CHAT_MESSAGES_QUERY;
        String[] selectionArgs;
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "getChatMessages, participant: " + participant);
        Domain d = DomainManager.getActiveDomain();
        // The domain filter is added only when DomainManager has an active domain, and it then
        // compares against the domainID argument, not against that active domain's id.
        if (d != null) {

            // Bot messages are ordered by QUESTIONID, then by _id, so a question and its answers
            // stay together. With rows _id 10 (question 10), 11 (question 11) and 12 (answer,
            // question 10), the order is 11, 12, 10.
            if (participant.equals("bot@chat.example")) {
                FETCH_CHAT_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                        " " + COLUMN_PARTICIPANT + " = ?" + " AND" + " " +
                        COLUMN_DOMAINID + " = ? AND " + COLUMN_MESSAGE_TYPE + " <> '9' ORDER BY "
                        + COLUMN_QUESTIONID + " DESC, " + COLUMN_ID + " DESC" + " LIMIT " + limit;
            } else {
                FETCH_CHAT_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                        " " + COLUMN_PARTICIPANT + " = ?" + " AND" + " " +
                        COLUMN_DOMAINID + " = ? AND " + COLUMN_MESSAGE_TYPE + " <> '9' ORDER BY "
                        + COLUMN_ID + " DESC" + " LIMIT " + limit;
            }
            // String.valueOf turns a null domainID into the text "null", which then only matches
            // rows that store that text.
            selectionArgs = new String[]{String.valueOf(participant), String.valueOf(domainID)};

        } else {
            FETCH_CHAT_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                    " " + COLUMN_PARTICIPANT + " = ? AND " + COLUMN_MESSAGE_TYPE + " <> '9' ORDER BY "
                    + COLUMN_ID + " DESC" + " LIMIT " + limit;
            selectionArgs = new String[]{String.valueOf(participant)};
        }
        return getWritableDatabase().rawQuery(FETCH_CHAT_MESSAGES_QUERY, selectionArgs);
    }

    /**
     * Returns every CHATS row for the jid across all domains; the caller owns the cursor and must
     * close it.
     */
    public Cursor getParticipant(String Jid) {
        String FETCH_PARTICIPANT = "SELECT * FROM " + TABLE_CHATS + " WHERE " +
                " " + COLUMN_PARTICIPANT + " = ? ";
        return getWritableDatabase().rawQuery(FETCH_PARTICIPANT, new String[]{String.valueOf(Jid)});
    }

    public Cursor getUnreadChatMessages(int limit) {
        // Unread rows are joined to their chat row on participant and domain, so a message with no
        // chat row in the same domain is not returned. Type 8 rows are skipped, and the oldest
        // rows come first, up to limit rows.
        String FETCH_CHAT_MESSAGES_QUERY = "SELECT " + TABLE_CHAT_MESSAGES + "." + COLUMN_ID + ", "
                + TABLE_CHAT_MESSAGES + "." + COLUMN_PARTICIPANT + ", " + TABLE_CHAT_MESSAGES + "."
                + COLUMN_TIME_CREATED + ", " + TABLE_CHAT_MESSAGES + "." + COLUMN_MESSAGE + ", " + TABLE_CHAT_MESSAGES
                + "." + COLUMN_MESSAGE_TYPE + ", " + TABLE_CHAT_MESSAGES + "." + COLUMN_EXTRA2 + ", " + TABLE_CHAT_MESSAGES
                + "." + COLUMN_SERVER_MESSAGE_ID + ", " + TABLE_CHAT_MESSAGES + "." + COLUMN_NICKNAME + ", " + TABLE_CHATS
                + "." + COLUMN_IS_USERGROUP + ", " + TABLE_CHATS + "." + COLUMN_FROM + ", " + TABLE_CHATS + "." + COLUMN_DOMAINID + " FROM " + TABLE_CHAT_MESSAGES + " INNER JOIN "
                + TABLE_CHATS + " ON " + TABLE_CHAT_MESSAGES + "." + COLUMN_PARTICIPANT + " = " + TABLE_CHATS + "."
                + COLUMN_PARTICIPANT + " AND " + TABLE_CHAT_MESSAGES + "." + COLUMN_DOMAINID + " = " + TABLE_CHATS
                + "." + COLUMN_DOMAINID + " WHERE " + COLUMN_READ + " = 0 " + " AND "+ TABLE_CHAT_MESSAGES + "." + COLUMN_MESSAGE_TYPE + " != 8"
                + " ORDER BY " + TABLE_CHAT_MESSAGES + "." + COLUMN_ID + " ASC" + " LIMIT " + limit;
        return getWritableDatabase().rawQuery(FETCH_CHAT_MESSAGES_QUERY, null);
    }

    /**
     * Picks every message whose STATUS is SENT_FAILED, in any chat or domain; resetSendingStatus
     * and resetUnsentStatus move SENDING and UNSENT rows into that status.
     */
    public Cursor getUnsentChatMessages() {
        return getWritableDatabase().query(TABLE_CHAT_MESSAGES, new String[] { COLUMN_ID, COLUMN_PARTICIPANT,
                COLUMN_MESSAGE, COLUMN_TIME_CREATED, COLUMN_MESSAGE_TYPE + " != 8", COLUMN_EXTRA1, COLUMN_EXTRA2,
                COLUMN_MESSAGE_STATUS, COLUMN_SERVER_MESSAGE_ID },
                COLUMN_MESSAGE_STATUS + " = " + STATUS_SENT_FAILED, null, null, null, null);
    }

    public Cursor getChatList() {
        // With no active domain, the id "0" is used, so only chats stored under domain "0" are
        // listed.
        Domain d = DomainManager.getActiveDomain();
        String currentDomainID = d != null ? d.getId(): "0";
        // The inner join on CHATS.MESSAGE_ID means a chat is listed only once a message _id has
        // been written into that column. addChat leaves MESSAGE_ID unset and LAST_MESSAGE empty,
        // so a new chat stays hidden until updateChat records a message for it. Chats without a
        // nickname, blocked chats and the bot's chat are also left out, and the rest are sorted by
        // newest LAST_MESSAGE_TIME.
        String FETCH_CHATS_QUERY = "SELECT " + TABLE_CHATS + "." + COLUMN_ID + ", " + TABLE_CHATS + "."
                + COLUMN_PARTICIPANT + ", " + TABLE_CHATS + "." + COLUMN_LAST_MESSAGE + ", " + TABLE_CHATS + "."
                + COLUMN_LAST_MESSAGE_TIME + ", " + TABLE_CHATS + "." + COLUMN_UNREAD + ", " + TABLE_CHATS + "."
                + COLUMN_NICKNAME + ", " + TABLE_CHATS + "." + COLUMN_FROM + ", " + TABLE_CHATS + "." + COLUMN_MESSAGE_STATUS + ", " + TABLE_CHATS
                + "." + COLUMN_IMAGE + ", " + TABLE_CHATS + "." + COLUMN_USER_TYPE + ", " + TABLE_CHATS + "."
                + COLUMN_IS_USERGROUP + ", " + TABLE_CHATS + "." + COLUMN_BLOCKED + ", " + TABLE_CHATS + "."
                + COLUMN_LAST_SENDER_NAME + ", " + TABLE_CHATS + "." + COLUMN_DOMAINID + ", " + TABLE_CHAT_MESSAGES + "."
                + COLUMN_MESSAGE_TYPE + " FROM " + TABLE_CHATS + " INNER JOIN " + TABLE_CHAT_MESSAGES + " ON "
                + TABLE_CHATS + "." + COLUMN_MESSAGE_ID + " = " + TABLE_CHAT_MESSAGES + "." + COLUMN_ID + " WHERE "
                + TABLE_CHATS + "." + COLUMN_IS_USERGROUP + " IS NOT NULL" + " AND "
                + TABLE_CHATS + "." + COLUMN_BLOCKED + " IS NOT NULL" + " AND "
                + TABLE_CHATS + "." + COLUMN_NICKNAME + " IS NOT NULL" + " AND LENGTH(" + TABLE_CHATS + "." + COLUMN_NICKNAME + ") " + "> 0 AND LENGTH(" + TABLE_CHATS + "." + COLUMN_LAST_MESSAGE
                + ") > 0 AND " + TABLE_CHATS + "."+ COLUMN_BLOCKED +" = 0 "
                + " AND "+ TABLE_CHATS + "." + COLUMN_DOMAINID + " = ? "
                + " AND " + TABLE_CHATS + "."
                + COLUMN_PARTICIPANT + " <> 'bot@chat.example' "
                + " ORDER BY "
                + TABLE_CHATS + "." + COLUMN_LAST_MESSAGE_TIME + " DESC";
        return getWritableDatabase().rawQuery(FETCH_CHATS_QUERY, new String[]{String.valueOf(currentDomainID)});
    }

    /**
     * Same filters as getChatList, but it also matches NICKNAME against the constraint, which
     * SQLite's LIKE does case-insensitively for ASCII letters. The projection lists DOMAINID
     * third, unlike the no-argument version, so callers should find columns with getColumnIndex
     * rather than by position.
     */
    public Cursor getChatList(CharSequence constraint) {
        Domain d = DomainManager.getActiveDomain();
        String currentDomainID = d != null ? d.getId(): "0";
        String FETCH_CHATS_QUERY = "SELECT " + TABLE_CHATS + "." + COLUMN_ID + ", " + TABLE_CHATS + "."
                + COLUMN_PARTICIPANT + ", " + TABLE_CHATS + "." + COLUMN_DOMAINID + ", " + TABLE_CHATS + "."
                + COLUMN_LAST_MESSAGE + ", " + TABLE_CHATS + "." + COLUMN_LAST_MESSAGE_TIME + ", " + TABLE_CHATS + "."
                + COLUMN_UNREAD + ", " + TABLE_CHATS + "." + COLUMN_NICKNAME + ", " + TABLE_CHATS + "." + COLUMN_FROM + ", " + TABLE_CHATS + "." + COLUMN_MESSAGE_STATUS + ", " + TABLE_CHATS
                + "." + COLUMN_IMAGE + ", " + TABLE_CHATS + "." + COLUMN_USER_TYPE + ", " + TABLE_CHATS + "."
                + COLUMN_IS_USERGROUP + ", " + TABLE_CHATS + "." + COLUMN_BLOCKED + ", " + TABLE_CHATS + "."
                + COLUMN_LAST_SENDER_NAME + ", " + TABLE_CHAT_MESSAGES + "."
                + COLUMN_MESSAGE_TYPE + " FROM " + TABLE_CHATS + " INNER JOIN " + TABLE_CHAT_MESSAGES + " ON "
                + TABLE_CHATS + "." + COLUMN_MESSAGE_ID + " = " + TABLE_CHAT_MESSAGES + "." + COLUMN_ID + " WHERE "
                + TABLE_CHATS + "." + COLUMN_IS_USERGROUP + " IS NOT NULL" + " AND "
                + TABLE_CHATS + "." + COLUMN_BLOCKED + " IS NOT NULL" + " AND "
                + TABLE_CHATS + "." + COLUMN_NICKNAME + " IS NOT NULL" + " AND LENGTH(" + TABLE_CHATS + "." + COLUMN_NICKNAME + ") " + "> 0 AND " + TABLE_CHATS + "." + COLUMN_NICKNAME + " like ?" + " AND LENGTH(" + TABLE_CHATS + "." + COLUMN_LAST_MESSAGE
                + ") > 0 AND "+ TABLE_CHATS + "."+ COLUMN_BLOCKED +" = 0 "
                + " AND "+ TABLE_CHATS + "." + COLUMN_DOMAINID + " = ? "
                + " AND " + TABLE_CHATS + "."
                + COLUMN_PARTICIPANT + " <> 'bot@chat.example' "
                + " ORDER BY "
                + TABLE_CHATS + "." + COLUMN_LAST_MESSAGE_TIME + " DESC";
        // The constraint is bound as a parameter but wrapped in %, so it matches anywhere in the
        // nickname; a % or _ typed inside it still acts as a wildcard. A null constraint becomes
        // the text "null" through concatenation.
        return getWritableDatabase().rawQuery(FETCH_CHATS_QUERY,
                new String[]{"%" + constraint + "%", String.valueOf(currentDomainID)});
    }

    /**
     * Updates the nickname and image of every CHATS row whose participant equals the user's id, in
     * all domains; the NICKNAME stored on individual messages is not changed.
     */
    public void updateUserNameAndAvatar(User user, String nickname, String avatarURL) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        //holds userId
        String whereClause = COLUMN_PARTICIPANT + " = ?";
        /*
         * update chat tables
         */
        args.put(COLUMN_NICKNAME, nickname);
        args.put(COLUMN_IMAGE, avatarURL);
        db.update(TABLE_CHATS, args, whereClause, new String[]{String.valueOf(user.getUserId())});
    }

    /**
     * Returns the same three columns as getNickNameFromJID, for all domains; the caller must close
     * the cursor.
     */
    public Cursor getUserNameAndAvatar(String Participant) {
        SQLiteDatabase database = this.getWritableDatabase();
        String query = COLUMN_PARTICIPANT + " = ?";
        Cursor userNameAndAvatar = database.query(TABLE_CHATS, new String[]{COLUMN_PARTICIPANT, COLUMN_NICKNAME, COLUMN_IMAGE} ,query, new String[]{String.valueOf(Participant)}, null, null, null);
        return userNameAndAvatar;
    }


    /**
     * Inserts one row per call with no check for an existing pair, so calling it twice with the
     * same member and group stores two rows.
     */
    public void addChatParticipants(String userJId, String affiliation, String groupJid) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_FROM, groupJid); // group jid
        values.put(COLUMN_PARTICIPANT, userJId); // participant jid
        values.put(COLUMN_AFFILIATION, affiliation); // affiliation
        db.insert(TABLE_USERGROUP_CHAT_PARTICIPANTS, null, values);
    }

    /**
     * Unlike the six-argument overload, this one checks for an existing chat by participant alone,
     * so a chat row in any domain prevents the insert. The participants map is read only when a
     * new row is inserted, so it must then be non-null.
     */
    public void addChat(String participant, String domainID, String nickname, String imageUrl, int userType, int is_usergroup, HashMap<String, String> participants) {
        SQLiteDatabase db = getWritableDatabase();
        // The resource after "/" is cut off before the existence check, so a full jid such as
        // "a@b/res" is looked up and stored as "a@b".
        if (participant.contains("/"))
            participant = participant.split("/")[0];
        Cursor cursor = db.query(TABLE_CHATS, new String[] { COLUMN_ID, COLUMN_PARTICIPANT }, COLUMN_PARTICIPANT + " = ?", new String[]{String.valueOf(participant)}, null, null, null, null);
        if (!cursor.moveToFirst()) {
            ContentValues args = new ContentValues();
            args.put(COLUMN_IMAGE, imageUrl);
            args.put(COLUMN_NICKNAME, nickname);
            args.put(COLUMN_PARTICIPANT, participant);
            args.put(COLUMN_LAST_MESSAGE, "");
            // The creation time in milliseconds is stored as text; the column's INTEGER affinity
            // stores it as a number, which keeps the ORDER BY on this column numeric.
            args.put(COLUMN_LAST_MESSAGE_TIME, "" +Calendar.getInstance().getTimeInMillis());
            args.put(COLUMN_UNREAD, 0);
            args.put(COLUMN_MESSAGE_STATUS, 0);
            args.put(COLUMN_USER_TYPE, userType);
            args.put(COLUMN_IS_USERGROUP, is_usergroup);
            args.put(COLUMN_BLOCKED, 0);
            args.put(COLUMN_DOMAINID, domainID);
            db.insert(TABLE_CHATS, null, args);
            if (!participants.isEmpty()) {
                // Each entry maps a member jid to its affiliation and becomes one
                // USERGROUP_CHAT_PARTICIPANTS row.
                Iterator iterator = participants.entrySet().iterator();
                String jId;
                String affiliation;
                while (iterator.hasNext()) {
                    Map.Entry mapEntry = (Map.Entry) iterator.next();
                    // Entries are removed while iterating, so the caller's map is empty after a
                    // new chat has been created; it is left untouched when the chat already
                    // existed.
                    iterator.remove();
                    jId = (String) mapEntry.getKey();
                    affiliation = (String) mapEntry.getValue();
                    // The participant jid, already stripped of its resource, is stored as the
                    // group jid of each member row.
                    addChatParticipants(jId, affiliation, participant);
                }
            }
        }
        cursor.close();
    }

    /**
     * This matches on both participant and domain, so the same participant can have one chat row
     * per domain. The resource part is stripped before the lookup.
     */
    public void addChat(String participant, String domainID, String nickname, String imageUrl, int userType, int is_usergroup) {
        // Logs the participant before any stripping, so the log shows the full jid with its
        // resource.
        Log.d("CHAT_BUG", "Adding chat for: "+participant);
        SQLiteDatabase db = getWritableDatabase();
        if (participant.contains("/"))
            participant = participant.split("/")[0];
        Cursor cursor = db.query(TABLE_CHATS, new String[] { COLUMN_ID, COLUMN_PARTICIPANT, COLUMN_DOMAINID }, COLUMN_PARTICIPANT + " = ? AND " + COLUMN_DOMAINID + " = ?", new String[]{String.valueOf(participant), String.valueOf(domainID)}, null, null, null, null);
        if (!cursor.moveToFirst()) {
            ContentValues args = new ContentValues();
            args.put(COLUMN_IMAGE, imageUrl);
            args.put(COLUMN_NICKNAME, nickname);
            args.put(COLUMN_DOMAINID, domainID);
            args.put(COLUMN_PARTICIPANT, participant);
            // The empty LAST_MESSAGE and the missing MESSAGE_ID keep this new row out of
            // getChatList until updateChat fills them in for a first message.
            args.put(COLUMN_LAST_MESSAGE, "");
            args.put(COLUMN_LAST_MESSAGE_TIME, "" +Calendar.getInstance().getTimeInMillis());
            args.put(COLUMN_UNREAD, 0);
            args.put(COLUMN_MESSAGE_STATUS, 0);
            args.put(COLUMN_USER_TYPE, userType);
            args.put(COLUMN_IS_USERGROUP, is_usergroup);
            args.put(COLUMN_BLOCKED, 0);
            db.insert(TABLE_CHATS, null, args);
        }
        cursor.close();
    }

    /**
     * Removes the chat row and all its messages for that participant in that domain; MEDIA rows
     * and group member rows are not touched.
     */
    public void deleteChat(String participant, String domainID) {
        SQLiteDatabase db = getWritableDatabase();
        String[] whereArgs = new String[]{String.valueOf(participant), String.valueOf(domainID)};
        db.delete(TABLE_CHATS, COLUMN_PARTICIPANT + " = ? AND " + COLUMN_DOMAINID + " = ?", whereArgs);
        db.delete(TABLE_CHAT_MESSAGES, COLUMN_PARTICIPANT + " = ? AND " + COLUMN_DOMAINID + " = ?", whereArgs);
    }

    /**
     * The same string is matched against both the server id and the row _id. For example, "42"
     * deletes the row with _id 42 and any row whose SERVER_MESSAGE_ID is "42".
     */
    public void deleteMessage(String messageId) {
        SQLiteDatabase db = getReadableDatabase();
        db.delete(TABLE_CHAT_MESSAGES, COLUMN_SERVER_MESSAGE_ID + " = ? OR " + COLUMN_ID  + " = ?",
                new String[]{String.valueOf(messageId), String.valueOf(messageId)});
    }

    /**
     * Inserts the message, fills in a QUESTIONID and a message id when they are missing, and then
     * calls updateChat, which also raises the unread counter. The returned row id is -1 if the
     * insert fails, in which case the QUESTIONID update matches nothing and the message id may
     * become "-1".
     */
    public long addMessage(String participant, FooMessage message) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "addMessage");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        args.put(COLUMN_PARTICIPANT, participant);
        // A missing timestamp is replaced by the current time in milliseconds, the same fallback
        // updateChat uses, so the message row and the chat row record the same kind of value.
        args.put(COLUMN_TIME_CREATED, message.getTimestamp() != null ? message.getTimestamp():"" +Calendar.getInstance().getTimeInMillis());
        args.put(COLUMN_MESSAGE, message.getBody());
        args.put(COLUMN_FROM, message.getFrom());
        args.put(COLUMN_NICKNAME, message.getSenderName());
        args.put(COLUMN_TO, message.getTo());
        args.put(COLUMN_READ, message.getRead());
        args.put(COLUMN_SERVER_MESSAGE_ID, message.getStanzaId());
        args.put(COLUMN_DOMAINID, message.getDomainId());
        // The five boolean flags are stored as 1 or 0 in INTEGER columns.
        args.put(COLUMN_ISQUESTION, message.isQuestion() ? 1 : 0);
        args.put(COLUMN_ISPENDING, message.isPending() ? 1 : 0);
        args.put(COLUMN_ISACKED, message.isAcked() ? 1 : 0);
        args.put(COLUMN_ISHIGHLIGHTED, message.isHighlighted() ? 1 : 0);
        args.put(COLUMN_ISPUBSUB, message.isPubsub() ? 1 : 0);
        boolean generateQuestionID = true;

        // A question id that is not a number makes Integer.parseInt throw before anything is
        // inserted.
        if (message.getQuestionId() != null) {
            generateQuestionID = false;
            args.put(COLUMN_QUESTIONID, Integer.parseInt(message.getQuestionId()));
        }

        args.put(COLUMN_MESSAGE_STATUS, message.getMessagestatus());
        args.put(COLUMN_MESSAGE_TYPE, message.getMessagetype());
        args.put(COLUMN_EXTRA1, message.getExtra1());
        args.put(COLUMN_EXTRA2, message.getExtra2());
        args.put(COLUMN_USER_TYPE, message.getUsertype());
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "addMessage, body: " + message.getBody() + ", status: "
                + message.getMessagestatus() + ", acked: " + message.isAcked() + ", read: " + message.getRead());
        long index =db.insert(TABLE_CHAT_MESSAGES, null, args);

        // bot messages without a question id use their own row id
        if (generateQuestionID) {
            // contains also matches a sender jid that carries a resource after the bot's address.
            // Messages from anyone else keep a null QUESTIONID.
            if (message.getFrom() != null && (message.getFrom().contains("bot@chat.example"))) {
                ContentValues updated_args = new ContentValues();
                updated_args.put(COLUMN_QUESTIONID, index);
                // The row id is quoted as text here; the INTEGER affinity of _id makes the
                // comparison with the number match.
                String updateWhereClause = COLUMN_ID + " = '" + index + "'";
                db.update(TABLE_CHAT_MESSAGES, updated_args, updateWhereClause, null);

            }
        }
        // a message id that is not numeric is replaced by the row id
        try {
            // Integer.parseInt also throws for a null id, so a null id is replaced as well. This
            // must happen before updateChat, which copies the message id into CHATS.MESSAGE_ID,
            // where getChatList joins it against _id.
            Integer.parseInt(message.getMessageid());
        } catch (Exception e) {
            message.setMessageid("" + index);
        }

        updateChat(participant, message);
        return index;
    }

    /**
     * Overwrites the MESSAGE column with the local file path, so the body text is replaced, and
     * sets the status to DOWNLOADED for the row with this _id.
     */
    public void updateImageDownloaded(String messageid, String imagePath) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = COLUMN_ID + " = ?";
        ContentValues args = new ContentValues();
        args.put(COLUMN_MESSAGE, imagePath);
        args.put(COLUMN_MESSAGE_STATUS, STATUS_DOWNLOADED);
        db.update(TABLE_CHAT_MESSAGES, args, whereClause, new String[]{String.valueOf(messageid)});
    }

    /**
     * The same id is used as CHATS.MESSAGE_ID and as CHAT_MESSAGES._id, so the chat row only
     * changes when this message is still that chat's latest one.
     */
    public void updateMessageStatus(String messageid, int status) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "updateMessageStatus, messageid: "
                + messageid + " status " + status);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_MESSAGE_ID + " = ?";
        args.put(COLUMN_MESSAGE_STATUS, status);
        db.update(TABLE_CHATS, args, whereClause, new String[]{String.valueOf(messageid)});

        ContentValues new_args = new ContentValues();
        String new_whereClause = COLUMN_ID + " = ?";
        new_args.put(COLUMN_MESSAGE_STATUS, status);
        db.update(TABLE_CHAT_MESSAGES, new_args, new_whereClause, new String[]{String.valueOf(messageid)});
    }

    /**
     * Expects a row with this _id to exist; with no match the cursor stays before the first row
     * and the getInt call throws.
     */
    public Integer getMessageStatusByColumnId(String messageid){
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_CHAT_MESSAGES, new String[] { COLUMN_ID, COLUMN_MESSAGE_STATUS }, COLUMN_ID + " = ?", new String[]{String.valueOf(messageid)}, null, null, null);
        cursor.moveToFirst();
        Integer status = cursor.getInt(cursor.getColumnIndex(COLUMN_MESSAGE_STATUS));
        cursor.close();
        return status;
    }

    /**
     * Only the message row changes; the chat's LAST_MESSAGE_TIME keeps its old value, so the chat
     * list order does not move.
     */
    public void updateMessageTime(String columnID, String timeCreated) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "updateMessageTime, columnId: " + columnID);
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = COLUMN_ID + " = ?";
        ContentValues args = new ContentValues();
        args.put(COLUMN_TIME_CREATED, timeCreated);
        db.update(TABLE_CHAT_MESSAGES, args, whereClause, new String[]{String.valueOf(columnID)});
    }

    /**
     * Both extras are written together for the row with this _id; a null argument stores NULL in
     * that column.
     */
    public void updateMessageExtra1Extra2(String messageid, String extra1, String extra2) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = COLUMN_ID + " = ?";
        ContentValues args = new ContentValues();
        args.put(COLUMN_EXTRA1, extra1);
        args.put(COLUMN_EXTRA2, extra2);
        db.update(TABLE_CHAT_MESSAGES, args, whereClause, new String[]{String.valueOf(messageid)});
    }

    /**
     * Same as updateMessageExtra1Extra2, but leaves EXTRA2 unchanged.
     */
    public void updateMessageExtra1(String messageid, String extra1) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = COLUMN_ID + " = ?";
        ContentValues args = new ContentValues();
        args.put(COLUMN_EXTRA1, extra1);
        db.update(TABLE_CHAT_MESSAGES, args, whereClause, new String[]{String.valueOf(messageid)});
    }

    /**
     * Copies the server id onto the chat row whose latest message has this _id and onto the
     * message itself, so that the later sent, delivered and read calls, which match on
     * SERVER_MESSAGE_ID, can find both rows.
     */
    public void updateMessageServerID(String messageid, String serverid) {
        SQLiteDatabase db = getWritableDatabase();
        String whereClause = COLUMN_MESSAGE_ID + " = ?";
        ContentValues args = new ContentValues();
        args.put(COLUMN_SERVER_MESSAGE_ID, serverid);
        db.update(TABLE_CHATS, args, whereClause, new String[]{String.valueOf(messageid)});

        String new_whereClause = COLUMN_ID + " = ?";
        ContentValues new_args = new ContentValues();
        new_args.put(COLUMN_SERVER_MESSAGE_ID, serverid);
        db.update(TABLE_CHAT_MESSAGES, new_args, new_whereClause, new String[]{String.valueOf(messageid)});
    }

    /**
     * Calls updateChat first, so the chat row gets DELIVERED with no condition, while the message
     * row is skipped if it is already READ, which keeps a late delivery receipt from overwriting a
     * read one.
     */
    public void updateMessageDelivered(String participant, String serverID) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "DB, message DELIVERED, participant: "
                + participant + " server id " + serverID);
        updateChat(participant, serverID, STATUS_DELIVERED);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND "
                + COLUMN_SERVER_MESSAGE_ID + " = ?" + " AND " + COLUMN_MESSAGE_STATUS
                + " != " + STATUS_READ;
        args.put(COLUMN_MESSAGE_STATUS, STATUS_DELIVERED);
        db.update(TABLE_CHAT_MESSAGES, args, whereClause,
                new String[]{String.valueOf(participant), String.valueOf(serverID)});
    }

    /**
     * Sets STATUS_READ on the chat row and on the matching message rows; index is the number of
     * message rows changed, 0 when no row has this server id.
     */
    public void updateMessageRead(String participant, String serverID) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "DB, updateMessageRead called, participant: "
                + participant + ", server id: " + serverID);
        updateChat(participant, serverID, STATUS_READ);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND "
                + COLUMN_SERVER_MESSAGE_ID + " = ?";
        args.put(COLUMN_MESSAGE_STATUS, STATUS_READ);
        int index = db.update(TABLE_CHAT_MESSAGES, args, whereClause,
                new String[]{String.valueOf(participant), String.valueOf(serverID)});
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "DB, updateMessageRead executed, index=" + index
                + ", participant: " + participant + ", server id: " + serverID);
    }

    /**
     * Only ISACKED changes on the message row, but the chat row's status is set to STATUS_READ
     * through updateChat.
     */
    public void updateMessageAsAcked(String participant, String serverID) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "DB, updateMessageAsAcked called");
        updateChat(participant, serverID, STATUS_READ);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND "
                + COLUMN_SERVER_MESSAGE_ID + " = ?";
        args.put(COLUMN_ISACKED, 1);
        int index = db.update(TABLE_CHAT_MESSAGES, args, whereClause,
                new String[]{String.valueOf(participant), String.valueOf(serverID)});
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "DB, updateMessageAsAcked executed, index="
                + index);
    }

    /**
     * Unlike updateMessageDelivered, this writes SENT whatever the row's current status is.
     */
    public void updateMessageSent(String participant, String serverID) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "updateMessageSent, participant: "
                + participant + ", serverID " + serverID);
        updateChat(participant, serverID, STATUS_SENT);
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND "
                + COLUMN_SERVER_MESSAGE_ID + " = ?";
        args.put(COLUMN_MESSAGE_STATUS, STATUS_SENT);
        db.update(TABLE_CHAT_MESSAGES, args, whereClause,
                new String[]{String.valueOf(participant), String.valueOf(serverID)});
    }

    /**
     * Matching on SERVER_MESSAGE_ID means only a chat whose latest message carries this stanza id
     * changes. For example, after sending A (s1) and then B (s2), the chat row holds s2, so a
     * receipt for s1 updates message A alone.
     */
    public void updateChat(String participant, String serverId, int status) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND " + COLUMN_SERVER_MESSAGE_ID
                + " = ?";
        args.put(COLUMN_MESSAGE_STATUS, status);
        db.update(TABLE_CHATS, args, whereClause, new String[]{String.valueOf(participant), String.valueOf(serverId)});
    }

    /**
     * Looks up by participant in every domain; the caller must close the cursor.
     */
    public Cursor getNickNameFromJID(String jid) {
        SQLiteDatabase database = this.getWritableDatabase();
        String query = COLUMN_PARTICIPANT + " = ?";
        return database.query(TABLE_CHATS, new String[] { COLUMN_PARTICIPANT,
                COLUMN_NICKNAME, COLUMN_IMAGE }, query, new String[]{String.valueOf(jid)}, null, null, null);
    }

    /**
     * Unlike the five-argument addChat, this checks participant and domain together, so a chat
     * stored under another domain returns false.
     */
    public boolean chatExists(String participant, String domainID) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_CHATS, new String[] { COLUMN_ID, COLUMN_PARTICIPANT, COLUMN_MESSAGE_ID }, COLUMN_PARTICIPANT + " = ? AND " + COLUMN_DOMAINID + " = ?", new String[]{String.valueOf(participant), String.valueOf(domainID)}, null, null, null);
        // the chat exists
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }


    /**
     * Searches across all participants and domains; a null id becomes the text "null" and so
     * matches no normal server id.
     */
    public boolean messageExists(String server_message_id) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_CHAT_MESSAGES, new String[] { COLUMN_ID, COLUMN_SERVER_MESSAGE_ID }, COLUMN_SERVER_MESSAGE_ID + " = ?", new String[]{String.valueOf(server_message_id)}, null, null, null);
        // the message exists
        if (cursor.moveToFirst()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Does nothing when the sender is null or equals S.prefs.getUserID(), or when no chat row
     * exists for that participant and domain. The counter rises by one only when the message has a
     * timestamp no older than S.prefs.getLastLoginTime() and S.prefs.checkMessage accepts the
     * body; otherwise the unchanged count is written back.
     */
    public void incrementUnreadMessages(String participant, FooMessage msg) {
        SQLiteDatabase db = getWritableDatabase();
        if (msg.getFrom() == null)
            return;
        if (msg.getFrom().equals(S.prefs.getUserID()))
            return;
        Cursor cursor = db.query(TABLE_CHATS, new String[] { COLUMN_PARTICIPANT, COLUMN_UNREAD, COLUMN_DOMAINID }, COLUMN_PARTICIPANT + " = ? AND " +
                COLUMN_DOMAINID + " = ?", new String[]{String.valueOf(participant), String.valueOf(msg.getDomainId())}, null, null, null);
        if (cursor.moveToFirst()) {
            // Column 1 is UNREAD because of the projection order above; reordering that array
            // changes what this reads.
            int unread = cursor.getInt(1);
            // Long.parseLong throws for a timestamp that is not a whole number, so the timestamp
            // must be milliseconds written as digits.
            if (msg.getTimestamp() != null && Long.parseLong(msg.getTimestamp()) >= S.prefs.getLastLoginTime() &&
                    S.prefs.checkMessage(mContext, msg.getBody())) {
                ++unread;
            }

            ContentValues updateValues = new ContentValues();
            String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND "+COLUMN_DOMAINID+" = ?";
            updateValues.put(COLUMN_UNREAD, unread);
            db.update(TABLE_CHATS, updateValues, whereClause,
                    new String[]{String.valueOf(participant), String.valueOf(msg.getDomainId())});
        }
        cursor.close();
    }

    /**
     * Marks that chat's unread messages READ = 1 and sets the chat's counter to 0, both limited to
     * the given domain.
     */
    public void emptyUnreadMessages(String participant, String domainID) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues updateValues = new ContentValues();
        String whereClause = COLUMN_PARTICIPANT + " = ?" + " AND "+ COLUMN_DOMAINID+" = ?";
        updateValues.put(COLUMN_UNREAD, 0);

        // mark the unread messages of this chat as read
        ContentValues new_updateValues = new ContentValues();
        String new_whereClause = COLUMN_PARTICIPANT + " = ? AND " + COLUMN_READ + " = 0 "
                + " AND "+COLUMN_DOMAINID+" = ?" ;
        new_updateValues.put(COLUMN_READ, 1);
        String[] whereArgs = new String[]{String.valueOf(participant), String.valueOf(domainID)};
        db.update(TABLE_CHAT_MESSAGES, new_updateValues, new_whereClause, whereArgs);
        db.update(TABLE_CHATS, updateValues, whereClause, whereArgs);

    }

    /**
     * Every message still in UPLOADING, in any chat or domain, becomes UPLOAD_FAILED; chat rows
     * keep their status.
     */
    public void resetUploadingStatus() {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "resetUploadingStatus called");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String selectionArgs = COLUMN_MESSAGE_STATUS + " = " + STATUS_UPLOADING;
        args.put(COLUMN_MESSAGE_STATUS, STATUS_UPLOAD_FAILED);
        int index = db.update(TABLE_CHAT_MESSAGES, args, selectionArgs, null);
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "resetUploadingStatus, " + index + " rows updated");
    }

    /**
     * Turns every SENDING message into SENT_FAILED, the status getUnsentChatMessages selects.
     */
    public void resetSendingStatus() {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "resetSendingStatus called");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String selectionArgs = COLUMN_MESSAGE_STATUS + " = " + STATUS_SENDING;
        args.put(COLUMN_MESSAGE_STATUS, STATUS_SENT_FAILED);
        int index = db.update(TABLE_CHAT_MESSAGES, args, selectionArgs, null);
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "resetSendingStatus, " + index + " rows updated");
    }

    /**
     * Same as resetSendingStatus but for UNSENT rows, which also end up in SENT_FAILED.
     */
    public void resetUnsentStatus() {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "resetUnsentStatus called");
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String whereClause = COLUMN_MESSAGE_STATUS + " = " + STATUS_UNSENT;
        args.put(COLUMN_MESSAGE_STATUS, STATUS_SENT_FAILED);
        int index = db.update(TABLE_CHAT_MESSAGES, args, whereClause, null);
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "resetUnsentStatus, " + index + " rows updated");
    }

    /**
     * Renames the chat row whose participant equals the group id, in all domains, and sets its
     * image.
     */
    public void updateGroup(String groupID, String imageUrl, String groupName) {

        SQLiteDatabase db = getWritableDatabase();
        String whereClause = COLUMN_PARTICIPANT + " = ?";

        ContentValues updateValues = new ContentValues();

        updateValues.put(COLUMN_NICKNAME, groupName);
        updateValues.put(COLUMN_IMAGE, imageUrl);
        db.update(TABLE_CHATS, updateValues, whereClause, new String[]{String.valueOf(groupID)});
    }

    // updates the recent chat on received or sent messages
    public void updateChat(String participant, FooMessage message) {
        LogDisplayer.getInstance().displayLogMessage("DatabaseDBDB", "updateChat, participant: " + participant);
        Log.d("RAY_DB","updating chat for: "+participant);
        SQLiteDatabase db = getWritableDatabase();
        incrementUnreadMessages(participant, message);
        String timeCreated = message.getTimestamp() != null ? message.getTimestamp():"" +Calendar.getInstance().getTimeInMillis();
        ContentValues updateValues= new ContentValues();

        String whereClause = COLUMN_PARTICIPANT + " = ?" +" AND " + COLUMN_DOMAINID+" = ?" ;
        // Types 0 and 8 show the body, types 1 to 5 show a single symbol, and any other type
        // leaves LAST_MESSAGE as it was while the other columns are still updated.
        switch (message.getMessagetype()) {
            case 0: // text
                updateValues.put(COLUMN_LAST_MESSAGE, message.getBody());
                break;
            case 1: // image
                // The String(int[], int, int) constructor builds the text from one Unicode code
                // point, which can take two Java chars.
                updateValues.put(COLUMN_LAST_MESSAGE, new String(new int[] { 0x1F4F7 }, 0, 1));
                break;
            case 2: // video
                updateValues.put(COLUMN_LAST_MESSAGE, new String(new int[] { 0x1F3A5 }, 0, 1));
                break;
            case 3: // audio
                updateValues.put(COLUMN_LAST_MESSAGE, new String(new int[] { 0x1F399 }, 0, 1));
                break;
            case 4: // file
                updateValues.put(COLUMN_LAST_MESSAGE, new String(new int[] { 0x1F4CE }, 0, 1));
                break;
            case 5: // location
                updateValues.put(COLUMN_LAST_MESSAGE, new String(new int[] { 0x1F4CD }, 0, 1));
                break;
            case 8:
                updateValues.put(COLUMN_LAST_MESSAGE, message.getBody());
                break;
        }
        updateValues.put(COLUMN_LAST_MESSAGE_TIME, timeCreated);
        updateValues.put(COLUMN_FROM, message.getFrom());
        updateValues.put(COLUMN_TO, message.getTo());
        // After addMessage this is a numeric id, often the new row's _id, which getChatList joins
        // against CHAT_MESSAGES._id.
        updateValues.put(COLUMN_MESSAGE_ID, message.getMessageid());
        Group g = null;
        try {
            // A domain id with no domain makes getDomainById's result null, and the exception is
            // caught here, so the chat is then treated as not being a group.
            g = DomainManager.getDomainById(message.getDomainId()).getGroupsMap().get(participant);
        }
        catch (Exception e){
            e.printStackTrace();
        }

        if (g != null) {
            // A null sender jid or one equal to the own user id stores "You"; the sender name is
            // only stored for group chats.
            if (message.getSenderJID() != null && !message.getSenderJID().equals(S.prefs.getUserID())) {
                updateValues.put(COLUMN_LAST_SENDER_NAME, message.getSenderName());
            } else
                updateValues.put(COLUMN_LAST_SENDER_NAME, "You");

        }

        // USER_TYPE is overwritten on every update, so a value passed to addChat lasts only until
        // the first message.
        if(g != null && g.isDiscussion()){
            updateValues.put(COLUMN_USER_TYPE, USER_DISCUSSION);
        }else{
            updateValues.put(COLUMN_USER_TYPE, USER_NORMAL);
        }
        updateValues.put(COLUMN_MESSAGE_STATUS, message.getMessagestatus());
        updateValues.put(COLUMN_SERVER_MESSAGE_ID, message.getStanzaId());
        db.update(TABLE_CHATS, updateValues, whereClause,
                new String[]{String.valueOf(participant), String.valueOf(message.getDomainId())});
    }

    /**
     * Deletes all rows from five tables but keeps USERGROUP_CHAT_PARTICIPANTS and CORPORATE_USERS
     * and the schema; with AUTOINCREMENT the _id counters keep their values, so ids are not
     * reused.
     */
    public void clearTables() {
        SQLiteDatabase database = getWritableDatabase();
        database.delete(TABLE_CHAT_MESSAGES,
                null,
                null);
        database.delete(TABLE_CHATS,
                null,
                null);
        database.delete(TABLE_GROUP_MESSAGES,
                null,
                null);
        database.delete(TABLE_GROUPS,
                null,
                null);
        database.delete(TABLE_MEDIA,
                null,
                null);
    }

    /**
     * The question id is compared with _id, which reaches the question row when addMessage gave it
     * its own row id as QUESTIONID; only ISPENDING is cleared.
     */
    public void markMessagesAnswered(String questionID) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues args = new ContentValues();
        String where = COLUMN_ID + " = ?";
        args.put(COLUMN_ISPENDING, 0);
        db.update(TABLE_CHAT_MESSAGES, args, where, new String[]{String.valueOf(questionID)});
    }

    /**
     * The query has no ORDER BY, so "last" is whatever row SQLite returns last, in practice the
     * highest _id. When the participant has no messages, null is returned.
     */
    public String getLastMessageServerIDByParticipant(String participant) {
        String CHATS_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                COLUMN_PARTICIPANT + " = ? ";
        Cursor cursor =  getReadableDatabase().rawQuery(CHATS_MESSAGES_QUERY, new String[]{String.valueOf(participant)});
        if (!cursor.moveToLast()) {
            cursor.close();
            return null;
        }
        // Returns a null server id when the last row never received one.
        String serverid = cursor.getString(cursor.getColumnIndex(DB.COLUMN_SERVER_MESSAGE_ID));
        cursor.close();
        return serverid;
    }

    /**
     * Same lookup as getLastMessageServerIDByParticipant, across all domains, but returns the
     * row's _id as a string, or null when the participant has no messages.
     */
    public String getLastMessageIDByParticipant(String participant) {
        String CHATS_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                COLUMN_PARTICIPANT + " = ? ";
        Cursor cursor =  getReadableDatabase().rawQuery(CHATS_MESSAGES_QUERY, new String[]{String.valueOf(participant)});
        if (!cursor.moveToLast()) {
            cursor.close();
            return null;
        }
        String serverid = cursor.getString(cursor.getColumnIndex(DB.COLUMN_ID));
        cursor.close();
        return serverid;
    }

    /**
     * The summary of the participant's chat row in the given domain is overwritten with the last
     * message of that domain. STATUS is written from a string and stored as an integer
     * by column affinity.
     */
    public void refreshParticipantChat(String participant, String domainID) {
        // When the domain has no messages for the participant, the chat row is left with its old
        // summary.
        SQLiteDatabase database = getReadableDatabase();
        String CHATS_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                COLUMN_PARTICIPANT + " = ? " + " AND "+
                        COLUMN_DOMAINID + " = ? ";
        Cursor cursor =  database.rawQuery(CHATS_MESSAGES_QUERY,
                new String[]{String.valueOf(participant), String.valueOf(domainID)});
        if (!cursor.moveToLast()) {
            cursor.close();
            return;
        }

        ContentValues updateValues = new ContentValues();

        String whereClause = COLUMN_PARTICIPANT + " = ? AND " + COLUMN_DOMAINID + " = ?";

        String timeCreated = cursor.getString(cursor.getColumnIndex(DB.COLUMN_TIME_CREATED));
        // The raw MESSAGE text is used, so a media message shows its stored body or path rather
        // than the symbol updateChat would write.
        String lastMessage = cursor.getString(cursor.getColumnIndex(DB.COLUMN_MESSAGE));
        String messageStatus = cursor.getString(cursor.getColumnIndex(DB.COLUMN_MESSAGE_STATUS));
        String serverID = cursor.getString(cursor.getColumnIndex(DB.COLUMN_SERVER_MESSAGE_ID));
        String columnID = cursor.getString(cursor.getColumnIndex(DB.COLUMN_ID));
        String nickName = cursor.getString(cursor.getColumnIndex(DB.COLUMN_NICKNAME));

        updateValues.put(COLUMN_LAST_MESSAGE_TIME, timeCreated);
        updateValues.put(COLUMN_LAST_MESSAGE, lastMessage);
        updateValues.put(COLUMN_MESSAGE_STATUS, messageStatus);
        updateValues.put(COLUMN_SERVER_MESSAGE_ID, serverID);
        // Writing the message _id restores the link getChatList joins on, so the chat stays listed
        // if it still has a message.
        updateValues.put(COLUMN_MESSAGE_ID,columnID);
        // The message's NICKNAME becomes LAST_SENDER_NAME; FROM_USER, TO_USER, UNREAD and
        // USER_TYPE are not changed.
        updateValues.put(COLUMN_LAST_SENDER_NAME,nickName);

        database.update(TABLE_CHATS, updateValues, whereClause, new String[]{String.valueOf(participant), String.valueOf(domainID)});

        cursor.close();
    }

    /**
     * Both participant and _id must match, so the cursor holds at most one row, none when the _id
     * belongs to another participant; the caller must close it.
     */
    public Cursor getCursorByColumnId(String participant, String columnId) {
        String CHAT_MESSAGES_QUERY = "SELECT * FROM " + TABLE_CHAT_MESSAGES + " WHERE " +
                COLUMN_PARTICIPANT + " = ?" + " AND " +
                COLUMN_ID + " = ? ";
        SQLiteDatabase database = getReadableDatabase();
        return database.rawQuery(CHAT_MESSAGES_QUERY,
                new String[]{String.valueOf(participant), String.valueOf(columnId)});
    }
}
