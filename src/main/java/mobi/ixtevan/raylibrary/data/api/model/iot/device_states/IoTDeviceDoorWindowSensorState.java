package mobi.ixtevan.raylibrary.data.api.model.iot.device_states;

import org.json.JSONObject;

/**
 * State of a door or window sensor: whether it is open.
 */
public class IoTDeviceDoorWindowSensorState extends IoTDeviceState {

    private final boolean open;

    public IoTDeviceDoorWindowSensorState(JSONObject json) {
        super(json);
        // A missing open reads as false, the same as closed.
        open = json.optBoolean("open");
    }

    public boolean isOpen() {
        return open;
    }
}
