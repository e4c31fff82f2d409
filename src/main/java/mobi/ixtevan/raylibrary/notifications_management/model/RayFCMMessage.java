/*
 * Copies a Firebase data payload into the notification message fields, reading the keys domain_id,
 * participant, title and body.
 */
package mobi.ixtevan.raylibrary.notifications_management.model;

import java.util.Map;

/**
 * A chat or bot message that arrived as a Firebase data message.
 */
public class RayFCMMessage implements RayNotificationMessage {

    private final String domainId;
    private final String participant;
    private final String title;
    private final String body;

    /**
     * Each field holds whatever the map returns for its key, so a missing key leaves that field
     * null.
     */
    public RayFCMMessage(Map<String, String> data) {
        domainId = data.get("domain_id");
        participant = data.get("participant");
        title = data.get("title");
        body = data.get("body");
    }

    @Override
    public String getDomainId() {
        return domainId;
    }

    @Override
    public String getParticipant() {
        return participant;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getBody() {
        return body;
    }
}
