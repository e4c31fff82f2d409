/*
 * Wraps the "deal" object of the stored reply in a Deal, or null when the reply has none.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Deal;

/**
 * Parses one deal.
 */
public class DealHandler extends MockBaseHandler {

    private Deal deal;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject dealJson = this.response.optJSONObject("deal");
        // An absent object clears the deal from any earlier call instead of keeping it.
        deal = dealJson != null ? new Deal(dealJson) : null;
    }

    public Deal getDeal() {
        return deal;
    }

}
