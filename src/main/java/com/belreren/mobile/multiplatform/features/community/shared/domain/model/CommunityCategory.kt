package com.belreren.mobile.multiplatform.features.community.shared.domain.model

/**
 * A category tab of a community list (news or events); the id is the category's API id as text.
 */
data class CommunityCategory(
    val id: String,
    val title: String,
)
