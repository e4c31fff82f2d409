package mobi.ixtevan.raylibrary.common.searchfilter.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One filter of a searchable list, as the server describes it: the request parameter it sets, its
 * label, its kind (TYPE_*) and, for a selection, its options. A filter bound to another one is
 * only offered while that filter has the given value.
 */
public class SearchFilter implements Serializable {

    /**
     * type holds one of these numbers as read from the server; changing a number changes which
     * view a filter gets.
     */
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_SELECTION = 4;

    @SerializedName("key")
    private String key;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    /**
     * Used only by selection filters; it may be null.
     */
    @SerializedName("options")
    private List<Option> options;
    /**
     * Null when the filter does not depend on another one and is always offered.
     */
    @SerializedName("bound_to")
    private BoundTo boundTo;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<Option> getOptions() {
        return options;
    }

    public BoundTo getBoundTo() {
        return boundTo;
    }

    /** A choice of a selection filter: the value sent and its label. */
    public static class Option implements Serializable {
        @SerializedName("value")
        private String value;
        @SerializedName("title")
        private String title;

        public String getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    /** The filter (by key) and value this filter depends on. */
    public static class BoundTo implements Serializable {
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
