/*
 * Loads contacts page by page from the coworking repository, optionally filtered by search text,
 * and keeps a separate list of selected invitees for the view to observe. Each fetch publishes
 * only the page it just received through contacts. groupByLetter and appendToList turn such a page
 * into letter headers followed by contacts, and add a loader item when more pages remain.
 * pageNumber and hasmore are shared by these calls: a successful fetch that reports more data
 * advances the page, and searching or resetting puts it back to 1 before fetching. Selection
 * changes go through postValue, so reading addedContacts right after a change still gives the
 * previous list.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.coworking.api.ContactsResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository

class InviteeViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
): BaseViewModel() {
    private val _contactList: MutableLiveData<List<Contact>> = MutableLiveData()
    val contacts: LiveData<List<Contact>> = _contactList

    private val _addedContacts: MutableLiveData<List<Contact>> = MutableLiveData()
    val addedContacts: LiveData<List<Contact>> = _addedContacts

    /**
     * Next page to request. It starts at 1 and only moves forward after a successful response that
     * reports has_more.
     */
    private var pageNumber: Int = 1
    private var perPage: Int = 10
    var searchValue = ""
    /**
     * Set by the last successful fetch, and read by groupByLetter and appendToList to decide
     * whether a trailing loader item is added.
     */
    private var hasmore = false



    fun init(contacts: List<Contact>){
        showLoading.postValue(true)
        setAddedContacts(contacts)
        fetchContacts()
    }

    fun fetchContacts() {
        viewModelScope.launch {
            // An empty search string is sent as null, so the repository gets no filter at all
            // rather than an empty one.
            val result = coworkingRepository.getContacts(pageNumber, perPage,
                if(searchValue == "") null else searchValue
            )
            if (result is Result.Success) {
                val response = result.data as ContactsResponse
                if(response.response.has_more){
                    hasmore = true
                    pageNumber ++
                }else{
                    hasmore = false
                }
                // The list holds only this page, not the pages fetched before it.
                _contactList.value = response.response.contacts!!
            } else if (result is Result.Error) {
                showToastInt.postValue(R.string.an_error_has_occurred)
            } else {
                showToastInt.postValue(R.string.an_error_has_occurred)
            }
        }
    }

    fun groupByLetter(contacts: List<Contact>): List<Any>{
        val newList = mutableListOf<Any>()
        // groupBy keeps keys in the order they first appear, so headers follow the input order,
        // not the alphabet: fnames anna, Bob, alex, null give 'A', anna, alex, 'B', Bob, '#', then
        // the contact with no name.
        val newListGrouped = contacts.groupBy { contact -> if (contact.fname != null) contact.fname.first().uppercaseChar() else  null }
        for((key, value) in newListGrouped){
            if(key == null){
                if(! newList.contains("#")){
                    newList.add("#")
                }
                newList.addAll(value)
            }else{
                if(! newList.contains(key)){
                    newList.add(key)
                }
                newList.addAll(value)
            }
        }
        if(hasmore) {
            newList.add(ListLoaderItem())
        }
        return newList

    }

    /**
     * Returns only the items to place after dataSet, not dataSet itself. A letter header or '#' is
     * emitted only when dataSet does not already contain it, so a page that continues the letter
     * 'C' gets no second 'C' header.
     */
    fun appendToList(dataSet: List<Any>, contacts: List<Contact>):  List<Any>{
        val newList = mutableListOf<Any>()
        val newListGrouped = contacts.groupBy { contact -> if (contact.fname != null) contact.fname.first().uppercaseChar() else  null }
        for((key, value) in newListGrouped){
            if(key == null){
                if(! dataSet.contains("#")){
                    newList.add("#")
                }
                if(!dataSet.contains(value)) {
                    newList.addAll(value)
                }
            }else{
                if(!dataSet.contains(key)){
                    newList.add(key)
                }
                if(! dataSet.contains(value)) {
                    newList.addAll(value)
                }
            }
        }
        if(hasmore) {
            newList.add(ListLoaderItem())
        }
        return newList
    }

    /**
     * Works as a toggle. A contact already selected (compared by equals) is removed; otherwise it
     * is appended to a copy of the current list, or to a new list when none has been set.
     */
    fun addInvitee(contact: Contact){
        val newAddedContact = mutableListOf<Contact>()
        if(addedContacts.value != null){
            val list = addedContacts.value!!.toMutableList()
            newAddedContact.addAll(list)
            if(list.contains(contact)){
               removeInvitee(contact)
            }
            else{
                newAddedContact.add(contact)
                _addedContacts.postValue(newAddedContact)
            }

        }else{
            newAddedContact.add(contact)
            _addedContacts.postValue(newAddedContact)
        }
    }

    /**
     * Drops every entry equal to contact and posts the rest. When no list has been set yet, it
     * posts an empty list.
     */
    fun removeInvitee(contact: Contact){
        val newAddedContact = mutableListOf<Contact>()
        addedContacts.value?.let {
            for(addedContact in it){
                if(addedContact != contact ){
                    newAddedContact.add(addedContact)
                }
            }
        }
        _addedContacts.postValue(newAddedContact)
    }

    /**
     * Gives three answers: null before any selection list exists, otherwise whether contact is in
     * that list.
     */
    fun isChecked(contact: Contact): Boolean? {
        addedContacts.value?.let {
            if(it.contains(contact)){
                return true
            }
            else return false
        }?: run {
            return null
        }
    }

    fun addExternalInvitee(email: String?){
        if(email != null && email != " "){
            // Only the last constructor argument, the email, is set; every other field is null.
            val contact = Contact(null,null,null,null,null,null,null,null,null,null,null,null,email)
            addInvitee(contact)
        }
    }

    fun resetPagination(){
        // hasmore keeps its old value until the next fetch completes.
        pageNumber = 1
    }

    /**
     * Clears the filter and restarts from page 1 before fetching, so the unfiltered list begins
     * again from its first page.
     */
    fun resetSearch(){
        searchValue = ""
        resetPagination()
        fetchContacts()
    }

    fun shouldShowButton(): Boolean{
        return (addedContacts.value != null && addedContacts.value!!.isNotEmpty())
    }

    fun setAddedContacts(contacts: List<Contact>?) {
        // A null list is ignored and the current selection is kept.
        contacts?.let {
            _addedContacts.postValue(it)
        }
    }

    fun searchContact(searchValue: String){
        // Pagination is reset before fetching so the new search starts from its first page instead
        // of carrying on the previous query's page count.
        resetPagination()
        this.searchValue = searchValue
        fetchContacts()
    }
}
