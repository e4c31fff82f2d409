package com.belreren.mobile.multiplatform.features.community.shared.domain.model

import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia

/**
 * Open base model for community entries. Every property is open so that subclasses can override
 * it, and only id is required.
 */
open class CommunityItem(
    open val id: String,
    open val title: String? = null,
    open val description: String? = null,
    open val user: CommunityUser? = null,
    open val imageUrl: String? = null,
    open val media: List<CommunityMedia> = emptyList()
)
