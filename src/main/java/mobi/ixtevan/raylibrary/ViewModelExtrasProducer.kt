/*
 * Turns an optional, possibly null-returning extras function plus the activity into a function
 * that never returns null. Both are evaluated at each call, not at construction.
 */
package mobi.ixtevan.raylibrary

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (Function0<CreationExtras?>)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A supplied producer wins; the activity's default extras are used only when it is absent or
     * returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
