package mobi.ixtevan.raylibrary.data.api.model.iot.device_states.behavior;

/**
 * A device state that tells whether the device is switched on (plugs, light switches, HVAC).
 */
public interface IoTDeviceSwitchedOnState {
    /**
     * IoTDeviceSwitchState returns false here when its JSON lacks the value.
     */
    boolean isSwitchedOn();
}
