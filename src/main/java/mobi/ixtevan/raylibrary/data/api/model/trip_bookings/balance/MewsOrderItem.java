/*
 * Reads one order line of a balance from JSON: a date string, an amount, a reference, a revenue
 * type, and a discriminator with its value. Each key is read only when isNull reports it present
 * and not JSON null. String codes become RevenueType and DiscriminatorType through exact,
 * case-sensitive matching, with a catch-all constant for anything else.
 */
package mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance;

import org.json.JSONObject;

public class MewsOrderItem {

    private RevenueType revenueType;
    private DiscriminatorType discriminatorType;

    /**
     * These defaults remain for any key that is missing, JSON null or not reached.
     */
    private String strConsumedDate = null;
    private String discriminatorValue = null;
    private String stayReference = null;

    private double amount = 0.0;

    /**
     * A single catch around all reads means the first failing key stops the rest. If amount is not
     * numeric, date is kept, but reference, both types and discriminator-value stay at their
     * defaults.
     */
    public MewsOrderItem(JSONObject jsonObject) {
        try {
            if (!jsonObject.isNull("date")) {
                String str = jsonObject.getString("date");
                strConsumedDate = str;
            }
            if (!jsonObject.isNull("amount")) {
                double am = jsonObject.getDouble("amount");
                amount = am;
            }
            if (!jsonObject.isNull("reference")) {
                String str = jsonObject.getString("reference");
                stayReference = str;
            }
            // revenueType stays null when the key is missing but becomes NONE for an unrecognized
            // string, so callers may see either.
            if (!jsonObject.isNull("revenue-type")) {
                String revenue = jsonObject.getString("revenue-type");
                this.revenueType = RevenueType.fromString(revenue);
            }
            // Same split as revenue-type: null when absent, OTHER when the string is unknown.
            if (!jsonObject.isNull("discriminator")) {
                String disc = jsonObject.getString("discriminator");
                this.discriminatorType = DiscriminatorType.fromString(disc);
            }
            if (!jsonObject.isNull("discriminator-value")) {
                String disc = jsonObject.getString("discriminator-value");
                discriminatorValue = disc;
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

    public String getStayReference() {
        return stayReference;
    }

    public RevenueType getRevenueType() {
        return revenueType;
    }

    public DiscriminatorType getDiscriminatorType() {
        return discriminatorType;
    }

    public String getDiscriminatorValue() {
        return discriminatorValue;
    }

    /**
     * fromString compares with equals, so "rebate" does not match REBATE and falls back to OTHER,
     * as the empty string also does.
     */
    public enum DiscriminatorType {
        PRODUCT_ORDER("ProductOrder"),
        CANCELLATION_FEE("CancellationFee"),
        REBATE("Rebate"),
        OTHER("");


        private final String value;

        DiscriminatorType(String value) {
            this.value = value;
        }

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

    /**
     * Maps revenue-type strings; unmatched values, including ones that differ only in case, give
     * NONE.
     */
    public enum RevenueType {
        SERVICE("Service"),
        PRODUCT("Product"),
        ADDITIONAL("Additional"),
        NONE("");


        private final String value;

        RevenueType(String value) {
            this.value = value;
        }

        public static RevenueType fromString(String value) {
            for (RevenueType type : RevenueType.values()) {
                if (type.getValue().equals(value)) {
                    return type;
                }
            }
            return NONE;
        }

        public String getValue() {
            return value;
        }
    }

}
