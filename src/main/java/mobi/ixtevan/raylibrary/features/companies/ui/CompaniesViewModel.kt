/*
 * Holds the state behind the company screens: the company list, the selected company, a paged list
 * of its members, and editable form fields for the company's details and address. Each load or
 * edit calls the repository in a viewModelScope coroutine and publishes the outcome through
 * LiveData, with errors shown as snackbars or a warning dialog. Almost every call reads the
 * selected company, so fetchCompanies or changeCompany must set it first. The set…Fields methods
 * copy that company into the form fields, and the edit methods read them back. The selected
 * company id is stored in shared preferences so it survives restarts.
 */
package mobi.ixtevan.raylibrary.features.companies.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchableStringPickerItem
import mobi.ixtevan.raylibrary.features.companies.data.CompaniesRepository
import mobi.ixtevan.raylibrary.features.companies.model.Company
import mobi.ixtevan.raylibrary.features.companies.model.CompanyAddress
import mobi.ixtevan.raylibrary.features.companies.model.CompanyEmployeeType
import mobi.ixtevan.raylibrary.features.companies.model.CompanyMember
import mobi.ixtevan.raylibrary.features.companies.model.CompanyProfile
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

/**
 * Built by constructor injection; the context is the application context, not an activity.
 */
class CompaniesViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        private val repository: CompaniesRepository
) : BaseViewModel() {
    /**
     * Local path of a newly chosen logo, passed to updateCompanyDetails together with the profile;
     * null means no new file was picked.
     */
    var companyLogoFilePath: String? = null
    var removeLogo = false
    var selectedMember: CompanyMember? = null
    /**
     * Computed once when the ViewModel is created and never refreshed afterwards.
     */
    val countryListNationality: List<SearchablePickerItem> = SearchableStringPickerItem.toList(S.utils.getCountryListByLocale(true))
    /**
     * Next page to request: reset to 1 by a reset fetch and incremented after each successful
     * page.
     */
    var pageNumber = 1
    /**
     * first is only the most recently fetched page, not the accumulated list, so appending pages
     * is left to whoever observes it; second is the hasMore flag from the response.
     */
    private val _members = MutableLiveData<Pair<List<CompanyMember>, Boolean>>()
    val members : LiveData<Pair<List<CompanyMember>, Boolean>> = _members
    private val _companies = MutableLiveData<List<Company>>()
    val companies : LiveData<List<Company>> = _companies
    private val _selectedCompany = MutableLiveData<Company>()
    val selectedCompany : LiveData<Company> = _selectedCompany
    private val _totalMembersCount = MutableLiveData<Int>()
    val totalMembersCount : LiveData<Int> = _totalMembersCount
    /**
     * Carries the list position that was passed to editManager, emitted after a successful edit;
     * memberRemove does the same for removeMember.
     */
    private val _memberUpdate = SingleLiveEvent<Int>()
    val memberUpdate : LiveData<Int> = _memberUpdate
    private val _memberRemove = SingleLiveEvent<Int>()
    val memberRemove : LiveData<Int> = _memberRemove

    /**
     * The latest fetchMembers coroutine. It is cancelled only when a reset fetch starts, so a
     * non-reset fetch can run alongside an earlier one.
     */
    var job: Job? = null

    // Company Details
    val companyDetailBusinessEmail = MutableLiveData<String?>()
    val companyDetailPublicEmail = MutableLiveData<String?>()
    val companyDetailPublicPhone = MutableLiveData<String?>()
    val companyDetailWebLink = MutableLiveData<String?>()
    val companyDetailBio = MutableLiveData<String?>()
    val companyAddressStr = MutableLiveData<String?>()

    // Company Address
    val addressName = MutableLiveData<String>()
    val mapLocation = MutableLiveData<String>()
    /**
     * Plain strings rather than LiveData; filled by setCompanyAddressFields and read back by
     * editCompanyAddressDetails.
     */
    var mapLat = ""
    var mapLong = ""
    val country = MutableLiveData<String>()
    val countryState = MutableLiveData<String>()
    val city = MutableLiveData<String>()
    val street = MutableLiveData<String>()
    val building = MutableLiveData<String>()
    val floor = MutableLiveData<String>()
    val unit = MutableLiveData<String>()
    val zip = MutableLiveData<String>()

    /**
     * False when no company is selected or its userPosition is null, because of the == true
     * comparison.
     */
    val isManager get() = _selectedCompany.value?.userPosition?.isManager == true
    val isPrimaryManager get() = _selectedCompany.value?.userPosition?.isPrimaryManager == true
    fun canEditMembers() = isPrimaryManager || isManager
    fun hasCompanyLogo() = !_selectedCompany.value?.profile?.logoFileUrl.isNullOrEmpty()
    /**
     * True only when removal was requested and no replacement file is pending; picking a new file
     * after removeCurrentLogo sets the path and makes this false.
     */
    fun isCompanyLogoRemoved() = (companyLogoFilePath == null && removeLogo)

    /**
     * The stored id is what fetchCompanies looks for when it restores the selection.
     */
    fun changeCompany(company: Company) {
        _selectedCompany.value = company
        SharedPreferencesHelper.put("shared_prefs_key_selected_company", company.id)
    }

    /**
     * A reset shows the loader, clears the list with hasMore false, restarts at page 1 and cancels
     * the running fetch. Without a selected company it requests id -1. On success the total is
     * taken only from page 1, so later pages cannot overwrite it.
     */
    fun fetchMembers(isReset: Boolean = false, updateCompany: Boolean = false) {
        if (isReset) {
            showLoading.value = true
            _members.value = listOf<CompanyMember>().to(false)
            pageNumber = 1
            job?.cancel()
        }
        job = viewModelScope.launch {
            when (val result = repository.fetchMembers(
                    _selectedCompany.value?.id ?: -1,
                    pageNumber
            )) {
                is Result.Success -> {
                    _members.value = result.data.items.to(result.data.hasMore)
                    if (pageNumber == 1) _totalMembersCount.value = result.data.total

                    // Replaces the selected company with the fresh copy that came back with the
                    // members.
                    if (updateCompany) updateCompanyInList(result.data.company)

                    pageNumber++
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    /**
     * Finds the entry equal to the current selection and swaps in newCompany, then reselects it so
     * both the list and the selection observers see the same data. It returns without changes when
     * the list is empty or nothing is selected.
     */
    private fun updateCompanyInList(newCompany: Company) {
        val selectedComplex = _selectedCompany.value
        val tmpList = _companies.value?.toMutableList() ?: mutableListOf()
        if (tmpList.isEmpty() || selectedComplex == null) return
        val itemIndex = tmpList.indexOf(selectedComplex)
        tmpList[itemIndex] = newCompany
        _companies.value = tmpList
        _selectedCompany.value = newCompany
    }

    /**
     * Restores the saved selection. An id of 0 counts as nothing saved. If the saved id is missing
     * from the results, for example a saved 7 with only ids 3 and 5 returned, the first company is
     * chosen, and the selection is null when the list is empty.
     */
    fun fetchCompanies() {
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.fetchCompanies()) {
                is Result.Success -> {
                    _companies.value = result.data.items
                    val companyId = SharedPreferencesHelper.getInt("shared_prefs_key_selected_company")
                    val company =
                            if (companyId != 0) result.data.items.find { it.id == companyId }
                            else null
                    _selectedCompany.value = if (company == null) result.data.items.getOrNull(0) else company
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.postValue(false)
            invalidateShowNoData()
        }
    }

    /**
     * True when there are no companies, when members were never loaded, or when the current page
     * is empty; right after fetchCompanies the members value is still null, so this is true.
     */
    private fun invalidateShowNoData() {
        showNoData.postValue(
                _companies.value.isNullOrEmpty() ||
                        _members.value == null || _members.value?.first.isNullOrEmpty()
        )
    }

    /**
     * The company id is sent as a string. On success the member list is reloaded from page 1.
     */
    fun postMembers(ids: List<String>) {
        viewModelScope.launch {
            when (val result = repository.postMembers(ids, _selectedCompany.value?.id.toString())) {
                is Result.Success -> {
                    showSnackBar.postValue("Successfully Added")
                    fetchMembers(true)
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
    }

    /**
     * Sends the member's current employeeType with the request. On success the local position is
     * toggled: a manager becomes an employee, anyone else becomes a manager.
     */
    fun editManager(position: Int) {
        val employee = selectedMember ?: return
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.editMember(
                _selectedCompany.value?.id ?: -1,
                employee.userId,
                employee.employeeType
            )) {
                is Result.Success -> {
                    selectedMember?.position =
                            if (employee.isManager)
                                CompanyEmployeeType.EMPLOYEE.value
                            else CompanyEmployeeType.MANAGER.value
                    _memberUpdate.value = position

                    showSnackBar.postValue("Successfully Modified")
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }
        }
        showLoading.postValue(false)
    }

    /**
     * Failures here open a warning dialog with the error title and message, rather than the
     * snackbar used elsewhere.
     */
    fun removeMember(position: Int) {
        val employee = selectedMember ?: return
        showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.removeMember(
                    _selectedCompany.value?.id ?: -1,
                    employee.userId
                )
            ) {
                is Result.Success -> {
                    _memberRemove.value = position
                    decreaseMembersCount()
                    showSnackBar.postValue("Successfully Removed")
                }
                else -> {
                    val error = result as? Result.Error
                    showWarningDialog.postValue(error?.title to error?.message)
                }
            }
        }
        showLoading.postValue(false)
    }

    /**
     * A null total counts as 0, and the count never goes below 0.
     */
    private fun decreaseMembersCount() {
        val totalMembers = _totalMembersCount.value ?: 0
        if (totalMembers > 0) _totalMembersCount.value = totalMembers - 1
    }

    /**
     * Null profile values become empty strings; the address text is copied unchanged.
     */
    fun setCompanyDetailFields() {
        val company = _selectedCompany.value ?: return
        companyDetailBusinessEmail.value = company.profile.internalEmailAddress ?: ""
        companyDetailPublicEmail.value = company.profile.contactEmailAddress ?: ""
        companyDetailPublicPhone.value = company.profile.phoneNumber ?: ""
        companyDetailBio.value = company.profile.bio ?: ""
        companyDetailWebLink.value = company.profile.websiteUrl ?: ""
        companyAddressStr.value = company.addressStr
    }

    /**
     * Also clears removeLogo. city is the only field not defaulted to "", so it stays null when
     * the company has no address.
     */
    fun setCompanyAddressFields() {
        val company = _selectedCompany.value ?: return
        removeLogo = false
        val address = company.profile.address
        addressName.value = address?.addressName ?: ""
        mapLat = address?.latitude ?: ""
        mapLong = address?.longitude ?: ""
        country.value = address?.country ?: ""
        countryState.value = address?.state ?: ""
        city.value = address?.city
        street.value = address?.street ?: ""
        building.value = address?.building ?: ""
        floor.value = address?.floor ?: ""
        unit.value = address?.unit ?: ""
        zip.value = address?.zipCode ?: ""
    }

    /**
     * The profile is rebuilt from the detail fields. removeLogo sends null logo name and URL, and
     * newAddress, when given, replaces the stored address. On success only the profile of the
     * selected company is swapped via copy; the companies list keeps its old entry.
     */
    fun editCompanyDetails(newAddress: CompanyAddress? = null) {
        val companyId = _selectedCompany.value?.id ?: return
        showLoading.value = true
        viewModelScope.launch {
            val profile = _selectedCompany.value?.profile
            when (val result = repository.updateCompanyDetails(
                    CompanyProfile(
                            companyId,
                            profile?.id,
                            profile?.userId,
                            companyDetailBusinessEmail.value,
                            if (removeLogo) null else profile?.logoFileName,
                            if (removeLogo) null else profile?.logoFileUrl,
                            companyDetailBio.value,
                            companyDetailWebLink.value,
                            companyDetailPublicEmail.value,
                            companyDetailPublicPhone.value,
                            newAddress ?: profile?.address
                    ),
                    companyLogoFilePath)) {
                is Result.Success -> {
                    _selectedCompany.value?.copy(
                            profile = result.data.profile
                    )?.also {
                        _selectedCompany.value = it
                    }

                    // Uses a string resource id instead of literal text.
                    showSnackBarInt.value = R.string.success
                }
                else -> showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoading.postValue(false)
        }
    }

    /**
     * Builds the address from the form fields, keyed by company id and the existing address id
     * (null when none exists), then saves it through editCompanyDetails. That call also sends the
     * detail fields, so they go as null if setCompanyDetailFields has not run.
     */
    fun editCompanyAddressDetails() {
        val companyId = _selectedCompany.value?.id ?: return
        val profile = _selectedCompany.value?.profile
        editCompanyDetails(
                CompanyAddress(
                        companyId,
                        profile?.address?.id,
                        mapLong,
                        mapLat,
                        addressName.value,
                        country.value,
                        countryState.value,
                        city.value,
                        street.value,
                        building.value,
                        floor.value,
                        unit.value,
                        zip.value
                )
        )
    }

    /**
     * True if any of country, city or building is null or empty; for example, city "" alone makes
     * it true.
     */
    fun checkRequiredFieldsIsEmpty() : Boolean {
        return (country.value.isNullOrEmpty()
                || city.value.isNullOrEmpty()
                || building.value.isNullOrEmpty()
                )
    }

    /**
     * Makes isCompanyLogoRemoved true, and the next editCompanyDetails sends null logo fields.
     */
    fun removeCurrentLogo() {
        removeLogo = true
        companyLogoFilePath = null
    }
}
