package mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls;

/**
 * The operating mode of an air conditioner, by the value the device reports.
 */
public enum IoTHVACMode {
    /**
     * Each number is the code the device sends; fromInt compares against it, not the ordinal, so
     * reordering the constants is harmless.
     */
    NONE(0), AUTO(1), COLD(2), HEAT(3), DRY(4), WIND(5);

    private final int value;

    IoTHVACMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown values give NONE. */
    public static IoTHVACMode fromInt(int value) {
        for (IoTHVACMode item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NONE;
    }
}
