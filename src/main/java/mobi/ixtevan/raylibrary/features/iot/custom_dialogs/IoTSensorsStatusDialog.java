package mobi.ixtevan.raylibrary.features.iot.custom_dialogs;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.iot.IoTControlsContract;
import mobi.ixtevan.raylibrary.features.iot.devices_listing.IoTStatusDevicesAdapter;

/**
 * Bottom sheet listing the room's door and window sensors with their open, closed or offline
 * state.
 */
public class IoTSensorsStatusDialog extends BottomSheetDialog {
    private final RecyclerView rvDevices;

    public IoTSensorsStatusDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_iot_sensors_status);
        rvDevices = findViewById(R.id.rvDevices);
        // LinearLayoutManager defaults to vertical, so the sensors form one column.
        rvDevices.setLayoutManager(new LinearLayoutManager(context));
    }

    /** Fills the list from the presenter's status devices. */
    public void setupDevices(IoTControlsContract.Presenter presenter) {
        // Each call sets a new adapter, replacing the previous one. It is built from the
        // presenter, not from a copied list.
        rvDevices.setAdapter(new IoTStatusDevicesAdapter(getContext(), presenter));
    }
}
