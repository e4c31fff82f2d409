/*
 * Lists door and window sensors as read-only rows showing the sensor name and a coloured status
 * word. As in the actionable list, the count and items come from the presenter on each request,
 * and this adapter stores no device data itself. Only rendering happens here, and no click
 * handling is set for a sensor row.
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
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceDoorWindowSensorState;
import mobi.ixtevan.raylibrary.features.iot.IoTControlsContract;

public class IoTStatusDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final IoTControlsContract.Presenter presenter;
    private final LayoutInflater inflater;

    public IoTStatusDevicesAdapter(Context context,
                                   IoTControlsContract.Presenter presenter)
    {
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount()
    {
        return presenter.getStatusDevicesCount();
    }

    private IoTDevice getItemAt(int position)
    {
        return presenter.getStatusDevicesAt(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = inflater.inflate(R.layout.item_iot_door_window_status_device, viewGroup, false);
        return new IoTStatusDevicesAdapter.DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        IoTDevice device = getItemAt(position);
        // Null items and devices of any other type are shown as blank rows, so the presenter's
        // list may hold other types without breaking the cast in renderDevice. The click listener
        // is cleared even though render never sets one.
        if(device == null || device.getType() != IoTDevice.Type.DOOR_WINDOW_SENSOR)
        {
            ((IoTStatusDevicesAdapter.DeviceViewHolder)viewHolder).showEmpty();
            ((IoTStatusDevicesAdapter.DeviceViewHolder)viewHolder).getView().setOnClickListener(null);
        } else
        {
            renderDevice(((IoTStatusDevicesAdapter.DeviceViewHolder) viewHolder), device);
        }
    }

    private void renderDevice(IoTStatusDevicesAdapter.DeviceViewHolder viewHolder, IoTDevice device)
    {
        String deviceName = device.getName();
        // The cast needs the last state to be an IoTDeviceDoorWindowSensorState. The isOnline call
        // below needs that state to be non-null.
        IoTDeviceDoorWindowSensorState doorWindowSensorState =
                (IoTDeviceDoorWindowSensorState) device.getLastState();

        int resColor;
        String state;
        // Offline takes priority: an offline sensor shows "Offline" whatever its open flag says.
        // An online sensor shows "Opened" or "Closed", each with its own colour.
        if(doorWindowSensorState.isOnline())
        {
            if(doorWindowSensorState.isOpen())
            {
                state = "Opened";
                resColor = R.color.color_4b9f03;
            }
            else
            {
                state = "Closed";
                resColor = R.color.color_39393a;
            }
        } else
        {
            state = "Offline";
            resColor = R.color.color_d0021b;
        }
        viewHolder.render(deviceName, state, resColor);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView tvName, tvState;

        DeviceViewHolder(View itemView)
        {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvState = itemView.findViewById(R.id.tvState);
        }

        View getView()
        {
            return itemView;
        }

        void showEmpty()
        {
            // Only the text is cleared. The state colour from an earlier bind stays until the next
            // render.
            tvName.setText("");
            tvState.setText("");
        }

        void render(String name, String state, int resStateColor)
        {
            tvName.setText(name);
            tvState.setText(state);
            // resStateColor is a colour resource id, resolved against the inflater's context on
            // each bind.
            tvState.setTextColor(inflater.getContext().getResources().getColor(resStateColor));
        }
    }
}
