/*
 * Wraps each IoTApiAccess request so its network work runs on a fresh thread and its answer or
 * error arrives on the Android main thread, where the presenter touches the view.
 */
package mobi.ixtevan.raylibrary.features.iot;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.iot.api.IoTApiAccess;

/**
 * Runs the IoT requests off the main thread and delivers their answers on it.
 */
public class IoTControlsInteractor implements IoTControlsContract.Interactor {

    @Override
    public Single<ApiResponse> getCurrentBookings() {
        // Each call builds its own IoTApiAccess because that class stores the current request kind
        // in a field its parser reads, so sharing one instance could mismatch parsing.
        return new IoTApiAccess().getCurrentBookings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ApiResponse> getRoomDevices(String roomId) {
        return new IoTApiAccess().getRoomDevices(roomId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ApiResponse> updateDeviceState(IoTDevice device, String state) {
        // Only the device id goes to the API, and state is the JSON text the presenter built.
        return new IoTApiAccess().updateDeviceState(device.getId(), state)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
