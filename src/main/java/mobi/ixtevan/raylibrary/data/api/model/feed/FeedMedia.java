/*
 * Represents one media attachment for an image slider, built from a bare URL, from explicit values
 * or from a JSON object.
 */
package mobi.ixtevan.raylibrary.data.api.model.feed;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;

import org.json.JSONObject;

public class FeedMedia extends RayBaseObject implements MediaSliderItem {

    private int id;
    private final String url;
    private String name;
    private String type;

    public FeedMedia(String url) {
        super();
        this.url = url;
    }

    public FeedMedia(int id, String url, String name, String type) {
        super();
        this.id = id;
        this.url = url;
        this.name = name;
        this.type = type;
    }

    /**
     * Absent keys give id 0 and empty strings, so a media object without "type" is treated as an
     * image.
     */
    public FeedMedia(JSONObject json) {
        super();
        id = json.optInt("id");
        url = json.optString("url");
        name = json.optString("name");
        type = json.optString("type");
    }

    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public MediaType getMediaType() {

        // The URL-only constructor (a news or event card's image) leaves type null: an image.
        if ("mp4".equals(type) || "3gp".equals(type)) {
            return MediaType.VIDEO;
        }

        return MediaType.IMAGE;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
