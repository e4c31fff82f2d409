package mobi.ixtevan.raylibrary.features.leasemanagement.model

/**
 * The columns of a stored lease the lease picker needs; toString is the spinner label.
 */
data class LeaseMinimal(
    val id: Int,
    val domainId: Int?,
    val title: String?
) {
    /**
     * A null title gives an empty spinner label instead of "null".
     */
    override fun toString(): String = title ?: ""
}
