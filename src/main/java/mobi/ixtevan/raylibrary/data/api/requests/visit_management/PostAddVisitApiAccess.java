/*
 * Sends a visit request as JSON through ApiAccess's shared post. It adds or edits a visitor as a
 * multipart upload through AddVisitorService, obtained via a Hilt entry point from the application
 * context. addVisit builds the body from the Visit model, turning its start and end seconds into
 * API-format dates. addVisitor and editVisitor each send four parts: domain id, user id, visitor
 * JSON and ID photo. Only addVisit's reply goes through processSuccessResult; the visitor calls
 * return the service's Single<Visitor> as it is.
 */
package mobi.ixtevan.raylibrary.data.api.requests.visit_management;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.Single;

import java.io.File;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitRequestApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.add_new_visitor.AddVisitorService;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits a visit request (POST VisitorManagement/AddVisit), and adds or edits a visitor with the
 * photo of their ID through the AddVisitorService multipart endpoints.
 */
public class PostAddVisitApiAccess extends ApiAccess {

    /** Gives access to the app's AddVisitorService outside of injected classes. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface AddVisitorServiceEntryPoint {
        /**
         * Hilt supplies the app's singleton AddVisitorService through this method.
         */
        AddVisitorService addVisitorService();
    }

    /**
     * The form field name of the photo part, used whether or not a file is attached.
     */
    private static final String ID_PHOTO_PART = "id_photo";

    public Single<ApiResponse> addVisit(Visit visit) {
        String url = RayUrlServer.getMainUrl("1") + "VisitorManagement/AddVisit";
        JSONObject body = new JSONObject();
        try {
            // Only a positive id goes into the body. A visit with an id of 0 or less is sent
            // without an id key.
            if (visit.getId() > 0) {
                body.put("id", visit.getId());
            }
            body.put("domain_id", DomainManager.getActiveDomainId());
            body.put("host_id", visit.getHostId());
            // Start and end are held in seconds and sent as strings in
            // StringDateConverter.API_DATE_FORMAT.
            body.put("start_time", StringDateConverter.getDateFromSeconds(visit.getStartTime(), StringDateConverter.API_DATE_FORMAT));
            body.put("end_time", StringDateConverter.getDateFromSeconds(visit.getEndTime(), StringDateConverter.API_DATE_FORMAT));
            body.put("visit_purpose", visit.getPurpose());
            JSONArray visitors = new JSONArray();
            // Only each visitor's id is sent, not their details.
            for (Visitor visitor : visit.getVisitors()) {
                visitors.put(visitor.getId());
            }
            body.put("visitors", visitors);
            // a vehicle picked from the list goes by its id; one added on the form (no id yet) with its details
            JSONArray vehicles = new JSONArray();
            for (Vehicle vehicle : visit.getVehicles()) {
                JSONObject item = new JSONObject();
                // The id is checked for null before the comparison so that it is never unboxed
                // while null. An id of 0 or less counts as no id.
                if (vehicle.getId() != null && vehicle.getId() > 0) {
                    item.put("id", vehicle.getId());
                } else {
                    item.put("plate_number", vehicle.getPlateNumber());
                    item.put("make", vehicle.getMake());
                    item.put("model", vehicle.getVehicleModel());
                    item.put("color", vehicle.getColor());
                    item.put("year", vehicle.getYear());
                }
                vehicles.put(item);
            }
            body.put("vehicles", vehicles);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    public Single<Visitor> addVisitor(Visitor visitor, String imageFilePath) {
        // A new visitor's JSON carries no delete_id_photo key, because visitorJson receives null
        // for it.
        return getService().addVisitor(textPart(DomainManager.getActiveDomainId()), textPart(S.prefs.getUserID()),
                textPart(visitorJson(visitor, null).toString()), photoPart(imageFilePath));
    }

    /**
     * @param isDeleteImage true to remove the visitor's current ID photo (when no new one is sent)
     */
    public Single<Visitor> editVisitor(Visitor visitor, String imageFilePath, Boolean isDeleteImage) {
        // A null isDeleteImage leaves delete_id_photo out of the JSON, while true or false is sent
        // as given.
        return getService().editVisitor(textPart(DomainManager.getActiveDomainId()), textPart(S.prefs.getUserID()),
                textPart(visitorJson(visitor, isDeleteImage).toString()), photoPart(imageFilePath));
    }

    private static AddVisitorService getService() {
        // Looks the service up through the application context on every call.
        return EntryPointAccessors.fromApplication(App.mContext, AddVisitorServiceEntryPoint.class).addVisitorService();
    }

    private static JSONObject visitorJson(Visitor visitor, Boolean isDeleteImage) {
        JSONObject json = new JSONObject();
        try {
            // Same rule as for vehicles: a null, zero or negative id is left out, and the id is
            // never unboxed while null.
            if (visitor.getId() != null && visitor.getId() > 0) {
                json.put("id", visitor.getId());
            }
            json.put("first_name", visitor.getFirstName());
            json.put("last_name", visitor.getLastName());
            json.put("email", visitor.getEmail());
            json.put("id_num", visitor.getIdNumber());
            json.put("nationality", visitor.getNationality());
            if (isDeleteImage != null) {
                json.put("delete_id_photo", isDeleteImage);
            }
        } catch (JSONException e) {
            // A JSON error is only logged, and the visitor JSON is sent with whatever it holds by
            // then.
            e.printStackTrace();
        }
        return json;
    }

    private static RequestBody textPart(String value) {
        // A null value becomes an empty text part, so each text field is always present in the
        // upload.
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }

    /** The ID photo file, or an empty part when there is none. */
    private static MultipartBody.Part photoPart(String imageFilePath) {
        // With no file path the part still goes out, named id_photo with empty content, so the
        // endpoints always receive four parts.
        if (imageFilePath == null || imageFilePath.isEmpty()) {
            return MultipartBody.Part.createFormData(ID_PHOTO_PART, "");
        }
        File file = new File(imageFilePath);
        return MultipartBody.Part.createFormData(ID_PHOTO_PART, file.getName(),
                RequestBody.create(file, MediaType.parse("image/*")));
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        // Reads an optional visit from the reply's "response" object. A reply without one yields a
        // response holding null.
        JSONObject visit = new JSONObject(response).optJSONObject("response");
        return new GetVisitRequestApiResponse(visit != null ? new Visit(visit) : null);
    }
}
