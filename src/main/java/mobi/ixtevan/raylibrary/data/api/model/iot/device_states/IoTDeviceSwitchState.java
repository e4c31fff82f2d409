package mobi.ixtevan.raylibrary.data.api.model.iot.device_states;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.behavior.IoTDeviceSwitchedOnState;

/**
 * State of a device that is only switched on or off (a plug, a light switch).
 */
public class IoTDeviceSwitchState extends IoTDeviceState implements IoTDeviceSwitchedOnState {

    private final boolean switchedOn;

    public IoTDeviceSwitchState(JSONObject json) {
        super(json);
        // A missing "switched_on" reads as false, so a state without it shows the device as
        // switched off.
        switchedOn = json.optBoolean("switched_on");
    }

    @Override
    public boolean isSwitchedOn() {
        return switchedOn;
    }
}
