/*
 * Makes a typed lambda a LiveData Observer that forwards each value and is identified by the
 * lambda it wraps.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BookObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Exposes the wrapped lambda so that another adapter's equals can compare it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality follows the wrapped function, so the same lambda wrapped twice matches when an
     * observer is looked up or removed.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashing the delegate keeps hashCode consistent with the delegate-based equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

    /**
     * Each LiveData update is passed straight to the wrapped function.
     */
    override fun onChanged(value: T) = function(value)
}
