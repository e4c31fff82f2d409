package mobi.ixtevan.raylibrary.common.searchablelistpicker.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A picker entry that is just a string, such as a country name with its dialling code.
 */
public class SearchableStringPickerItem implements SearchablePickerItem {

    private final String title;

    /**
     * The title is stored as given and may be null.
     */
    public SearchableStringPickerItem(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Wraps each string in order of the given collection.
     */
    public static List<SearchableStringPickerItem> toList(Collection<String> strings) {
        List<SearchableStringPickerItem> items = new ArrayList<>();
        // A null collection gives an empty list rather than null.
        if (strings != null) {
            for (String string : strings) {
                items.add(new SearchableStringPickerItem(string));
            }
        }
        return items;
    }
}
