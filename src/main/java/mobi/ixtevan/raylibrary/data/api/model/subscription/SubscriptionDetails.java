/*
 * Builds a read-only view of one subscription from a JSON object: the constructor reads everything
 * once and the getters only hand back what it stored. Scalar keys use org.json opt* defaults, and
 * date strings become timestamps through StringDateConverter. Arrays become lists, and nested
 * objects become their own subscription model types. Numeric codes become SubscriptionState,
 * ModelTrackingType and ModelType through fromInt, which falls back to NONE. Bad array entries are
 * dropped rather than thrown, and absent nested objects are left null.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionDetails extends RayBaseObject {

    /**
     * These are read with optString, so each holds an empty string, not null, when its key is
     * absent.
     */
    private String id, subscriptionUserId, domainid, referenceId, modelName, modelTitle, bundleTitle;
    private String groupId;
    /**
     * Timestamps derived from date strings; what a missing or unparsable date yields is decided by
     * StringDateConverter.
     */
    private long nextBillingDateTimestamp, subscribedAt;
    private boolean isAutoRenewable, invalidPaymentMethod;
    private int subscriptionDisplayMode, limit;

    private SubscriptionUser subscriber;
    private SubscriptionCategory category;
    /**
     * Created empty at declaration so the getters return an empty list, not null, when the JSON
     * has no consumption or benefits array.
     */
    private ArrayList<SubscriptionConsumption> consumptions = new ArrayList<>();
    private ArrayList<SubscriptionBenefit> benefits = new ArrayList<>();
    /**
     * Created in the constructor; stays empty when allowed_payment_methods is absent.
     */
    private ArrayList<Integer> allowedPaymentMethod;

    private SubscriptionRecurrence recurrence;
    private SubscriptionModel.ModelTrackingType trackingType;
    private SubscriptionModel.ModelType modelType;
    private SubscriptionPrice lastBilledPrice, price, nextPrice;

    private SubscriptionState subscriptionState;

    /**
     * Missing keys give false, 0 or an empty string rather than an exception. A minimal object
     * such as {"id":"x"} still yields an instance whose state, tracking type and model type are
     * all NONE.
     */
    public SubscriptionDetails(JSONObject jsonObject) {
        super();

        this.subscriptionUserId = jsonObject.optString("subscriber_user_id");
        this.nextBillingDateTimestamp = StringDateConverter.dateToTimestampWithDefaultFormat(jsonObject.optString("next_billing_date"));
        this.isAutoRenewable = jsonObject.optBoolean("auto_renewal");
        this.modelName = jsonObject.optString("model_name");
        this.referenceId = jsonObject.optString("reference_id");
        this.invalidPaymentMethod = jsonObject.optBoolean("invalid_payment_method");
        this.modelTitle = jsonObject.optString("model_title");
        this.bundleTitle = jsonObject.optString("bundle_title");
        this.id = jsonObject.optString("id");
        this.domainid = jsonObject.optString("domain_id");
        this.subscribedAt = StringDateConverter.dateToTimestampWithDefaultFormat(jsonObject.optString("subscribed_at"));
        this.groupId = jsonObject.optString("group_id");
        this.subscriptionDisplayMode = jsonObject.optInt("subscription_display_mode");
        this.limit = jsonObject.optInt("limit");

        this.allowedPaymentMethod = new ArrayList<>();

        // The try wraps the whole loop, so the first non-integer entry ends it: for [1, "a", 3]
        // the list keeps only 1.
        try {
            if (jsonObject.has("allowed_payment_methods")) {
                JSONArray allowedPaymentMethodsJson = jsonObject.getJSONArray("allowed_payment_methods");

                for (int i = 0; i < allowedPaymentMethodsJson.length(); i++) {
                    allowedPaymentMethod.add(allowedPaymentMethodsJson.getInt(i));
                }
            }
        } catch (JSONException ex) {
        }

        if (jsonObject.has("consumption")) {
            JSONArray consumptionsJsonArray = jsonObject.optJSONArray("consumption");

            // Each element has its own try, so an entry that is not a JSON object is skipped and
            // the loop goes on with the next one.
            for (int i = 0; i < consumptionsJsonArray.length(); i++) {
                try {
                    SubscriptionConsumption consumption = new SubscriptionConsumption(consumptionsJsonArray.getJSONObject(i));

                    consumptions.add(consumption);
                } catch (JSONException ex) {

                }
            }
        }

        if (jsonObject.has("benefits")) {
            JSONArray benefitsJsonArray = jsonObject.optJSONArray("benefits");

            // Same per-entry skipping as the consumption loop.
            for (int i = 0; i < benefitsJsonArray.length(); i++) {
                try {
                    SubscriptionBenefit consumption = new SubscriptionBenefit(benefitsJsonArray.getJSONObject(i));

                    benefits.add(consumption);
                } catch (JSONException ex) {

                }
            }

        }

        this.subscriptionDisplayMode = jsonObject.optInt("subscription_display_mode");

        // Each nested object is built only when its key exists, otherwise the field stays null, so
        // callers of these getters must check for null. The nextPrice field is filled from the
        // next_bill key.
        this.price = jsonObject.has("price") ? new SubscriptionPrice(jsonObject.optJSONObject("price")) : null;
        this.nextPrice = jsonObject.has("next_bill") ? new SubscriptionPrice(jsonObject.optJSONObject("next_bill")) : null;
        this.recurrence = jsonObject.has("recurrence") ? new SubscriptionRecurrence(jsonObject.optJSONObject("recurrence")) : null;
        this.subscriber = jsonObject.has("subscriber") ? new SubscriptionUser(jsonObject.optJSONObject("subscriber")) : null;
        this.category = jsonObject.has("category") ? new SubscriptionCategory(jsonObject.optJSONObject("category")) : null;
        this.lastBilledPrice = jsonObject.has("last_billed_price") ? new SubscriptionPrice(jsonObject.optJSONObject("last_billed_price")) : null;

        // Unknown or missing codes map to NONE. For example, state 2 gives SUBSCRIBED, while state
        // 9 or an absent key gives NONE.
        this.subscriptionState = SubscriptionState.fromInt(jsonObject.optInt("state"));
        this.trackingType = SubscriptionModel.ModelTrackingType.fromInt(jsonObject.optInt("tracking_type"));
        this.modelType = SubscriptionModel.ModelType.fromInt(jsonObject.optInt("model_type"));
    }

    public String getSubscriptionUserId() {
        return subscriptionUserId;
    }

    public boolean isAutoRenewable() {
        return isAutoRenewable;
    }

    public long getNextBillingDateTimestamp() {
        return nextBillingDateTimestamp;
    }

    public String getModelName() {
        return modelName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isInvalidPaymentMethod() {
        return invalidPaymentMethod;
    }

    public String getModelTitle() {
        return modelTitle;
    }

    public String getBundleTitle() {
        return bundleTitle;
    }

    public SubscriptionModel.ModelType getModelType() {
        return modelType;
    }

    public String getId() {
        return id;
    }

    public SubscriptionState getSubscriptionState() {
        return subscriptionState;
    }

    /**
     * Returns the internal list itself, so changes made by the caller change this object.
     */
    public ArrayList<SubscriptionConsumption> getConsumptions() {
        return consumptions;
    }

    public SubscriptionUser getSubscriber() {
        return subscriber;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    public SubscriptionCategory getCategory() {
        return category;
    }

    public String getDomainid() {
        return domainid;
    }

    public long getSubscribedAt() {
        return subscribedAt;
    }

    public SubscriptionRecurrence getRecurrence() {
        return recurrence;
    }

    public SubscriptionModel.ModelTrackingType getTrackingType() {
        return trackingType;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getSubscriptionDisplayMode() {
        return subscriptionDisplayMode;
    }

    /**
     * Returns 0 when there is no subscriber; otherwise returns the numeric value of the
     * subscriber's payment method type.
     */
    public int getPaymentMethod() {
        return subscriber != null ? subscriber.getPaymentMethodType().getValue() : 0;
    }

    public int getLimit() {
        return limit;
    }

    public ArrayList<Integer> getAllowedPaymentMethod() {
        return allowedPaymentMethod;
    }

    public SubscriptionPrice getPrice() {
        return price;
    }

    public SubscriptionPrice getNextPrice() {
        return nextPrice;
    }

    public SubscriptionPrice getLastBilledPrice() {
        return lastBilledPrice;
    }

    /**
     * Integer codes carried by the state key.
     */
    public enum SubscriptionState {
        NONE(0),
        POSTED(1),
        SUBSCRIBED(2),
        UNSUBSCRIBED(3),
        FAILED(4);

        private final int value;

        SubscriptionState(int value) {
            this.value = value;
        }

        /**
         * Linear search over the constants; any value without a match returns NONE, so the result
         * is never null.
         */
        public static SubscriptionDetails.SubscriptionState fromInt(int value) {
            for (SubscriptionDetails.SubscriptionState state : SubscriptionDetails.SubscriptionState.values()) {
                if (state.getValue() == value) {
                    return state;
                }
            }

            return NONE;
        }

        public int getValue() {
            return value;
        }
    }
}
