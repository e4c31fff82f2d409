package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user of a subscription: who they are and how their share is paid.
 */
public class SubscriptionUser implements Serializable {

    /** How a subscriber pays; unknown values give NONE. */
    public enum PaymentMethodType {
        /**
         * The numbers are the API's payment_method codes; a missing code reads as 0, which is
         * NONE.
         */
        NONE(0), CREDIT_CARD(1), WALLET(2), INVOICE(3);

        private final int value;

        PaymentMethodType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static PaymentMethodType fromInt(int value) {
            for (PaymentMethodType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    private final String userId;
    private final String name;
    private final String imageUrl;
    private final String email;
    private final PaymentMethodType paymentMethodType;

    public SubscriptionUser(JSONObject json) {
        userId = json.optString("user_id");
        name = json.optString("name");
        imageUrl = json.optString("image_url");
        email = json.optString("email");
        paymentMethodType = PaymentMethodType.fromInt(json.optInt("payment_method"));
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEmail() {
        return email;
    }

    public PaymentMethodType getPaymentMethodType() {
        return paymentMethodType;
    }

    /** The same user, whatever the share: the contacts picker leaves out the locked users by this. */
    @Override
    public boolean equals(Object other) {
        // Only userId is compared. optString never gives null here, so this cannot throw, but
        // users with no id all share the empty id and compare equal.
        return other instanceof SubscriptionUser && userId.equals(((SubscriptionUser) other).userId);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals so that sets and maps treat users with the same id as one.
        return userId.hashCode();
    }
}
