/*
 * Turns a key function of index and event into a function of index alone by looking up the event
 * at that position in items.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event

internal class IndexedKeyFunction(private val key: (index: Int, item: Event) -> Any, private val items: List<Event>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
