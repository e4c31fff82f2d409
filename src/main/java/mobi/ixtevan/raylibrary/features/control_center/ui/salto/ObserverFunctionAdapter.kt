/*
 * Lambda-backed LiveData Observer for nullable values. It forwards each value and identifies
 * itself by the wrapped function, which it exposes through FunctionAdapter for comparison.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as an [Observer]; equality is based on the wrapped function.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
    override fun onChanged(value: Any?) {
        // A null value reaches the function as null.
        function.invoke(value)
    }

    /**
     * Two wrappers are equal when they wrap the same function, so removeObserver can find an
     * observer added through a different wrapper instance.
     */
    override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter)
                /**
                 * Both sides must be Observer and FunctionAdapter; their delegates then decide,
                 * using the function's own equals.
                 */
                functionDelegate == other.functionDelegate
            else
                false

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hash follows the wrapped function, keeping it consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
