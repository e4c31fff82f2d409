package mobi.ixtevan.raylibrary.features.news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] from [extrasProducer], falling back to the default
 * [CreationExtras] of the activity hosting the given [Fragment].
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    /**
     * A given producer always wins; the activity's defaults are read only when the producer is
     * null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
