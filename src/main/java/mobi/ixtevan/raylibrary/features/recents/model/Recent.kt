package mobi.ixtevan.raylibrary.features.recents.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the user's activity ("recents"), as returned by v1/Activity/GetActivity and kept
 * in the recents table. type selects the screen RecentsUtils.openRecent opens for itemId; an empty
 * time marks an ongoing item.
 */
@Entity(tableName = "recents")
data class Recent(
    @PrimaryKey var id: Int,
    var type: Int,
    var itemId: Int,
    var featureId: Int?,
    var title: String?,
    var description: String?,
    var time: String?,
    var status: String?,
    var statusColor: String?,
    var hasNotification: Boolean = false
)
