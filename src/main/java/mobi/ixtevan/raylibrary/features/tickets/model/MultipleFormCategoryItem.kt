/*
 * Pairs a forms Category with a flag recording whether its fetch was received.
 */
package mobi.ixtevan.raylibrary.features.tickets.model

import mobi.ixtevan.raylibrary.features.forms.model.Category

data class MultipleFormCategoryItem(
    val category: Category,
    val  fetchReceived: Boolean
)
