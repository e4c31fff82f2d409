/*
 * Wraps a lambda so adapters can report a tapped form category item through onClick.
 */
package mobi.ixtevan.raylibrary.features.tickets

import mobi.ixtevan.raylibrary.features.tickets.model.FormCategoryItem

open class FormCategoryListener(val clickListener: (formCategoryItem: FormCategoryItem) -> Unit) {
    fun onClick(category: FormCategoryItem) = clickListener(category)
}
