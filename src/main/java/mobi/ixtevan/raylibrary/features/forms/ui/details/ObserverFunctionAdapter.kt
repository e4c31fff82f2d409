/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. Each change goes straight to the
 * function, and the function is exposed as the delegate that equality and hashing are built on.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData Observer while exposing the wrapped function.
 */
internal class ObserverFunctionAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters count as equal when they wrap the same function, so removing an observer by a
     * new wrapper still matches.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> &&
                    other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so two adapters around one function always
     * share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
