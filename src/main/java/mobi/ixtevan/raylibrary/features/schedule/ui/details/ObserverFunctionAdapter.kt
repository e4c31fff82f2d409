/*
 * A generic LiveData observer over a one-argument function. Each value t goes to the function as
 * is. The function, exposed through getFunctionDelegate, is what equals and hashCode use, so
 * adapters built around the same function object are interchangeable.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every change to the wrapped function.
 */
internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }
    /**
     * The delegate is the very function passed in, so adapters are equal when their functions are.
     * For an ordinary lambda, that means the same instance.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two observers are equal when they wrap the same function.
     */
    override fun equals(other: Any?): Boolean {
        // Equality needs both interfaces on the other object, so a plain Observer never equals
        // this adapter.
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // Hashes the wrapped function so equal adapters share a hash code, as equals requires.
        return getFunctionDelegate().hashCode()
    }

}
