/*
 * Fetches one page of submissions for the active domain and the current user, and turns the reply
 * into a GetAllSubmissionsApiResponse. getAllSubmissions builds the query string and picks the
 * request form from the filter: OPEN and ARCHIVED send a JSON body listing form states, and any
 * other filter sends a plain GET. processSuccessResult then reads the list, the has_more flag and
 * the page number from either of two reply layouts.
 */
package mobi.ixtevan.raylibrary.data.api.requests.all_requests;

import android.text.TextUtils;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.all_requests.GetAllSubmissionsApiResponse;
import mobi.ixtevan.raylibrary.features.all_requests.AllSubmissionsFilter;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;
import mobi.ixtevan.raylibrary.utils.S;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllSubmissionsApiAccess extends ApiAccess {
    public Single<ApiResponse> getAllSubmissions(String url, int perPage, int page, AllSubmissionsFilter filter) {
        String domainId = DomainManager.getActiveDomainId();
        String userId = String.valueOf(S.prefs.getUserProfile().getId());

        // With no active domain, the literal text null is sent as domain_id, so the request still
        // goes out.
        String completeUrl = url + "?" + "domain_id" + "=" + (domainId != null ? domainId : "null") + "&user_id=" + userId;
        completeUrl += "&per_page=" + perPage;
        completeUrl += "&page=" + page;

        JSONObject obj = new JSONObject();
        JSONArray states = new JSONArray();
        // A null filter throws NullPointerException at this switch. A JSONException is only
        // printed, and the request is still sent with whatever body was built.
        switch (filter) {
            case OPEN:
                try {
                    states.put(SubmittedForm.FormState.IS_NEW.getValue());
                    states.put(SubmittedForm.FormState.IS_CONFIRMED.getValue());
                    obj.put("cases", states);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return sendAuthenticatedGetRequestWithBody(completeUrl, obj);
            case ARCHIVED:
                try {
                    states.put(SubmittedForm.FormState.IS_ARCHIVED.getValue());
                    obj.put("cases", states);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return sendAuthenticatedGetRequestWithBody(completeUrl, obj);
        }
        return sendAuthenticatedGetRequest(completeUrl);
    }

    @Override
    protected ApiResponse processSuccessResult(String response) throws Exception {
        JSONObject object = new JSONObject(response);

        JSONArray items;
        // Two layouts are accepted: submissions nested under "response", or a top-level "items"
        // array. In the second layout, has_more and current_page are also read from the top level.
        if ( object.has("response") ){
            object = object.getJSONObject("response");
            items = object.getJSONArray("submissions");
        } else {
            items = object.getJSONArray("items");
        }


        ArrayList<Submission> submissions = new ArrayList<>();

        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            submissions.add(new Submission(item));
        }

        boolean hasMore = object.optBoolean("has_more");
        String currentPageValue = object.optString("current_page");
        // current_page is read as text, so it can be either a JSON number or a string. A missing
        // value gives 0, "3" gives 3, and non-numeric text throws NumberFormatException out of
        // this method.
        int currentPage = !TextUtils.isEmpty(currentPageValue) ? Integer.parseInt(currentPageValue) : 0;
        return new GetAllSubmissionsApiResponse(submissions, hasMore, currentPage);
    }
}
