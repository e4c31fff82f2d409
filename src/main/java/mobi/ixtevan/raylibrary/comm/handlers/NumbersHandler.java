/*
 * Turns a successful reply into two lists of Number objects: one from the services array and one
 * from the emergency array, each in array order. handleSuccess fills both lists and the two
 * getters return them. Both lists start empty, so neither getter ever returns null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Number;

/**
 * Parses the frequent numbers: service numbers and emergency numbers.
 */
public class NumbersHandler extends MockBaseHandler {

    private ArrayList<Number> services = new ArrayList<>();
    private ArrayList<Number> emergency = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // New lists replace the old ones only after the null check, so a reply without a body
        // keeps the previous lists. A missing array leaves its list empty, and lists returned
        // earlier by a getter are not changed.
        services = new ArrayList<>();
        JSONArray servicesArray = this.response.optJSONArray("services");
        if (servicesArray != null) {
            for (int i = 0; i < servicesArray.length(); i++) {
                services.add(new Number(servicesArray.getJSONObject(i)));
            }
        }
        emergency = new ArrayList<>();
        JSONArray emergencyArray = this.response.optJSONArray("emergency");
        if (emergencyArray != null) {
            for (int i = 0; i < emergencyArray.length(); i++) {
                emergency.add(new Number(emergencyArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<Number> getServices() {
        return services;
    }

    public ArrayList<Number> getEmergency() {
        return emergency;
    }

}
