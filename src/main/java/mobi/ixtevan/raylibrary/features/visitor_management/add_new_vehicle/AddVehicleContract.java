package mobi.ixtevan.raylibrary.features.visitor_management.add_new_vehicle;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VehicleSettings;

public class AddVehicleContract {

    interface View {

        void showContentError();

        /**
         * Maps a settings field key to its input view, or null when the key has no view.
         */
        android.view.View getViewByKey(VehicleSettings.FieldString key);
    }

    interface Presenter {

        void onViewStarted();

        /**
         * Must only be called after onViewStarted found settings, since it reads them without a
         * null check.
         */
        boolean isDataValid();

        Vehicle getVehicle();
    }
}
