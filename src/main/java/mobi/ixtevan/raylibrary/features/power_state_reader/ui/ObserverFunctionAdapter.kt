/*
 * Forwards each LiveData value to a wrapped lambda unchanged. Equality compares that lambda with
 * another adapter's getFunctionDelegate result.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin lambda to an Observer; equality and hash follow the wrapped function, so two
 * wrappers around the same lambda count as the same observer.
 */
internal class ObserverFunctionAdapter<T : Any?>(private val function: (T) -> Unit) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only another Observer that also exposes a function delegate can compare equal; any other
        // observer is never equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            // Compares the field with the other's delegate. Here getFunctionDelegate returns that
            // same field, so the check gives the same answer from either side of two adapters.
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the function field that equals compares.
     */
    override fun hashCode() = function.hashCode()
}
