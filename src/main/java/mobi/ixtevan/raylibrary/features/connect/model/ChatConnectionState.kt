/*
 * Lists the connection states, each paired with the integer code that ChatConnectionData stores as
 * connectionState.
 */
package mobi.ixtevan.raylibrary.features.connect.model

enum class ChatConnectionState(val value: Int) {
    NONE(0),
    PENDING(1),
    CANCELLED(2),
    IGNORED(3),
    CONNECTED(4);

    companion object {
        /**
         * Null, 0 and any unmapped integer such as 7 all decode to NONE.
         */
        fun fromInt(value: Int?) = when (value) {
            1 -> PENDING
            2 -> CANCELLED
            3 -> IGNORED
            4 -> CONNECTED
            else -> NONE
        }
    }
}
