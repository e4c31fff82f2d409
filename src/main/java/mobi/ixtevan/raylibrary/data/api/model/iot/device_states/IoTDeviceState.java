package mobi.ixtevan.raylibrary.data.api.model.iot.device_states;

import org.json.JSONObject;

/**
 * The last reported state of an IoT device; every device reports whether it is online, and each
 * kind of device adds its own values.
 */
public class IoTDeviceState {

    private final boolean online;

    public IoTDeviceState(JSONObject json) {
        // A missing or non-boolean "online" value reads as false, so such a device shows as
        // offline.
        online = json.optBoolean("online");
    }

    public boolean isOnline() {
        return online;
    }
}
