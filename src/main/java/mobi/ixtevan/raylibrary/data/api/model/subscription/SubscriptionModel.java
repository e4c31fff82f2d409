/*
 * Parses a subscription model description from a JSON object into fields that plain getters read
 * back. Scalars use org.json opt* defaults, and the next billing date goes through
 * StringDateConverter. Benefits and allowed payment methods become lists, and price and recurrence
 * become nested objects. These four nested reads share one try block, so the first JSONException
 * among them ends all that remain. The scalar reads after the block still run.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionModel extends RayBaseObject {

    private long nextBillingDateTimestamp;

    private String title, name, upsellingTag, termsAndConditions;
    private ArrayList<Integer> allowedPaymentMethod;
    private ArrayList<SubscriptionBenefit> benefits;

    private boolean isProratable, isActive;

    private int version, limit;

    private SubscriptionRecurrence recurrence;
    private SubscriptionPrice price;
    private ModelTrackingType trackingType;
    private ModelType modelType;

    public SubscriptionModel(JSONObject jsonObject) {
        super();

        // Missing keys give an empty string, 0 or false here rather than an exception.
        nextBillingDateTimestamp = StringDateConverter.dateToTimestampWithDefaultFormat(jsonObject.optString("next_billing_date"));
        title = jsonObject.optString("title");
        limit = jsonObject.optInt("limit");

        // Both lists are created before the try block, so they are never null even if parsing
        // fails on the first entry.
        this.allowedPaymentMethod = new ArrayList<>();
        this.benefits = new ArrayList<>();

        // Order matters: benefits, then allowed payment methods, then price, then recurrence. If
        // the second benefit is not an object, benefits holds only the first one. Allowed payment
        // methods, price and recurrence are then left as an empty list, null and null.
        try {
            if (jsonObject.has("benefits")) {
                JSONArray arr = jsonObject.getJSONArray("benefits");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jb = arr.getJSONObject(i);
                    SubscriptionBenefit subscriptionBenefit = new SubscriptionBenefit(jb);
                    benefits.add(subscriptionBenefit);
                }

            }
            if (jsonObject.has("allowed_payment_methods")) {
                JSONArray arr = jsonObject.getJSONArray("allowed_payment_methods");
                for (int i = 0; i < arr.length(); i++) {
                    allowedPaymentMethod.add(arr.getInt(i));
                }

            }

            // getJSONObject throws when the value is not an object, which also skips recurrence.
            // Price and recurrence stay null when their keys are absent.
            if (jsonObject.has("price")) {
                price = new SubscriptionPrice(jsonObject.getJSONObject("price"));
            }

            if (jsonObject.has("recurrence")) {
                recurrence = new SubscriptionRecurrence(jsonObject.getJSONObject("recurrence"));
            }
        } catch (JSONException e) {
        }

        // Read after the try block, so these are set even when nested parsing failed. The model
        // type comes from the type key here, not model_type as in SubscriptionDetails.
        this.trackingType = SubscriptionModel.ModelTrackingType.fromInt(jsonObject.optInt("tracking_type"));
        this.modelType = SubscriptionModel.ModelType.fromInt(jsonObject.optInt("type"));

        this.upsellingTag = jsonObject.optString("upselling_tag");
        this.isProratable = jsonObject.optBoolean("proratable");
        this.version = jsonObject.optInt("version");
        this.isActive = jsonObject.optBoolean("active");
        this.termsAndConditions = jsonObject.optString("terms_and_conditions");
        this.name = jsonObject.optString("name");
    }

    public long getNextBillingDateTimestamp() {
        return nextBillingDateTimestamp;
    }

    /**
     * Returns the internal list, so caller changes affect this object.
     */
    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    public String getTitle() {
        return title;
    }

    public SubscriptionPrice getPrice() {
        return price;
    }

    public SubscriptionRecurrence getRecurrence() {
        return recurrence;
    }

    public ModelTrackingType getTrackingType() {
        return trackingType;
    }

    public String getUpsellingTag() {
        return upsellingTag;
    }

    public boolean isProratable() {
        return isProratable;
    }

    public int getVersion() {
        return version;
    }

    public boolean isActive() {
        return isActive;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public String getName() {
        return name;
    }

    public ModelType getModelType() {
        return modelType;
    }

    public ArrayList<Integer> getAllowedPaymentMethod() {
        return allowedPaymentMethod;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Model type codes; fromInt maps any code outside 0 to 3 to NONE.
     */
    public enum ModelType {
        NONE(0),
        INDIVIDUAL(1),
        SHARED(2),
        SLOT_BASED(3);

        private final int value;

        ModelType(int value) {
            this.value = value;
        }

        public static SubscriptionModel.ModelType fromInt(int value) {
            for (SubscriptionModel.ModelType state : SubscriptionModel.ModelType.values()) {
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

    /**
     * Tracking type codes; for example, 2 maps to COUNT and 5 maps to NONE.
     */
    public enum ModelTrackingType {
        NONE(0),
        TIME(1),
        COUNT(2);

        private final int value;

        ModelTrackingType(int value) {
            this.value = value;
        }

        public static SubscriptionModel.ModelTrackingType fromInt(int value) {
            for (SubscriptionModel.ModelTrackingType state : SubscriptionModel.ModelTrackingType.values()) {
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
