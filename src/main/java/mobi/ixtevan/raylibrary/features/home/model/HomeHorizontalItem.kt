/*
 * A horizontal home list entry: either a wrapped coworking category or a feature, matched
 * exhaustively by subtype.
 */
package mobi.ixtevan.raylibrary.features.home.model

import mobi.ixtevan.raylibrary.`object`.Feature

sealed class HomeHorizontalItem {
    data class CoworkingCategoryItem(val coworkingCategoryWrapper: CoworkingCategoryWrapper) : HomeHorizontalItem()
    data class FeatureItem(val feature: Feature) : HomeHorizontalItem()
}
