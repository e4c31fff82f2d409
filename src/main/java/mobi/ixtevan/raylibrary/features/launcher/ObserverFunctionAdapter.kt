/*
 * Bridges an untyped lambda to an Observer of Any?. onChanged calls the lambda with each value as
 * is, and that lambda is the delegate that equals and hashCode compare.
 */
package mobi.ixtevan.raylibrary.features.launcher

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a plain lambda to a LiveData Observer. Two instances compare equal when they wrap the
 * same function, so removing an observer built from the same lambda matches the one that was
 * added.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the same delegate as equals, so equal adapters hash alike.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()
}
