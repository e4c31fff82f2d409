/*
 * Lets a typed lambda act as a LiveData observer: each delivered value goes to the lambda. The
 * lambda, exposed through getFunctionDelegate, is also what equals and hashCode use, so adapters
 * around one lambda are interchangeable.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality goes by the wrapped function, so two adapters around the same lambda count as the
     * same observer when one is later looked up or removed.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun hashCode() =
        getFunctionDelegate().hashCode()
}
