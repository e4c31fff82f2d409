/*
 * Tracks a fixed set of attendance geofences and records the events they raise. Attendance
 * settings for the active domain supply the geofence list, which is handed to GeofenceHandler and
 * persisted through the nested Cache. Incoming events are filtered against those cached IDs,
 * de-duplicated by comparing with the last stored event of the same geofence, and then saved as
 * that geofence's latest event. Logout or loss of location clears stored events and queues a
 * timestamped EXIT in a pending list kept sorted by time. Tracking-state changes are pushed
 * synchronously to subscribed listeners, and each Cache is a fresh object over the same
 * shared-preferences data.
 */
package mobi.ixtevan.raylibrary.features.attendance.management;

import android.content.Context;
import android.location.LocationManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.cache.SharedPreferencesCache;
import mobi.ixtevan.raylibrary.data.location.GeofenceHandler;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofence;
import mobi.ixtevan.raylibrary.data.location.geofencing.model.RayGeofenceEvent;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettingsStore;
import mobi.ixtevan.raylibrary.utils.DateTimeHelper;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.utils.logs.SendNotificationUtility;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manages geofence tracking for the attendance feature and keeps the received geofence events.
 * Tracking requires an active domain at {@link DomainManager}.
 */
public class AttendanceManager {

    /**
     * Used both as the log tag and as the prefix of Cache.getName(), so renaming the class changes
     * the name Cache reports for its storage.
     */
    private static final String TAG = AttendanceManager.class.getSimpleName();
    /**
     * Eagerly created when the class loads, which also runs the field initializers below,
     * including the read of S.prefs.
     */
    private static final AttendanceManager manager = new AttendanceManager();

    private AttendanceManager() {
    }

    public static AttendanceManager getInstance() {
        return manager;
    }

    // The current sync state
    private SyncingState currentSyncingState = SyncingState.SYNCED;
    // The current tracking state
    private TrackingState currentTrackingState = TrackingState.TRACKING_DISABLED;

    /**
     * Read once when the singleton is constructed, so S.prefs must already be usable before
     * AttendanceManager is first touched; afterwards it changes only through
     * activateNotifications.
     */
    private boolean notificationsOn = S.prefs.getNotificationsOn();

    /**
     * Listeners are notified in subscription order; subscribe keeps out null and equal duplicates.
     */
    private List<OnCallbackListener> listCallbackListeners = new ArrayList<>();

    /**
     * Holds sync subscriptions; stopSyncOperation clears it, which disposes what it holds but
     * leaves it usable for new additions.
     */
    private CompositeDisposable compositeDisposableSync = new CompositeDisposable();

    /**
     * Enum states for the sync operation of {@link RayGeofenceEvent}s
     */
    public enum SyncingState {
        /**
         * Pending {@link RayGeofenceEvent}s are being synced
         */
        SYNCING_EVENTS,
        /**
         * All pending data has been synced
         */
        SYNCED,
        /**
         * The synchronization has failed
         */
        SYNCING_FAILED
    }

    /**
     * Enum states for {@link GeofenceHandler}
     */
    public enum TrackingState {
        /**
         * Tracking is unavailable, e.g. no active domain or no attendance settings
         */
        TRACKING_DISABLED,
        /**
         * The SDK is currently tracking {@link RayGeofenceEvent}
         */
        TRACKING_EVENTS,
        /**
         * There is no need to track any {@link RayGeofenceEvent}
         */
        TRACKING_NOTHING
    }


    /**
     * Both callbacks run synchronously on the thread that changed the state, inside
     * updateSyncingState or updateTrackingState.
     */
    public interface OnCallbackListener {
        void onSyncStateChanged(SyncingState stateSyncing);
        void onTrackingStateChanged(TrackingState stateTracking);
    }

    /**
     * Lists both coarse and fine location for a permission request, although checkPermissions
     * treats only fine location as granted access.
     */
    public static String[] getLocationPermissions() {
        String[] permissions = new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION
        };
        return permissions;
    }

    /**
     * Goes through initializeTracking, so geofences are only re-registered when the settings list
     * differs from the cached one.
     */
    public void init(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "init called");
        initializeTracking(mContext);
    }

    /**
     * Only fine location is tested; coarse location alone counts as not granted.
     */
    private boolean checkPermissions(Context mContext) {
        return RayPermissionsUtility.checkIfPermissionsGranted(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Revoking permission only stops tracking (state TRACKING_NOTHING); unlike
     * onLocationSettingsChanged it does not force a checkout or clear stored events.
     */
    public void onPermissionsChanged(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onPermissionsChanged");
        // Step #1 check if location permissions are granted
        if (checkPermissions(mContext)) {
            initializeTracking(mContext);
        } else {
            stopGeofencing(mContext);
        }
    }

    /**
     * Called when the user toggles the the location button.
     * @param mContext the context of the application.
     */
    public void onLocationSettingsChanged(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onLocationSettingsChanged called");

        if (checkPermissions(mContext)) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "Location permission is granted");
            // Check if Location Settings are on
            LocationManager locationManager = (LocationManager) mContext.getSystemService(
                    Context.LOCATION_SERVICE);
            // GPS state is only logged; the decision below rests on the network provider alone.
            boolean isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNETWORK = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            LogDisplayer.getInstance().displayLogMessage(TAG, "Location settings: GPS " +
                    isGPS + ", NETWORK " + isNETWORK);

            // With GPS on but the network provider off, this takes the else branch, stopping
            // geofencing and forcing a checkout.
            if (isNETWORK) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "Location enabled, restart geofencing");
                // restartTracking re-registers the geofences from settings without comparing them
                // to the cached list.
                restartTracking(mContext);
            } else {
                LogDisplayer.getInstance().displayLogMessage(TAG, "Location disabled, stop geofencing");
                stopGeofencing(mContext);
                // Runs after stopGeofencing so no new events arrive while forceCheckout empties
                // the queues and queues its EXIT.
                forceCheckout(mContext);
            }
        } else {
            LogDisplayer.getInstance().displayLogMessage(TAG, "Location permission is not granted, stop geofencing");
            stopGeofencing(mContext);
            forceCheckout(mContext);
        }
    }

    public void onDeviceReboot(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onDeviceReboot called");
        // A reboot is handled exactly like a location-settings change: permission and network
        // provider are checked, then tracking restarts or a checkout is forced.
        onLocationSettingsChanged(mContext);
    }

    /**
     * Returns null when there is no active domain, or when the store has no settings for it. In
     * the no-domain case it already notifies TRACKING_DISABLED, and callers that then see null
     * notify it a second time.
     */
    private AttendanceSettings getAttendanceSettings() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "getAttendanceSettings called");

        String domainID = DomainManager.getActiveDomainId();
        if (domainID == null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "domain ID null, break");
            updateTrackingState(TrackingState.TRACKING_DISABLED);
            return null;
        }

        return AttendanceSettingsStore.getAttendanceSettings(domainID);
    }

    private void initializeTracking(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "initializeTracking called");

        AttendanceSettings attendanceSettings = getAttendanceSettings();

        if (attendanceSettings != null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "settings is not null");

            // Check if we have fetched required geofences from settings
            List<RayGeofence> listOfFetchedRequiredGeofences = attendanceSettings.getListGeofences();

            // An empty or missing list reports TRACKING_NOTHING without calling GeofenceHandler,
            // so any geofences registered earlier stay as they are.
            if (listOfFetchedRequiredGeofences == null || listOfFetchedRequiredGeofences.isEmpty()) {
                updateTrackingState(TrackingState.TRACKING_NOTHING);
                return;
            }

            // Update the stored geofences if needed and start geofencing
            handleRequiredGeofences(mContext, listOfFetchedRequiredGeofences);
            // Set even when handleRequiredGeofences skipped re-registration because the cached
            // list was unchanged.
            updateTrackingState(TrackingState.TRACKING_EVENTS);
        } else {
            LogDisplayer.getInstance().displayLogMessage(TAG, "settings is null");
            updateTrackingState(TrackingState.TRACKING_DISABLED);
        }
    }

    /**
     * Unlike initializeTracking, it always re-registers and does not write the list to the cache,
     * so checkGeofenceEventID keeps matching against whatever list was stored before.
     */
    private void restartTracking(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "restartTracking");

        AttendanceSettings attendanceSettings = getAttendanceSettings();

        if (attendanceSettings != null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "settings is not null");

            // Check if we have fetched required geofences from settings
            List<RayGeofence> listOfFetchedRequiredGeofences = attendanceSettings.getListGeofences();

            if (listOfFetchedRequiredGeofences == null || listOfFetchedRequiredGeofences.isEmpty()) {
                updateTrackingState(TrackingState.TRACKING_NOTHING);
                return;
            }

            trackGeofences(mContext, listOfFetchedRequiredGeofences);
            updateTrackingState(TrackingState.TRACKING_EVENTS);
        } else {
            LogDisplayer.getInstance().displayLogMessage(TAG, "settings is null");
            updateTrackingState(TrackingState.TRACKING_DISABLED);
        }
    }

    private void handleRequiredGeofences(Context mContext, List<RayGeofence> fetchedRequiredGeofences) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "handleRequiredGeofences");

        // The list is stored before tracking starts, so the IDs checkGeofenceEventID compares
        // against are already the new ones when the first event arrives.
        if (checkIfGeofenceListChanged(mContext, fetchedRequiredGeofences)) {
            // Store the new list with required geofences
            getCache(mContext).storeRequiredGeofences(fetchedRequiredGeofences);
            // Restart geofencing
            trackGeofences(mContext, fetchedRequiredGeofences);
        }
    }

    /**
     * Compare the stored {@link ArrayList<RayGeofence>} with the new one
     * @param mContext the context of the application
     * @param newList the new list with required geofences
     * @return true if the new list is different from the stored list, false otherwise.
     */
    private boolean checkIfGeofenceListChanged(Context mContext, List<RayGeofence> newList) {
        // Null here means nothing was stored yet or the stored JSON failed to parse;
        // compareGeofenceLists then reports a change.
        List<RayGeofence> storedList = getRequiredGeofencesFromCache(mContext);
        return compareGeofenceLists(storedList, newList);
    }

    /**
     * Returns true when the lists differ, and list2 must be non-null, which initializeTracking
     * guarantees. Order is ignored and items are matched with equals. Counts are not compared:
     * cached [A, A] against fetched [A, B] has equal sizes and every cached item present, so it is
     * reported unchanged.
     */
    private boolean compareGeofenceLists(List<RayGeofence> list1, List<RayGeofence> list2) {
        if (list1 == null && list2 == null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "compareGeofenceLists, both lists == null");
            return false;
        }
        if (list1 == null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "compareGeofenceLists, cached list == null");
            return true;
        }
        if (list1.size() != list2.size()) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "compareGeofenceLists, cached list size = " +
                    list1.size() + ", fetchedGeofences list size: " + list2.size());
            return true;
        }

        for (RayGeofence geofenceItem : list1) {
            if (!list2.contains(geofenceItem)) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "compareGeofenceLists, fetched list has different items than cached list.");
                return true;
            }
        }

        LogDisplayer.getInstance().displayLogMessage(TAG, "compareGeofenceLists, both lists are the same");
        return false;
    }

    /**
     * Start Geofence tracking for the new list of Geofences from Settings
     * @param mContext the context of the application
     * @param requiredGeofences the new Geofences
     */
    private void trackGeofences(Context mContext, List<RayGeofence> requiredGeofences) {
        GeofenceHandler.get().trackGeofences(mContext, requiredGeofences);
    }

    private void stopGeofencing(Context mContext) {
        // Stops every registration, not only the attendance list; the cached required geofences
        // stay unless onLogout removes them.
        GeofenceHandler.get().stopAllGeofenceTracking(mContext);
        updateTrackingState(TrackingState.TRACKING_NOTHING);
    }

    /**
     * Each event is checked on its own. The registered-ID test uses the ID with "large" stripped,
     * but de-duplication and storage use the raw ID. For example, "gate7large" is accepted because
     * "gate7" is cached, yet its latest event is stored under "gate7large", apart from plain
     * "gate7" events.
     */
    public void onGeofenceEventReceived(final Context context, ArrayList<RayGeofenceEvent> geofenceEvents) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onGeofenceEventReceived");

        RayGeofenceEvent geofenceEvent = null;

        for (int i = 0; i < geofenceEvents.size(); i++) {
            geofenceEvent = geofenceEvents.get(i);

            // A 'large' geofence id contains the word 'large'; remove it to
            // match the id of the registered geofence.
            String geofenceId = geofenceEvent.getId();
            if (geofenceEvent.getId().contains("large")) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "got a LARGE geofence with type: " + geofenceEvent.getType());
                // replace removes every occurrence of "large" anywhere in the ID, not only a
                // suffix.
                geofenceId = geofenceId.replace("large", "");
            }

            if (checkGeofenceEventID(context, geofenceId)) {
                LogDisplayer.getInstance().displayLogMessage(TAG, "geofence event received with registered ID");

                // The raw ID is passed here, so the previous event looked up is the one stored
                // under that same raw key.
                if (checkPreviousGeofenceStatus(context, geofenceEvent.getId(), geofenceEvent.getType())) {
                    LogDisplayer.getInstance().displayLogMessage(TAG, "geofence received is a new event");

                    // Uses the in-memory flag, which activateNotifications keeps in sync with
                    // preferences.
                    if (notificationsOn) {
                        String message = context.getString(R.string.get_geo_v1_type_v2, geofenceEvent.getId(), geofenceEvent.getType());
                        SendNotificationUtility.sendNotification(context, message);
                    }

                    // Only the per-geofence latest event is updated here; the pending queue is
                    // filled only through forceCheckout.
                    storeLatestGeofenceEventReceived(context, geofenceEvent);
                } else {
                    LogDisplayer.getInstance().displayLogMessage(TAG, "geofence received is a OLD event");
                }
            }
        }
    }

    /**
     * With no stored event, only ENTER counts as new, so a first EXIT is dropped. With a stored
     * event, an event is new only if its type differs: ENTER then ENTER returns false, ENTER then
     * EXIT returns true.
     */
    private boolean checkPreviousGeofenceStatus(Context mContext, String mEventID, RayGeofenceEvent.Type newEventType) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "checkPreviousGeofenceStatus");
        RayGeofenceEvent previousEventReceived = getLatestGeofenceEventReceived(mContext, mEventID);

        boolean isNew = true;
        if (previousEventReceived == null) {
            if (newEventType == RayGeofenceEvent.Type.ENTER) {
                return isNew;
            } else {
                return !isNew;
            }
        }

        if (previousEventReceived.getType() == newEventType) {
            isNew = !isNew;
        }

        return isNew;
    }

    private boolean checkGeofenceEventID(Context mContext, String geofenceID) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "checkGeofenceEventID");

        // Null or empty IDs never match, even if a cached geofence has an empty ID.
        if (geofenceID == null || geofenceID.equals("")) {
            return false;
        }

        List<RayGeofence> cachedGeofences = getCache(mContext).getRequiredGeofences();

        // With no cached list, or one that failed to parse, every event is rejected; this holds
        // until handleRequiredGeofences stores a list.
        if (cachedGeofences == null) {
            return false;
        }


        ArrayList<String> listOfGeofenceIDs = getListOfGeofenceIDs(cachedGeofences);

        return listOfGeofenceIDs.contains(geofenceID);
    }

    /**
     * Collects IDs in cache order; the list is rebuilt for every event checked.
     */
    private ArrayList<String> getListOfGeofenceIDs(List<RayGeofence> cachedGeofences) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "getListOfGeofenceIDs");

        ArrayList<String> listGeofenceIDs = new ArrayList<>();

        for (int i = 0; i < cachedGeofences.size(); i++) {
            listGeofenceIDs.add(cachedGeofences.get(i).getId());
        }

        return listGeofenceIDs;
    }

    public void onLogout(Context context) {
        // Does nothing unless the attendance feature flag is set in preferences.
        if (!S.prefs.getHasAttendanceFeature()) {
            return;
        }

        LogDisplayer.getInstance().displayLogMessage(TAG, "onLogout ");
        // Order matters: registrations stop first, then the cached IDs are removed so later events
        // fail checkGeofenceEventID, then the checkout is queued.
        stopGeofencing(context);

        // Remove the stored required geofences
        getCache(context).removeRequiredGeofences();

        // Check the user out and clear all previous events.
        forceCheckout(context);
    }

    /**
     * After clearEventsQueue, the EXIT queued here is the only pending event. It carries a null ID
     * and the current time in seconds, so Cache.storeLatestGeofenceEventReceived would skip it; it
     * lives only in the pending list.
     */
    private void forceCheckout(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "forceCheckout");

        // clear all pending and latest events
        clearEventsQueue(mContext);

        long currentTimestamp = DateTimeHelper.getCurrentTimestampSec();

        // Queue a checkout
        queueEvent(mContext, new RayGeofenceEvent(null, RayGeofenceEvent.Type.EXIT, currentTimestamp));
    }

    private void clearEventsQueue(Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "clearEventsQueue");

        // Sync subscriptions are cleared before the cached queue is wiped.
        stopSyncOperation();

        // Remove all pending Geofence events from the cache
        clearPendingEvents(mContext);

        // Remove the latest Geofence event for every Geofence ID
        clearLatestEvents(mContext);
    }

    private void queueEvent(final Context mContext, final RayGeofenceEvent geofenceEvent) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "queueEvent");

        // A null context or event is ignored without notice.
        if (mContext != null && geofenceEvent != null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "settings is not null");

            // Store the event into the pending queue
            storePendingGeofenceEvent(mContext, geofenceEvent);
        }
    }

    private void stopSyncOperation() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "stopSyncOperation");
        compositeDisposableSync.clear();
    }

    /**
     * Drops the head of the pending queue, which the timestamp sort in storePendingEvents keeps as
     * the oldest event.
     */
    private void onGeofenceEventSynced(final Context mContext) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "onGeofenceEventSynced called");

        if (mContext == null) {
            LogDisplayer.getInstance().displayLogMessage(TAG, "context null");
            return;
        }

        removePendingEvent(mContext);
    }

    /**
     * Returns null when there are no settings or no geofences. Otherwise the map holds an entry
     * only for geofences with a stored latest event, so it can be empty. Lookups use the
     * registered IDs, so events stored under a "large" ID never appear. Calling it can notify
     * TRACKING_DISABLED through getAttendanceSettings.
     */
    public Map<String, RayGeofenceEvent> getGeofenceEventMap(Context context) {
        AttendanceSettings attendanceSettings = getAttendanceSettings();

        if (attendanceSettings == null) {
            return null;
        }

        Map<String, RayGeofenceEvent> map = new HashMap<>();

        List<RayGeofence> geofences = attendanceSettings.getListGeofences();

        if (geofences == null || geofences.isEmpty()) {
            return null;
        }

        for (int i = 0; i < geofences.size(); i++) {
            RayGeofence rayGeofence = geofences.get(i);
            RayGeofenceEvent latestEventReceived = getLatestGeofenceEventReceived(context, rayGeofence.getId());
            if (latestEventReceived != null) {
                map.put(rayGeofence.getId(), latestEventReceived);
            }
        }

        return map;
    }

    /**
     * Cache related methods
     */
    private Cache getCache(Context mContext) {
        // A new Cache is built on every call; all state lives in shared preferences, not in the
        // object.
        return new Cache(mContext);
    }

    private List<RayGeofence> getRequiredGeofencesFromCache(Context mContext) {
        return getCache(mContext).getRequiredGeofences();
    }

    public RayGeofenceEvent getLatestGeofenceEventReceived(Context context, String geofenceID) {
        return getCache(context).getLatestGeofenceEventReceived(geofenceID);
    }

    public void storeLatestGeofenceEventReceived(Context context, RayGeofenceEvent latestEvent) {
        getCache(context).storeLatestGeofenceEventReceived(latestEvent);
    }

    /**
     * Read, append, sort and write back. A missing or unparsable stored queue starts a fresh list,
     * replacing what was stored.
     */
    private void storePendingGeofenceEvent(Context mContext, RayGeofenceEvent geofenceEvent) {
        List<RayGeofenceEvent> listGeofenceEvents = getCachedPendingEvents(mContext);
        if (listGeofenceEvents == null) {
            listGeofenceEvents = new ArrayList<>();
        }
        listGeofenceEvents.add(geofenceEvent);
        storePendingEvents(mContext, listGeofenceEvents);
    }

    public List<RayGeofenceEvent> getCachedPendingEvents(Context context) {
        return getCache(context).getPendingEvents();
    }

    private void storePendingEvents(Context context, List<RayGeofenceEvent> listGeofenceEvents) {
        // Sorted ascending by timestamp before every write so index 0 is the oldest;
        // Collections.sort is stable, so equal timestamps keep insertion order.
        Collections.sort(listGeofenceEvents, new GeofenceEventComparator());
        getCache(context).storePendingEvents(listGeofenceEvents);
    }

    /**
     * Removes the first item of the pending list
     * @param context the context of the application
     */
    private void removePendingEvent(Context context) {
        List<RayGeofenceEvent> listGeofenceEvents = getCachedPendingEvents(context);

        // An empty or unreadable queue is left untouched.
        if (listGeofenceEvents == null || listGeofenceEvents.isEmpty()) {
            return;
        }

        listGeofenceEvents.remove(0);
        storePendingEvents(context, listGeofenceEvents);
    }

    public void clearPendingEvents(Context context) {
        getCache(context).removePendingEvents();
    }

    /**
     * Removes the keys of geofences in the current settings only. Keys from earlier lists, and
     * keys stored under "large" IDs, are not removed. getAttendanceSettings runs twice here,
     * logging and possibly notifying each time.
     */
    public void clearLatestEvents(Context context) {
        if (getAttendanceSettings() == null) {
            return;
        }

        List<RayGeofence> listGeofences = getAttendanceSettings().getListGeofences();

        if (listGeofences == null || listGeofences.isEmpty()) {
            return;
        }


        getCache(context).removeLatestEvents(listGeofences);
    }

    /**
     * Subscribe callback to this class
     *
     * @param onCallbackListener the answer callback listener.
     */
    public void subscribe(OnCallbackListener onCallbackListener) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "subscribe");

        // Duplicates are found with equals, so re-subscribing the same listener is a no-op.
        if (onCallbackListener == null || listCallbackListeners.contains(onCallbackListener)) {
            return;
        }
        listCallbackListeners.add(onCallbackListener);
    }

    public void unsubscribe(OnCallbackListener onCallbackListener) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "unsubscribe");

        if (onCallbackListener == null) {
            return;
        }
        // Removing a listener that was never subscribed does nothing.
        listCallbackListeners.remove(onCallbackListener);
    }

    /**
     * Updates the {@link #currentSyncingState} of this {@link AttendanceManager} and calls the callbacks.
     *
     * @param newState the new state of the sync action.
     */
    private void updateSyncingState(final SyncingState newState) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "updateSyncingState: " + newState.name());
        currentSyncingState = newState;
        // A listener should not subscribe or unsubscribe from inside its callback, since that
        // changes the ArrayList during this for-each and can throw
        // ConcurrentModificationException.
        for (OnCallbackListener onCallbackListener : listCallbackListeners) {
            onCallbackListener.onSyncStateChanged(currentSyncingState);
        }
    }

    /**
     * Updates the {@link #currentTrackingState} of this {@link AttendanceManager} and calls the callbacks.
     *
     * @param newState the new state of {@link GeofenceHandler}
     */
    private void updateTrackingState(final TrackingState newState) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "updateTrackingState: " + newState.name());
        // Listeners are notified even when the new state equals the current one.
        currentTrackingState = newState;
        for (OnCallbackListener onCallbackListener : listCallbackListeners) {
            onCallbackListener.onTrackingStateChanged(currentTrackingState);
        }
    }

    public SyncingState getSyncingState() {
        return currentSyncingState;
    }

    public TrackingState getTrackingState() {
        return currentTrackingState;
    }

    public void activateNotifications() {
        // Flips the flag rather than setting it on; calling twice restores the previous value. The
        // new value is persisted right away.
        notificationsOn = !notificationsOn;
        S.prefs.setNotificationsOn(notificationsOn);
    }

    /**
     * Shared preferences storage for the required geofences, the pending events and the latest event of each geofence.
     */
    public static class Cache extends SharedPreferencesCache {

        /**
         * Latest events share this store, each under its raw geofence ID as key, alongside these
         * two fixed keys.
         */
        private final String KEY_PENDING_EVENTS = "pending_events";
        private final String KEY_REQUIRED_GEOFENCE_LIST = "required_geofence_list";

        public Cache(Context context) {
            super(context);
        }

        @Override
        protected String getName() {
            // TAG followed by "Cache".
            return TAG + Cache.class.getSimpleName();
        }

        /**
         * Null when nothing is stored or when any entry fails to parse; the whole list is
         * discarded rather than returned in part.
         */
        private List<RayGeofence> getRequiredGeofences() {
            // Returning the constructed list
            String jsonString = getString(KEY_REQUIRED_GEOFENCE_LIST, null);

            if (jsonString == null) {
                return null;
            }

            try {
                List<RayGeofence> resultList = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RayGeofence fromJSON = new RayGeofence(jsonObject);
                    resultList.add(fromJSON);
                }

                return resultList;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Overwrites the previously stored list completely.
         */
        private void storeRequiredGeofences(List<RayGeofence> geofences) {
            JSONArray jsonArray = new JSONArray();

            for (RayGeofence geo : geofences) {
                jsonArray.put(geo.getJSON());
            }

            storeString(KEY_REQUIRED_GEOFENCE_LIST, jsonArray.toString());
        }

        private void storeLatestGeofenceEventReceived(RayGeofenceEvent geofenceEvent) {
            // Events without an ID, such as the EXIT from forceCheckout, are never stored as a
            // latest event.
            if (geofenceEvent == null || geofenceEvent.getId() == null) {
                return;
            }
            storeString(geofenceEvent.getId(), geofenceEvent.getJSONString());
        }

        /**
         * Null for a null ID, a missing key, or JSON that fails to parse.
         */
        private RayGeofenceEvent getLatestGeofenceEventReceived(String geofenceId) {

            if (geofenceId == null) {
                return null;
            }

            String jsonString = getString(geofenceId, null);

            if (jsonString == null) {
                return null;
            }

            try {
                return new RayGeofenceEvent(new JSONObject(jsonString));
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Same all-or-nothing parsing as getRequiredGeofences: one bad entry makes the whole queue
         * read as null.
         */
        private List<RayGeofenceEvent> getPendingEvents() {
            String jsonString = getString(KEY_PENDING_EVENTS, null);

            if (jsonString == null) {
                return null;
            }

            try {
                List<RayGeofenceEvent> listGeofences = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RayGeofenceEvent fromJSON = new RayGeofenceEvent(jsonObject);
                    listGeofences.add(fromJSON);
                }

                return listGeofences;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Overwrites the whole queue; callers sort it first.
         */
        private void storePendingEvents(List<RayGeofenceEvent> listGeofences) {
            JSONArray jsonArray = new JSONArray();

            for (RayGeofenceEvent geo : listGeofences) {
                jsonArray.put(geo.getJSON());
            }

            storeString(KEY_PENDING_EVENTS, jsonArray.toString());
        }

        private void removePendingEvents() {
            remove(KEY_PENDING_EVENTS);
        }

        private void removeRequiredGeofences() {
            remove(KEY_REQUIRED_GEOFENCE_LIST);
        }

        /**
         * Removes one key per geofence ID given; the two fixed keys are untouched.
         */
        private void removeLatestEvents(List<RayGeofence> geofenceList) {
            for (int i = 0; i < geofenceList.size(); i++) {
                RayGeofence geofence = geofenceList.get(i);
                remove(geofence.getId());
            }
        }
    }

    /**
     * Orders events by ascending timestamp. Explicit comparisons are used instead of subtracting
     * the long timestamps, which would need a cast to int and could overflow or flip the sign.
     */
    private static class GeofenceEventComparator implements Comparator<RayGeofenceEvent> {

        /**
         * Compares two geofence events and sorts them by timestamp.
         *
         * @return return 0 if geofences have the same timestamp
         * return 1 if geofence1 timestamp is greater than geofence2
         * return -1 if geofence2 timestamp is greater than geofence1
         */
        @Override
        public int compare(RayGeofenceEvent o1, RayGeofenceEvent o2) {
            long timestamp1 = o1.getTimestamp();
            long timestamp2 = o2.getTimestamp();

            if (timestamp1 > timestamp2) {
                return 1;
            } else if (timestamp1 < timestamp2) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
