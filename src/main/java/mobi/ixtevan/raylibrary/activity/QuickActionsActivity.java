/*
 * Shows a quick-actions screen for the active domain: door opening through nearby beacons, valet
 * car steps, a Wi-Fi grant, an access code and QR payment, each shown only when the domain's
 * feature map has its key. GUI runs setup in order: register the valet broadcast receiver, read
 * the feature flags, start shake detection when doors are on, bind views and listeners, then start
 * beacon ranging. Beacon status callbacks switch the door panel between permission, Bluetooth or
 * location off, and searching states. onBeaconsInRange keeps up to three beacons, which the three
 * door buttons and a shake pick by index. Valet state comes from S.prefs, a server status check
 * and broadcasts; updateValetWithState redraws the steps and sets nextValetState, which
 * valetClickListener turns into the matching request.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.analytics.Analytics;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.PetitionSilentListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.PaymentDetailsHandler;
import mobi.ixtevan.raylibrary.comm.handlers.SubscriptionHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.data.beacon.RayBeaconProvider;
import mobi.ixtevan.raylibrary.data.beacon.behavior.BeaconRangeDetector;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.RayBeacon;
import mobi.ixtevan.raylibrary.object.SubscriptionSelectorItem;
import mobi.ixtevan.raylibrary.object.bot.BotServiceObject;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ShakeDetector;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Implements RayBeaconProvider.OnCallbackListener so the provider built in startBeaconDetection
 * reports status changes and beacons in range straight back to this activity.
 */
public class QuickActionsActivity extends RayBaseActivity implements RayBeaconProvider.OnCallbackListener {
    private static final String TAG = QuickActionsActivity.class.getSimpleName();

    /**
     * Request code used for every location and Bluetooth scan permission request made in
     * onStatusChange; its result takes the superclass path in onRequestPermissionsResult.
     */
    protected static final int RC_LOCATION = 91;
    /**
     * Request code checked in onRequestPermissionsResult; a grant under it calls
     * S.prefs.setRequirementsChecked(true), and that value later forces the valet panel on in
     * showActionScreenInfo.
     */
    protected static final int REQUEST_CODE_COARSE_LOCATION = 85;
    /**
     * Request code for the QR scan screen opened by the pay action; onActivityResult matches it to
     * read the scanned order id.
     */
    private static final int REQUEST_SCAN_QR = 1176;
    /**
     * State that the next valet tap asks the server for, set by updateValetWithState; null means
     * the current valet step has no action.
     */
    private BotServiceObject.ServiceStateEnum nextValetState;
    /**
     * Holds the RayBeaconProvider made in startBeaconDetection and stays null until then, which is
     * why stopBeaconDetection and the retry branch test it.
     */
    private BeaconRangeDetector beaconRangeDetector;
    /**
     * Up to three beacons from the last onBeaconsInRange; index 0, 1 and 2 feed door slots 1, 2
     * and 3. Each status UI method clears it, so door taps and shakes find no beacon until new
     * ones arrive.
     */
    private ArrayList<RayBeacon> maxThreeDoorBeacons = new ArrayList<>();
    /**
     * Created lazily by createSensorManager only when door access is on, so onDestroy checks both
     * this and mShakeDetector before unregistering.
     */
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    /**
     * View references, all bound in setUpLayout; the status, door and valet methods assume it has
     * already run.
     */
    private LinearLayout doorContainer;
    private LinearLayout doorTab;
    private RelativeLayout doorFeatureLayout1;
    private RelativeLayout doorFeatureLayout2;
    private RelativeLayout doorFeatureLayout3;
    private LinearLayout valetTab;
    private RelativeLayout quickActionsScreen;
    private RelativeLayout arrowBtn;
    private LinearLayout quickActionsPay;
    private LinearLayout quickActionsGrantWifi;
    private LinearLayout quickActionsAccessCode;
    private LinearLayout threeActions;
    private FFTextView valetFeatureImage1;
    private FFTextView valetFeatureImage2;
    private FFTextView valetFeatureImage3;
    private FFTextView doorFeatureImage1;
    private FFTextView doorFeatureImage2;
    private FFTextView doorFeatureImage3;
    private FFTextView doorAccessSpecialMessage;
    private CustomImageView valetSmallCircle1;
    private CustomImageView valetSmallCircle2;
    private CustomImageView valetLargeCircle1;
    private CustomImageView valetLargeCircle2;

    /**
     * Feature flags filled by checkFeatures from the keys of the active domain's feature map; all
     * stay false when there is no domain or no map.
     */
    private boolean wifiAccess;
    private boolean payAccess;
    private boolean keypadAccess;
    private boolean doorAccess;
    private boolean valetAccess;
    /**
     * True once enableDoorAccess has shown a beacon and false after disableDoorAccess; the door
     * buttons and the shake handler both require it.
     */
    private boolean isDoorAccessEnabled;
    /**
     * Guards registration so the receiver is registered at most once and unregistered only while
     * registered.
     */
    private boolean isReceiverRegistered = false;
    /**
     * Last analytics event name; updateValetWithState sends it at its end, including in cases that
     * do not assign it.
     */
    private String eventName;
    /**
     * Counts reconnect attempts after CONNECTION_FAILED; it starts at 0 and retries are allowed
     * while it is 0 to 4, so an activity instance retries at most five times.
     */
    private int retryRangingCount = 0;
    /**
     * Dimmed backdrop view; a tap on it acts like the arrow button.
     */
    private View overlay;

    @Override
    protected ToolbarConfig toolbarConfig() {
        // No ToolbarConfig is supplied for this screen.
        return null;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Order matters: the receiver goes first so valet broadcasts are caught, checkFeatures
        // must run before setupActionScreen and setUpLayout read its flags, and ranging starts
        // last because its callbacks write to views bound in setUpLayout.
        registerBroadcastReceiver();
        // Looked up before setUpLayout because showActionScreenInfo, called from there, makes the
        // overlay visible.
        overlay = findViewById(R.id.view_overlay);

        checkFeatures();
        setupActionScreen();
        setUpLayout();
        startBeaconDetection();
        // Clicking the overlay closes the screen like the arrow button
        overlay.setOnClickListener(v -> arrowBtn.performClick());
    }

    /**
     * Start to detect for nearby beacons
     */
    private void startBeaconDetection() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "startBeaconDetection");
        // The provider gets this activity both as context and as its listener, so results come
        // back through onStatusChange and onBeaconsInRange.
        beaconRangeDetector = new RayBeaconProvider(this, this);
        beaconRangeDetector.startRanging();
    }

    /**
     * Stop detecting for nearby beacons
     */
    private void stopBeaconDetection() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "stopBeaconDetection");
        // Null when ranging was never started.
        if (beaconRangeDetector != null) {
            beaconRangeDetector.stopRanging();
        }
    }

    /**
     * Logic when there is a change on the beacon detector status
     *
     * @param status - current status for the beacon detector
     */
    @Override
    public void onStatusChange(RayBeaconProvider.Status status) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onStatusChange with status: " + status.name());
        // Each status either asks for permissions, swaps the door panel to a matching message,
        // retries ranging, or shows the searching state.
        switch (status) {
            case PERMISSIONS_REQUIRED:
                // From API 31 (VERSION_CODES.S) BLUETOOTH_SCAN is a runtime permission, so it is
                // asked for with the location permissions; older versions ask for location only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermissions(RC_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
                } else {
                    requestPermissions(RC_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
                break;
            case LOCATION_DISABLED:
                locationOffUI();
                break;
            case BLUETOOTH_OFF:
                bluetoothOffUI();
                break;
            case BLUETOOTH_AND_LOCATION_DISABLED:
                locationAndBluetoothOffUI();
                break;
            case CONNECTION_FAILED:
                // Retry logic on connection fail
                if (retryRangingCount <= 4 && beaconRangeDetector != null) {
                    retryRangingCount++;
                    beaconRangeDetector.startRanging();
                }
                break;
            case CONNECTING:
                // Drops any held beacons and shows the searching state while the provider
                // connects.
                rangingForBeaconsUI();
                break;
            case CONNECTED:
                // Once connected, on API 31 and later the scan permission is requested again under
                // RC_LOCATION.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermissions(RC_LOCATION, Manifest.permission.BLUETOOTH_SCAN);
                }
                break;
        }
    }

    /**
     * Logic when new beacons are detected and in range
     *
     * @param foundBeacons - current number of beacons in range
     */
    @Override
    public void onBeaconsInRange(ArrayList<RayBeacon> foundBeacons) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onBeaconsInRange");
        // Keeps the first three beacons in the order the provider gives them; five found beacons
        // keep indexes 0 to 2 and drop 3 and 4. The sublist is copied into a new list so the
        // stored list is not a view over the caller's list.
        if (foundBeacons.size() > 3) {
            this.maxThreeDoorBeacons = new ArrayList<>(foundBeacons.subList(0, 3));
        } else {
            this.maxThreeDoorBeacons = new ArrayList<>(foundBeacons);
        }
        // fillLayout does nothing for an empty list, so the panel keeps whatever state the last
        // status UI set.
        fillLayout();
    }

    /**
     * Register a broadcast receiver to get the valet status change.
     */
    private void registerBroadcastReceiver() {
        final IntentFilter filterValet = new IntentFilter();
        // Only the valet service action is filtered, so broadcastReceiver receives just that
        // action.
        filterValet.addAction("mobi.ixtevan.foochat.action.SERVICE_VALET");

        registerReceiver(filterValet);
        // Marks the receiver registered so onDestroy unregisters it.
        isReceiverRegistered = true;
    }

    /**
     * Binds every view, sets section visibility through showActionScreenInfo, then wires the click
     * listeners; it must follow checkFeatures because showActionScreenInfo reads the flags it
     * sets.
     */
    private void setUpLayout() {
        doorFeatureLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout_feature2_door1);
        doorFeatureLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout_feature2_door2);
        doorFeatureLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout_feature2_door3);
        quickActionsAccessCode = (LinearLayout) findViewById(R.id.linear_layout_quick_actions_access_code);
        quickActionsGrantWifi = (LinearLayout) findViewById(R.id.linear_layout_quick_actions_grant_wifi);
        quickActionsPay = (LinearLayout) findViewById(R.id.linear_layout_quick_actions_pay);
        threeActions = (LinearLayout) findViewById(R.id.threeMustketeers);
        doorContainer = (LinearLayout) findViewById(R.id.linear_layout_door_container);
        doorTab = (LinearLayout) findViewById(R.id.linear_layout_door_tab);
        valetTab = (LinearLayout) findViewById(R.id.linear_layout_valet_tab);
        valetFeatureImage1 = (FFTextView) findViewById(R.id.text_view_feature2_valet1);
        valetFeatureImage2 = (FFTextView) findViewById(R.id.text_view_feature2_valet2);
        valetFeatureImage3 = (FFTextView) findViewById(R.id.text_view_feature2_valet3);
        quickActionsScreen = (RelativeLayout) findViewById(R.id.relativeLayout_quick_actions_screen);
        doorAccessSpecialMessage = (FFTextView) findViewById(R.id.text_view_special_message);
        valetSmallCircle1 = (CustomImageView) findViewById(R.id.image_view_quick_actions_small_circle_1);
        valetSmallCircle2 = (CustomImageView) findViewById(R.id.image_view_quick_actions_small_circle_2);
        valetLargeCircle1 = (CustomImageView) findViewById(R.id.image_view_quick_actions_large_circle_1);
        valetLargeCircle2 = (CustomImageView) findViewById(R.id.image_view_quick_actions_large_circle_2);
        doorFeatureImage1 = (FFTextView) findViewById(R.id.text_view_feature_image2_door1);
        doorFeatureImage2 = (FFTextView) findViewById(R.id.text_view_feature_image2_door2);
        doorFeatureImage3 = (FFTextView) findViewById(R.id.text_view_feature_image2_door3);
        arrowBtn = (RelativeLayout) findViewById(R.id.downButton);
        // The arrow is also clicked from code to close the screen after actions, and its click
        // sound is turned off.
        arrowBtn.setSoundEffectsEnabled(false);

        // Called only after all views are bound, since it sets their visibility and may start
        // checkCarStatus, whose result redraws the valet views.
        showActionScreenInfo();

        // Closing path shared by the overlay and most successful actions: door slots are disabled,
        // ranging stops and the activity finishes. beaconRangeDetector is set by then because GUI
        // starts detection right after setUpLayout returns.
        arrowBtn.setOnClickListener(view -> {
            LogDisplayer.getInstance().displayLogMessage(TAG, "arrow button clicked, no ranging");
            disableDoorAccess();
            beaconRangeDetector.stopRanging();
            finish();
        });

        // Each door button opens the beacon at its own index only when door access is on and
        // enough beacons are held; with two beacons, for example, the third button does nothing.
        doorFeatureImage1.setOnClickListener(view -> {
            if (isDoorAccessEnabled && maxThreeDoorBeacons.size() >= 1) {
                openDoor(maxThreeDoorBeacons.get(0), maxThreeDoorBeacons.get(0).getDistance());
            }
        });

        doorFeatureImage2.setOnClickListener(view -> {
            if (isDoorAccessEnabled && maxThreeDoorBeacons.size() >= 2) {
                openDoor(maxThreeDoorBeacons.get(1), maxThreeDoorBeacons.get(1).getDistance());
            }
        });

        doorFeatureImage3.setOnClickListener(view -> {
            if (isDoorAccessEnabled && maxThreeDoorBeacons.size() >= 3) {
                openDoor(maxThreeDoorBeacons.get(2), maxThreeDoorBeacons.get(2).getDistance());
            }
        });

        quickActionsPay.setOnClickListener(view -> {
            eventName = "Pay Merchant Action";
            Analytics.sendEvent("Pay Merchant Action");
            // The scanner's answer comes back in onActivityResult under REQUEST_SCAN_QR.
            startActivityForResult(new Intent(this, ScanQRPayFeatureActivity.class), REQUEST_SCAN_QR);
        });

        quickActionsGrantWifi.setOnClickListener(view -> {
            eventName = "Grant Wifi Action";
            Analytics.sendEvent("Grant Wifi Action");
            // The Wi-Fi grant is requested for the active domain id; on success the screen closes
            // through the arrow button.
            Petition.grantWifi(view.getContext(), DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object object, boolean fromCache) {
                    arrowBtn.performClick();

                }
            }).run();
        });

        quickActionsAccessCode.setOnClickListener(view -> {
            eventName = "Access Code Action";
            Analytics.sendEvent("Access Code Action");
            // Same pattern as the Wi-Fi action: the access code request goes to the active domain
            // and success closes the screen.
            Petition.accessCode(view.getContext(), DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object object, boolean fromCache) {
                    arrowBtn.performClick();
                }
            }).run();
        });
    }

    /**
     * This method check if the selected domain has some of the following features enabled (Wifi, Pay, Access Code, Valet, Door access)
     */
    private void checkFeatures() {
        // Only the presence of each key counts; the Feature values are never read. Flags keep
        // their default false when the domain or its map is null.
        Domain domain = DomainManager.getActiveDomain();
        if(domain != null){
            HashMap<String, Feature> featuresMap = domain.getFeatures();
                if (featuresMap != null) {
                    wifiAccess = featuresMap.containsKey("grant_wifi");
                    payAccess = featuresMap.containsKey("pay_merchant");
                    keypadAccess = featuresMap.containsKey("grant_access");
                    valetAccess = featuresMap.containsKey("valet");
                    doorAccess = featuresMap.containsKey("door_access");
                }

        }
    }

    private void setupActionScreen() {
        if (doorAccess) { // Door access can also be triggered by shaking the device
            createSensorManager();
        }
    }

    private void createSensorManager() {
        // The null check means repeat calls register the shake listener only once.
        if (mSensorManager == null) {
            // ShakeDetector initialization
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            mShakeDetector = new ShakeDetector();
            // The shake count ShakeDetector passes is ignored; any shake goes to handleShakeEvent.
            mShakeDetector.setOnShakeListener(count -> handleShakeEvent());
            // The accelerometer listener stays registered until onDestroy removes it.
            mSensorManager.registerListener(mShakeDetector, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void disableDoorAccess() {
        // Runs on the UI thread because it touches views; once the flag is false, door buttons and
        // shakes are ignored.
        runOnUiThread(() -> {
            isDoorAccessEnabled = false;
            doorFeatureLayout1.setEnabled(false);
            doorFeatureLayout2.setEnabled(false);
            doorFeatureLayout3.setEnabled(false);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this request code is handled here; every other code, including RC_LOCATION from
        // onStatusChange, is passed to the superclass.
        if (requestCode == REQUEST_CODE_COARSE_LOCATION) {
            // Only the first result is checked, and an empty result array, which Android returns
            // when the request is interrupted, counts as a denial.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mContext, getString(R.string.to_use_this_feature_you_must_enable_location_services_from_settings), Toast.LENGTH_LONG).show();
            } else {
                // After this, showActionScreenInfo reveals the valet panel on later openings even
                // when the domain has no valet feature.
                S.prefs.setRequirementsChecked(true);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void handleShakeEvent() {
        // Opens the nearest held beacon: the smallest distance is found, then compared back
        // against each index in order, so earlier indexes win ties. With distances 2.5, 1.2 and
        // 3.0 the minimum 1.2 matches index 1 and the second door opens.
        if (isDoorAccessEnabled && maxThreeDoorBeacons != null && maxThreeDoorBeacons.size() >= 1) {
            if (maxThreeDoorBeacons.size() == 3) {
                double minDistance = Math.min(Math.min(maxThreeDoorBeacons.get(0).getDistance(), maxThreeDoorBeacons.get(1).getDistance()), maxThreeDoorBeacons.get(2).getDistance());
                if (minDistance == maxThreeDoorBeacons.get(0).getDistance()) {
                    openDoor(maxThreeDoorBeacons.get(0), maxThreeDoorBeacons.get(0).getDistance());
                } else if (minDistance == maxThreeDoorBeacons.get(1).getDistance()){
                    openDoor(maxThreeDoorBeacons.get(1), maxThreeDoorBeacons.get(1).getDistance());
                } else {
                    openDoor(maxThreeDoorBeacons.get(2), maxThreeDoorBeacons.get(2).getDistance());
                }
            } else if (maxThreeDoorBeacons.size() == 2) {
                // Two beacons follow the same rule; if both distances are equal, index 0 opens.
                double minDistance = Math.min(maxThreeDoorBeacons.get(0).getDistance(), maxThreeDoorBeacons.get(1).getDistance());
                if (minDistance == maxThreeDoorBeacons.get(0).getDistance()) {
                    openDoor(maxThreeDoorBeacons.get(0), maxThreeDoorBeacons.get(0).getDistance());
                } else {
                    openDoor(maxThreeDoorBeacons.get(1), maxThreeDoorBeacons.get(1).getDistance());
                }
            } else if (maxThreeDoorBeacons.size() == 1) {
                openDoor(maxThreeDoorBeacons.get(0), maxThreeDoorBeacons.get(0).getDistance());
            }
        }
    }

    /**
     * Open a particular door detected by the beacon detector; if the server needs a subscription,
     * a selector is shown to pick one
     *
     * @param beacon - beacon for a particular door
     */
    private void openDoor (RayBeacon beacon, double distance) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "openDoor beacon name: " + beacon.getDisplayName());
        // With no UUID in the region's first identifier nothing is sent and no event is logged.
        if (beacon.getRegion().getId1().toUuid() != null) {
            eventName = "Open Door Action";
            Analytics.sendEvent("Open Door Action");

            // The first attempt sends null as the subscription id; the response says whether one
            // is needed.
            Petition.openDoor(this, beacon.getRegion().getId1().toUuid().toString(), beacon.getRegion().getId2().toInt(), beacon.getRegion().getId3().toInt(), distance, null)
                    .setPetitionListener(new PetitionListener(this) {
                        @Override
                        public void onSuccessful(Object Object, boolean fromCache) {
                            // The response is cast to SubscriptionHandler; when it asks for a
                            // subscription id, the selector repeats the request with the chosen
                            // id, otherwise the screen closes through the arrow button.
                            SubscriptionHandler subscriptionHandler = (SubscriptionHandler) Object;
                            if (subscriptionHandler.getNeedsSubscriptionId())
                                showDoorDialogSelector(subscriptionHandler.getSubscriptionSelectorItems(), beacon, distance);
                            else
                                arrowBtn.performClick();
                        }
                    }).run();
        }
    }

    private void showActionScreenInfo() {

        // When door access is on, the panel starts in the searching state; when it is off, the
        // container keeps its space (INVISIBLE) while the tab is removed (GONE).
        if (doorAccess) {
            doorContainer.setVisibility(View.VISIBLE);
            doorTab.setVisibility(View.VISIBLE);
            rangingForBeaconsUI();
        } else {
            doorContainer.setVisibility(View.INVISIBLE);
            doorTab.setVisibility(View.GONE);
        }

        // Decides below whether the valet panel, the arrow, the actions screen and the overlay are
        // revealed.
        boolean domainHasValetAccess;
        if (valetAccess) {
            domainHasValetAccess = true;
            valetTab.setVisibility(View.VISIBLE);
        } else {
            domainHasValetAccess = false;
            valetTab.setVisibility(View.GONE);
        }

        // once the requirements were checked, the valet state is always shown
        if (S.prefs.getRequirementsChecked()) {
            domainHasValetAccess = true;
        }

        // threeActions is only ever made visible here, when at least one of Wi-Fi, pay or access
        // code is on; if none is, it keeps its layout default.
        if (wifiAccess) {
            threeActions.setVisibility(View.VISIBLE);
            quickActionsGrantWifi.setVisibility(View.VISIBLE);
        } else {
            quickActionsGrantWifi.setVisibility(View.GONE);
        }

        if (payAccess) {
            threeActions.setVisibility(View.VISIBLE);
            quickActionsPay.setVisibility(View.VISIBLE);
        } else {
            quickActionsPay.setVisibility(View.GONE);
        }

        if (keypadAccess) {
            threeActions.setVisibility(View.VISIBLE);
            quickActionsAccessCode.setVisibility(View.VISIBLE);
        } else {
            quickActionsAccessCode.setVisibility(View.GONE);
        }

        // The value S.prefs.getValetStatus gives for the active domain draws the panel at once,
        // then checkCarStatus asks the server and may redraw it. The arrow, actions screen and
        // overlay are revealed only on this path.
        if (domainHasValetAccess) {
            updateValetWithState(S.prefs.getValetStatus(DomainManager.getActiveDomainId()));
            checkCarStatus();
            arrowBtn.setVisibility(View.VISIBLE);
            quickActionsScreen.setVisibility(View.VISIBLE);
            overlay.setVisibility(View.VISIBLE);
        }
    }

    private void checkCarStatus() {
        // A silent listener is used for this background refresh; the response message picks the
        // valet state, and any other message leaves the panel as it is.
        MockFooPetition petition = Petition.checkCarStatus(mContext).setPetitionListener(new PetitionSilentListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                String originalObjectType = ((MockBaseHandler) object).getMessage();
                switch (originalObjectType) {
                    case "can_pickup":
                        updateValetWithState(BotServiceObject.ServiceStateEnum.SRV_CAN_PICK_UP);
                        break;
                    case "can_dropoff":
                        updateValetWithState(BotServiceObject.ServiceStateEnum.SRV_CAN_DROP_OFF);
                        break;
                    case "can_handover":
                        updateValetWithState(BotServiceObject.ServiceStateEnum.SRV_CAN_HANDOVER);
                        break;
                }
            }
        });
        // Cache flags are set on the petition before run starts it.
        petition.setShouldCache(false, false);
        petition.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ranging, the shake listener and the receiver are all released here.
        stopBeaconDetection();
        if (mSensorManager != null && mShakeDetector != null) {
            mSensorManager.unregisterListener(mShakeDetector);
        }
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped and any error is only printed.
        try {
            unregisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterReceiver() {
        if (isReceiverRegistered) {
            unregisterReceiver(broadcastReceiver);
            // Resetting the flag makes a second call do nothing.
            isReceiverRegistered = false;
        }
    }

    private void registerReceiver(IntentFilter intentFilter) {
        if (!isReceiverRegistered) {
            // broadcastReceiver is a final field set when the instance is built, so this check
            // passes once GUI runs; RECEIVER_NOT_EXPORTED keeps it from getting broadcasts sent by
            // other apps.
            if (broadcastReceiver != null) {
                ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                isReceiverRegistered = true;
            }
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_quick_actions;
    }

    @Override
    public String getGAName() {
        return "Actions Screen";
    }

    /**
     * Shows one beacon in a door slot: the flag turns on, the label is the beacon's display name
     * or the open-door string when that name is empty, and the slot is enabled.
     */
    private void enableDoorAccess(final RayBeacon beacon, final FFTextView textView, final RelativeLayout layout) {
        runOnUiThread(() -> {
            isDoorAccessEnabled = true;
            textView.setText(beacon.getDisplayName().isEmpty() ? getString(R.string.open_door) : beacon.getDisplayName());
            layout.setEnabled(true);
        });
    }

    /**
     * Fill the actions screen with the nearest beacons available for door access
     */
    public void fillLayout() {
        // The list size picks how many slots show: 3 fills all, 2 hides slot 3, 1 hides slots 2
        // and 3, and 0 changes nothing. Each shown slot gets its door icon and the special message
        // is hidden.
        if (maxThreeDoorBeacons.size() == 3) {
            enableDoorAccess(maxThreeDoorBeacons.get(0), doorFeatureImage1, doorFeatureLayout1);
            enableDoorAccess(maxThreeDoorBeacons.get(1), doorFeatureImage2, doorFeatureLayout2);
            enableDoorAccess(maxThreeDoorBeacons.get(2), doorFeatureImage3, doorFeatureLayout3);
            // Visibility and icons are set on the UI thread after the enableDoorAccess calls have
            // been posted.
            runOnUiThread(() -> {
                doorFeatureLayout3.setVisibility(View.VISIBLE);
                doorAccessSpecialMessage.setVisibility(View.GONE);
                doorFeatureLayout2.setVisibility(View.VISIBLE);
                doorFeatureLayout1.setVisibility(View.VISIBLE);
                doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.door_1), null, null);
                doorFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.door_2), null, null);
                doorFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.door_3), null, null);
            });
        } else if (maxThreeDoorBeacons.size() == 2) {
            enableDoorAccess(maxThreeDoorBeacons.get(0), doorFeatureImage1, doorFeatureLayout1);
            enableDoorAccess(maxThreeDoorBeacons.get(1), doorFeatureImage2, doorFeatureLayout2);
            runOnUiThread(() -> {
                doorFeatureLayout3.setVisibility(View.GONE);
                doorAccessSpecialMessage.setVisibility(View.GONE);
                doorFeatureLayout2.setVisibility(View.VISIBLE);
                doorFeatureLayout1.setVisibility(View.VISIBLE);
                doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.door_1), null, null);
                doorFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.door_2), null, null);
            });
        } else if (maxThreeDoorBeacons.size() == 1) {
            enableDoorAccess(maxThreeDoorBeacons.get(0), doorFeatureImage1, doorFeatureLayout1);
            runOnUiThread(() -> {
                doorFeatureLayout2.setVisibility(View.GONE);
                doorFeatureLayout3.setVisibility(View.GONE);
                doorFeatureLayout1.setVisibility(View.VISIBLE);
                doorAccessSpecialMessage.setVisibility(View.GONE);
                doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.door_1), null, null);
            });
        }
    }

    /**
     * Show a special message in door access when both bluetooth and location are disabled for the phone
     */
    private void locationAndBluetoothOffUI () {
        LogDisplayer.getInstance().displayLogMessage(TAG, "locationAndBluetoothOffUI");
        // Clearing the list makes door taps and shakes do nothing until beacons are found again.
        maxThreeDoorBeacons.clear();
        runOnUiThread(() -> {
            // Two slots act as icons with blank text here, Bluetooth in slot 1 and location in
            // slot 2, with the combined message shown below them.
            doorFeatureImage1.setText("");
            doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.bluetooth), null, null);
            doorFeatureImage2.setText("");
            doorFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.location_circle), null, null);
            doorAccessSpecialMessage.setText(R.string.your_bluetooth_and_location_services_are_turned_off_please_enable_them_to_use_this_feature);
            doorFeatureLayout3.setVisibility(View.GONE);
            doorFeatureLayout1.setVisibility(View.VISIBLE);
            doorFeatureLayout2.setVisibility(View.VISIBLE);
            doorAccessSpecialMessage.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Show a special message in door access when location is disabled for the phone
     */
    private void locationOffUI() {
        // Only slot 1 shows, with the location icon and no text, above the location message.
        maxThreeDoorBeacons.clear();
        runOnUiThread(() -> {
            doorFeatureImage1.setText("");
            doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.location_circle), null, null);
            doorAccessSpecialMessage.setText(R.string.to_use_this_feature_you_must_enable_location_services_from_settings);
            doorFeatureLayout2.setVisibility(View.GONE);
            doorFeatureLayout3.setVisibility(View.GONE);
            doorFeatureLayout1.setVisibility(View.VISIBLE);
            doorAccessSpecialMessage.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Show a special message in door access when bluetooth is disabled for the phone
     */
    private void bluetoothOffUI() {
        // Only slot 1 shows, with the Bluetooth icon and no text, above the Bluetooth message.
        maxThreeDoorBeacons.clear();
        runOnUiThread(() -> {
            doorFeatureImage1.setText("");
            doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.bluetooth), null, null);
            doorAccessSpecialMessage.setText(R.string.enable_bluetooth_to_use_this_feature);
            doorFeatureLayout2.setVisibility(View.GONE);
            doorFeatureLayout3.setVisibility(View.GONE);
            doorFeatureLayout1.setVisibility(View.VISIBLE);
            doorAccessSpecialMessage.setVisibility(View.VISIBLE);
            LogDisplayer.getInstance().displayLogMessage(TAG, "bluetoothOffUI part 2");
        });
    }

    /**
     * Show the "no access points" state in door access while ranging for beacons
     */
    private void rangingForBeaconsUI() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "rangingForBeaconsUI");
        // The searching state shows slot 1 with a wall icon and the no-access-points text; it is
        // also the first door state set by showActionScreenInfo.
        maxThreeDoorBeacons.clear();
        runOnUiThread(() -> {
            doorFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(QuickActionsActivity.this, R.drawable.wall), null, null);
            doorFeatureImage1.setText(R.string.actions__no_access_points);
            doorFeatureLayout1.setVisibility(View.VISIBLE);
            doorFeatureLayout2.setVisibility(View.GONE);
            doorFeatureLayout3.setVisibility(View.GONE);
            doorAccessSpecialMessage.setVisibility(View.GONE);
            LogDisplayer.getInstance().displayLogMessage(TAG, "rangingForBeaconsUI part 2");
        });
    }

    private void showSubscriptionDialogSelector(final ArrayList<SubscriptionSelectorItem> subscriptionSelectorItems) {
        // One label per item in the same order, so the dialog's which index maps straight back to
        // its item.
        String[] array = new String[subscriptionSelectorItems.size()];
        for(int i = 0; i < array.length; i++) {
            array[i] = subscriptionSelectorItems.get(i).getDisplay();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.select_a_subscription));
        builder.setItems(array, (dialog, which) -> {
            SubscriptionSelectorItem item = subscriptionSelectorItems.get(which);
            // The drop-off is repeated with the chosen subscription id; on success the panel moves
            // to the current nextValetState.
            Petition.dropOffCar(getBaseContext(), item.getSubscriptionId()).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object object, boolean fromCache) {
                    updateValetWithState(nextValetState);
                }
            }).run();
        });
        builder.show();
    }

    /**
     * Same selector for doors: the chosen subscription id is sent with the beacon region
     * identifiers and the distance kept from the first attempt, and success closes the screen.
     */
    private void showDoorDialogSelector(final ArrayList<SubscriptionSelectorItem> subscriptionSelectorItems, final RayBeacon beacon, double distance) {
        String[] array = new String[subscriptionSelectorItems.size()];
        for(int i = 0; i < array.length; i++) {
            array[i] = subscriptionSelectorItems.get(i).getDisplay();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        builder.setTitle(getString(R.string.select_a_subscription));
        builder.setItems(array, (dialog, which) -> {
            SubscriptionSelectorItem item = subscriptionSelectorItems.get(which);
            Petition.openDoor(getBaseContext(), beacon.getRegion().getId1().toUuid().toString(), beacon.getRegion().getId2().toInt(),
                    beacon.getRegion().getId3().toInt(), distance, item.getSubscriptionId()).setPetitionListener(new PetitionListener(this) {
                @Override
                public void onSuccessful(Object object, boolean fromCache) {
                    arrowBtn.performClick();
                }
            }).run();
        });
        builder.show();
    }

    /**
     * Saves the state for the active domain through S.prefs, redraws the three valet steps and
     * their circles, leaves only the step with an action tappable, and sets nextValetState. Taps:
     * CAN_DROP_OFF on step 1 requests PROCESSING_DROP_OFF, CAN_PICK_UP on step 2 requests
     * PROCESSING_PICK_UP, CAN_HANDOVER on step 3 requests PROCESSING_HANDOVER. Processing states
     * leave every step untappable, so the next state comes from the receiver or checkCarStatus.
     */
    private void updateValetWithState(BotServiceObject.ServiceStateEnum state) {
        S.prefs.setValetStatus(DomainManager.getActiveDomainId(), state);
        // Every case below sets step 1's listener again, so this one lasts only for a state none
        // of them handles.
        valetFeatureImage1.setOnClickListener(valetClickListener);
        // Cleared first so a state with no case leaves no pending action.
        nextValetState = null;
        switch (state) {
            case SRV_CAN_PICK_UP: //this means car is parked and is available to request the car back
                eventName = "Prepare Valet Action";
                valetFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.drop_off_3), null, null);
                valetSmallCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_green_circle));
                valetFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.prepare_car_2), null, null);
                valetFeatureImage2.setOnClickListener(valetClickListener);
                valetSmallCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_grey_circle));
                valetLargeCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_grey_circle));
                valetFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.hand_over_1), null, null);
                valetFeatureImage1.setOnClickListener(null);
                valetFeatureImage3.setOnClickListener(null);
                // Step 2 is the only tappable step, so the next tap calls requestCar.
                nextValetState = BotServiceObject.ServiceStateEnum.SRV_PROCESSING_PICK_UP;
                break;
            case SRV_PROCESSING_PICK_UP:
                valetFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.drop_off_3), null, null);
                valetSmallCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_green_circle));
                valetFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.prepare_car_3), null, null);
                valetSmallCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_grey_circle));
                valetFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.hand_over_1), null, null);
                valetFeatureImage1.setOnClickListener(null);
                valetFeatureImage2.setOnClickListener(null);
                valetFeatureImage3.setOnClickListener(null);
                // No step listens in this state, so nextValetState is not used by a tap; the move
                // to CAN_HANDOVER arrives through the receiver or checkCarStatus.
                nextValetState = BotServiceObject.ServiceStateEnum.SRV_CAN_HANDOVER;
                break;
            case SRV_CAN_HANDOVER:
                eventName = "Handover Valet Action";
                valetFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.prepare_car_4), null, null);
                valetFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.hand_over_2), null, null);
                // Step 3 is the only tappable step, so the next tap calls handoverCar.
                valetFeatureImage3.setOnClickListener(valetClickListener);
                    valetFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.drop_off_3), null, null);
                valetSmallCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_green_circle));
                valetSmallCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_green_circle));
                valetFeatureImage1.setOnClickListener(null);
                valetFeatureImage2.setOnClickListener(null);
                nextValetState = BotServiceObject.ServiceStateEnum.SRV_PROCESSING_HANDOVER;
                break;
            case SRV_PROCESSING_HANDOVER:
                valetFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.prepare_car_4), null, null);
                valetFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.hand_over_3), null, null);
                    valetFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.drop_off_3), null, null);
                valetSmallCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_green_circle));
                valetSmallCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_green_circle));
                valetFeatureImage1.setOnClickListener(null);
                valetFeatureImage2.setOnClickListener(null);
                valetFeatureImage3.setOnClickListener(null);
                nextValetState = BotServiceObject.ServiceStateEnum.SRV_CAN_DROP_OFF;
                break;
            case SRV_CAN_DROP_OFF://this means car isnt in place and you can prepare it to drop off
                eventName = "Dropoff Valet Action";
                valetFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.drop_off_1), null, null);
                valetSmallCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_grey_circle));
                valetLargeCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_grey_circle));
                // Step 1 is the only tappable step, so the next tap calls dropOffCar.
                valetFeatureImage1.setOnClickListener(valetClickListener);
                valetSmallCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_grey_circle));
                valetLargeCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_grey_circle));
                valetFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.prepare_car_1), null, null);
                valetFeatureImage2.setOnClickListener(null);
                valetFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.hand_over_1), null, null);
                valetFeatureImage3.setOnClickListener(null);
                nextValetState = BotServiceObject.ServiceStateEnum.SRV_PROCESSING_DROP_OFF;
                break;
            case SRV_PROCESSING_DROP_OFF:
                    valetFeatureImage1.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.drop_off_2), null, null);
                valetSmallCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_green_circle));
                valetLargeCircle1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_grey_circle));
                valetSmallCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.small_grey_circle));
                valetLargeCircle2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.large_grey_circle));
                valetFeatureImage1.setOnClickListener(null);
                valetFeatureImage2.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.prepare_car_1), null, null);
                valetFeatureImage2.setOnClickListener(null);
                valetFeatureImage3.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.hand_over_1), null, null);
                valetFeatureImage3.setOnClickListener(null);
                nextValetState = BotServiceObject.ServiceStateEnum.SRV_CAN_PICK_UP;
                break;
        }
        // Sent for every state; the processing cases do not set eventName, so they resend
        // whichever name this screen stored last.
        Analytics.sendEvent(eventName);
    }

    /**
     * Shared by the valet steps; the request is chosen from nextValetState, and a null value or a
     * state with no case sends nothing.
     */
    private View.OnClickListener valetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (nextValetState != null) {
                MockFooPetition petition = null;
                switch (nextValetState) {
                    case SRV_PROCESSING_DROP_OFF:
                        petition = Petition.dropOffCar(getBaseContext(), null);
                        break;
                    case SRV_PROCESSING_PICK_UP:
                        petition = Petition.requestCar(mContext);
                        break;
                    case SRV_PROCESSING_HANDOVER:
                        petition = Petition.handoverCar(mContext);
                        break;
                }
                if (petition != null){
                    petition.setPetitionListener(new PetitionListener(QuickActionsActivity.this) {
                        @Override
                        public void onSuccessful(Object object, boolean fromCache) {
                            // nextValetState is read again on success; a drop-off response may ask
                            // for a subscription id, in which case the selector repeats the
                            // drop-off. Otherwise the panel moves to that state, so a tap in
                            // CAN_DROP_OFF ends in PROCESSING_DROP_OFF.
                            if (nextValetState.equals(BotServiceObject.ServiceStateEnum.SRV_PROCESSING_DROP_OFF)) {
                                SubscriptionHandler subscriptionHandler = (SubscriptionHandler) object;
                                if (subscriptionHandler.getNeedsSubscriptionId())
                                    showSubscriptionDialogSelector(subscriptionHandler.getSubscriptionSelectorItems());
                                else
                                    updateValetWithState(nextValetState);
                            } else {
                                updateValetWithState(nextValetState);
                            }
                        }
                    }).run();
                }
            }
        }
    };

    private void payAfterScanningQr(String orderId) {
        // Fetches payment details for the scanned order in the active domain and opens
        // PayDueActivity with them as extras; the silent listener handles the call in the
        // background.
        Petition.getPaymentDetails(mContext, DomainManager.getActiveDomainId(), orderId).setPetitionListener(new PetitionSilentListener(this) {
            @Override
            public void onSuccessful(Object Object, boolean fromCache) {
                PaymentDetailsHandler paymentDetailsHandler = (PaymentDetailsHandler) Object;
                Intent intent = new Intent(QuickActionsActivity.this, PayDueActivity.class);
                intent.putExtra("ORDER_ID", paymentDetailsHandler.getOrderId());
                intent.putExtra("MERCHANT_NAME", paymentDetailsHandler.getMerchantName());
                intent.putExtra("IMAGE_URL", paymentDetailsHandler.getImageUrl());
                intent.putExtra("AMOUNT", paymentDetailsHandler.getAmount());
                intent.putExtra("CURRENCY", paymentDetailsHandler.getCurrency());
                QuickActionsActivity.this.startActivity(intent);
            }
        }).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 0 shows the SCAN_RESULT text on success or a scanning error on cancel.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String contents = intent.getStringExtra("SCAN_RESULT");
                Toast.makeText(mContext, contents, Toast.LENGTH_LONG).show();
            }
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(mContext, R.string.scanning_error, Toast.LENGTH_LONG).show();
            }
        }
        // For the pay scan only a successful result goes on; the order id comes from the result
        // extra, and a cancel does nothing.
        if (requestCode == REQUEST_SCAN_QR && resultCode == RESULT_OK){
            payAfterScanningQr(intent.getStringExtra("result"));
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the exit animation right after the back handling.
        overridePendingTransition(R.anim.fab_in, R.anim.fab_out);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) {
                return;
            }
            // The action is compared ignoring case, and updates for other domains are dropped so
            // the panel only reflects the active domain.
            if (intent.getAction().equalsIgnoreCase("mobi.ixtevan.foochat.action.SERVICE_VALET")) {
                BotServiceObject serviceObject = (BotServiceObject) intent.getSerializableExtra("bot_service");
                if (serviceObject.getDomainId().equals(DomainManager.getActiveDomainId())) {
                    updateValetWithState(serviceObject.getState());
                }

            }
        }
    };

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Any granted request restarts ranging, whatever its request code.
        beaconRangeDetector.startRanging();
    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCode) {
        // Shown for any denial, with fixed text rather than a string resource.
        Toast.makeText(mContext, "Door access requires location on", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionsError(int requestCode) {
        // Only the request code is logged.
        Log.d("QuickActionsErr:", String.valueOf(requestCode));
    }

    @Override
    public void onPermissionsCancelled(int requestCode) {

    }
}
