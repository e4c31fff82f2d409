/*
 * This click action opens the details screen for one event, using the fragment's context.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event

import mobi.ixtevan.raylibrary.activity.EventDetailsActivity

internal class OpenEventAction(private val item: Event, val fragment: EventsFragment) : () -> Unit {
    override fun invoke() {
        // A non-numeric id such as "abc" returns early, so nothing opens.
        val eventId = item.id.toIntOrNull() ?: return
        EventDetailsActivity.openEvent(fragment.requireContext(), eventId)
    }
}
