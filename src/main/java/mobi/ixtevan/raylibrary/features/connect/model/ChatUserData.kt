/*
 * Bundles a user id with the jid and pwd strings as immutable values.
 */
package mobi.ixtevan.raylibrary.features.connect.model

data class ChatUserData(
    val userId: Int,
    val jid: String,
    val pwd: String
)
