/*
 * Keeps the launcher's domain data in step with the server through one chain of asynchronous
 * calls: the user's domains are fetched first, and only if they are stored are the active domain's
 * features and categories fetched, which in turn starts the contact fetch. Each request runs on
 * the RxJava io scheduler and its callbacks run on the Android main thread. Every result or
 * failure is reported with an in-process broadcast, so screens learn progress by listening for the
 * action strings rather than by a return value. The one synchronous entry is the check of whether
 * the active domain already has stored features or categories.
 */
package mobi.ixtevan.raylibrary.features.launcher.data_sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.requests.launcher.GetContactListApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.launcher.GetFeaturesAndCategoriesByIdApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.launcher.GetUserDomainsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetContactListApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetFeaturesAndCategoriesByIdApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetUserDomainsApiResponse;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.api.ApiUtils;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

public class LauncherDataSyncManager {

    private static final String TAG = LauncherDataSyncManager.class.getSimpleName();

    /**
     * Starts the chain. The response is cast to GetUserDomainsApiResponse and its domain list is
     * handed to handleDomainsReceived on the main thread.
     */
    @SuppressWarnings({"StatementWithEmptyBody", "ResultOfMethodCallIgnored"})
    public void syncUserDomains() {
        new GetUserDomainsApiAccess().requestUserDomains()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(
                        response -> {
                            LogDisplayer.getInstance().displayLogMessage(TAG, "syncUserDomains onSuccess");
                            handleDomainsReceived(((GetUserDomainsApiResponse) response).getDomains());
                        },
                        error -> {
                            LogDisplayer.getInstance().displayLogMessage(TAG,"syncUserDomains onError");
                            // The error is cast to ApiErrorResponse and its type selects the
                            // reaction. Only BAD_REQUEST, INVALID_SESSION and UPDATE_NEEDED are
                            // handled; any other type ends after the log line and sends no
                            // broadcast.
                            ApiErrorResponse errorResponse = (ApiErrorResponse) error;

                            switch (errorResponse.getType()){
                                case BAD_REQUEST:
                                    // A rejected request is reported as DOMAINS_SYNC_ERROR, so
                                    // listeners can tell it apart from the DOMAINS_UNAVAILABLE
                                    // case below.
                                    sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR");
                                    break;

                                case INVALID_SESSION:
                                    ApiUtils.handleInvalidSession(App.mContext);
                                    break;

                                case UPDATE_NEEDED:
                                    // The server's dialog texts are forwarded into the
                                    // APP_UPDATE_NEEDED broadcast. The message is sent as body and
                                    // the positive action as button.
                                    ApiErrorDialogData data = errorResponse.getDialogData();
                                    String actionPositive = data.getActionPositive();
                                    String title = data.getTitle();
                                    String url = data.getUrl();

                                    sendLocalBroadcast(title, data.getMessage(), actionPositive, url);
                                    break;
                            }
                        }
                ));
    }

    /**
     * Features are requested only when DomainManager.storeDomains returns true. On false,
     * DOMAINS_UNAVAILABLE is sent and the chain stops, so no feature or contact request follows.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void handleDomainsReceived(final ArrayList<Domain> arrayDomains) {

        if (DomainManager.storeDomains(arrayDomains)) {

            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED");
            // The completion broadcast goes out before the features request starts. Listeners
            // therefore hear about the domains while the features are still loading.
            getFeatures();

        } else {
            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE");
        }
    }

    /**
     * Fetches features, categories and profile data for the current domain. A failure only sends
     * DOMAIN_DATA_SYNC_ERROR and does not start the contact fetch.
     */
    @SuppressWarnings({"ResultOfMethodCallIgnored", "StatementWithEmptyBody"})
    private void getFeatures() {
        new GetFeaturesAndCategoriesByIdApiAccess().requestGetFeaturesAndCategoriesByID()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(
                        apiResponse -> {
                            GetFeaturesAndCategoriesByIdApiResponse response =
                                    (GetFeaturesAndCategoriesByIdApiResponse) apiResponse;

                            // The domain data is stored before the tab handler is called and
                            // before the completion broadcast, so both see the new features and
                            // categories.
                            DomainManager.updateCurrentDomainData(
                                    response.getFeatures(),
                                    response.getCategories(),
                                    response.getAttendanceSettings(),
                                    response.getPaymentGateway());

                            // The stored profile is changed only when the response carries one.
                            // The user is read from prefs, its fields are changed, and it is
                            // written back whole.
                            if (response.getProfile() != null) {
                                User user = S.prefs.getUserProfile();
                                user.setProfile(response.getProfile());
                                user.setLandlord(response.isLandlord());
                                user.setModeratorSettings(response.getModeratorSettings());
                                user.setFollowershipCount(response.getFollowersCount(), response.getFolloweesCount());
                                S.prefs.setUserProfile(user);

                                // This broadcast is sent after the save, so a receiver that reads
                                // the profile from prefs gets the new values.
                                Intent intentProfileUpdateComplete = new Intent("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED");
                                LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(intentProfileUpdateComplete);
                            }

                            BottomTabsHandler.get().onFeaturesSyncCompleted();
                            // getContacts only starts its request, so DOMAIN_DATA_SYNC_COMPLETED
                            // below is sent without waiting for the contacts to arrive.
                            getContacts();

                            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED");
                        },
                        error -> {
                            sendLocalBroadcast("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR");
                        }));
    }

    /**
     * Fetches the contacts changed since the last stored update time and passes them to
     * ContactsStore. It returns at once when contact storage is turned off in AppConfig.
     */
    private void getContacts() {
        // proceed if we are using db
        if (AppConfig.disableContactsStorage) {
            return;
        }

        // The time is taken before the request is sent and is passed to the store together with
        // the result, not the time the reply arrived.
        final long requestTime = System.currentTimeMillis();

        new GetContactListApiAccess().requestGetContacts(S.prefs.getContactLastUpdatedTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(
                        response -> {
                            ArrayList<mobi.ixtevan.raylibrary.object.chat.User> arrayContacts =
                                    ((GetContactListApiResponse) response).getContacts();
                            // The list is stored together with requestTime, the stamp taken before
                            // sending.
                            ContactsStore.getInstance().updateContactList(arrayContacts, requestTime);
                        },
                        error -> {
                            // TODO handle error
                        })
                );
    }

    /**
     * Public entry for the availability check. It answers from locally stored data and makes no
     * request.
     */
    public boolean isActiveDomainDataAvailable() {
        return checkIfFeaturesAvailable();
    }


    /**
     * method to check whether features are stored in {@link DomainManager} for current domain
     */
    private boolean checkIfFeaturesAvailable() {
        Domain domain = DomainManager.getActiveDomain();

        ArrayList<HomeCategory> arrayCategories = domain.getHomeCategories();
        HashMap<String, Feature> features = domain.getFeatures();

        LogDisplayer.getInstance().displayLogMessage(TAG,
                "checkIfFeaturesAvailable active domain : " + domain.getId()
                        + " " + (features != null ? features.size() : 0)
                        + " " + (arrayCategories != null ? arrayCategories.size() : 0));

        // Either part is enough. For example, zero categories and 3 features gives true, while
        // null categories and an empty feature map gives false.
        if ((arrayCategories != null && !arrayCategories.isEmpty())
                || (features != null && !features.isEmpty())) {
            LogDisplayer.getInstance().displayLogMessage(TAG,"checkIfFeaturesAvailable TRUE");
            return true;
        }

        return false;
    }

    /**
     * send a local broadcast
     *
     * @param action the broadcast action
     */
    private void sendLocalBroadcast(String action) {
        Intent intent = new Intent(action);
        // All broadcasts here go through LocalBroadcastManager with App.mContext, so they reach
        // only receivers registered in this app process.
        LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(intent);
    }

    /**
     * Always uses the APP_UPDATE_NEEDED action and carries the dialog texts under the extra keys
     * title, body, button and url.
     */
    private void sendLocalBroadcast(String title, String body, String button, String url) {
        Intent intent = new Intent();
        intent.setAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED");
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("button", button);
        intent.putExtra("url", url);
        LocalBroadcastManager.getInstance(App.mContext).sendBroadcast(intent);
    }
}
