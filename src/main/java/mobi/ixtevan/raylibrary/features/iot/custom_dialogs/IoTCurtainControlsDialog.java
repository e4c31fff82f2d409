/*
 * Builds a bottom sheet from its layout, ties the seek bar to a percent label, and ties the Update
 * button to the registered listener. setupDevice loads a device's current level, and the caller
 * switches setLoadingState around its own request. The dialog only reports the chosen level and
 * sends nothing itself.
 */
package mobi.ixtevan.raylibrary.features.iot.custom_dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceCurtainControllerState;

/**
 * Bottom sheet for a curtain controller: a 0-100 opening level, sent to the listener when Update
 * is pressed.
 */
public class IoTCurtainControlsDialog extends BottomSheetDialog {
    private final View pbLoading;
    private final TextView tvTitle;
    private final TextView tvLevel;
    private final SeekBar sbLevel;
    private final Button btnUpdate;
    private OnCallbackListener listener;

    public IoTCurtainControlsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_iot_curtain_controls);
        pbLoading = findViewById(R.id.pbLoading);
        tvTitle = findViewById(R.id.tvTitle);
        tvLevel = findViewById(R.id.tvLevel);
        sbLevel = findViewById(R.id.sbLevel);
        btnUpdate = findViewById(R.id.btnUpdate);
        // The 0-100 range matches the percent label, and SeekBar clamps any level outside it to
        // that range.
        sbLevel.setMax(100);
        sbLevel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This runs for user drags and for programmatic setProgress calls alike, so
                // progress 40 shows "40%".
                tvLevel.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        btnUpdate.setOnClickListener(v -> {
            // With no listener registered, the tap is ignored.
            if (listener != null) {
                listener.onLevelChanged(sbLevel.getProgress());
            }
        });
        // The dialog starts idle, with the spinner hidden and the button enabled.
        setLoadingState(false);
    }

    /** Shows the device's name and its curtains' level; devices that are not curtain controllers are ignored. */
    public void setupDevice(IoTDevice device) {
        if (device.getType() != IoTDevice.Type.CURTAIN_CONTROLLER) {
            return;
        }
        tvTitle.setText(device.getName() == null ? "" : device.getName());
        // If the last state is not a curtain state, the slider keeps its previous value, and the
        // label is still set from the slider afterwards.
        if (device.getLastState() instanceof IoTDeviceCurtainControllerState) {
            sbLevel.setProgress(((IoTDeviceCurtainControllerState) device.getLastState()).getLevel());
        }
        tvLevel.setText(sbLevel.getProgress() + "%");
    }

    /** While a request is in flight the Update button is disabled and the spinner shown. */
    public void setLoadingState(boolean isLoading) {
        pbLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        btnUpdate.setEnabled(!isLoading);
    }

    public void registerCallbackListener(OnCallbackListener listener) {
        this.listener = listener;
    }

    public interface OnCallbackListener {
        void onLevelChanged(int level);
    }
}
