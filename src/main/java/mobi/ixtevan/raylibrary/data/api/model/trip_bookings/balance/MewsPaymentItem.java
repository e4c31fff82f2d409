/*
 * Reads one payment line of a balance from JSON: a date string, an amount and a payment
 * discriminator mapped to DiscriminatorType. Keys that are missing or JSON null are skipped. Once
 * any read fails, a single catch leaves the later fields at their defaults.
 */
package mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance;

import org.json.JSONObject;

public class MewsPaymentItem {

    private DiscriminatorType discriminatorType; //from discriminator

    private String strConsumedDate = null;
    private double amount = 0.0;

    /**
     * discriminatorType stays null when the key is absent but becomes OTHER for an unknown string.
     */
    public MewsPaymentItem(JSONObject jsonObject) {
        try {
            if (!jsonObject.isNull("date")) {
                String str = jsonObject.getString("date");
                strConsumedDate = str;
            }
            if (!jsonObject.isNull("amount")) {
                double am = jsonObject.getDouble("amount");
                amount = am;
            }
            if (!jsonObject.isNull("discriminator")) {
                String disc = jsonObject.getString("discriminator");
                this.discriminatorType = DiscriminatorType.fromString(disc);
            }
        } catch (Exception e) {
        }
    }

    public String getStrConsumedDate() {
        return strConsumedDate;
    }

    public double getAmount() {
        return amount;
    }

    public DiscriminatorType getDiscriminatorType() {
        return discriminatorType;
    }

    public enum DiscriminatorType {
        CREDIT_CARD("CreditCard"),
        INVOICE("Invoice"),
        CASH("Cash"),
        WIRE_TRANSFER("WireTransfer"),
        CHEQUE("Cheque"),
        OTHER("");


        private final String value;

        DiscriminatorType(String value) {
            this.value = value;
        }

        /**
         * Exact, case-sensitive match: "Cash" gives CASH, while "cash" or "Card" gives OTHER. The
         * result is never null.
         */
        public static DiscriminatorType fromString(String value) {
            for (DiscriminatorType type : DiscriminatorType.values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }

            return OTHER;
        }

        public String getValue() {
            return value;
        }
    }

}
