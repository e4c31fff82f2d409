package mobi.ixtevan.raylibrary.data.api.model.iot.device_states;

import org.json.JSONObject;

/**
 * State of a curtain controller: how far the curtains are open, from 0 to 100.
 */
public class IoTDeviceCurtainControllerState extends IoTDeviceState {

    private final int level;

    public IoTDeviceCurtainControllerState(JSONObject json) {
        super(json);
        // A missing level reads as 0, the same as fully closed; the 0–100 range is not checked.
        level = json.optInt("level");
    }

    public int getLevel() {
        return level;
    }
}
