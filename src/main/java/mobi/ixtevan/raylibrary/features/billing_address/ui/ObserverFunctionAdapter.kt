/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each emitted value to
 * that function. It also implements FunctionAdapter, so equality and hashing follow the wrapped
 * function rather than the adapter instance. Wrapping the same function again therefore gives an
 * observer that matches the first one, for example when removing it.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer], comparing equal by the wrapped function. */
internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality depends only on the wrapped function, so two adapters around the same lambda count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, even if it is of another class;
        // anything else, null included, is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The hash follows the function delegate, keeping it consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
