/*
 * Reads an air conditioner's state from its last_state JSON; the superclass has already parsed the
 * online flag. Mode and fan speed go through their enums' fromInt, so unknown or missing codes
 * become NONE rather than failing.
 */
package mobi.ixtevan.raylibrary.data.api.model.iot.device_states;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.behavior.IoTDeviceSwitchedOnState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACFanSpeed;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACMode;

/**
 * State of an air conditioner: on or off, its mode, fan speed and set temperature.
 */
public class IoTDeviceHVACControllerState extends IoTDeviceState implements IoTDeviceSwitchedOnState {

    private final boolean switchedOn;
    private final IoTHVACMode mode;
    private final IoTHVACFanSpeed fanSpeed;
    private final double temperature;

    public IoTDeviceHVACControllerState(JSONObject json) {
        super(json);
        // A missing switched_on key reads as false.
        switchedOn = json.optBoolean("switched_on");
        mode = IoTHVACMode.fromInt(json.optInt("mode"));
        fanSpeed = IoTHVACFanSpeed.fromInt(json.optInt("fan_speed"));
        // The default -1 marks a temperature that is missing or not a number, since optDouble
        // returns the given default then.
        temperature = json.optDouble("temperature", -1);
    }

    @Override
    public boolean isSwitchedOn() {
        return switchedOn;
    }

    public IoTHVACMode getMode() {
        return mode;
    }

    public IoTHVACFanSpeed getFanSpeed() {
        return fanSpeed;
    }

    public double getTemperature() {
        return temperature;
    }
}
