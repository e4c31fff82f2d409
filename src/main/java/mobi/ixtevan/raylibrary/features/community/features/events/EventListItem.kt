/*
 * Draws the event at a given lazy-list index as a UnifiedCommunityPost. The header is fixed to the
 * events type, and the footer and click action are built from that event and the fragment. Both
 * are remembered with the event and the fragment as keys. They are rebuilt when either changes,
 * for example when a different event lands at the same index, and reused across other
 * recompositions.
 */
package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.constant.IconsConstants
import mobi.ixtevan.raylibrary.features.community.components.UnifiedCommunityPost
import mobi.ixtevan.raylibrary.features.community.model.CommunityTypeInfo

/** Renders one event of the list as a community post. */
 class EventListItem(
     private val items: List<Event>,
     private val eventsFragment: EventsFragment
 ) {
     @Composable
     fun invoke(
         itemScope: LazyItemScope,
         index: Int
     ) {
         // The index comes from the lazy list and must be below items.size; a list that shrank
         // without the list being recomposed would throw here.
         val event = items[index]
         // The post header always reads the events title and icon, whatever category the event
         // belongs to.
         UnifiedCommunityPost(
             communityItem = event,
             info = CommunityTypeInfo(
                 type = eventsFragment.getString(R.string.events),
                 iconResId = IconsConstants.ICON_EVENTS_OUTLINED
             ),
             footerView = remember(event, eventsFragment) { ConstraintLayoutContent(event, eventsFragment) },
             onClick = remember(event, eventsFragment) {
                 // The action captures this event, so a click opens the event drawn in this row.
                 OpenEventAction(event, eventsFragment)
             }
         )
     }
 }
