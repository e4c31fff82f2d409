package mobi.ixtevan.raylibrary.base_mvvm

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events (a message, a navigation): each value set is delivered once, to one
 * observer, and not again when the screen is re-created.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Set before super dispatches the value; otherwise no observer would pass the check.
        pending.set(true)
        super.setValue(t)
    }

    /** Fires the event without a value. */
    @MainThread
    fun call() {
        value = null
    }
}
