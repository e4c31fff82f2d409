package mobi.ixtevan.raylibrary.features.community.features.feed

/**
 * The state of a screen whose content loads asynchronously: still loading, loaded with a value,
 * or failed with a message.
 */
sealed class Loadable<out T> {
    data object Loading : Loadable<Nothing>()
    /**
     * Covariant, so Loading and Failed, typed with Nothing, fit a Loadable of any T.
     */
    data class Loaded<out T>(val value: T) : Loadable<T>()
    data class Failed(val message: String?) : Loadable<Nothing>()
}
