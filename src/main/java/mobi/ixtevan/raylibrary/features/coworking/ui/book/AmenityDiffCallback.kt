package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.coworking.model.Amenity

/**
 * Amenities are the same item when their ids match, and unchanged when all fields match.
 */
class AmenityDiffCallback : DiffUtil.ItemCallback<Amenity>() {
    /**
     * Matching ids alone make it the same row, so a changed name or icon rebinds that row instead
     * of replacing it.
     */
    override fun areItemsTheSame(oldItem: Amenity, newItem: Amenity) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Amenity, newItem: Amenity) = oldItem == newItem
}
