/*
 * Lets a (Any) -> Unit lambda act as a LiveData Observer whose identity is the lambda it wraps.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin lambda to an Observer; equality and hash follow the wrapped function, so two
 * wrappers of one lambda compare equal.
 */
internal class ObserverFunctionAdapter(private val function: (Any) -> Unit) :
    Observer<Any>, FunctionAdapter {
    /**
     * The value is non-null by type and is handed to the lambda unchanged.
     */
    override fun onChanged(p0: Any) {
        function(p0)
    }

    override fun equals(other: Any?): Boolean {
        val thisFunctionDelegate = functionDelegate
        // Only another Observer that is also a FunctionAdapter can match; its delegate is then
        // compared.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return thisFunctionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashing the same delegate keeps equal wrappers in the same hash bucket, matching equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
