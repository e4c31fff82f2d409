package mobi.ixtevan.raylibrary.features.coworking.ui.location

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation

/**
 * Locations are the same item when their ids match, and unchanged when all fields match.
 */
class CoworkingLocationDiffCallback : DiffUtil.ItemCallback<CoworkingLocation>() {
    /**
     * A matching id keeps the row, which is rebound only when its contents differ.
     */
    override fun areItemsTheSame(oldItem: CoworkingLocation, newItem: CoworkingLocation) = oldItem.id == newItem.id

    /**
     * Equality here is CoworkingLocation's equals, so any field it ignores never triggers a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: CoworkingLocation, newItem: CoworkingLocation) = oldItem == newItem
}
