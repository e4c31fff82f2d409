/*
 * Pairs the add-vehicle screen's View and Presenter: the presenter reaches each form field by its
 * settings key through getViewByKey and reports missing settings through showContentError.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_new_vehicle;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleSettings;

public class AddVehicleContract {

    interface View {

        void showContentError();

        android.view.View getViewByKey(VehicleSettings.FieldString key);
    }

    interface Presenter {

        void onViewStarted();

        boolean isDataValid();

        Vehicle getVehicle();
    }
}
