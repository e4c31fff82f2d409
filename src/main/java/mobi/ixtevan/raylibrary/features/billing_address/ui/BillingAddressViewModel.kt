/*
 * Backs the billing address screens by loading a paged address list, setting a default, adding or
 * updating, and deleting through the repository. Each request sets showLoading to true before it
 * launches its coroutine and posts false once the repository answers. Successes are sent as
 * one-shot SingleLiveEvent booleans, and failures are sent as a snackbar string resource. The form
 * fields are MutableLiveData that postValues fills from an existing address, and addAndUpdate
 * reads them back together with billingAddressDM to build the request. pageNumber carries over
 * between getBillingAddresses calls.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem
import mobi.ixtevan.raylibrary.features.billing_address.api.AddBillingAddressPost
import mobi.ixtevan.raylibrary.features.billing_address.data.BillingAddressRepository
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress
import mobi.ixtevan.raylibrary.utils.S

class BillingAddressViewModel @Inject constructor(private val repository: BillingAddressRepository) :
    BaseViewModel() {
    //region Data
    var billingAddressDM: BillingAddress? = null
    //endregion

    //region Stream
    // api data
    private val _billingAddress = MutableLiveData(Pair(emptyList<BillingAddress>(), false))
    /**
     * Holds the items of the latest loaded page paired with its hasMore flag. It starts as an
     * empty list and false, and each successful load replaces the pair rather than appending to
     * it.
     */
    val billingAddress: LiveData<Pair<List<BillingAddress>, Boolean>> = _billingAddress

    // set default
    private val _setDefault = SingleLiveEvent<Boolean>()
    val setDefault: SingleLiveEvent<Boolean> = _setDefault

    // add billing address
    private val _addBillingAddress = SingleLiveEvent<Boolean>()
    val addBillingAddress: SingleLiveEvent<Boolean> = _addBillingAddress

    // delete billing address
    private val _deleteBillingAddress = SingleLiveEvent<Boolean>()
    val deleteBillingAddress: SingleLiveEvent<Boolean> = _deleteBillingAddress
    //endregion

    //region Variables
    private var pageNumber = 1
    //endregion

    //region Observable fields
    val entityName = MutableLiveData<String?>(null)
    val floor = MutableLiveData<String?>(null)
    val building = MutableLiveData<String?>(null)
    val street = MutableLiveData<String?>(null)
    val city = MutableLiveData<String?>(null)
    val state = MutableLiveData<String?>(null)
    val country = MutableLiveData<String?>(null)
    val taxNumber = MutableLiveData<String?>(null)
    /**
     * Built once, on first read, from the locale country list and reused after that.
     */
    val countryListNationality: List<SearchablePickerItem> by lazy { SearchableStringPickerItem.toList(S.utils.getCountryListByLocale(true)) }
    //endregion


    //region API
    fun getBillingAddresses(firstPage: Boolean = false) {
        // With firstPage the paging restarts at 1; otherwise the call asks for the page after the
        // last successful one. For example, after two successful loads pageNumber is 3, and
        // passing firstPage=true requests page 1 again.
        if (firstPage) pageNumber = 1
        // This is assigned with value rather than posted, so the call must come from the main
        // thread.
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.getBillingAddresses(pageNumber)) {
                is Result.Success -> {
                    with(result.data) {
                        _billingAddress.value = items to hasMore
                        // The page number advances only on success, so a failed page is requested
                        // again on the next call.
                        pageNumber++
                    }
                }
                else -> showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }
            showLoading.postValue(false)
            // Runs after both success and failure. It checks the list already held, so after a
            // failure it reflects the previous page.
            invalidateShowNoData()
        }
    }

    /**
     * defaultCheck is sent unchanged as the setDefault field, alongside the active domain id.
     */
    fun setDefault(id: Int, defaultCheck: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val postParams = AddBillingAddressPost(
                domainId = DomainManager.getActiveDomain().id.toInt(),
                id = id,
                setDefault = defaultCheck
            )
            when (repository.setDefault(postParams)) {
                is Result.Success -> _setDefault.postValue(true)
                else -> showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }
            showLoading.postValue(false)
        }
    }

    /***
     * Handle add and update address
     * @param isDefaultSelection will be true if your are trying to select the address as a default
    in your account settings
     */
    fun addAndUpdate(isDefaultSelection: Boolean, isDefault: Boolean) {
        // Only city and country are required; the other fields may be null and are sent as they
        // are.
        if (city.value != null && country.value != null) {
            showLoading.value = true
            viewModelScope.launch {
                // id is taken from billingAddressDM and is null when no existing address was set
                // for editing.
                val postParams = AddBillingAddressPost(
                    // from UI
                    entityName = entityName.value,
                    country = country.value,
                    state = state.value,
                    city = city.value,
                    street = street.value,
                    building = building.value,
                    floor = floor.value,
                    taxNumber = taxNumber.value,
                    // from the system
                    isDefault = isDefault,
                    domainId = DomainManager.getActiveDomain().id.toInt(),
                    id = billingAddressDM?.userBillingAddress?.billingAddressId
                )
                // On success with isDefaultSelection the result goes to setDefault instead of
                // addBillingAddress, so that observer handles both flows.
                when (repository.addBillingAddress(postParams)) {
                    is Result.Success -> if (isDefaultSelection) _setDefault.postValue(true)
                    else _addBillingAddress.postValue(true)
                    else -> showSnackBarInt.postValue(R.string.an_error_has_occurred)
                }
                showLoading.postValue(false)
            }
        } else {
            showSnackBarInt.postValue(R.string.please_fill_all_the_required_fields)
        }
    }

    /**
     * Handle the delete of the selected address
     */
    fun deleteBillingAddress(id: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val postParams = AddBillingAddressPost(
                domainId = DomainManager.getActiveDomain().id.toInt(),
                id = id,
            )
            // Sends only the domain id and the address id; a success is signalled through
            // deleteBillingAddress.
            when (repository.deleteBillingAddress(postParams)) {
                is Result.Success -> _deleteBillingAddress.postValue(true)
                else -> showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }
            showLoading.postValue(false)
        }
    }

    //endregion

    //region Helpers
    fun postValues(billingAddress: BillingAddress) {
        // postValue applies these updates later on the main thread, so reading a field's value
        // right after this call may still return the old content.
        building.postValue(billingAddress.building)
        city.postValue(billingAddress.city)
        country.postValue(billingAddress.country)
        entityName.postValue(billingAddress.entityName)
        floor.postValue(billingAddress.floor)
        state.postValue(billingAddress.state)
        street.postValue(billingAddress.street)
        taxNumber.postValue(billingAddress.taxNumber)
    }

    private fun invalidateShowNoData() {
        // No-data is shown when the pair is null or its list is empty.
        showNoData.postValue(_billingAddress.value == null || _billingAddress.value?.first?.isEmpty() ?: true)
    }
    //endregion
}
