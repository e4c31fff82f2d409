/*
 * Holds the banner attached to a news item: the news id, banner image, target url and a duration,
 * all read once from JSON and exposed read-only. NewsItem builds one only when its JSON has a
 * banner object.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

import org.json.JSONObject;

public class NewsItemBanners extends RayBaseObject {

    private static final long serialVersionUID = 3697996776566898543L;

    private int newsId;
    private String imageBanner;
    private String url;
    private int duration;

    public NewsItemBanners(JSONObject jsnObject) {

        this.newsId = jsnObject.optInt("news_id");
        this.imageBanner = jsnObject.optString("image_banner");
        this.url = jsnObject.optString("url");
        this.duration = jsnObject.optInt("duration");
    }

    public int getNewsId() {
        return newsId;
    }

    public String getImageBanner() {
        return imageBanner;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
