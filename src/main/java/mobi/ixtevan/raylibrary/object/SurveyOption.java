package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * An answer option of a poll or survey question: its text, an image for image questions ("" when
 * none), the share of answers it got in percent, and whether the user has selected it.
 */
public class SurveyOption implements Serializable {

    private final int id;
    private final String title;
    private final String imageUrl;
    private final String percentage;
    private boolean selected;

    public SurveyOption(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        // Checked with isNull first, so an explicit null gives "" and not whatever optString makes
        // of it.
        imageUrl = json.isNull("image_url") ? "" : json.optString("image_url");
        // Kept as text. It is "0" when the key is missing.
        percentage = json.optString("percentage", "0");
        // The server may send is_selected as 1 or as true, and either counts as selected.
        selected = json.optInt("is_selected") == 1 || json.optBoolean("is_selected");
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getImageUrl() { return imageUrl; }

    public String getPercentage() { return percentage; }

    public boolean isSelected() { return selected; }

    public void setSelected(boolean selected) { this.selected = selected; }
}
