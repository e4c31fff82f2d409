package mobi.ixtevan.raylibrary.features.connect.model

/**
 * The latest pending connection request, shown on the pending requests banner.
 */
data class PendingRequestsPreview(
    val userId: Int,
    val image: String?
)
