package mobi.ixtevan.raylibrary.common.searchablelistpicker.model;

/**
 * An entry of SearchableListPickerFragment: the text shown in the list and matched by the search.
 */
public interface SearchablePickerItem {

    /**
     * May be null; the picker's filter then keeps the item only for an empty search.
     */
    String getTitle();
}
