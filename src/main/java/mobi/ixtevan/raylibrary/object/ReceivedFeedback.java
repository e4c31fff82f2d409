package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A suggestion the user receives as a suggestion-box receiver: subject, message, type, the sender
 * (null when sent anonymously) and when it was sent (epoch seconds).
 */
public class ReceivedFeedback implements Serializable {

    private final int id;
    private final String subject;
    private final String message;
    private final String typeName;
    private final String senderName;
    private final long date;

    public ReceivedFeedback(JSONObject json) {
        id = json.optInt("id");
        subject = json.optString("subject");
        message = json.optString("message");
        typeName = json.optString("type_name");
        // An explicit JSON null stays null, which is how anonymous suggestions are told apart.
        senderName = json.isNull("sender_name") ? null : json.optString("sender_name");
        // Read as long epoch seconds.
        date = json.optLong("date");
    }

    public int getId() { return id; }

    public String getSubject() { return subject; }

    public String getMessage() { return message; }

    public String getTypeName() { return typeName; }

    public String getSenderName() { return senderName; }

    public long getDate() { return date; }
}
