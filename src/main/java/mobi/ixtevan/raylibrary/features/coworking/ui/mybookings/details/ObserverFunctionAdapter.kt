/*
 * Turns a lambda into a LiveData Observer whose onChanged forwards the value to the lambda. It
 * exposes the lambda through getFunctionDelegate, and equals and hashCode both use that delegate.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as an Observer; equality follows the wrapped function, so two wrappers of one
 * lambda count as the same observer.
 */
internal class ObserverFunctionAdapter(private val function: Function1<in Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another function-backed Observer can match; plain Observer implementations always
        // compare unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashing the delegate keeps equal adapters in the same hash bucket, as equals requires.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        // Called for each change, including null values.
        function(value)
    }
}
