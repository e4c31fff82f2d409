/*
 * Loads form categories for the feature given to setFeatureInfo, from either the regular or the
 * admin repository call, and publishes them as LiveData. Both loaders set showLoading before
 * launching a coroutine, report errors through showSnackBar, then clear loading and recompute
 * showNoData from the published list.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.features.forms.model.Category
import mobi.ixtevan.raylibrary.`object`.Feature

@HiltViewModel
class FormsCategoryViewModel @Inject constructor(
    @ApplicationContext  val context: Context,
    private val dynamicFieldRepository: DynamicFieldRepository
) : BaseViewModel() {

    var feature : Feature? = null
    var featureId : String? = null
    var featureName : String? = null
    var fetchReceived = false
    var pageNumber : Int = 1

    private val _formCategories = MutableLiveData<List<Category>>()
    val formCategories : LiveData<List<Category>> = _formCategories

    var job: Job? = null
    var selectedCategory : Category? = null

    /**
     * Call before fetching, because both loaders read featureId and featureName; a null feature
     * leaves both null.
     */
    fun setFeatureInfo(feature: Feature?, fetchReceived : Boolean){
        this.feature = feature
        this.featureId = feature?.id
        this.featureName = feature?.name
        this.fetchReceived = fetchReceived
    }


    /**
     * showLoading is set with value, so this must run on the main thread; each call overwrites job
     * with the newly launched coroutine.
     */
    fun fetchFormCategories(searchQuery : String? = null){
        showLoading.value = true
        job = viewModelScope.launch {
            val call = dynamicFieldRepository.getFormByCategories(
                 featureId.orEmpty() , featureName.orEmpty(), searchQuery)

            // On failure the previous list stays published, so showNoData then reflects that old
            // list; a failure that is not a Result.Error posts a null message.
            if (call.succeeded) {
                val data = ((call as Result.Success).data).response
                // Only the regular call reports whether a receiver exists, and it overwrites the
                // flag passed to setFeatureInfo.
                fetchReceived = data.hasReceiver
                // Set with value rather than postValue so that invalidateShowNoCategoryData below
                // reads this new list; a null category list becomes empty.
                _formCategories.value = data.categories ?: emptyList()
            } else showSnackBar.postValue((call as? Result.Error)?.message)

            showLoading.postValue(false)
            invalidateShowNoCategoryData()
        }
    }

    fun fetchAdminFormCategories(searchQuery : String? = null){
        showLoading.value = true
        job = viewModelScope.launch {
            val call = dynamicFieldRepository.getAdminFormByCategories(
                featureId.orEmpty(), featureName.orEmpty() , searchQuery)

            // Here the success data is the category list itself, and fetchReceived is left
            // unchanged.
            if (call.succeeded) _formCategories.value = (call as Result.Success).data ?: emptyList()
            else showSnackBar.postValue((call as? Result.Error)?.message)

            showLoading.postValue(false)
            invalidateShowNoCategoryData()
        }
    }

    /**
     * True for an empty or never-loaded list, for example after a first fetch fails.
     */
    private fun invalidateShowNoCategoryData(){
        showNoData.postValue(_formCategories.value.isNullOrEmpty())
    }
}
