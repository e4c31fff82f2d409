/*
 * Adapts a Kotlin function to the LiveData Observer interface, with onChanged calling it. equals
 * and hashCode both follow the wrapped function, keeping the contract that equal objects hash
 * alike.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function, so
 * removing an observer built from the same function finds the registered one.
 */
internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>):
    Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Both checks are needed: functionDelegate is only reachable on a FunctionAdapter, and
        // only observers should compare equal.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false

        // Compares the two wrapped functions with the function's own equals, so two wrappers of
        // one lambda instance are equal.
        return function == other.functionDelegate
    }
    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
