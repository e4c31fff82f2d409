/*
 * Hands back the given activity's default ViewModel factory each time it is called, as a
 * no-argument producer function for ViewModel lookups.
 */
package mobi.ixtevan.raylibrary

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Supplies the activity's default factory when no custom factory is given.
        return activity.defaultViewModelProviderFactory
    }
}
