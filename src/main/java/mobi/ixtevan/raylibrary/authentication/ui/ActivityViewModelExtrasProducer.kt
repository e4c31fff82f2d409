/*
 * Produces CreationExtras for a ViewModel scoped to the fragment's activity. The fallback is used
 * only when no producer was given, and it calls requireActivity, which throws if the fragment is
 * not attached then.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * An explicit extras producer wins; without one, the activity's default creation extras are
     * used.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
}
