/*
 * Defines action strings for broadcast Intents: a sender sets one as the Intent action, and a
 * receiver's IntentFilter must list the identical string, since Android matches actions by exact,
 * case-sensitive text.
 */
package mobi.ixtevan.raylibrary.constant;

public interface Broadcasts {

    String BOTMESSAGE_RECEIVED = "mobi.ixtevan.foochat.action.BOTMESSAGE_RECEIVED";

    String APP_UPDATE_NEEDED = "mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED";
    String ACTION_RSVP = "mobi.ixtevan.foochat.action.ACTION_RSVP";
    String SERVICE_VALET = "mobi.ixtevan.foochat.action.SERVICE_VALET";

    String DOMAINS_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED";
    String DOMAINS_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR";

    String DOMAINS_UNAVAILABLE = "mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE";

    String DOMAIN_DATA_SYNC_COMPLETED = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED";
    String DOMAIN_DATA_SYNC_ERROR = "mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR";

    String STOP_RECORD = "mobi.ixtevan.foochat.action.STOP_RECORD";

    /**
     * These lines use prefixes different from the ones above, so a filter must copy each full
     * value rather than build it from a shared prefix.
     */
    String QUESTION_TAP = "mobi.ixtevan.getray.question_clicked";
    String QUESTION_CANCEL = "mobi.ixtevan.getray.question_cancel";
    String QUESTION_SCROLL = "mobi.ixtevan.getray.question_scroll";

    String FETCH_FEATURES = "mobi.ixtevan.getray.fetch_features";
    String INTENT_PROFILE_EDITED = "mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED";

}
