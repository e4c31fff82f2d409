package mobi.ixtevan.raylibrary.utils.bluetooth;

import android.bluetooth.BluetoothAdapter;

/**
 * Reads whether the device's Bluetooth is on.
 */
public class BluetoothHelper {

    /** @return true when the device has Bluetooth and it is turned on */
    public static boolean getBluetoothState() {
        // Null on devices without Bluetooth.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** @return true when Bluetooth can be used now */
    public static boolean isBteReady() {
        // Same check as getBluetoothState.
        return getBluetoothState();
    }
}
