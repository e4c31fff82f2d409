/*
 * Describes a notification both as a Room row in the notifications table and as a Gson-read server
 * item. userNotification is ignored by Room, so only the top-level isRead flag is stored.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity(tableName = "notifications")
data class Notification (
    @PrimaryKey @NonNull var id: Long,
    var featureId: Int?,
    @SerializedName("feature_key") var featureName: String?,
    var notificationType: Int,
    var title: String?,
    var message: String?,
    var params: String?,
    var createdAt: Long,

    var isRead: Boolean = false,
    @Ignore val userNotification: UserNotification?
): Serializable {
    /**
     * Builds a notification from its id alone, filling every other field with null, false or -1.
     */
    constructor(id: Long): this (id, null, null, -1,
        null, null, null, -1,
       false, null)
}
