/*
 * Builds the grouped feature list for the tickets screen. fetchFormCategories splits the features
 * into one-form features and the rest. One-form features are wrapped directly and gathered into a
 * single "others" group. Each remaining feature gets its categories fetched in parallel from
 * DynamicFieldRepository and becomes its own group. A final coroutine waits for every fetch, sorts
 * the fetched groups by title, appends the "others" group, then publishes the list through
 * multiFormsWithCatList and clears the loading flag.
 */
package mobi.ixtevan.raylibrary.features.tickets

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.dynamic.model.CategoryData
import mobi.ixtevan.raylibrary.features.tickets.model.FeaturesContainerItem
import mobi.ixtevan.raylibrary.features.tickets.model.FormCategoryItem
import mobi.ixtevan.raylibrary.features.tickets.model.MultipleFormCategoryItem
import mobi.ixtevan.raylibrary.`object`.Feature
import javax.inject.Inject

@HiltViewModel
class TicketsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val dynamicFieldRepository: DynamicFieldRepository
) : BaseViewModel() {

    /**
     * Backing list of groups, replaced wholesale on each fetch and exposed read-only below.
     */
    private val _multiFormsWithCatList = MutableLiveData<List<FeaturesContainerItem>>()
    val multiFormsWithCatList: LiveData<List<FeaturesContainerItem>> = _multiFormsWithCatList

    fun fetchFormCategories(features: List<Feature>) {
        // The loading indicator appears only when nothing has been published yet, so a refresh
        // keeps the previous list on screen without a spinner.
        if (_multiFormsWithCatList.value.isNullOrEmpty()) showLoading.value = true
        val multiFormsWithCatList = mutableListOf<FeaturesContainerItem>()
        // One-form features need no network call; each becomes a category item holding the feature
        // itself.
        val singleFormCategoriesList =
            features.filter { it.settings.isOneFormFeature }
                .map { FormCategoryItem(id = it.id, singleFormFeatureItem = it) }
        val parallelDeferredTasks =
            features.filter { it.settings.isOneFormFeature.not() }.map { feature ->
                viewModelScope.async {
                    // A missing id or name is sent as an empty string, and the third argument is
                    // passed as null.
                    val result = dynamicFieldRepository.getFormByCategories(
                        feature.id ?: "",
                        feature.name ?: "",
                        null
                    )
                    // A failed request, or a success with no categories, adds no group, so that
                    // feature is left out of the result.
                    if (result.succeeded) {
                        val data = (result as Result.Success<MetaBaseResponse<CategoryData>>).data
                        var categoriesForm = data.response.categories ?: emptyList()
                        val hasReceiver = data.response.hasReceiver

                        if (categoriesForm.isNotEmpty()) {
                            val multiFormsItems = mutableListOf<FormCategoryItem>()
                            // Show at most three categories, followed by a "more" entry
                            val isMore = if (categoriesForm.size > 3) {
                                // For example, five categories are cut to the first three, and
                                // isMore becomes true, so the group ends up with four items.
                                categoriesForm = categoriesForm.subList(0, 3)
                                true
                            } else {
                                false
                            }

                            categoriesForm.forEach {
                                val categoryItem = FormCategoryItem(
                                    id = it.id.toString(),
                                    multipleFormCategoryItem = MultipleFormCategoryItem(
                                        category = it,
                                        fetchReceived = hasReceiver
                                    )
                                )
                                multiFormsItems.add(categoryItem)
                            }
                            // The "more" entry carries only the id "more" and the flag, with no
                            // category attached.
                            if (isMore)
                                multiFormsItems.add(
                                    FormCategoryItem(
                                        id = "more",
                                        isMoreCategory = true
                                    )
                                )

                            // Groups are appended in the order the requests complete, not the
                            // input order.
                            multiFormsWithCatList.add(
                                FeaturesContainerItem(
                                    feature.id,
                                    feature.displayName,
                                    feature,
                                    multiFormsItems
                                )
                            )
                        }
                    }
                }
            }
        viewModelScope.launch {
            parallelDeferredTasks.awaitAll()
            // Sorting before the "others" group is added keeps that group last regardless of its
            // title.
            if (multiFormsWithCatList.size > 1)
                multiFormsWithCatList.sortBy { it.title }

            if (singleFormCategoriesList.isNotEmpty())
                multiFormsWithCatList.add(
                    FeaturesContainerItem(
                        "others",
                        context.getString(R.string.others),
                        null,
                        singleFormCategoriesList
                    )
                )
            // Assigned with value rather than postValue, which relies on this coroutine running on
            // viewModelScope's main dispatcher.
            _multiFormsWithCatList.value = multiFormsWithCatList
            showLoading.postValue(false)
        }
    }

}
