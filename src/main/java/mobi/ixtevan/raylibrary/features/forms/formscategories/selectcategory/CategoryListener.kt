package mobi.ixtevan.raylibrary.features.forms.formscategories.selectcategory

import mobi.ixtevan.raylibrary.`object`.Category

/**
 * Adapter rows forward taps here; the lambda receives the tapped legacy category.
 */
class CategoryListener(val clickListener: (category: Category) -> Unit) {
    /**
     * Each tap calls the lambda once with that row's category.
     */
    fun onClick(category: Category) = clickListener(category)
}
