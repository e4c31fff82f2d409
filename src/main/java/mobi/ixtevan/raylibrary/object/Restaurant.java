/*
 * Parses one restaurant JSON object entirely in the constructor into final fields, so an instance
 * never changes after it is built and each getter returns a stored value. Money amounts stay
 * strings, with "0" when absent. Rating and coordinates are read as numbers, with 0 as their
 * fallback. Delivery and pick-up are kept as integer flags, and the payment methods as booleans.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A restaurant of the food-delivery feature, as the restaurants list returns it: its card data
 * (image, food type, rating), order conditions (minimum order, delivery fee, delivery/pick-up,
 * accepted payments) and contact data. The opening hours stay a JSON string that the details
 * screen parses into {@link TimeOpening} entries.
 */
public class Restaurant implements Serializable {

    private final int id;
    private final String name;
    private final String description;
    private final String imageUrl;
    private final String foodType;
    private final double ratingAverage;
    private final int ratingCount;
    private final String minimumOrder;
    private final String deliveryFee;
    private final String currencyType;
    private final String locationName;
    private final double latitude;
    private final double longitude;
    private final String websiteLink;
    private final String phone;
    private final String timeOpening;
    private final boolean closed;
    private final int allowDelivery;
    private final int allowPickUp;
    private final boolean allowCash;
    private final boolean allowCredit;
    private final boolean allowInAppCard;

    public Restaurant(JSONObject json) {
        id = json.optInt("id");
        name = json.optString("name");
        description = json.optString("description");
        imageUrl = json.optString("imageUrl");
        foodType = json.optString("foodType");
        // Falls back to 0 when the key is missing, so an unrated restaurant reads as rating 0.
        ratingAverage = json.optDouble("ratingAverage", 0);
        ratingCount = json.optInt("ratingCount");
        minimumOrder = json.optString("minimumOrder", "0");
        deliveryFee = json.optString("deliveryFee", "0");
        currencyType = json.optString("currencyType");
        locationName = json.optString("locationName");
        // Without coordinates both fall back to 0, so a missing location reads as the point 0, 0
        // rather than failing.
        latitude = json.optDouble("latitude", 0);
        longitude = json.optDouble("longitude", 0);
        websiteLink = json.optString("websiteLink");
        phone = json.optString("phone");
        // opt is used instead of a typed getter so that any JSON value is accepted. An absent key
        // (null) and an explicit JSON null (JSONObject.NULL) both become the empty array text
        // "[]". An array such as [{...}] is stored as its JSON text.
        Object opening = json.opt("timeOpening");
        timeOpening = opening == null || opening == JSONObject.NULL ? "[]" : opening.toString();
        closed = json.optBoolean("isClosed");
        allowDelivery = json.optInt("allowDelivery");
        allowPickUp = json.optInt("allowPickUp");
        // The payment flags are booleans while the delivery and pick-up flags above are integers,
        // so callers must test the two groups differently.
        allowCash = json.optBoolean("allowCash");
        allowCredit = json.optBoolean("allowCredit");
        allowInAppCard = json.optBoolean("allowInAppCard");
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getImageUrl() { return imageUrl; }

    public String getFoodType() { return foodType; }

    public double getRatingAverage() { return ratingAverage; }

    public int getRatingCount() { return ratingCount; }

    public String getMinimumOrder() { return minimumOrder; }

    public String getDeliveryFee() { return deliveryFee; }

    public String getCurrencyType() { return currencyType; }

    public String getLocationName() { return locationName; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public String getWebsiteLink() { return websiteLink; }

    public String getPhone() { return phone; }

    /** The opening hours as a JSON array string, one object per week day. */
    public String getTimeOpening() { return timeOpening; }

    public boolean isClosed() { return closed; }

    /** 1 when the restaurant delivers. */
    public int getAllowDelivery() { return allowDelivery; }

    /** 1 when orders may be picked up. */
    public int getAllowPickUp() { return allowPickUp; }

    public boolean getAllowCash() { return allowCash; }

    public boolean getAllowCredit() { return allowCredit; }

    public boolean getAllowInAppCard() { return allowInAppCard; }
}
