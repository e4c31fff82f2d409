/*
 * Shows a bottom-sheet editor for one HVAC controller: setupDevice copies the device's last state
 * into the selected* fields and draws it, and the power toggle, fan and temperature plus/minus
 * buttons and mode tiles then change those fields and redraw their own view. Nothing is sent while
 * the user edits. Only the Update button passes the four pending values, through
 * broadcastStateChanges, to the listener given to registerCallbackListener. The owner can call
 * setLoadingState to block the Update button and power toggle while a request runs.
 */
package mobi.ixtevan.raylibrary.features.iot.custom_dialogs;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.IoTDeviceHVACControllerState;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACFanSpeed;
import mobi.ixtevan.raylibrary.data.api.model.iot.device_states.hvac_controls.IoTHVACMode;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

public class IoTHVACControlsDialog extends BottomSheetDialog
{
    private View pbLoading;
    private TextView tvTitle;
    private ToggleButton tbPowerState;
    private TextView tvFanSpeed, tvTemperature;
    private ImageView ivModeAuto, ivModeCold, ivModeHeat, ivModeDry, ivModeWind;
    private Button btnUpdate;
    private OnCallbackListener listener;

    /**
     * Pending values edited by the controls and sent on Update. They keep these defaults until
     * setupDevice overwrites them from the device; -1 for temperature is shown as 0°C by
     * displayTemperature.
     */
    private boolean selectedPowerState = false;
    private IoTHVACFanSpeed selectedFanSpeed = IoTHVACFanSpeed.NONE;
    private double selectedTemperature = -1;
    private IoTHVACMode selectedMode = IoTHVACMode.NONE;

    public IoTHVACControlsDialog(final Context context)
    {
        // The constructor builds all views right away, so setupDevice and setLoadingState can be
        // called before the dialog is shown.
        super(context);
        setupView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the bottom-sheet container that BottomSheetDialog creates
        // exists to be looked up.
        setupDialogHeight();
    }

    private void setupView()
    {
        setContentView(R.layout.dialog_iot_hvac_controls);
        pbLoading = findViewById(R.id.pbLoading);
        tvTitle = findViewById(R.id.tvHVAC);
        btnUpdate = findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> onUpdateSelected());

        setupPowerState();
        setupFanSpeeds();
        setupTemperature();
        setupModes();
        // Starts in the idle state: spinner hidden, Update and power toggle enabled.
        setLoadingState(false);
    }

    private void setupPowerState()
    {
        tbPowerState = findViewById(R.id.tbPowerState);
        tbPowerState.setOnCheckedChangeListener((buttonView, isChecked) -> onPowerStateChanged(isChecked));
    }

    private void displayPowerState(boolean isSwitchedOn)
    {
        tbPowerState.setChecked(isSwitchedOn);
    }

    private void onPowerStateChanged(boolean isSwitchedOn)
    {
        // setupDevice sets selectedPowerState before calling setChecked, so the callback that
        // setChecked fires here finds equal values and does nothing.
        if(selectedPowerState != isSwitchedOn)
        {
            selectedPowerState = isSwitchedOn;
            displayPowerState(isSwitchedOn);
        }
    }

    private void onUpdateSelected()
    {
        broadcastStateChanges(selectedPowerState, selectedMode, selectedFanSpeed, selectedTemperature);
    }

    private void setupFanSpeeds()
    {
        View vFanSpeed = findViewById(R.id.vFan);

        // The fan and temperature rows reuse one layout, so each row's title, value and buttons
        // are found inside its own container view.
        TextView tvTitle = vFanSpeed.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.fan);
        tvFanSpeed = vFanSpeed.findViewById(R.id.tvValue);

        vFanSpeed.findViewById(R.id.btnPlus).setOnClickListener(v -> onFanSpeedChanged(true));
        vFanSpeed.findViewById(R.id.btnMinus).setOnClickListener(v -> onFanSpeedChanged(false));
    }

    private void displayFanSpeed(IoTHVACFanSpeed fanSpeed)
    {
        int resFanSpeedString;
        // Any speed other than LOW, MID or HIGH, including NONE, is shown with the "none" string.
        switch(fanSpeed)
        {
            case LOW:
                resFanSpeedString = R.string.low;
                break;
            case MID:
                resFanSpeedString = R.string.mid;
                break;
            case HIGH:
                resFanSpeedString = R.string.high;
                break;
            default:
                resFanSpeedString = R.string.none;
                break;
        }
        tvFanSpeed.setText(resFanSpeedString);
    }

    /**
     * Steps through LOW, MID and HIGH. Pressing minus at LOW or plus at HIGH returns without
     * redrawing. When the speed is NONE no case matches, so it stays NONE and is only redrawn; the
     * buttons cannot leave NONE.
     */
    private void onFanSpeedChanged(boolean goUp)
    {
        switch(selectedFanSpeed)
        {
            case LOW:
                if(goUp)
                {
                    selectedFanSpeed = IoTHVACFanSpeed.MID;
                }
                else
                {
                    return;
                }
                break;
            case MID:
                selectedFanSpeed = goUp ? IoTHVACFanSpeed.HIGH : IoTHVACFanSpeed.LOW;
                break;
            case HIGH:
                if(goUp)
                {
                    return;
                }
                else
                {
                    selectedFanSpeed = IoTHVACFanSpeed.MID;
                }
                break;
        }
        displayFanSpeed(selectedFanSpeed);
    }

    private void setupTemperature()
    {
        View vTemperature = findViewById(R.id.vTemperature);

        TextView tvTitle = vTemperature.findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.temp);
        tvTemperature = vTemperature.findViewById(R.id.tvValue);

        vTemperature.findViewById(R.id.btnPlus).setOnClickListener(v -> onTemperatureChanged(true));
        vTemperature.findViewById(R.id.btnMinus).setOnClickListener(v -> onTemperatureChanged(false));
    }

    private void displayTemperature(double temperature)
    {
        // Zero, negative and unset (-1) temperatures all show as 0°C.
        if(temperature <= 0)
        {
            temperature = 0;
        }

        String temperatureString;
        // A whole value such as 24.0 shows as "24°C". A fractional one such as 22.46 is formatted
        // to "22.5°C". Locale.ENGLISH keeps the decimal separator a dot whatever the device locale
        // is.
        if(temperature % 1 == 0)        //No decimals
        {
            temperatureString = String.valueOf((int)temperature);
        } else                          //Round to one decimal
        {
            temperatureString = String.format(Locale.ENGLISH, "%.1f", temperature);
        }
        temperatureString += "°C";

        tvTemperature.setText(temperatureString);
    }

    private void onTemperatureChanged(boolean increment)
    {
        // Steps by exactly 1, so a fraction from the device is kept: 22.5 goes to 23.5. Only the
        // current value is checked, so 31.5 can still step up to 32.5, and 16.5 can step down to
        // 15.5. From the unset -1 a plus press gives 0, while a minus press is ignored.
        if(increment && (selectedTemperature < 32))
        {
            selectedTemperature += 1;
        }
        else
        {
            if(!increment && (selectedTemperature > 16))
            {
                selectedTemperature -= 1;
            }
            else
            {
                return;
            }
        }
        displayTemperature(selectedTemperature);
    }

    private void setupModes()
    {
        View vModeAuto = findViewById(R.id.vModeAuto);
        TextView tvModeAuto = vModeAuto.findViewById(R.id.tvMode);
        tvModeAuto.setText(R.string.auto);
        ivModeAuto = vModeAuto.findViewById(R.id.ivMode);
        ivModeAuto.setImageResource(R.drawable.ic_hvac_mode_auto);
        vModeAuto.setOnClickListener(v -> onModeSelected(IoTHVACMode.AUTO));

        View vModeCold = findViewById(R.id.vModeCold);
        TextView tvModeCold = vModeCold.findViewById(R.id.tvMode);
        tvModeCold.setText(R.string.cold);
        ivModeCold = vModeCold.findViewById(R.id.ivMode);
        ivModeCold.setImageResource(R.drawable.ic_hvac_mode_cold);
        vModeCold.setOnClickListener(v -> onModeSelected(IoTHVACMode.COLD));

        View vModeHeat = findViewById(R.id.vModeHeat);
        TextView tvModeHeat = vModeHeat.findViewById(R.id.tvMode);
        tvModeHeat.setText(R.string.heat);
        ivModeHeat = vModeHeat.findViewById(R.id.ivMode);
        ivModeHeat.setImageResource(R.drawable.ic_hvac_mode_heat);
        vModeHeat.setOnClickListener(v -> onModeSelected(IoTHVACMode.HEAT));

        View vModeDry = findViewById(R.id.vModeDry);
        TextView tvModeDry = vModeDry.findViewById(R.id.tvMode);
        tvModeDry.setText(R.string.dry);
        ivModeDry = vModeDry.findViewById(R.id.ivMode);
        ivModeDry.setImageResource(R.drawable.ic_hvac_mode_dry);
        vModeDry.setOnClickListener(v -> onModeSelected(IoTHVACMode.DRY));

        View vModeWind = findViewById(R.id.vModeWind);
        TextView tvModeWind = vModeWind.findViewById(R.id.tvMode);
        tvModeWind.setText(R.string.wind);
        ivModeWind = vModeWind.findViewById(R.id.ivMode);
        ivModeWind.setImageResource(R.drawable.ic_hvac_mode_wind);
        vModeWind.setOnClickListener(v -> onModeSelected(IoTHVACMode.WIND));
    }

    private void onModeSelected(IoTHVACMode mode)
    {
        // Picking the mode that is already selected does nothing. Switching to COLD or HEAT resets
        // the temperature to 24. Switching to any other mode keeps the current temperature, and
        // the temperature is redrawn either way.
        if(selectedMode != mode)
        {
            selectedMode = mode;
            if(selectedMode == IoTHVACMode.COLD)
            {
                selectedTemperature = 24;
            }
            else if(selectedMode == IoTHVACMode.HEAT)
            {
                selectedTemperature = 24;
            }
            displayTemperature(selectedTemperature);
            displayMode(mode);
        }
    }

    private void displayMode(IoTHVACMode mode)
    {
        // Exactly one icon is tinted as selected when the mode is one of the five. For NONE every
        // icon gets the plain colour.
        tintModeIcon(ivModeAuto, mode == IoTHVACMode.AUTO);
        tintModeIcon(ivModeCold, mode == IoTHVACMode.COLD);
        tintModeIcon(ivModeHeat, mode == IoTHVACMode.HEAT);
        tintModeIcon(ivModeDry, mode == IoTHVACMode.DRY);
        tintModeIcon(ivModeWind, mode == IoTHVACMode.WIND);
    }
    private void tintModeIcon(ImageView iv, boolean isSelected)
    {
        int resColor = isSelected ?
                R.color.md_theme_light_primaryContainer : R.color.color_black;
        // The second call replaces the filter set by the first, so the icon ends up drawn with
        // SRC_IN in the chosen colour.
        iv.setColorFilter(ContextCompat.getColor(getContext(), resColor), PorterDuff.Mode.MULTIPLY);
        iv.setColorFilter(ContextCompat.getColor(getContext(), resColor), PorterDuff.Mode.SRC_IN);
    }

    public void setupDevice(IoTDevice device)
    {
        // Devices of any other type are ignored and leave the dialog unchanged. For an HVAC
        // controller, the last state must be an IoTDeviceHVACControllerState for the cast below to
        // succeed.
        if(device.getType() != IoTDevice.Type.HVAC_CONTROLLER)
        {
            return;
        }
        IoTDeviceHVACControllerState hvacControllerState = (IoTDeviceHVACControllerState) device.getLastState();

        selectedPowerState = hvacControllerState.isSwitchedOn();
        selectedMode = hvacControllerState.getMode();
        selectedFanSpeed = hvacControllerState.getFanSpeed();
        selectedTemperature = hvacControllerState.getTemperature();

        displayControls(device.getName(),
                selectedPowerState,
                selectedMode,
                selectedFanSpeed,
                selectedTemperature);
    }

    private void displayControls(String title, boolean powerState, IoTHVACMode mode, IoTHVACFanSpeed fanSpeed, double temperature)
    {
        // A null device name shows as an empty title.
        tvTitle.setText(title == null ? "" : title);
        displayPowerState(powerState);
        displayMode(mode);
        displayFanSpeed(fanSpeed);
        displayTemperature(temperature);
    }

    /**
     * Only the Update button and power toggle are disabled while loading. The fan, temperature and
     * mode controls stay usable and can still change the pending values.
     */
    public void setLoadingState(boolean isLoading)
    {
        if(isLoading)
        {
            pbLoading.setVisibility(View.VISIBLE);
            btnUpdate.setEnabled(false);
            tbPowerState.setEnabled(false);
        }
        else
        {
            pbLoading.setVisibility(View.GONE);
            btnUpdate.setEnabled(true);
            tbPowerState.setEnabled(true);
        }
    }

    public void registerCallbackListener(OnCallbackListener listener)
    {
        this.listener = listener;
    }

    private void broadcastStateChanges(boolean isPowerSwitchedOn,
                                       IoTHVACMode mode,
                                       IoTHVACFanSpeed fanSpeed,
                                       double temperature)
    {
        // With no listener registered, pressing Update neither logs nor notifies. The log line
        // calls getValue on the mode and fan speed before the listener gets the raw values.
        if(listener != null)
        {
            LogDisplayer.
                getInstance().
                displayLogMessage(getClass().getSimpleName(),
                    "Power=" + isPowerSwitchedOn +
                    ", mode=" + mode.getValue() +
                    ", fan=" + fanSpeed.getValue() +
                    ", temperature=" + temperature);
            listener.onStateChanged(isPowerSwitchedOn, mode, fanSpeed, temperature);
        }
    }

    /*=========================================================*/
    /*===================LISTENER & CALLBACK===================*/
    /*=========================================================*/
    public interface OnCallbackListener
    {
        void onStateChanged(boolean isSwitchedOn, IoTHVACMode mode, IoTHVACFanSpeed fanSpeed, double temperature);
    }

    /*=========================================================*/
    /*=======================VIEW HELPERS======================*/
    /*=========================================================*/
    private void setupDialogHeight()
    {
        // Looks up the container view that BottomSheetDialog wraps the content in, and expands its
        // behaviour so the whole sheet opens at once instead of at the peek height.
        FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
