package mobi.ixtevan.raylibrary.data.api.requests.attendance;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONObject;

/**
 * Records a check-in or check-out of the user (POST Attendance/CheckinCheckout): the mode, whether
 * it was made automatically, its time in seconds, whether the user was inside a geofence, and the
 * geofence or beacon that triggered it (null for a manual one).
 */
public class CheckinCheckoutApiAccess extends ApiAccess {

    public Single<ApiResponse> requestCheckinCheckout(int mode, int automatic, long timestampSec, int inGeofence,
                                                      String geofenceId, String beaconId) {
        String url = RayUrlServer.getMainUrl("1") + "Attendance/CheckinCheckout";
        JSONObject body = new JSONObject();
        try {
            body.put("domain_id", DomainManager.getActiveDomainId());
            body.put("mode", mode);
            body.put("automatic", automatic);
            body.put("time", timestampSec);
            body.put("in_geofence", inGeofence);
            if (geofenceId != null) {
                body.put("geofence_id", geofenceId);
            }
            if (beaconId != null) {
                body.put("beacon_id", beaconId);
            }
        } catch (Exception ignored) {
            // put only fails on a null key or a non-finite number, which cannot happen here.
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) {
        // The call answers with the usual envelope and nothing the screen reads.
        return new ApiResponse() {
        };
    }
}
