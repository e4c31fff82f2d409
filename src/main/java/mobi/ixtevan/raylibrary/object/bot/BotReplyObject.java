package mobi.ixtevan.raylibrary.object.bot;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One answer option of a bot question. Choosing it may lead to a community item (news, poll,
 * dues, event, deal, form) or a chat; requestParams (JSON text) carries what that item is looked
 * up by.
 */
public class BotReplyObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum RedirectType {
        REDIRECT_NONE,
        REDIRECT_NEWS,
        REDIRECT_POLLS_SURVEYS,
        REDIRECT_DUES,
        REDIRECT_EVENTS,
        REDIRECT_DEALS,
        REDIRECT_FORMS,
        REDIRECT_CHAT;

        /**
         * Maps the option's "redirect" text ("news", "polls_surveys", ...) to a type; anything
         * else means no redirect.
         */
        static RedirectType fromKey(String key) {
            // A null or empty redirect means no redirect.
            if (key == null || key.isEmpty()) return REDIRECT_NONE;
            try {
                // The key is uppercased and prefixed, so "polls_surveys" becomes
                // REDIRECT_POLLS_SURVEYS.
                return valueOf("REDIRECT_" + key.toUpperCase());
            } catch (IllegalArgumentException e) {
                // An unknown key falls back to no redirect instead of failing the parse.
                return REDIRECT_NONE;
            }
        }
    }

    private String id = "";
    private String text = "";
    private String value = "";
    private RedirectType redirect = RedirectType.REDIRECT_NONE;
    /**
     * Stays "{}" when request_params is missing or is not an object.
     */
    private String requestParams = "{}";

    /**
     * A null option (an entry that was not an object) gives an empty option.
     */
    public BotReplyObject(JSONObject json) {
        if (json == null) return;
        id = json.optString("id");
        text = json.optString("text");
        // Falls back to the id when the option has no value.
        value = json.optString("value", id);
        redirect = RedirectType.fromKey(json.optString("redirect"));
        JSONObject params = json.optJSONObject("request_params");
        // Stored as JSON text so the option remains plain Serializable data.
        if (params != null) requestParams = params.toString();
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public RedirectType getRedirect() {
        return redirect;
    }

    public String getRequestParams() {
        return requestParams;
    }
}
