package mobi.ixtevan.raylibrary.data.api.requests.attendance;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.attendance.CheckinCheckoutApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records an attendance check-in (mode 1) or check-out (mode 2) at a time in seconds:
 * POST {main}/api/v1/Attendance/CheckinCheckout. isAutomatic is 1 when a geofence or beacon event
 * triggered it, inGeofence is 1 when the device was inside the workplace geofence; the geofence and
 * beacon ids are sent only when given.
 */
public class CheckinCheckoutApiAccess extends ApiAccess {

    private int mode;

    public Single<ApiResponse> requestCheckinCheckout(int mode, int isAutomatic, long timestampSec,
                                                      int inGeofence, String geofenceId, String beaconId) {
        // Kept on the instance for processSuccessResult; each call replaces it, so an instance
        // reports the mode of its latest request.
        this.mode = mode;
        String url = RayUrlServer.getMainUrl("1") + "Attendance/CheckinCheckout";
        JSONObject body = new JSONObject();
        try {
            body.put("domain_id", DomainManager.getActiveDomainId());
            body.put("mode", mode);
            body.put("is_automatic", isAutomatic);
            body.put("time", timestampSec);
            body.put("in_geofence", inGeofence);
            // A null id is left out of the body rather than sent as a JSON null.
            if (geofenceId != null) body.put("geofence_id", geofenceId);
            if (beaconId != null) body.put("beacon_id", beaconId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) {
        return new CheckinCheckoutApiResponse(mode);
    }
}
