package mobi.ixtevan.raylibrary.features.coworking.api;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the backend's "subscription required" error (parsed with Moshi in BaseRepository): a
 * title for the choice dialog, the subscriptions the user may pay with, and the name of the
 * request parameter that carries the chosen option id.
 */
public class SubscriptionErrorResponse {

    private String title;

    /**
     * Starts empty, so getData returns an empty list when the key is absent; a parsed list
     * replaces it.
     */
    private List<OptionString> data = new ArrayList<>();

    /**
     * Maps parameter_key_info; stays null when the key is absent.
     */
    @Json(name = "parameter_key_info")
    private String parameterKeyInfo;

    public String getTitle() {
        return title;
    }

    public List<OptionString> getData() {
        return data;
    }

    public String getParameterKeyInfo() {
        return parameterKeyInfo;
    }
}
