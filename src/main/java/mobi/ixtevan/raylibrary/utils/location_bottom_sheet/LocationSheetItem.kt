/*
 * Describes a location row for the bottom sheet and compares two items by value.
 */
package mobi.ixtevan.raylibrary.utils.location_bottom_sheet

interface LocationSheetItem{
    val id: Int?
    val name: String
    val latitude: String?
    val longitude: String?

    fun isEqualTo(locationSheetItem: LocationSheetItem):Boolean {
        // All four fields must match, so two items with null ids still match when their names and
        // coordinates are equal.
        return this.id == locationSheetItem.id
                && this.name == locationSheetItem.name
                && this.latitude == locationSheetItem.latitude
                && this.longitude == locationSheetItem.longitude
    }
}
