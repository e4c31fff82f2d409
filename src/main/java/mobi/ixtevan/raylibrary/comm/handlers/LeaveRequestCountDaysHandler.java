package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Parses the number of leave days a request from start to end would take (half days count
 * 0.5).
 */
public class LeaveRequestCountDaysHandler extends MockBaseHandler {

    private double nbOfDays;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // A double so half days survive, e.g. two and a half days reads as 2.5. A null response
        // keeps the previous count.
        nbOfDays = this.response.optDouble("nb_of_days");
    }

    public double getNbOfDays() {
        return nbOfDays;
    }

}
