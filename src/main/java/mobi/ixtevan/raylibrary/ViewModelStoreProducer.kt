/*
 * Returns the given activity's ViewModelStore on each call, as a no-argument producer function, so
 * the store is read when invoked rather than at construction.
 */
package mobi.ixtevan.raylibrary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // View models are scoped to this activity's store, so they survive configuration changes.
        return activity.viewModelStore
    }
}
