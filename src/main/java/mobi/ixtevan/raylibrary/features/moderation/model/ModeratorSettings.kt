package mobi.ixtevan.raylibrary.features.moderation.model

import java.io.Serializable

/**
 * What the current user may do as a feed moderator, from the launcher's feed_moderator_settings.
 * A global moderator may moderate everything; otherwise the post actions apply in the feed and,
 * for discussions, only within the topics listed in moderatedTopics.
 */
data class ModeratorSettings(
    val isGlobalMod: Boolean = false,
    val canDeletePosts: Boolean = false,
    val canDeleteComments: Boolean = false,
    val canLockPosts: Boolean = false,
    val canBlurPosts: Boolean = false,
    val canSendTrendingNotifications: Boolean = false,
    val moderatedTopics: List<Int>? = null
) : Serializable
