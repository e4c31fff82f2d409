package mobi.ixtevan.raylibrary.features.news.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the [ViewModelStore] of the activity hosting the given [Fragment].
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached at call time.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
