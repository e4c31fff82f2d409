package mobi.ixtevan.raylibrary.notifications_management.model;

/**
 * An incoming message to notify the user about: the chat it belongs to (domain and participant)
 * and the title and text to show.
 */
public interface RayNotificationMessage {

    /**
     * Domain and participant together name the chat and fix its notification id.
     */
    String getDomainId();

    String getParticipant();

    String getTitle();

    String getBody();
}
