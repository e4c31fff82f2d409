/*
 * Holds one news category read from JSON, with its NewsItem entries and a has_more flag. It also
 * carries three flags (selected, tabClicked, flagContentLoaded) that no JSON key sets; they start
 * false and only callers change them.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class NewsCategory extends RayBaseObject {
    private static final long serialVersionUID = -5173682242876192517L;

    private int id;
    private int municipalityId;
    private int order;
    private String type;
    private int active;
    private String title;
    private ArrayList<NewsItem> news = new ArrayList<NewsItem>();
    public boolean selected;
    private boolean tabClicked = false;
    private boolean hasMore;
    private boolean flagContentLoaded = false;
    public boolean isFlagContentLoaded() {
        return flagContentLoaded;
    }

    public void setFlagContentLoaded(boolean flagContentLoaded) {
        this.flagContentLoaded = flagContentLoaded;
    }

    public NewsCategory(JSONObject jsnObject) {
        this.id = jsnObject.optInt("id");
        this.municipalityId = jsnObject.optInt("municipality_id");
        this.order = jsnObject.optInt("order",0);
        this.type = jsnObject.optString("type");
        this.active = jsnObject.optInt("active");
        // A title whose text is the word "null" is stored as an empty string.
        this.title = jsnObject.optString("title").equals("null") ? "" : jsnObject.optString("title");
        // Items are parsed in array order; without a news array the list stays empty, never null.
        JSONArray newsArray = jsnObject.optJSONArray("news");
        if (newsArray != null){
            for (int x = 0; x < newsArray.length(); x++) {
                news.add(new NewsItem(newsArray.optJSONObject(x)));
            }
        }

        // has_more falls back to false when the key is missing.
        hasMore = jsnObject.optBoolean("has_more", false);
    }

    public int getId() {
        return id;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isTabClicked() {
        return tabClicked;
    }

    public void setTabClicked(boolean tabClicked) {
        this.tabClicked = tabClicked;
    }

    public int getMunicipalityId() {
        return municipalityId;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public int getActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live list, so changes made through it affect this category.
     */
    public ArrayList<NewsItem> getNews() {
        return news;
    }
}
