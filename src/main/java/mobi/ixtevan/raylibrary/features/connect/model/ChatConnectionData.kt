/*
 * Holds one connection between two users; feedConnectionState decodes the raw integer
 * connectionState into ChatConnectionState on every read.
 */
package mobi.ixtevan.raylibrary.features.connect.model

data class ChatConnectionData(
    val id: Int,
    val domainId: Int,
    val connectingUserId: Int,
    val connectedUserId: Int,
    val connectionState: Int
) {
    val feedConnectionState: ChatConnectionState get() = ChatConnectionState.fromInt(connectionState)
}
