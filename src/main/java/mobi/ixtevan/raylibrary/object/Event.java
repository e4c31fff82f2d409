/*
 * Turns one event JSON object into fields that screens read through getters. Flags stored as
 * integers become booleans, and nested objects are either reduced to one string (location name,
 * RSVP status) or kept as raw JSON text (discussion thread, occurrences, tickets). The occurrence
 * and attachment arrays are also parsed into EventOccurrence and Attachment lists. Setters exist
 * only for the three attendance counts, the RSVP status and the occurrence list.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

import org.json.JSONArray;
import org.json.JSONObject;

public class Event extends RayBaseObject {

    private static final long serialVersionUID = 8282129295892493019L;
    private int id;
    private boolean isFree;
    private int freeOccurences;
    private int maximumAttendees;
    private int discussionId;
    private boolean containsDiscussion;
    private String discussionThread;
    private String thumbnail;
    private String image;
    private String badge;
    private String title;
    private String description;
    private long rsvpDeadline;
    private String occurrences;
    private String tickets;
    private String url, phoneNumber;
    private int attendees;
    private int notInterested;
    private int interested;
    private boolean allowRsvp, showRsvp, hideNumbers, hasRegistrationLink;
    private String registrationLink;
    private String status = "";
    private boolean withTickets;
    private String locationName = "";
    private ArrayList<EventOccurrence> occurrencesArrayList = new ArrayList<>();
    private ArrayList<Attachment> attachments = new ArrayList<>();

    public Event(JSONObject jsnObject) {

        this.id = jsnObject.optInt("id");
        // Integer flags map to true for any nonzero value, so 1, 2 or -1 all count as free, and a
        // missing key reads as 0 and gives false.
        this.isFree = jsnObject.optInt("is_free") != 0;

        this.freeOccurences = jsnObject.optInt("number_of_free_occurrences");

        this.maximumAttendees = jsnObject.optInt("maximum_attendees");
        this.discussionId = jsnObject.optInt("discussion_id");
        this.containsDiscussion = jsnObject.optInt("create_discussion_thread") != 0;

        // The thread object is read only when create_discussion_thread is nonzero; otherwise
        // discussionThread stays null and getDiscussionThread returns null.
        if (containsDiscussion) {

            this.discussionThread = jsnObject.optJSONObject("discussion_thread").toString();

        }

        this.thumbnail = jsnObject.optString("thumbnail_url");
        this.image = jsnObject.optString("image_url");
        this.badge = jsnObject.optString("attendance_badge");
        this.title = jsnObject.optString("title");
        this.description = jsnObject.optString("description");

        this.rsvpDeadline = jsnObject.optLong("rsvp_before");
        // Occurrences are kept twice: as the array's JSON text for getOccurrences and, in the loop
        // below, as EventOccurrence objects, one per element in array order.
        this.occurrences = jsnObject.optJSONArray("occurrences").toString();
        JSONArray occurrencesArray = jsnObject.optJSONArray("occurrences");
        for (int i = 0; i < occurrencesArray.length(); i++) {
            this.occurrencesArrayList.add(new EventOccurrence(occurrencesArray.optJSONObject(i)));
        }
        // tickets stays null when the key is absent, so callers of getTickets must handle null.
        if (jsnObject.has("tickets"))
            this.tickets = jsnObject.optJSONArray("tickets").toString();
        // Without a location object the name keeps its initial empty string rather than becoming
        // null.
        JSONObject location = jsnObject.optJSONObject("location");
        if (location != null)
            this.locationName = location.optString("location_name");
        this.url = jsnObject.optString("event_url");
        this.phoneNumber = jsnObject.optString("event_phone_number");
        this.attendees = jsnObject.optInt("total_yes");
        this.notInterested = jsnObject.optInt("total_no");
        this.interested = jsnObject.optInt("total_maybe");
        this.allowRsvp = jsnObject.optInt("allow_rsvp") != 0;
        this.showRsvp = jsnObject.optInt("show_rsvp") != 0;
        this.hideNumbers = jsnObject.optInt("hide_numbers") != 0;
        this.hasRegistrationLink = jsnObject.optInt("has_registration_link") != 0;
        this.registrationLink = jsnObject.optString("registration_link");
        // Same pattern for the RSVP: status starts as "" and is overwritten only when an rsvp
        // object is present.
        JSONObject rsvp = jsnObject.optJSONObject("rsvp");
        if (rsvp != null)
            this.status = rsvp.optString("status");
        this.withTickets = jsnObject.optInt("rsvp_with_tickets") != 0;
        // Attachments are optional. A present key that is null or not an array gives no
        // attachments.
        if (jsnObject.has("attachments")) {
            JSONArray attachments = jsnObject.optJSONArray("attachments");
            for (int i = 0; attachments != null && i < attachments.length(); i++) {
                this.attachments.add(new Attachment(attachments.optJSONObject(i)));
            }
        }
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public int getId() {
        return id;
    }

    public boolean isFree() {
        return isFree;
    }

    public int getFreeOccurences() {
        return freeOccurences;
    }

    public int getMaximumAttendees() {
        return maximumAttendees;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getBadge() {
        return badge;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    /**
     * Shortens counts from 1000 to 9998 to one decimal place plus K, using the default locale's
     * decimal mark, so 1500 gives "1.5K". Values of 999 or less and 9999 or more come back as
     * plain digits, so 12000 gives "12000". No field of the event is used.
     */
    public String IntegerToDecimalConversion(int fans) {
        if (fans > 999 && fans < 9999) {
            return String.format("%.1f", (float)fans/1000) + "K";
        }
        return Integer.toString(fans);
    }
    public String getLocationName() {
        return locationName;
    }

    public int getAttendees() {
        return attendees;
    }

    /**
     * Replaces the count read from total_yes; setNotInterested and setInterested do the same for
     * total_no and total_maybe.
     */
    public void setAttendees(int attendees) {
        this.attendees = attendees;
    }

    public int getNotInterested() {
        return notInterested;
    }

    public void setNotInterested(int notInterested) {
        this.notInterested = notInterested;
    }

    public int getInterested() {
        return interested;
    }

    public void setInterested(int interested) {
        this.interested = interested;
    }

    public String getUrl() {
        return this.url;
    }

    public String getOccurrences() {
        return occurrences;
    }

    public long getRsvpDeadline() {
        return rsvpDeadline;
    }

    public String getTickets() {
        return tickets;
    }

    public boolean isAllowRsvp() {
        return allowRsvp;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public boolean isContainsDiscussion() {
        return containsDiscussion;
    }

    public String getDiscussionThread() {
        return discussionThread;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isWithTickets() {
        return withTickets;
    }

    public ArrayList<EventOccurrence> getOccurrencesArrayList() {
        return occurrencesArrayList;
    }

    /**
     * Replaces the parsed list only; the raw occurrences text returned by getOccurrences is not
     * updated to match.
     */
    public void setOccurrencesArrayList(ArrayList<EventOccurrence> occurrencesArrayList) {
        this.occurrencesArrayList = occurrencesArrayList;
    }


    public boolean isShowRsvp() {
        return showRsvp;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getRegistrationLink() {
        return this.registrationLink;
    }

    /**
     * Returns the has_registration_link flag, not whether registrationLink is nonempty.
     */
    public boolean isRegistrationLink() {
        return this.hasRegistrationLink;
    }

    public boolean isHideNumbers() {
        return this.hideNumbers;
    }
}
