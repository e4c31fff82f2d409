package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * One line of a placed food order: the dish, its quantity, the customer's comments, the chosen
 * extras (as the text shown under the line), the line's subtotal and, when paid with credits,
 * its credits subtotal.
 */
public class Order implements Serializable {

    private final FoodItem foodItem;
    private final int quantity;
    private final String additionalDetails;
    private final String additionalItemsObject;
    private final String subTotal;
    private final boolean paidWithCredits;
    private final int itemSubtotalCredits;

    public Order(JSONObject json) {
        JSONObject item = json.optJSONObject("food_item");
        // A missing food_item still yields a FoodItem built from an empty object, so getFoodItem
        // is never null.
        foodItem = new FoodItem(item != null ? item : new JSONObject());
        quantity = json.optInt("quantity");
        // A JSON null comment becomes "" instead of text, so the line shows no comment.
        additionalDetails = json.isNull("additional_details") ? "" : json.optString("additional_details");
        // The extras are flattened to display text right away; the ids are not kept.
        additionalItemsObject = extrasText(json.opt("additional_items"));
        subTotal = json.optString("sub_total", "0");
        paidWithCredits = json.optBoolean("is_paid_with_credits");
        itemSubtotalCredits = json.optInt("item_subtotal_credits");
    }

    /** The chosen extras joined with ", " (an array of names or of objects with a name), "" when none. */
    private static String extrasText(Object extras) {
        // Plain text passes through unchanged. For example, ["Cheese", {"name":"Bacon"},
        // {"name":""}] gives "Cheese, Bacon": empty names are skipped without leaving an extra
        // separator.
        if (!(extras instanceof org.json.JSONArray)) {
            return extras instanceof String ? (String) extras : "";
        }
        org.json.JSONArray array = (org.json.JSONArray) extras;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < array.length(); i++) {
            Object entry = array.opt(i);
            String name = entry instanceof org.json.JSONObject
                    ? ((org.json.JSONObject) entry).optString("name") : String.valueOf(entry);
            if (name.isEmpty()) continue;
            if (text.length() > 0) text.append(", ");
            text.append(name);
        }
        return text.toString();
    }

    public FoodItem getFoodItem() { return foodItem; }

    public int getQuantity() { return quantity; }

    public String getAdditionalDetails() { return additionalDetails; }

    public String getAdditionalItemsObject() { return additionalItemsObject; }

    public String getSubTotal() { return subTotal; }

    public boolean isPaidWithCredits() { return paidWithCredits; }

    public int getItemSubtotalCredits() { return itemSubtotalCredits; }
}
