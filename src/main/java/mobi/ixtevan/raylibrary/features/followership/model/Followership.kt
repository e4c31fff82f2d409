package mobi.ixtevan.raylibrary.features.followership.model

/**
 * One user in the followers or followees list.
 */
data class Followership(
    val userId: Int,
    val fname: String?,
    val lname: String?,
    val image: String?
) {
    /**
     * First and last name, the last one only when present.
     */
    val displayName: String
        get() = (fname ?: "") + (lname?.takeIf { it.isNotEmpty() }?.let { " $it" } ?: "")
}
