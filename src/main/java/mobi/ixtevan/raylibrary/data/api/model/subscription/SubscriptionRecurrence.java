/*
 * Parses how a subscription renews from JSON: the cycle count, the fixed-period flag and the cycle
 * unit, which BillingCycleType.fromInt maps from its numeric code. getRecurrenceCycleType turns
 * that unit into a localised word from string resources, so it needs a Context. Missing keys give
 * count 0, fixedPeriod false and NONE.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import android.content.Context;

import org.json.JSONObject;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.R;

/**
 * How a subscription renews: every count cycles of cycleType, or once for a fixed period.
 */
public class SubscriptionRecurrence implements Serializable {

    /**
     * Numeric cycle codes as sent in cycle_type.
     */
    public enum BillingCycleType {
        NONE(0), DAY(1), WEEK(2), MONTH(3), YEAR(4);

        private final int value;

        BillingCycleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown values give NONE. */
        public static BillingCycleType fromInt(int value) {
            for (BillingCycleType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return NONE;
        }
    }

    private final int count;
    private final boolean fixedPeriod;
    private final BillingCycleType cycleType;

    public SubscriptionRecurrence(JSONObject json) {
        count = json.optInt("count");
        fixedPeriod = json.optBoolean("is_fixed_period");
        // A missing cycle_type reads as 0, which is NONE, the same result as any unknown code.
        cycleType = BillingCycleType.fromInt(json.optInt("cycle_type"));
    }

    public int getCount() {
        return count;
    }

    public boolean isFixedPeriod() {
        return fixedPeriod;
    }

    public BillingCycleType getCycleType() {
        return cycleType;
    }

    /** The cycle as a word for prices ("month" in "10 USD /month"); empty for NONE. */
    public String getRecurrenceCycleType(Context context) {
        // Returns only the unit word and leaves out the count; for count 3 and MONTH it still
        // gives just the month word.
        switch (cycleType) {
            case DAY:
                return context.getString(R.string.subscription_cycle_day);
            case WEEK:
                return context.getString(R.string.subscription_cycle_week);
            case MONTH:
                return context.getString(R.string.subscription_cycle_month);
            case YEAR:
                return context.getString(R.string.subscription_cycle_year);
            default:
                // NONE yields an empty string rather than null, so callers get no suffix.
                return "";
        }
    }
}
