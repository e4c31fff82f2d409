/*
 * Holds two plain references, the item list and the fragment callback, with no checks or copying.
 * Both are null until set, and each getter returns whatever was set last.
 */
package mobi.ixtevan.raylibrary.common.searchablelistpicker.ui;

import androidx.lifecycle.ViewModel;

import java.util.List;

import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem;

/**
 * Keeps the picker's items and callback across configuration changes, since the fragment holds
 * them only in fields.
 */
public class SearchableListPickerViewModel extends ViewModel {

    /**
     * Stored as given, so later changes the owner makes to this list show here too.
     */
    private List<? extends SearchablePickerItem> itemsList;
    private SearchableListPickerFragment.CallBack callBack;

    public List<? extends SearchablePickerItem> getItemsList() {
        return itemsList;
    }

    public void setItemsList(List<? extends SearchablePickerItem> itemsList) {
        this.itemsList = itemsList;
    }

    public SearchableListPickerFragment.CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(SearchableListPickerFragment.CallBack callBack) {
        this.callBack = callBack;
    }
}
