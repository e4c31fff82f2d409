package mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls;

/**
 * The fan speed of an air conditioner, by the value the device reports.
 */
public enum IoTHVACFanSpeed {
    /**
     * The numbers are the device's codes, and fromInt matches on them rather than on the order, so
     * changing a number breaks parsing.
     */
    NONE(0), LOW(1), MID(2), HIGH(3);

    private final int value;

    IoTHVACFanSpeed(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown values give NONE. */
    public static IoTHVACFanSpeed fromInt(int value) {
        for (IoTHVACFanSpeed item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NONE;
    }
}
