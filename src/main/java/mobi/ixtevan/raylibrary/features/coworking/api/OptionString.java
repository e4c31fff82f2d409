package mobi.ixtevan.raylibrary.features.coworking.api;

import com.squareup.moshi.Json;

/**
 * One choice offered by a "subscription required" error: the text shown to the user and the id
 * that is sent back with the retried request.
 */
public class OptionString {

    /**
     * Maps the JSON key option_id; title needs no annotation since its key matches the field name.
     */
    @Json(name = "option_id")
    private String optionId;

    private String title;

    public String getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }
}
