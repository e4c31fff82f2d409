/*
 * Wraps a function as a LiveData Observer that compares equal to any Observer which is also a
 * FunctionAdapter over an equal function. This lets a new wrapper of the same function find and
 * remove an existing one.
 */
package mobi.ixtevan.raylibrary

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Each emitted value goes straight to the wrapped function, with no null filtering.
     */
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        // Two wrappers are equal when they hold the same function, so removing an observer by an
        // equal wrapper works.
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the delegate so it agrees with equals, and wrappers of one function hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
