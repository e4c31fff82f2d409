/*
 * Holds one news article read from JSON: text fields, ids and flags, its tags, an optional banner,
 * an optional discussion node name and attachments. Most string fields start as "", and the JSON
 * constructor turns a literal "null" text into "" for them, while author is taken as given. Two
 * other constructors build bare items, one empty and one with only the main image URL, and both
 * leave tags, banners and discussionNodeID null.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsItem extends RayBaseObject {

    private static final long serialVersionUID = -1711261769164904016L;

    private String id = "";
    private int order = 0;
    private String imageThumbnail = "";
    private String imageMain = "";
    private String title = "";
    private String author = "";
    private String descriptionShort = "";
    private String description = "";
    private String date = "";
    private boolean isBanner = false;
    private int countryId;
    private int active;
    private int approved;
    private int municipalityId;
    private int showHome;
    /**
     * Null unless the JSON constructor ran; that constructor always sets a list, empty when there
     * are no tags.
     */
    private ArrayList<NewsTag> tags;
    private NewsItemBanners banners;
    private String discussionNodeID;
    private ArrayList<Attachment> attachments = new ArrayList<>();

    public NewsItem() {
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public NewsItem(JSONObject jsnObject) {
        // E.g. an id whose text is "null" becomes "", while "42" is kept as is.
        this.id = jsnObject.optString("id").equals("null") ? "" : jsnObject.optString("id");
        this.order = jsnObject.optInt("order",0);
        this.isBanner = jsnObject.optBoolean("is_banner");
        this.countryId = jsnObject.optInt("country_id");
        this.active = jsnObject.optInt("active");
        this.approved = jsnObject.optInt("approved");
        this.imageThumbnail = jsnObject.optString("image_thumbnail").equals("null") ? "" : jsnObject.optString("image_thumbnail");
        this.imageMain = jsnObject.optString("image_main").equals("null") ? "" : jsnObject.optString("image_main");
        this.title = jsnObject.optString("title").equals("null") ? "" : jsnObject.optString("title");
        this.author = jsnObject.optString("author_name");
        this.descriptionShort = jsnObject.optString("description_short").equals("null") ? "" : jsnObject.optString("description_short");
        this.description = jsnObject.optString("description").equals("null") ? "" : jsnObject.optString("description");
        this.date = jsnObject.optString("date").equals("null") ? "" : jsnObject.optString("date");
        this.municipalityId = jsnObject.optInt("municipality_id");
        this.showHome = jsnObject.optInt("show_home");
        JSONArray tags = jsnObject.optJSONArray("tags");
        // A fresh list is made even without a tags array, so items built from JSON always have a
        // non-null list for getTagsStrings.
        this.tags = new ArrayList<>();
        if (tags != null) {
            for (int i = 0; i < tags.length(); i++) {
                this.tags.add(new NewsTag(tags.optJSONObject(i)));
            }
        }

        // banners stays null when there is no banner object.
        if(jsnObject.optJSONObject("banner")!=null){
            banners = new NewsItemBanners(jsnObject.optJSONObject("banner"));
        }

        // The node name is read only when create_discussion_thread has the text "1" (a number 1
        // converts to that text) and discussion_thread is an object. Any other value, such as "0"
        // or true, leaves discussionNodeID null.
        if(jsnObject.optString("create_discussion_thread").equals("1") && jsnObject.optJSONObject("discussion_thread")!=null){
            discussionNodeID = jsnObject.optJSONObject("discussion_thread").optString("node_name");
        }

        if (jsnObject.has("attachments")) {
            JSONArray attachments = jsnObject.optJSONArray("attachments");
            // As in Event, a present "attachments" key that is null or not an array is
            // treated as having no attachments.
            for (int i = 0; attachments != null && i < attachments.length(); i++) {
                this.attachments.add(new Attachment(attachments.optJSONObject(i)));
            }
        }
    }

    public NewsItemBanners getBanners() {
        return banners;
    }

    public int getShowHome() {
        return showHome;
    }

    public void setShowHome(int showHome) {
        this.showHome = showHome;
    }

    public int getMunicipalityId() {
        return municipalityId;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public int getActive() {
        return active;
    }

    public int getApproved() {
        return approved;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    /**
     * Sets only imageMain; the other strings keep their "" defaults, and tags, banners and
     * discussionNodeID stay null.
     */
    public NewsItem(String url) {
        super();
        this.imageMain = url;
    }

    public String getImageMain() {
        return imageMain;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public int getCountryId() {
        return countryId;
    }

    public ArrayList<NewsTag> getTags() {
        return tags;
    }

    /**
     * Returns the tag names in tag order as a new list, so changing it does not touch tags.
     */
    public List<String> getTagsStrings(){
        List<String> result = new ArrayList<>();
        for (NewsTag tag : tags) {
            result.add(tag.getName());
        }
        return result;
    }

    public String getDiscussionNodeID() {
        return discussionNodeID;
    }


}
