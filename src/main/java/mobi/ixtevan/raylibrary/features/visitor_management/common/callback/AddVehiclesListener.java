/*
 * Callback for reporting vehicles that have been added, either one vehicle at a time or a whole
 * list at once.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.callback;

import java.util.List;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;

public interface AddVehiclesListener {

    void onAddVehicleCompleted(Vehicle vehicle);

    void onAddVehiclesCompleted(List<Vehicle> vehicles);

}
