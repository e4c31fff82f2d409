package com.belreren.mobile.multiplatform.features.community.shared.domain.model

/**
 * Pairs items of any type with the category list and the currently selected category id.
 */
data class CategoryListResponse<T>(
    val selectedCategoryId: String,
    val categories: List<CommunityCategory> = emptyList(),
    val items: List<T> = emptyList(),
)
