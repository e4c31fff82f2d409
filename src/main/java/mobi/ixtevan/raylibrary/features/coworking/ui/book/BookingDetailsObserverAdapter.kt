/*
 * Observer for nullable LiveData values that forwards each value to a lambda and exposes that
 * lambda through FunctionAdapter, so adapters compare and hash by it.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData Observer. Two wrappers around the same lambda count as equal, so
 * removeObserver can match them.
 */
internal class BookingDetailsObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode both defer to the wrapped function, which keeps the two
        // consistent.
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Returns the same function instance held since construction.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        // A null value is passed to the function as null.
        function.invoke(value)
    }
}
