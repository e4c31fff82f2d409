package mobi.ixtevan.raylibrary.utils.location_bottom_sheet

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the location sheet are the same row when their ids match, and unchanged when id, name
 * and coordinates all match (LocationSheetItem.isEqualTo).
 */
class LocationSheetDiffCallback : DiffUtil.ItemCallback<LocationSheetItem>() {

    /**
     * A matching id means the same row, so a changed name or position rebinds that row instead of
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: LocationSheetItem, newItem: LocationSheetItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LocationSheetItem, newItem: LocationSheetItem): Boolean =
        oldItem.isEqualTo(newItem)
}
