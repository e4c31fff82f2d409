/*
 * Collects each element of a successful response's "pledges" array as a Pledges object, in array
 * order, for getPledges to return.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Pledges;

public class DonationPledgesHandler extends MockBaseHandler
{

    /**
     * Only ever appended to, and nothing here resets it between responses, so results pile up if
     * the handler is reused.
     */
    private ArrayList<Pledges> pledges = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception
    {
        super.handleSuccess(response);
        JSONArray pledgesArr = this.response.optJSONArray("pledges");

        for (int j = 0; j < pledgesArr.length(); j++)
        {
            JSONObject peldgeObj = pledgesArr.getJSONObject(j);
            Pledges pledge = new Pledges(peldgeObj);
            pledges.add(pledge);
        }

    }

    public ArrayList<Pledges> getPledges()
    {
        return pledges;
    }
}
