package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a function; two wrappers are equal when they wrap the same function.
 */
internal class ObserverWrapper<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)  // pass the value directly
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality by wrapped function lets LiveData.removeObserver match a different wrapper around
     * the same function.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        }
        else false
    }

    /**
     * This hashes the same value equals compares, so equal wrappers share a hash.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
