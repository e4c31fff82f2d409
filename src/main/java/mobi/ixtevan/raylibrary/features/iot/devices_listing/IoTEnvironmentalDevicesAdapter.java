/*
 * Holds no list of its own: the item count and each row's device are read from the presenter at
 * bind time. After the presenter refills its lists, notifying this adapter is enough to show the
 * new data.
 */
package mobi.ixtevan.raylibrary.features.iot.devices_listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.features.iot.IoTControlsContract;

/**
 * Horizontal pager of the room's environmental devices (readings such as temperature), one card
 * per device with its name and whether it is online. Count and items are read from the presenter.
 */
public class IoTEnvironmentalDevicesAdapter extends RecyclerView.Adapter<IoTEnvironmentalDevicesAdapter.DeviceViewHolder> {
    private final IoTControlsContract.Presenter presenter;
    private final LayoutInflater inflater;

    public IoTEnvironmentalDevicesAdapter(Context context, IoTControlsContract.Presenter presenter) {
        this.presenter = presenter;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return presenter.getEnvironmentalDevicesCount();
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(inflater.inflate(R.layout.item_iot_environmental_device, parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // Null means the position ran past the presenter's list, so the recycled row is blanked to
        // keep another device's text from showing.
        IoTDevice device = presenter.getEnvironmentalDevicesAt(position);
        if (device == null) {
            holder.tvName.setText("");
            holder.tvState.setText("");
            return;
        }
        holder.tvName.setText(device.getName());
        // A device with no last state counts as offline.
        boolean online = device.getLastState() != null && device.getLastState().isOnline();
        holder.tvState.setText(online ? R.string.iot__device_online : R.string.iot__device_offline);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvState;

        /**
         * Both views are looked up once per inflated row and then reused on every bind of that
         * row.
         */
        DeviceViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvState = itemView.findViewById(R.id.tvState);
        }
    }
}
