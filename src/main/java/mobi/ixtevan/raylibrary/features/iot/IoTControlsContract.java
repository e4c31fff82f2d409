package mobi.ixtevan.raylibrary.features.iot;

import java.util.ArrayList;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACFanSpeed;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACMode;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * MVP contract of the room IoT controls: the view shows the room selector, the device lists and
 * the control dialogs; the presenter owns the device lists; the interactor talks to the backend.
 */
public interface IoTControlsContract {

    interface View {
        void setPresenter(Presenter presenter);

        void showDefaultRoomSelector();

        void updateSpaceSelector(String roomName, boolean hasMultiple);

        void showRoomSelectorOptions(ArrayList<TripBooking> arrayBookings);

        void showEmpty();

        void showContentLoading();

        void showContentError();

        void showNoRoomDevices();

        void showRoomDevices();

        void showUpdateStateLoading();

        void showUpdatedState(int position, IoTDevice device);

        void showUpdateStateError(IoTDevice device, String message);

        void showCurtainControls(IoTDevice device);

        void showHVACControls(IoTDevice device);
    }

    interface Presenter {
        void onViewAttached(View view);

        void onViewAttached(View view, String roomId);

        void onViewStarted();

        void onViewStopped();

        void onReloadSelected();

        void onRoomSelectorSelected();

        void onRoomSelected(String roomId);

        /**
         * Each of the three lists is read by count and index. An index must stay below the
         * matching count, and counts change when a room loads.
         */
        int getEnvironmentalDevicesCount();

        IoTDevice getEnvironmentalDevicesAt(int position);

        int getActionableDevicesCount();

        IoTDevice getActionableDevicesAt(int position);

        int getStatusDevicesCount();

        IoTDevice getStatusDevicesAt(int position);

        /**
         * Opens the curtain or HVAC dialog through the view, depending on the device.
         */
        void onActionableDeviceSelected(IoTDevice device);

        void onCurtainControlsChanged(IoTDevice device, int level);

        /**
         * All four HVAC settings are passed together on each change, not only the one the user
         * touched.
         */
        void onHVACStateChanged(IoTDevice device, boolean isOn, IoTHVACMode mode, IoTHVACFanSpeed fanSpeed, double temperature);
    }

    /**
     * Every request answers with an ApiResponse. Callers read the payload from it.
     */
    interface Interactor {
        /** The user's current stays, each holding a room that may have devices. */
        Single<ApiResponse> getCurrentBookings();

        /** The devices of a room with their last known state. */
        Single<ApiResponse> getRoomDevices(String roomId);

        /** Sends a new state for one device; the answer holds the device's updated state. */
        Single<ApiResponse> updateDeviceState(IoTDevice device, String state);
    }
}
