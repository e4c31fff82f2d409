/*
 * Keeps the order_id of a successful reply for getOrderId. Until a reply with a body has been
 * handled, the id is null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Parses the id of the payment order created on the server.
 */
public class OrderHandler extends MockBaseHandler {

    private String orderId;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        orderId = this.response.optString("order_id");
    }

    public String getOrderId() {
        return orderId;
    }

}
