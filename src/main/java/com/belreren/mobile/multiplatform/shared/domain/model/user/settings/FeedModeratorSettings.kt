package com.belreren.mobile.multiplatform.shared.domain.model.user.settings

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to false, so fields missing from input decode as not granted.
 */
@Serializable
data class FeedModeratorSettings(
    val canDeletePosts: Boolean = false,
    val canDeleteComments: Boolean = false,
    val canLockPosts: Boolean = false,
    val canBlurPosts: Boolean = false,
    val canSendTrendingNotifications: Boolean = false,
    val isGlobalModeratorSettings: Boolean = false,
)
