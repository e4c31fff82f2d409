/*
 * Wraps an untyped lambda for LiveData of Any?. It exposes the lambda through getFunctionDelegate,
 * so observers can be matched by function rather than by wrapper instance.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards every change to the wrapped function
internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality is by the wrapped function, so two wrappers around the same lambda count as one
     * observer for removal and duplicate checks.
     */
    override fun equals(other: Any?): Boolean {
        // Both checks are needed before other.getFunctionDelegate() can be called. An Observer
        // without FunctionAdapter falls through to false.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
