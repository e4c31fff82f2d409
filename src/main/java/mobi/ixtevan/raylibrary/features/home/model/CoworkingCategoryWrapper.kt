/*
 * Lets a list hold either a real coworking category or a "more" entry carrying only a default
 * category id.
 */
package mobi.ixtevan.raylibrary.features.home.model

import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory

sealed class CoworkingCategoryWrapper {
    data class MoreCoworkingCategory(val defaultCategoryId: Int) : CoworkingCategoryWrapper()
    data class NormalCoworkingCategory(val coworkingCategory: CoworkingCategory) : CoworkingCategoryWrapper()
}
