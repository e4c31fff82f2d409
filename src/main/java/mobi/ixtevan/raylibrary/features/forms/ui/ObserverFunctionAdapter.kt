/*
 * Adapts a lambda to a LiveData Observer that passes each changed value to it. Equality and
 * hashing both use the wrapped function exposed through getFunctionDelegate, not the adapter
 * instance.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
	Observer<Any?>, FunctionAdapter {
	override fun onChanged(value: Any?) {
		function(value)
	}

	/**
	 * Two adapters are equal when they wrap the same function, so removing an observer built from
	 * that function finds this one.
	 */
	override fun equals(other: Any?): Boolean {
		val thisFunction = getFunctionDelegate()
		// A non-Observer or a non-FunctionAdapter gives null here, and comparing the non-null own
		// function with null yields false.
		val otherFunction = (other as? Observer<*>)?.let { it as? FunctionAdapter }?.getFunctionDelegate()
		return thisFunction == otherFunction
	}

	/**
	 * Hashes the wrapped function to stay consistent with equals.
	 */
	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun getFunctionDelegate(): Function<*> = function
}
