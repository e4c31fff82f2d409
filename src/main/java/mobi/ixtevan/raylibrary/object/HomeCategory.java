/*
 * Builds one home-screen section from a JSON object in its constructor, then only hands the parsed
 * values out through getters. The features array becomes a list of integer ids and the cards array
 * a list of Card objects. Both lists start empty, so a section without those keys still yields
 * empty lists rather than null.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of the home screen: its title, its layout (HomeFragment's HIGHLIGHTS,
 * THREE_FEATURES_IN_A_ROW, TWO_FEATURES_IN_A_ROW) and the features or highlight cards it shows.
 */
public class HomeCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private boolean showTitle;
    private int layoutType;
    private ArrayList<Integer> featureIds = new ArrayList<>();
    private ArrayList<Card> cards = new ArrayList<>();

    public HomeCategory(JSONObject json) {
        title = json.optString("title");
        // Defaults to true, so a section shows its title unless the server sends show_title false.
        showTitle = json.optBoolean("show_title", true);
        layoutType = json.optInt("layout_type");
        JSONArray features = json.optJSONArray("features");
        if (features != null) {
            for (int i = 0; i < features.length(); i++) {
                featureIds.add(features.optInt(i));
            }
        }
        JSONArray cardsArray = json.optJSONArray("cards");
        if (cardsArray != null) {
            for (int i = 0; i < cardsArray.length(); i++) {
                JSONObject card = cardsArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped rather than added.
                if (card != null) {
                    cards.add(new Card(card));
                }
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    public int getLayoutType() {
        return layoutType;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this section.
     */
    public ArrayList<Integer> getFeatureIds() {
        return featureIds;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }
}
