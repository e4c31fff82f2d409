/*
 * Supplies creation extras for view models created through the fragment's host activity,
 * preferring caller-given extras.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The activity is looked up on every call rather than stored, so it always matches the fragment's
 * current host.
 */
class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A non-null extrasProducer wins; otherwise the host activity's default extras are used, and
     * requireActivity throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
