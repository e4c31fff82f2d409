/*
 * Wraps a lambda as a LiveData observer whose identity is the lambda itself. onChanged forwards
 * each value to it, and getFunctionDelegate exposes it, so equals and hashCode compare two
 * wrappers by the function they hold and not by wrapper instance.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer]; equality follows the wrapped function.
 */
internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Matches any observer that is also a function adapter wrapping the same function, so removing
     * an observer by an equal wrapper works.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        // An observer that is not also a FunctionAdapter never matches, even if it runs the same
        // code.
        return false
    }

    /**
     * Hash follows the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
