// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the body of a "choose one option" reply (HTTP 300), read with Gson.
package mobi.ixtevan.http.listener;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleChoiceResponse {

    @SerializedName("display_title")
    private String displayTitle;

    @SerializedName("send_as")
    private String sendAs;

    @SerializedName("options")
    private List<Option> options;

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getSendAs() {
        return sendAs;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {

        @SerializedName("id")
        private String id;

        @SerializedName("value")
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
