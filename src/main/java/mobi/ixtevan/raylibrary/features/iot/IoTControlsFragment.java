/*
 * Screen for controlling IoT devices in one room: a horizontal, page-snapping strip of
 * environmental readings, a three-column grid of actionable devices, a room selector and a sensors
 * button. preGUI reads the room id, name and back-button flag from arguments, and GUI then finds
 * the views, creates the presenter and starts it. The presenter drives the screen through state
 * methods that each set every panel's visibility, and through update methods that pass progress
 * and results to the open curtain or HVAC dialog. Adapters and dialogs read and change device
 * state through the presenter.
 */
package mobi.ixtevan.raylibrary.features.iot;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.features.iot.custom_dialogs.IoTCurtainControlsDialog;
import mobi.ixtevan.raylibrary.features.iot.custom_dialogs.IoTHVACControlsDialog;
import mobi.ixtevan.raylibrary.features.iot.custom_dialogs.IoTSensorsStatusDialog;
import mobi.ixtevan.raylibrary.features.iot.custom_views.IoTRoomSelectorView;
import mobi.ixtevan.raylibrary.features.iot.devices_listing.IoTActionableDevicesAdapter;
import mobi.ixtevan.raylibrary.features.iot.devices_listing.IoTEnvironmentalDevicesAdapter;
import mobi.ixtevan.raylibrary.utils.SpacesItemDecoration;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class IoTControlsFragment extends RayBaseFragment implements IoTControlsContract.View {

    /**
     * Kept so showUpdatedState can redraw a single row. It stays null until showRoomDevices has
     * run.
     */
    private IoTActionableDevicesAdapter adapter;
    private RecyclerView rvEnvironmentalDevices;
    private RecyclerView rvActionableDevices;
    private View ivSensors;

    private IoTRoomSelectorView vRoomSelector;
    private LoaderView vLoader;
    private TextView vMessage;
    private View vContent;
    private View vHeader;

    /**
     * Set only by setPresenter, which the presenter calls while it is being attached in
     * initPresenter.
     */
    private IoTControlsContract.Presenter presenter;

    /**
     * Each field holds the open dialog of its kind and is cleared on dismiss. A non-null, showing
     * value therefore means that dialog is on screen.
     */
    private IoTHVACControlsDialog dialogHVACControls;
    private IoTCurtainControlsDialog dialogCurtainControls;

    private static final String ARG_ROOM_ID = "arg_room_id";
    private static final String ARG_ROOM_NAME = "arg_room_name";
    private static final String ARG_BACK_ENABLED = "arg_back_enabled";
    private String roomId;
    private String roomName;
    private boolean enableBack = false;


    /**
     * The id is stored with putSerializable, but as a String it is still read by getString in
     * preGUI. roomName stays null, and the back button stays off because getBoolean returns false
     * for a missing key.
     */
    public static IoTControlsFragment newInstance(String roomId) {
        IoTControlsFragment fragment = new IoTControlsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ROOM_ID, roomId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * backEnabled ends up in toolbarConfig through the enableBack field.
     */
    public static IoTControlsFragment newInstance(String roomId, String name, boolean backEnabled) {
        IoTControlsFragment fragment = new IoTControlsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        args.putString(ARG_ROOM_NAME, name);
        args.putBoolean(ARG_BACK_ENABLED, backEnabled);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Without a room id, all three fields keep their defaults.
        if (getArguments() != null && getArguments().containsKey(ARG_ROOM_ID)) {
            roomId = getArguments().getString(ARG_ROOM_ID);
            roomName = getArguments().getString(ARG_ROOM_NAME);
            enableBack = getArguments().getBoolean(ARG_BACK_ENABLED);
        }
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        initViews();
        // onViewStarted needs the presenter field already set, which happens through setPresenter
        // during attachment inside initPresenter.
        initPresenter(roomId);
        presenter.onViewStarted();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(
                getString(R.string.iot_controls__page_title),
                RayToolbar.Type.SUB,
                enableBack);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.fragment_iot_controls;
    }

    private void initPresenter(String roomId) {
        // The presenter hands itself back through setPresenter when attached
        IoTControlsPresenter presenter = new IoTControlsPresenter(new IoTControlsInteractor());
        // A null roomId uses the one-argument attach. Otherwise the requested room is passed
        // along.
        if (roomId == null) {
            presenter.onViewAttached(this);
        } else {
            presenter.onViewAttached(this, roomId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onViewStopped();
    }

    private void initViews() {
        vLoader = (LoaderView) findViewById(R.id.vLoader);
        vMessage = (TextView) findViewById(R.id.vMessage);
        vContent = findViewById(R.id.vContent);

        rvEnvironmentalDevices = (RecyclerView) findViewById(R.id.rvEnvironmentalDevices);
        rvActionableDevices = (RecyclerView) findViewById(R.id.rvActionableDevices);
        vRoomSelector = (IoTRoomSelectorView) findViewById(R.id.vRoomSelector);
        ivSensors = findViewById(R.id.ivSensors);
        vHeader = findViewById(R.id.vHeader);

        // The selector keeps its default look until updateSpaceSelector renders a room.
        vRoomSelector.renderDefault();
        ivSensors.setOnClickListener(v -> displayStatusDevicesDialog());

        final int SPAN_COUNT = 3;

        // Actionable devices sit in a three-column grid with small spacing between them.
        // Environmental readings scroll sideways, and PagerSnapHelper settles on one item at a
        // time.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        int spacesDecoration = getResources().getDimensionPixelSize(R.dimen.padding_xsmall);
        rvActionableDevices.setLayoutManager(gridLayoutManager);
        rvActionableDevices.addItemDecoration(new SpacesItemDecoration(spacesDecoration));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvEnvironmentalDevices.setLayoutManager(layoutManager);
        final SnapHelper startSnapHelper = new PagerSnapHelper();
        startSnapHelper.attachToRecyclerView(rvEnvironmentalDevices);
    }

    @Override
    public void showDefaultRoomSelector() {
        vRoomSelector.renderDefault();
    }

    @Override
    public void updateSpaceSelector(String roomName, boolean hasMultiple) {
        vRoomSelector.render(roomName, hasMultiple);
        // The listener is replaced on every call, so only one is ever attached, and it passes the
        // tap to the presenter.
        vRoomSelector.setOnClickListener(v -> presenter.onRoomSelectorSelected());
    }

    @Override
    public void showRoomSelectorOptions(ArrayList<TripBooking> arrayBookings) {
        PopupMenu popupMenu = new PopupMenu(getContext(), vRoomSelector);
        // Each menu item's id and order equal its list index, so a click maps straight back to its
        // booking. With three bookings, tapping the second gives id 1 and arrayBookings.get(1).
        for (int i = 0; i < arrayBookings.size(); i++) {
            String item = arrayBookings.get(i).getSpaceName();
            popupMenu.getMenu().add(Menu.NONE, i, i, item);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            TripBooking tripBooking = arrayBookings.get(item.getItemId());
            // The menu shows space names, but the presenter receives the booking's room id.
            presenter.onRoomSelected(tripBooking.getRoomId());
            return true;
        });
        // show is posted rather than called directly, so it runs after the current callback
        // returns.
        new Handler().post(() -> popupMenu.show());
    }

    private void displayEnvironmentalReadings() {
        // A new adapter is made each time and takes its data from the presenter, not from a list
        // passed here.
        IoTEnvironmentalDevicesAdapter adapter = new IoTEnvironmentalDevicesAdapter(getContext(), presenter);
        rvEnvironmentalDevices.setAdapter(adapter);
    }

    private void displayActionableDevicesList() {
        // Reassigning the field makes later row updates reach the newest adapter. Scrolling to 0
        // brings the grid back to its first row.
        adapter = new IoTActionableDevicesAdapter(getContext(), presenter);
        rvActionableDevices.setAdapter(adapter);
        // scroll to top
        rvActionableDevices.scrollToPosition(0);
    }

    private void toggleStatusDevicesTriggerVisibility(boolean show) {
        final int value = show ? View.VISIBLE : View.GONE;
        ivSensors.setVisibility(value);
    }

    private void displayStatusDevicesDialog() {
        if (getActivity() == null) return;
        final IoTSensorsStatusDialog sensorsDialog = new IoTSensorsStatusDialog(getActivity());

        // Devices are handed to the dialog only once it is showing.
        sensorsDialog.setOnShowListener(di -> sensorsDialog.setupDevices(presenter));

        sensorsDialog.show();
    }

    @Override
    public void setPresenter(IoTControlsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showEmpty() {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        toggleStatusDevicesTriggerVisibility(false);
        vHeader.setVisibility(View.GONE);

        vRoomSelector.renderDefault();

        vMessage.setText(R.string.iot__controls_no_devices_available);
        vMessage.setOnClickListener(null);
    }

    @Override
    public void showContentLoading() {
        vLoader.setVisibility(View.VISIBLE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        toggleStatusDevicesTriggerVisibility(false);
        vHeader.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        toggleStatusDevicesTriggerVisibility(false);
        vHeader.setVisibility(View.GONE);

        vMessage.setText(R.string.request_failed);
        // In the error state the message works as a retry button. The other message states set its
        // listener to null, so a tap there does nothing.
        vMessage.setOnClickListener(v -> presenter.onReloadSelected());
    }

    @Override
    public void showNoRoomDevices() {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        toggleStatusDevicesTriggerVisibility(false);
        vHeader.setVisibility(View.GONE);

        vMessage.setText(R.string.iot__controls_no_devices_available);
        vMessage.setOnClickListener(null);
    }

    @Override
    public void showRoomDevices() {
        vLoader.setVisibility(View.GONE);
        vContent.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        toggleStatusDevicesTriggerVisibility(true);
        vHeader.setVisibility(View.VISIBLE);
        // Both lists are rebuilt from the presenter with fresh adapters each time devices are
        // shown.
        displayEnvironmentalReadings();
        displayActionableDevicesList();
    }

    @Override
    public void showUpdateStateLoading() {
        toggleControlsDialogLoading(true);

    }

    @Override
    public void showUpdatedState(int position, IoTDevice device) {
        // Only an open curtain dialog is set up again with the updated device; an open HVAC dialog
        // just leaves its loading state. The grid row at position is then redrawn, which requires
        // showRoomDevices to have created adapter.
        toggleControlsDialogLoading(false);

        switch (device.getType()) {
            case CURTAIN_CONTROLLER: {
                if (dialogCurtainControls != null && dialogCurtainControls.isShowing()) {
                    dialogCurtainControls.setupDevice(device);
                }
                break;
            }
            default: {
                break;
            }
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showUpdateStateError(IoTDevice device, String message) {
        toggleControlsDialogLoading(false);

        // On failure, both dialog kinds are set up again with the device passed in. A short toast
        // then shows the message, or "ERROR" when it is null.
        switch (device.getType()) {
            case CURTAIN_CONTROLLER: {
                if (dialogCurtainControls != null && dialogCurtainControls.isShowing()) {
                    dialogCurtainControls.setupDevice(device);
                }
                break;
            }
            case HVAC_CONTROLLER: {
                if (dialogHVACControls != null && dialogHVACControls.isShowing()) {
                    dialogHVACControls.setupDevice(device);
                }
                break;
            }
            default: {
                break;
            }
        }
        Toast.makeText(getContext(), message != null ? message : "ERROR", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCurtainControls(IoTDevice device) {
        if (getActivity() == null) return;
        dialogCurtainControls = new IoTCurtainControlsDialog(getActivity());
        // The device is loaded into the dialog once it appears. Each level the user picks goes to
        // the presenter with that same device, and dismissal clears the field so later updates
        // skip the dialog.
        dialogCurtainControls.setOnShowListener(dg -> dialogCurtainControls.setupDevice(device));
        dialogCurtainControls.registerCallbackListener(level -> presenter.onCurtainControlsChanged(device, level));
        dialogCurtainControls.setOnDismissListener(dg -> dialogCurtainControls = null);
        dialogCurtainControls.show();
    }

    @Override
    public void showHVACControls(IoTDevice device) {
        if (getActivity() == null) return;
        dialogHVACControls = new IoTHVACControlsDialog(getActivity());

        dialogHVACControls.setOnShowListener(dg -> dialogHVACControls.setupDevice(device));
        // All four HVAC values go to the presenter together, along with the device they belong to.
        dialogHVACControls.registerCallbackListener((isOn, mode, speed, desiredTemperature) -> {
            presenter.onHVACStateChanged(device, isOn, mode, speed, desiredTemperature);
        });
        dialogHVACControls.setOnDismissListener(dg -> dialogHVACControls = null);
        dialogHVACControls.show();
    }

    private void toggleControlsDialogLoading(boolean enable) {
        // The branches are exclusive, so if both dialogs were showing, only the curtain dialog
        // would get the loading state.
        if (dialogCurtainControls != null && dialogCurtainControls.isShowing()) {
            dialogCurtainControls.setLoadingState(enable);
        } else if (dialogHVACControls != null && dialogHVACControls.isShowing()) {
            dialogHVACControls.setLoadingState(enable);
        }
    }

    @Override
    public String getGAName() {
        return "IoT Screen";
    }
}
