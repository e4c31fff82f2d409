/*
 * Wraps a category click lambda so adapters can forward row taps through onClick.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import mobi.ixtevan.raylibrary.features.forms.model.Category

class CategoryListener(val clickListener: (category: Category) -> Unit) {
    fun onClick(category: Category) = clickListener(category)
}
