/*
 * Wraps one vehicle, which may be null, as a list item. The constructor marks it with the DATA
 * type, and the adapter's renderer unwraps it.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_vehicles.listing.items;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.listing.items.ExistingListItem;

public class ExistingVehicleDetailItem extends ExistingListItem {
    private Vehicle vehicle;

    public ExistingVehicleDetailItem(Vehicle vehicle) {
        setType(Type.DATA);
        this.vehicle = vehicle;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }
}
