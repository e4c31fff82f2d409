/*
 * Turns a Kotlin function into a LiveData Observer whose identity is that function. onChanged
 * forwards each value, and equals and hashCode both go through functionDelegate, the Kotlin
 * property view of getFunctionDelegate.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<SRC>(private val function: (SRC) -> Unit): Observer<SRC>, FunctionAdapter {
    override fun onChanged(value: SRC) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so the same lambda is treated as
     * one observer.
     */
    override fun equals(other: Any?): Boolean {
        // Any observer without FunctionAdapter, such as a plain anonymous Observer, is never equal
        // to this adapter.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * Hashes the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
