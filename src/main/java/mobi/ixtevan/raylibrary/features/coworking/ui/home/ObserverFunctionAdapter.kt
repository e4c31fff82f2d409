/*
 * Adapts a one-argument lambda to a LiveData Observer that forwards each change to it. It also
 * exposes the lambda as its function delegate, so equality and hashing follow the lambda instead
 * of the adapter instance.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap the same function, so removing an observer by a new
     * adapter over that function still matches.
     */
    override fun equals(other: Any?): Boolean {
        // Both checks are needed: only a FunctionAdapter has getFunctionDelegate, and only an
        // Observer is a comparable peer.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hash follows the wrapped function, keeping it consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        // The value is passed through unchanged, including null.
        function.invoke(value)
    }
}
