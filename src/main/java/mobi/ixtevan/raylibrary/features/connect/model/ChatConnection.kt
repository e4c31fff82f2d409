package mobi.ixtevan.raylibrary.features.connect.model

/**
 * A user in the connections lists (connected or pending), with the chat account used to message
 * them.
 */
data class ChatConnection(
    val userId: Int,
    val fname: String?,
    val lname: String?,
    val image: String?,
    val chatUser: ChatUserData
) {
    /**
     * ("Ann", "Lee") gives "Ann Lee". A null or empty lname adds no space, so ("Ann", null) gives
     * "Ann".
     */
    val displayName: String
        get() = (fname ?: "") + (lname?.takeIf { it.isNotEmpty() }?.let { " $it" } ?: "")
}
