/*
 * Parses one device object from the server's JSON into its id, name, type and last state. The
 * constructor picks the state subclass from the parsed type, so a caller can downcast
 * getLastState() to the class that matches getType(). Type.fromInt maps the numeric code to a
 * constant, and an if-chain chooses among four state classes. The plain IoTDeviceState is the
 * fallback for DOOR and UNKNOWN. Missing keys give empty strings and type code 0.
 */
package mobi.ixtevan.raylibrary.data.api.model.iot;

import org.json.JSONObject;

import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceCurtainControllerState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceDoorWindowSensorState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceHVACControllerState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceSwitchState;

/**
 * A smart device of the user's unit (plug, door, air conditioner, curtains, light, sensor) with
 * the last state it reported; the state's class follows the device type.
 */
public class IoTDevice {

    /**
     * Numeric type codes as the server sends them; fromInt maps a code back to its constant.
     */
    public enum Type {
        UNKNOWN(0), PLUG(1), DOOR(2), HVAC_CONTROLLER(3), CURTAIN_CONTROLLER(4), LIGHT_SWITCH(5), DOOR_WINDOW_SENSOR(6);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Searches values() one by one; any code not listed, such as 7 or -1, gives UNKNOWN, as
         * does 0.
         */
        public static Type fromInt(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    private final String id;
    private final String name;
    private final Type type;
    private final IoTDeviceState lastState;

    public IoTDevice(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        // A missing "type" key reads as 0 and so becomes UNKNOWN, which gets the plain state
        // class.
        type = Type.fromInt(json.optInt("type"));
        // optJSONObject gives null when last_state is absent or not an object; the state then
        // stays null whatever the type.
        JSONObject state = json.optJSONObject("last_state");
        if (state == null) {
            lastState = null;
        } else if (type == Type.HVAC_CONTROLLER) {
            lastState = new IoTDeviceHVACControllerState(state);
        } else if (type == Type.CURTAIN_CONTROLLER) {
            lastState = new IoTDeviceCurtainControllerState(state);
        } else if (type == Type.DOOR_WINDOW_SENSOR) {
            lastState = new IoTDeviceDoorWindowSensorState(state);
        } else if (type == Type.PLUG || type == Type.LIGHT_SWITCH) {
            lastState = new IoTDeviceSwitchState(state);
        } else {
            // DOOR and UNKNOWN carry only the online flag.
            lastState = new IoTDeviceState(state);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    /** The last reported state, null when the device never reported one. */
    public IoTDeviceState getLastState() {
        return lastState;
    }
}
