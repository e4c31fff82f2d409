/*
 * Drives the room IoT screen. onViewStarted either fetches the stays and uses the first stay's
 * room, or loads a room passed in at attach time. Each devices answer is split by type into three
 * lists that the view's adapters read through the count and getter methods. Taps and dialog edits
 * become a JSON state object sent through the interactor, and the answer replaces the device in
 * the actionable list. All subscriptions share one CompositeDisposable that onViewStopped clears,
 * and onViewAttached must run before onViewStarted because the view is used there.
 */
package mobi.ixtevan.raylibrary.features.iot;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.behavior.IoTDeviceSwitchedOnState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACFanSpeed;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACMode;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.features.iot.api.GetIoTResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the devices of the chosen room and splits them into environmental readings, controllable
 * devices and door/window sensors. Without a room from the caller, the room of the user's first
 * current stay is used, and the selector offers the other stays' rooms.
 */
public class IoTControlsPresenter implements IoTControlsContract.Presenter {

    private final IoTControlsContract.Interactor interactor;
    /**
     * Holds every in-flight request; clear() disposes them but keeps the container usable, so a
     * later start can add new requests.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private IoTControlsContract.View view;

    /**
     * Null means no room is chosen yet, and onViewStarted then fetches bookings first. The
     * two-argument attach, onRoomSelected or the first booking sets it.
     */
    private String roomId;
    /**
     * This list is replaced whole by each bookings answer. It stays empty when a room id is passed
     * in, so the selector never opens in that case.
     */
    private ArrayList<TripBooking> bookings = new ArrayList<>();
    /**
     * All three lists are cleared and refilled in place by splitDevices on each devices answer.
     */
    private final ArrayList<IoTDevice> environmentalDevices = new ArrayList<>();
    private final ArrayList<IoTDevice> actionableDevices = new ArrayList<>();
    private final ArrayList<IoTDevice> statusDevices = new ArrayList<>();

    public IoTControlsPresenter(IoTControlsContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(IoTControlsContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewAttached(IoTControlsContract.View view, String roomId) {
        // The room must be stored before attaching, because onViewStarted checks it to decide
        // whether bookings are needed.
        this.roomId = roomId;
        onViewAttached(view);
    }

    @Override
    public void onViewStarted() {
        view.showContentLoading();
        // For example, attaching with "r1" shows the default header and loads r1's devices, while
        // attaching with no room loads the bookings first.
        if (roomId == null) {
            loadBookings();
        } else {
            view.showDefaultRoomSelector();
            loadDevices();
        }
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public void onReloadSelected() {
        // Once a room has been chosen, a reload skips the bookings call and only loads devices
        // again.
        onViewStarted();
    }

    @Override
    public void onRoomSelectorSelected() {
        // With one booking or none there is no other room to switch to, so the tap does nothing.
        if (bookings.size() > 1) {
            view.showRoomSelectorOptions(bookings);
        }
    }

    @Override
    public void onRoomSelected(String roomId) {
        // The id is kept even when no booking matches it. The header then stays as it was, and
        // that room's devices still load.
        this.roomId = roomId;
        for (TripBooking booking : bookings) {
            if (roomId != null && roomId.equals(booking.getRoomId())) {
                view.updateSpaceSelector(booking.getSpaceName(), bookings.size() > 1);
            }
        }
        view.showContentLoading();
        loadDevices();
    }

    private void loadBookings() {
        disposable.add(interactor.getCurrentBookings().subscribe(response -> {
            // The cast to GetIoTResponse holds because IoTApiAccess builds that type for every
            // call.
            ArrayList<TripBooking> result = ((GetIoTResponse) response).getBookings();
            // A null list is treated as empty, which shows the empty state and loads no devices.
            bookings = result != null ? result : new ArrayList<>();
            if (bookings.isEmpty()) {
                view.showEmpty();
                return;
            }
            // For example, bookings [A, B] load A's room, and the header shows A's space name with
            // the arrow because 2 > 1.
            TripBooking first = bookings.get(0);
            roomId = first.getRoomId();
            view.updateSpaceSelector(first.getSpaceName(), bookings.size() > 1);
            loadDevices();
        }, throwable -> view.showContentError()));
    }

    private void loadDevices() {
        // A successful answer replaces the three lists. An error leaves the previous lists in
        // place and shows the error state.
        disposable.add(interactor.getRoomDevices(roomId).subscribe(response -> {
            ArrayList<IoTDevice> devices = ((GetIoTResponse) response).getDevices();
            splitDevices(devices != null ? devices : new ArrayList<>());
            // The no-devices state appears only when all three lists are empty, so a single sensor
            // is enough to show the device view.
            if (environmentalDevices.isEmpty() && actionableDevices.isEmpty() && statusDevices.isEmpty()) {
                view.showNoRoomDevices();
            } else {
                view.showRoomDevices();
            }
        }, throwable -> view.showContentError()));
    }

    private void splitDevices(ArrayList<IoTDevice> devices) {
        // Clearing first stops the devices of the previously shown room from mixing into the new
        // room's lists.
        environmentalDevices.clear();
        actionableDevices.clear();
        statusDevices.clear();
        for (IoTDevice device : devices) {
            switch (device.getType()) {
                case PLUG:
                case DOOR:
                case HVAC_CONTROLLER:
                case CURTAIN_CONTROLLER:
                case LIGHT_SWITCH:
                    actionableDevices.add(device);
                    break;
                case DOOR_WINDOW_SENSOR:
                    statusDevices.add(device);
                    break;
                // Every type not listed above, including sensor readings, goes to the
                // environmental list.
                default:
                    environmentalDevices.add(device);
                    break;
            }
        }
    }

    @Override
    public int getEnvironmentalDevicesCount() {
        return environmentalDevices.size();
    }

    @Override
    public IoTDevice getEnvironmentalDevicesAt(int position) {
        // A position at or past the end yields null instead of an exception, and the adapters
        // blank the row in that case.
        return position < environmentalDevices.size() ? environmentalDevices.get(position) : null;
    }

    @Override
    public int getActionableDevicesCount() {
        return actionableDevices.size();
    }

    @Override
    public IoTDevice getActionableDevicesAt(int position) {
        return position < actionableDevices.size() ? actionableDevices.get(position) : null;
    }

    @Override
    public int getStatusDevicesCount() {
        return statusDevices.size();
    }

    @Override
    public IoTDevice getStatusDevicesAt(int position) {
        return position < statusDevices.size() ? statusDevices.get(position) : null;
    }

    /**
     * HVAC and curtain controllers open their dialogs; switchable devices (plugs, lights) are
     * toggled at once, and a door is asked to unlock.
     */
    @Override
    public void onActionableDeviceSelected(IoTDevice device) {
        switch (device.getType()) {
            case HVAC_CONTROLLER:
                view.showHVACControls(device);
                return;
            case CURTAIN_CONTROLLER:
                view.showCurtainControls(device);
                return;
            default:
                break;
        }
        // Only types other than HVAC and curtain controllers get here, so this handles plugs,
        // doors and light switches.
        JSONObject state = new JSONObject();
        try {
            IoTDeviceState lastState = device.getLastState();
            if (device.getType() == IoTDevice.Type.DOOR) {
                state.put("unlock", true);
            } else {
                // A last state that is not a switch state counts as off, so the tap sends
                // switched_on true. For example, a light that is on sends {"switched_on": false}.
                boolean isOn = lastState instanceof IoTDeviceSwitchedOnState
                        && ((IoTDeviceSwitchedOnState) lastState).isSwitchedOn();
                state.put("switched_on", !isOn);
            }
        } catch (JSONException e) {
            // A JSON failure is reported like a failed update, and no request is sent.
            view.showUpdateStateError(device, e.getMessage());
            return;
        }
        updateState(device, state);
    }

    @Override
    public void onCurtainControlsChanged(IoTDevice device, int level) {
        JSONObject state = new JSONObject();
        try {
            state.put("level", level);
        } catch (JSONException e) {
            view.showUpdateStateError(device, e.getMessage());
            return;
        }
        updateState(device, state);
    }

    @Override
    public void onHVACStateChanged(IoTDevice device, boolean isOn, IoTHVACMode mode, IoTHVACFanSpeed fanSpeed, double temperature) {
        JSONObject state = new JSONObject();
        try {
            state.put("switched_on", isOn);
            // mode and fanSpeed must be non-null, and their getValue() results go into the body
            // unchanged.
            state.put("mode", mode.getValue());
            state.put("fan_speed", fanSpeed.getValue());
            state.put("temperature", temperature);
        } catch (JSONException e) {
            view.showUpdateStateError(device, e.getMessage());
            return;
        }
        updateState(device, state);
    }

    private void updateState(IoTDevice device, JSONObject state) {
        // The loading state is shown before subscribing, so the view shows it before any answer
        // arrives.
        view.showUpdateStateLoading();
        disposable.add(interactor.updateDeviceState(device, state.toString()).subscribe(response -> {
            IoTDevice updated = ((GetIoTResponse) response).getUpdatedDevice();
            IoTDevice shown = updated != null ? updated : device;
            // This looks up the device object that was passed in. If the lookup fails (-1), the
            // list is left unchanged and the view is told position 0 with the device returned by
            // the server.
            int position = actionableDevices.indexOf(device);
            if (position >= 0) {
                actionableDevices.set(position, shown);
            }
            view.showUpdatedState(Math.max(position, 0), shown);
        }, throwable -> view.showUpdateStateError(device, throwable.getMessage())));
    }
}
