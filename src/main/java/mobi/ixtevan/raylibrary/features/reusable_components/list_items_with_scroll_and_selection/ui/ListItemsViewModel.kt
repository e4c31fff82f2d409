/*
 * Loads a paged, searchable list of selectable items from a caller-given URL, decodes each page
 * with Gson into the caller-given response type, and tracks which items the user has picked. setup
 * must run first, because it sets the lateinit typeToken and url that getItems reads; reading
 * either earlier throws. Each successful page replaces itemList, sets hasmore and advances
 * pageNumber when more pages exist. groupByLetter and appendToList read hasmore to decide on a
 * trailing loader row. The selection lives in possibleAddedItems and is matched by userId only:
 * addItem toggles, removeItem filters and isSelected checks.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data.ListRepository

class ListItemsViewModel @Inject constructor(
    private val repository: ListRepository,
    private val gson: Gson,
) : BaseViewModel() {

    private lateinit var typeToken: TypeToken<out BaseSelectionResponse>
    private lateinit var url: String
    /**
     * Written after each successful page and read by groupByLetter and appendToList, so call those
     * only after the page they format has loaded.
     */
    private var hasmore = false
    var searchValue = ""

    private val _itemList = MutableLiveData<List<SelectionListItem>>(mutableListOf())
    val itemList: LiveData<List<SelectionListItem>> get() = _itemList

    private val _possibleAddedItems = MutableLiveData<List<SelectionListItem>>(mutableListOf())
    val possibleAddedItems: LiveData<List<SelectionListItem>> get() = _possibleAddedItems

    /**
     * One-based page for the next request; advanced only when the response reports more, and set
     * back to 1 by a reset, a search or resetSearch.
     */
    private var pageNumber = 1
    private var perPage = 20

    fun setup(
        preselectedItems: List<SelectionListItem>,
        url: String,
        token: TypeToken<out BaseSelectionResponse>
    ) {
        typeToken = token
        this.url = url
        showLoading.postValue(true)
        setAddedItems(preselectedItems)
        getItems(true)
    }

    /**
     * With isReset, the list, search and page are cleared before the request starts. A success
     * replaces itemList with that page alone, so merging pages is up to the caller via
     * appendToList. A failure posts the error message and keeps pageNumber. Loading is hidden in
     * both cases.
     */
    fun getItems(isReset: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _itemList.value = listOf()
            searchValue = ""
            pageNumber = 1
        }
        viewModelScope.launch {
            val result = repository.getItems(
                pageNumber,
                perPage,
                if (searchValue == "") null else searchValue,
                url
            )
            if (result.succeeded) {
                val data = (result as Result.Success<JsonElement>).data
                // typeToken.type lets Gson build the concrete response subclass passed to setup.
                val response: BaseSelectionResponse = gson.fromJson(data, typeToken.type)
                if (response.hasMore()) {
                    hasmore = true
                    // Example: page 1 reports more, so the next call asks for page 2; after the
                    // last page pageNumber stays put, so calling again fetches that page again.
                    pageNumber++
                } else {
                    hasmore = false
                }
                _itemList.value = response.selectionList
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    /**
     * Builds the flat adapter rows, a header then its items, grouped by the uppercased first
     * character of firstName; a null or empty firstName goes under "#". groupBy keeps the order in
     * which keys first appear, so [bob, Ann, ben] gives ['B', bob, ben, 'A', Ann], not
     * alphabetical order.
     */
    fun groupByLetter(items: List<SelectionListItem>): List<Any> {
        val list = mutableListOf<Any>()
        items.groupBy { item ->
            item.firstName?.let { it.firstOrNull()?.uppercaseChar() }
        }.forEach { (firstLetter, itemsForLetter) ->
            if (firstLetter == null) {
                if (!list.contains("#")) list.add("#")
                list.addAll(itemsForLetter)
            } else {
                if (!list.contains(firstLetter)) list.add(firstLetter)
                list.addAll(itemsForLetter)
            }
        }
        if (hasmore) list.add(ListLoaderItem())
        return list
    }

    /**
     * Returns only the rows to append, with no header for a letter already in dataSet, so a page
     * that continues letter B adds its items without a second 'B'.
     */
    fun appendToList(dataSet: List<Any>, items: List<SelectionListItem>): List<Any> {
        val list = mutableListOf<Any>()
        items.groupBy { item ->
            item.firstName?.let { it.firstOrNull()?.uppercaseChar() }
        }.forEach { (firstLetter, itemsForLetter) ->
            if (firstLetter == null) {
                if (!dataSet.contains("#")) list.add("#")
                if (!dataSet.contains(itemsForLetter)) list.addAll(itemsForLetter)
            } else {
                if (!dataSet.contains(firstLetter)) list.add(firstLetter)
                if (!dataSet.contains(itemsForLetter)) list.addAll(itemsForLetter)
            }
        }
        if (hasmore) list.add(ListLoaderItem())
        return list
    }

    /**
     * Acts as a toggle: an item whose userId is already selected is removed instead of added
     * twice.
     */
    fun addItem(item: SelectionListItem) {
        val list = ArrayList<SelectionListItem>(_possibleAddedItems.value.orEmpty())
        var itemExists = false
        list.forEach {
            if (it.userId == item.userId) {
                itemExists = true
                return@forEach
            }
        }
        if (itemExists) {
            removeItem(item)
            return
        }
        list.add(item)
        // postValue applies later on the main thread, so isSelected called right after still sees
        // the old selection.
        _possibleAddedItems.postValue(list)
    }

    fun removeItem(item: SelectionListItem) {
        val list = mutableListOf<SelectionListItem>()
        _possibleAddedItems.value?.forEach {
            if (it.userId != item.userId) list.add(it)
        }
        _possibleAddedItems.postValue(list)
    }

    fun isSelected(item: SelectionListItem): Boolean {
        // Matches by userId, so a different instance with the same userId counts as selected.
        return _possibleAddedItems.value?.find { it.userId == item.userId } != null
    }

    private fun resetPagination() {
        pageNumber = 1
    }

    /**
     * Unlike getItems(true), this neither clears itemList nor shows loading before asking for page
     * 1.
     */
    fun resetSearch() {
        searchValue = ""
        resetPagination()
        getItems()
    }

    /**
     * A null list is ignored and the current selection is kept.
     */
    fun setAddedItems(items: List<SelectionListItem>?) {
        if (items != null) _possibleAddedItems.postValue(items)
    }

    /**
     * Restarts at page 1 with the new query, keeping the current itemList until the response
     * replaces it.
     */
    fun searchItem(searchValue: String) {
        resetPagination()
        this.searchValue = searchValue
        getItems()
    }
}
