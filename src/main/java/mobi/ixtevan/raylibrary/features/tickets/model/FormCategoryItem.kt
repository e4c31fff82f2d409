/*
 * One category entry whose Feature, MultipleFormCategoryItem and isMoreCategory flag are all
 * optional and default to null.
 */
package mobi.ixtevan.raylibrary.features.tickets.model

import mobi.ixtevan.raylibrary.`object`.Feature

data class FormCategoryItem(
    val id: String,
    val singleFormFeatureItem: Feature? = null,
    val multipleFormCategoryItem: MultipleFormCategoryItem? = null,
    val isMoreCategory: Boolean? = null
)
