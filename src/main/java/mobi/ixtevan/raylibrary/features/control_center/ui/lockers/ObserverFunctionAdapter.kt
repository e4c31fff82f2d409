/*
 * Generic form of the lambda observer. Each value of type T goes to a function that also accepts
 * null, and two adapters count as one observer when their wrapped functions are equal.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] for [LiveData] values that allows using a lambda function
 * to observe changes from [LiveData].
 */
internal class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The function accepts null, so a null emission is passed straight through.
     */
    override fun onChanged(value: T) = function(value)

    /**
     * Two adapters are equal when they wrap the same function, so removing an observer built from
     * the same lambda matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        // Both interfaces are required, so a plain Observer never equals this adapter, even one
        // that calls the same lambda.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        // Null and every other object are unequal.
        return false
    }

    /**
     * Kept consistent with equals by hashing the wrapped function.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
