package com.belreren.mobile.multiplatform.shared.domain.model.user

import com.belreren.mobile.multiplatform.shared.domain.model.user.settings.FeedModeratorSettings
import kotlinx.serialization.Serializable

/**
 * Payloads lacking feedModeratorSettings decode with every moderator permission off.
 */
@Serializable
data class RayUser(
    val id: String,
    val feedModeratorSettings: FeedModeratorSettings = FeedModeratorSettings(),
)
