/*
 * Diff rules for the adapter's pinned RayBeacon doors; matching by id lets a door keep its row
 * across list updates.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.`object`.RayBeacon

/**
 * Diff of the pinned doors: a door is the same item while its id stays, and is redrawn when its state
 * or pin changes (the view model replaces a door by a copy with the new state).
 */
internal class PinnedDoorsDiffCallback : BaseAdapterDiffCallback<RayBeacon>() {
    override fun areItemsTheSame(oldItem: RayBeacon, newItem: RayBeacon): Boolean = oldItem.id == newItem.id

    /**
     * A row is redrawn only when state or type differ; changes to any other field are not detected
     * here.
     */
    override fun areContentsTheSame(oldItem: RayBeacon, newItem: RayBeacon): Boolean =
        oldItem.state == newItem.state && oldItem.type == newItem.type
}
