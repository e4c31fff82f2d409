/*
 * Backs a control center screen with three flows: a Salto readiness state, door beacons found by
 * scanning or pinned by the user, and a valet car flow. Permission and sensor checks turn Android
 * version, granted permissions and enabled location or Bluetooth into state values that the screen
 * observes. Beacon updates copy the current list, swap in a changed beacon and reassign the
 * LiveData, and the pinned list is saved as JSON in SharedPreferences and read back by
 * resetBeaconsUI. Valet actions post an in-progress state, call the repository, then poll
 * checkCarStatus until the server reports a settled status. Calling resetBeaconsUI(false) before
 * scan results arrive means handleNewBeacons compares each scan against the restored pins.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.Permission
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.base_mvvm.isGranted
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.control_center.data.DoorAccessRepository
import mobi.ixtevan.raylibrary.features.control_center.ui.salto.SaltoUIState
import mobi.ixtevan.raylibrary.`object`.BeaconUserPin
import mobi.ixtevan.raylibrary.`object`.RayBeacon
import mobi.ixtevan.raylibrary.`object`.SubscriptionSelectorItem
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.bluetooth.BluetoothHelper
import mobi.ixtevan.raylibrary.utils.kotlin.optString

/**
 * Every network call runs in viewModelScope, and loading and snackbar feedback go through
 * showLoading, showSnackBar and showSnackBarInt, which are not declared here and so come from
 * BaseViewModel.
 */
class ControlCenterViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: DoorAccessRepository
) : BaseViewModel() {

    var pageNumber = 1

    /**
     * Stays BLE_OFF until checkSensorsState or checkIfSaltoPermissionsGranted sets it, and canScan
     * is true only once it reads READY.
     */
    private val _saltoState = MutableLiveData(SaltoUIState.BLE_OFF)
    val saltoState: LiveData<SaltoUIState> = _saltoState

    private val _lockers = MutableLiveData<Pair<List<Any>, Boolean>>(Pair(listOf(), false))
    val lockers: LiveData<Pair<List<Any>, Boolean>> = _lockers

    /**
     * Starts as a missing location permission, so the screen shows that prompt until
     * checkReadyToScan has run.
     */
    private val _doorBeaconsState = MutableLiveData(DoorBeaconState.NO_LOCATION_PERMISSION_GIVEN)
    val doorBeaconsState: LiveData<DoorBeaconState> = _doorBeaconsState

    /**
     * Holds at most three beacons, because handleNewBeacons keeps only the first three unpinned
     * beacons from each scan.
     */
    private val _availableArrayBeacons = MutableLiveData<ArrayList<RayBeacon>>(arrayListOf())
    val availableArrayBeacons: LiveData<ArrayList<RayBeacon>> = _availableArrayBeacons

    /**
     * Saved under "pinned_doors_shared_prefs_key" by storePinnedBeacons and loaded back from that
     * key by setStoredBeaconData.
     */
    private val _pinnedBeacons = MutableLiveData<ArrayList<RayBeacon>>(arrayListOf())
    val pinnedBeacons: LiveData<ArrayList<RayBeacon>> = _pinnedBeacons

    /**
     * Written only when a scan leaves no unpinned beacon: true means beacons were found but all
     * are pinned, false means the scan found nothing.
     */
    private val _noAvailableBeaconsText = MutableLiveData<Boolean>()
    val noAvailableBeaconsText: LiveData<Boolean> = _noAvailableBeaconsText

    /**
     * Reset to 0 by every non-empty scan, raised by incrementGlobalCounter, and restored from
     * preferences in setStoredBeaconData.
     */
    private val _globalBeaconCounter = MutableLiveData(0)
    val globalBeaconCounter: LiveData<Int> = _globalBeaconCounter

    private val _valetState = MutableLiveData(ValetState.DROP_OFF_READY)
    val valetState:LiveData<ValetState> = _valetState

    /**
     * Fires once when a drop-off reply lists two or more subscriptions to choose from.
     */
    val valetSubscriptions = SingleLiveEvent<ArrayList<SubscriptionSelectorItem>>()

    fun canScan() : Boolean = _saltoState.value == SaltoUIState.READY

    fun updateSaltoUIState(uiState: SaltoUIState) {
        _saltoState.value = uiState
    }

    fun postNewValetState(state: ValetState) {
        _valetState.postValue(state)
    }

    /**
     * True only when exactly three beacons are pinned; a null list gives false.
     */
    fun pinnedLimitReached() : Boolean = _pinnedBeacons.value?.size == 3

    fun canClickPinnedBeacon(rayBeacon: RayBeacon) : Boolean {
        // Elvis binds tighter than <, so this reads (value ?: 0) < 4. For example, clickCount 3
        // with a global count of 2 allows the click, and a global count of 4 blocks it.
        return rayBeacon.clickCount < 4 && globalBeaconCounter.value ?: 0 < 4
    }

    /**
     * Before Android 12 Salto needs the location permission, and from Android 12 on it needs the
     * Bluetooth one. With setStateIfNotGranted false the check only reports and leaves the state
     * alone.
     */
    fun checkIfSaltoPermissionsGranted(fragment: Fragment, setStateIfNotGranted : Boolean = false): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (isGranted(Permission.Location, fragment)) {
                return true
            } else if(setStateIfNotGranted) {
                _saltoState.value = SaltoUIState.LOCATION_OFF
            }
        } else {
            if (isGranted(Permission.Bte, fragment)) {
                return true
            } else if(setStateIfNotGranted) {
                _saltoState.value = SaltoUIState.BLE_OFF
            }
        }
        return false
    }

    /**
     * Before Android 12 only location is needed. From Android 12 on both location and Bluetooth
     * are needed, and location is checked first, so a user missing both sees the location prompt.
     * postValue means the state change reaches observers later, not at return.
     */
    fun checkIfControlCenterPermissionsGranted(fragment: Fragment): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (isGranted(Permission.Location, fragment)) {
                return true
            } else {
                _doorBeaconsState.postValue(DoorBeaconState.NO_LOCATION_PERMISSION_GIVEN)
            }
        } else {
            if (!isGranted(Permission.Location, fragment)) {
                _doorBeaconsState.postValue(DoorBeaconState.NO_LOCATION_PERMISSION_GIVEN)
                return false
            }
            if (!isGranted(Permission.Bte, fragment)) {
                _doorBeaconsState.postValue(DoorBeaconState.NO_BLUETOOTH_PERMISSION_GIVEN)
                return false
            } else {
                return true
            }
        }
        return false
    }

    /**
     * From Android 12 on the location setting is not consulted, so only Bluetooth decides between
     * READY and BLE_OFF.
     */
    fun checkSensorsState(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (checkGPSEnabled(activity)) {
                if (checkBteEnabled()) {
                    _saltoState.value = SaltoUIState.READY
                } else {
                    _saltoState.value = SaltoUIState.BLE_OFF
                }
            } else {
                _saltoState.value = SaltoUIState.LOCATION_OFF
            }
        } else {
            if (checkBteEnabled()) {
                _saltoState.value = SaltoUIState.READY
            } else {
                _saltoState.value = SaltoUIState.BLE_OFF
            }
        }
    }

    /**
     * Unlike checkSensorsState, this requires location on every Android version. It assigns value
     * directly, so it must run on the main thread.
     */
    fun checkIfSensorsEnabled(activity: Activity) : Boolean {
        if (checkGPSEnabled(activity)) {
            if (checkBteEnabled()) {
                _doorBeaconsState.value = DoorBeaconState.SCAN
                return true
            } else {
                _doorBeaconsState.value = DoorBeaconState.BLUETOOTH_OFF
            }
        } else {
            _doorBeaconsState.value = DoorBeaconState.LOCATION_OFF
        }
        return false
    }

    fun checkBteEnabled() : Boolean = BluetoothHelper.isBteReady()

    fun turnOnBteService(activityResultLauncher: ActivityResultLauncher<Intent>) {
        activityResultLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    fun checkGPSEnabled(activity: Activity): Boolean {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider counts, so network-only location is reported as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Asks Play services whether the device settings satisfy a high-accuracy request at a 10000 ms
     * interval. If not, a resolvable failure opens the system dialog with request code 12345. The
     * dialog's answer goes to the activity's result handling, not to successCallback, which runs
     * only when the settings already pass.
     */
    fun turnOnLocationService(activity: Activity, successCallback: () -> Unit) {
        val locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
                .build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(activity)

        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        task.addOnFailureListener {
            if (it is ResolvableApiException) {
                try {
                    it.startResolutionForResult(activity, 12345)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            }
        }
        task.addOnSuccessListener {
            successCallback.invoke()
        }
    }

    /**
     * A failed call leaves the valet state unchanged. A "processing" reply waits 2 seconds and
     * launches a new check, so polling repeats until another message arrives. Unknown messages are
     * ignored.
     */
    fun checkCarStatus()  {
        viewModelScope.launch {
            val result = repository.checkCarStatus()
            if (result.succeeded) {
                val success = result as Result.Success<MetaBaseResponse<JsonObject>>
                when(success.data.response.get("message").asString) {
                    "can_pickup" -> postNewValetState(ValetState.PREPARE_CAR_READY)
                    "can_dropoff" -> postNewValetState(ValetState.DROP_OFF_READY)
                    "can_handover" -> postNewValetState(ValetState.HAND_OFF_READY)
                    "processing" -> {
                        delay(2000)
                        checkCarStatus()
                    }
                }
            }
        }
    }

    /**
     * Posts DROPPING_OFF first. A "data" array of two or more entries is turned into subscription
     * choices built from "display" and "subscription_id", and the state stays DROPPING_OFF. A
     * shorter array or non-array data goes straight to polling. A ClassCastException or a failed
     * call shows an error and reverts to DROP_OFF_READY so the user can retry.
     */
    fun dropOffCar(id: String? = null) {
        viewModelScope.launch {
            postNewValetState(ValetState.DROPPING_OFF)
            val result = repository.dropOffCar(id)
            if (result.succeeded) {
                val response = (result as Result.Success<MetaBaseResponse<JsonObject>>).data.response
                try {
                    if(response["data"] is JsonArray) {
                        response.getAsJsonArray("data")?.run {
                            if(this.size() >= 2) {
                                val items = arrayListOf<SubscriptionSelectorItem>()
                                for (i in 0 until this.size()) {
                                    val obj = this[i].asJsonObject
                                    items.add(SubscriptionSelectorItem(obj.optString("display"), obj.optString("subscription_id")))
                                }
                                valetSubscriptions.postValue(items)
                            } else {
                                checkCarStatus()
                            }
                        }
                    } else {
                        postNewValetState(ValetState.DROPPING_OFF)
                        checkCarStatus()
                    }
                } catch (e: ClassCastException) {
                    showSnackBarInt.postValue(R.string.error_try_again_later)
                    postNewValetState(ValetState.DROP_OFF_READY)
                }
            } else {
                showSnackBarInt.postValue(R.string.error_try_again_later)
                postNewValetState(ValetState.DROP_OFF_READY)
            }
        }
    }

    /**
     * Posts PREPARING_CAR at once, polls on success and reverts to PREPARE_CAR_READY on failure.
     */
    fun requestCar() {
        viewModelScope.launch {
            postNewValetState(ValetState.PREPARING_CAR)
            if (repository.requestCar().succeeded) {
                checkCarStatus()
            } else {
                showSnackBarInt.postValue(R.string.error_try_again_later)
                postNewValetState(ValetState.PREPARE_CAR_READY)
            }
        }
    }

    /**
     * Moves to HANDED_OFF before the server answers and goes back to HAND_OFF_READY only if the
     * call fails.
     */
    fun handOverCar() {
        viewModelScope.launch {
            postNewValetState(ValetState.HANDED_OFF)
            if (repository.handOverCar().succeeded) {
                checkCarStatus()
            } else {
                showSnackBarInt.postValue(R.string.error_try_again_later)
                postNewValetState(ValetState.HAND_OFF_READY)
            }
        }
    }

    /**
     * Only failure gives feedback here; success shows nothing.
     */
    fun requestAccessCode() {
        viewModelScope.launch {
            if (!repository.postAccessCode().succeeded) {
                showSnackBarInt.postValue(R.string.error_try_again_later)
            }
        }
    }

    /**
     * The loading flag is set synchronously before launch and cleared after either outcome. It is
     * posted because it runs inside the coroutine.
     */
    fun grantWifiAccessCode() {
        showLoading.value = true
        viewModelScope.launch {
            if (repository.grantWifi().succeeded) {
                showSnackBar.postValue("Please check your notifications to share your wifi access")
            } else {
                showSnackBarInt.postValue(R.string.error_try_again_later)
            }
            showLoading.postValue(false)
        }
    }

    /**
     * Moves through loading, then unlocked or failed, holds that for 3 seconds, then returns to
     * locked. Each step finds the beacon by equality, so if a newer scan has removed it, that step
     * changes nothing.
     */
    fun openAvailableBeacon(beacon: RayBeacon) {
        viewModelScope.launch {
            updateAvailableBeaconState(BeaconState.BEACON_LOADING, beacon)
            if (repository.postOpenBeacon(beacon).succeeded) {
                updateAvailableBeaconState(BeaconState.BEACON_UNLOCKED, beacon)
            } else {
                updateAvailableBeaconState(BeaconState.BEACON_FAILED_TO_UNLOCK, beacon)
            }
            delay(3000)
            updateAvailableBeaconState(BeaconState.BEACON_LOCKED, beacon)
        }
    }

    /**
     * Same sequence for the pinned list. These state changes are not saved, because
     * updatePinnedBeaconState persists only BEACON_DISABLED.
     */
    fun openPinnedBeacon(beacon: RayBeacon) {
        viewModelScope.launch {
            updatePinnedBeaconState(BeaconState.BEACON_LOADING, beacon)
            if (repository.postOpenBeacon(beacon).succeeded) {
                updatePinnedBeaconState(BeaconState.BEACON_UNLOCKED, beacon)
            } else {
                updatePinnedBeaconState(BeaconState.BEACON_FAILED_TO_UNLOCK, beacon)
            }
            delay(3000)
            updatePinnedBeaconState(BeaconState.BEACON_LOCKED, beacon)
        }
    }

    fun incrementGlobalCounter() {
        _globalBeaconCounter.value = (_globalBeaconCounter.value ?: 0) + 1
    }

    /**
     * Replaces the matched entry with a copy so observers get both a new list and a new object.
     * The list is reassigned even when the beacon is not found.
     */
    private fun updateAvailableBeaconState(newState: BeaconState, beacon: RayBeacon) {
        val availableBeacons = _availableArrayBeacons.value?.toMutableList() ?: arrayListOf()
        val anchorIndex = availableBeacons.indexOf(beacon)

        if (anchorIndex != -1) {
            val updatedItem =
                beacon.copy().apply { state = newState }
            availableBeacons[anchorIndex] = updatedItem
        }
        // The cast holds because toMutableList builds an ArrayList and the fallback is
        // arrayListOf.
        _availableArrayBeacons.value = availableBeacons as ArrayList<RayBeacon>
    }

    /**
     * Same copy-and-replace as the available list. Disabling is the one change written to storage
     * here, so it is still there after a restore.
     */
    fun updatePinnedBeaconState(newState: BeaconState, beacon: RayBeacon) {
        val pinnedBeacons = _pinnedBeacons.value?.toMutableList() ?: arrayListOf()

        if (pinnedBeacons.indexOf(beacon) != -1) {
            val anchorIndex = pinnedBeacons.indexOf(beacon)
            val updatedItem =
                beacon.copy().apply { state = newState }
            pinnedBeacons[anchorIndex] = updatedItem
        }

        _pinnedBeacons.value = pinnedBeacons as ArrayList<RayBeacon>

        if (newState == BeaconState.BEACON_DISABLED) {
            storePinnedBeacons(pinnedBeacons)
        }
    }

    /**
     * Sensors are checked only once permissions pass, so a missing permission is the state the
     * screen shows.
     */
    fun checkReadyToScan(fragment: Fragment) : Boolean {
        if (checkIfControlCenterPermissionsGranted(fragment)) {
            return checkIfSensorsEnabled(fragment.requireActivity())
        }
        return false
    }

    /**
     * Changes the passed beacon itself, setting it to locked and pinned, instead of a copy. It is
     * then appended and saved. The three-item cap is not checked here.
     */
    fun removeBeaconFromAvailableAddToPinned(beacon: RayBeacon) {
        val updatedAvailable =
            _availableArrayBeacons.value?.toMutableList()?.minus(beacon)

        _availableArrayBeacons.value = updatedAvailable as? ArrayList<RayBeacon>?

        beacon.state = BeaconState.BEACON_LOCKED
        beacon.type = BeaconUserPin.PINNED

        val updatedPinned =
            _pinnedBeacons.value?.toMutableList()?.plus(beacon)

        _pinnedBeacons.value = updatedPinned as? ArrayList<RayBeacon>?

        storePinnedBeacons(updatedPinned as ArrayList<RayBeacon>)
    }

    /**
     * Serializes the whole list with Gson into the key that setStoredBeaconData reads.
     */
    fun storePinnedBeacons(pinned: ArrayList<RayBeacon>) {
        SharedPreferencesHelper.put("pinned_doors_shared_prefs_key", Gson().toJson(pinned))
    }

    /**
     * Removes by equality, and an empty or null list gives an empty result. Storage is rewritten
     * to match.
     */
    fun removeBeaconFromPinned(beacon: RayBeacon) {
        var updatedPinned: List<RayBeacon> =
            _pinnedBeacons.value?.toMutableList()?.minus(beacon) ?: emptyList()
        _pinnedBeacons.value = updatedPinned as ArrayList<RayBeacon>

        storePinnedBeacons(updatedPinned)
    }

    /**
     * Pinned beacons are refreshed only when the scan is non-empty, and the loop walks the list
     * captured before the loop, while each update reassigns the LiveData.
     */
    fun handleNewBeacons(scannedBeacons: ArrayList<RayBeacon>) {
        Log.d("beacon avail size: ", scannedBeacons.size.toString())

        val updatedBeacons = arrayListOf<RayBeacon>()
        var availableBeacons = _availableArrayBeacons.value ?: arrayListOf()

        if (scannedBeacons.isNotEmpty()) {

            _globalBeaconCounter.value = 0

            _pinnedBeacons.value?.let { beacons ->
                for (beacon in beacons) {
                    // Pinned beacons in the middle of an unlock are skipped. A rescanned beacon
                    // gets its clicks reset and is locked. An unseen one is re-locked only while
                    // its clickCount is below 4, so a used-up disabled beacon stays disabled until
                    // it is scanned again.
                    if (beacon.state == BeaconState.BEACON_LOCKED || beacon.state == BeaconState.BEACON_DISABLED) {
                        if(scannedBeacons.contains(beacon)) {
                            beacon.resetClicksCount()
                            updatePinnedBeaconState(BeaconState.BEACON_LOCKED, beacon)
                        } else if(beacon.clickCount < 4){
                            updatePinnedBeaconState(BeaconState.BEACON_LOCKED, beacon)
                        }
                        _pinnedBeacons.value.run {
                            storePinnedBeacons(this as ArrayList<RayBeacon>)
                        }
                    }
                }
            }
        }

        val pinnedBeacons = _pinnedBeacons.value
        val previouslyAvailBeacons = availableBeacons
        val totalFound = scannedBeacons.size

        // Pinned beacons are removed, then the first three are kept in scan order. For example, a
        // scan of A, B, C, D, E with B pinned gives A, C, D.
        val filteredDetectedBeacons =
            scannedBeacons.filterNot { element -> pinnedBeacons?.contains(element) == true }
        val newAvailBeacons =
            filteredDetectedBeacons.take(3) //always will take these number of items

        val lastAvailBeaconsSize = newAvailBeacons.size

        if (newAvailBeacons.isNotEmpty()) {
            for (detectedBeacon in newAvailBeacons) {
                // Reuses the earlier object when a beacon was already listed, so a state such as
                // UNLOCKED during the 3-second hold survives the rescan.
                if (previouslyAvailBeacons.contains(detectedBeacon)) {
                    val index = previouslyAvailBeacons.indexOf(detectedBeacon)
                    if (index != -1) {
                        val previouslyAvailableBeacon = previouslyAvailBeacons[index]
                        updatedBeacons.add(previouslyAvailableBeacon)
                    } else {
                        updatedBeacons.add(detectedBeacon)
                    }
                } else {
                    updatedBeacons.add(detectedBeacon)
                }
            }
        }
        //update this always
        availableBeacons = updatedBeacons

        _availableArrayBeacons.value = availableBeacons

        // When some unpinned beacons are shown, the flag keeps its previous value. Example: a scan
        // of only pinned B gives totalFound 1 and true, and an empty scan gives false.
        if (lastAvailBeaconsSize == 0) {
            _noAvailableBeaconsText.value = totalFound != 0
        }
    }

    /**
     * Always clears available beacons. isClearUI empties pinned beacons in memory only and leaves
     * storage untouched; otherwise the pins and counter are reloaded.
     */
    fun resetBeaconsUI(isClearUI: Boolean = false) {
        _availableArrayBeacons.value = arrayListOf()
        if (isClearUI) {
            _pinnedBeacons.value = arrayListOf()
        } else {
            setStoredBeaconData()
        }
    }

    private fun setStoredBeaconData() {
        val globalCounter =
            SharedPreferencesHelper.getInt("global_counter_shared_prefs_key")
        val storedPinned = SharedPreferencesHelper.getListJsonStr("pinned_doors_shared_prefs_key")
        // The TypeToken keeps the list's element type so Gson builds RayBeacon objects and not
        // maps.
        val listBeaconType = object : TypeToken<MutableList<RayBeacon>>() {}.type
        val pinned: MutableList<RayBeacon>? =
            Gson().fromJson<List<RayBeacon>?>(storedPinned, listBeaconType)?.toMutableList()


        if (pinned?.isNotEmpty() == true) {
            // Beacons left mid-operation are restored as locked
            for(pin in pinned) {
                if (pin.state == BeaconState.BEACON_UNLOCKED || pin.state == BeaconState.BEACON_LOADING) {
                    pin.state = BeaconState.BEACON_LOCKED
                    pinned[pinned.indexOf(pin)] = pin
                }
            }
            // toMutableList returns an ArrayList, so this cast holds.
            _pinnedBeacons.value = pinned as ArrayList<RayBeacon>
        } else {
            _pinnedBeacons.value = arrayListOf()
        }
        // Restores the counter read from preferences whether or not any pins were found.
        _globalBeaconCounter.value = globalCounter
    }
}
