package mobi.ixtevan.raylibrary.features.moderation.utils

import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings
import mobi.ixtevan.raylibrary.`object`.User

/**
 * Moderator rights over discussions, which belong to a topic: a global moderator has them in every
 * topic, any other moderator only in the topics assigned to them.
 */
object ModerationUtils {

    /**
     * A non-global moderator with topics [3, 7] may moderate topic 7 but not 5; null topics allow
     * none.
     */
    fun userCanModerateTopic(settings: ModeratorSettings, topicId: Int): Boolean =
        settings.isGlobalMod || settings.moderatedTopics?.contains(topicId) == true

    fun canLockDiscussion(user: User, topicId: Int): Boolean {
        // No settings means the user is not a moderator, so every check returns false.
        val settings = user.moderatorSettings ?: return false
        // Global rights cover every topic but do not bypass the action flag.
        return settings.canLockPosts && userCanModerateTopic(settings, topicId)
    }

    fun canDeleteDiscussion(user: User, topicId: Int): Boolean {
        val settings = user.moderatorSettings ?: return false
        return settings.canDeletePosts && userCanModerateTopic(settings, topicId)
    }

    fun canSendTrendingNotificationForDiscussion(user: User, topicId: Int): Boolean {
        val settings = user.moderatorSettings ?: return false
        return settings.canSendTrendingNotifications && userCanModerateTopic(settings, topicId)
    }
}
