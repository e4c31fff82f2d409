package mobi.ixtevan.raylibrary.features.community.features.events

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event

/**
 * Returns null for every index; the lookup still throws on an index outside the list.
 */
internal class IndexedContentTypeFunction(private val items: List<Event>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only the item lookup is kept; no content type is assigned.
        items[index]
        return null
    }
}
