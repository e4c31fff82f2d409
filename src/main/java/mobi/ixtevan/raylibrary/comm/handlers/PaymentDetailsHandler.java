package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Parses the details of a scanned payment order: merchant, image, amount and currency. The amount
 * stays text, as PayDueActivity reads its "AMOUNT" extra as a String.
 */
public class PaymentDetailsHandler extends MockBaseHandler {

    private String orderId;
    private String merchantName;
    private String imageUrl;
    private String amount;
    private String currency;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // All five come from the top level of the reply, not a nested object. A null response
        // keeps every field from the previous scan, so the values still belong together.
        orderId = this.response.optString("order_id");
        merchantName = this.response.optString("merchant_name");
        imageUrl = this.response.optString("image_url");
        amount = this.response.optString("amount");
        currency = this.response.optString("currency");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

}
