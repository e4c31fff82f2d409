/*
 * Groups a titled list of FormCategoryItem entries, with an optional Feature defaulting to null.
 */
package mobi.ixtevan.raylibrary.features.tickets.model

import mobi.ixtevan.raylibrary.`object`.Feature

data class FeaturesContainerItem(
    val id: String,
    val title: String,
    val multipleFormFeature: Feature? = null,
    val formCategoryListItem: List<FormCategoryItem>
)
