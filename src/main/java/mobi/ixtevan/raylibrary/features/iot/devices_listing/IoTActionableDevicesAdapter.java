/*
 * Lists actionable IoT devices as tappable tiles, with no list of its own. The item count and each
 * item are read from the presenter every time RecyclerView asks, so the presenter must hold the
 * data before notify calls are made. Each bound tile gets an icon by device type and a background
 * colour by online and switched-on state. A tap is sent back to the presenter with that device.
 */
package mobi.ixtevan.raylibrary.features.iot.devices_listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.behavior.IoTDeviceSwitchedOnState;
import mobi.ixtevan.raylibrary.features.iot.IoTControlsContract;

public class IoTActionableDevicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final IoTControlsContract.Presenter presenter;
    private final LayoutInflater inflater;

    public IoTActionableDevicesAdapter(Context context,
                                       IoTControlsContract.Presenter presenter)
    {
        this.presenter = presenter;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount()
    {
        return presenter.getActionableDevicesCount();
    }

    private IoTDevice getItemAt(int position)
    {
        return presenter.getActionableDevicesAt(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = inflater.inflate(R.layout.item_iot_actionable_device, viewGroup, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Holders are recycled, so a null item both blanks the tile and removes the click listener
        // that an earlier device may have set.
        IoTDevice device = getItemAt(position);
        if(device == null)
        {
            ((DeviceViewHolder)viewHolder).showEmpty();
            ((DeviceViewHolder)viewHolder).getView().setOnClickListener(null);
        } else
        {
            renderDevice(((DeviceViewHolder) viewHolder), device);
            ((DeviceViewHolder)viewHolder).getView().
            setOnClickListener(view -> presenter.onActionableDeviceSelected(device));
        }
    }

    private void renderDevice(DeviceViewHolder viewHolder, IoTDevice device)
    {
        String deviceName = device.getName();
        IoTDeviceState deviceState = device.getLastState();

        int resIcon = 0;
        // Types not listed here leave resIcon at 0, and setImageResource(0) then clears the icon.
        switch (device.getType())
        {
            case PLUG:
                resIcon = R.drawable.ic_iot_power_plug;
                break;
            case DOOR:
                resIcon = R.drawable.ic_iot_door;
                break;
            case HVAC_CONTROLLER:
                resIcon = R.drawable.ic_iot_ac;
                break;
            case CURTAIN_CONTROLLER:
                resIcon = R.drawable.ic_iot_curtains;
                break;
            case LIGHT_SWITCH:
                resIcon = R.drawable.ic_iot_lightbulb_outline_off;
        }

        // An offline device, including one with no last state, gets the disabled colour. An online
        // device whose state can report power gets the "on" colour when switched on and the normal
        // colour when off. Any other online device gets the normal colour.
        int resColor = isDeviceOnline(device) ?
            (deviceState instanceof IoTDeviceSwitchedOnState) ?
                ((IoTDeviceSwitchedOnState)deviceState).isSwitchedOn() ? R.color.iot_device_on : R.color.iot_device_normal
                : R.color.iot_device_normal
            : R.color.iot_device_disabled;

        viewHolder.render(resIcon, deviceName, resColor);
    }

    private boolean isDeviceOnline(IoTDevice device)
    {
        // Checks each link so a missing device or state counts as offline rather than throwing.
        return (device != null && device.getLastState() != null && device.getLastState().isOnline());
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        private final View vDevice;
        private final ImageView ivIcon;
        private final TextView tvName;

        DeviceViewHolder(View itemView)
        {
            super(itemView);

            vDevice = itemView.findViewById(R.id.vDevice);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
        }

        View getView()
        {
            return itemView;
        }

        void showEmpty()
        {
            // The empty tile uses its own background colour, so a recycled tile does not keep the
            // previous device's colour.
            vDevice.setBackgroundColor(
                    ContextCompat.getColor(inflater.getContext(), R.color.subscription_disabled_background));
            ivIcon.setImageResource(0);
            tvName.setText("");
        }

        public void render(int resIcon, String name, int resColor)
        {
            ivIcon.setImageResource(resIcon);
            tvName.setText(name);
            // resColor is a colour resource id, resolved here against the inflater's context.
            vDevice.setBackgroundColor(inflater.getContext().getResources().getColor(resColor));
        }
    }
}
