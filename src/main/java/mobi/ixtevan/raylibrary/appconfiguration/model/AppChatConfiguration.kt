package mobi.ixtevan.raylibrary.appconfiguration.model

/**
 * The "chat" section of the app configuration; a null flag means the key was absent.
 */
data class AppChatConfiguration(
    val isSimpleChat: Boolean? = null
)
