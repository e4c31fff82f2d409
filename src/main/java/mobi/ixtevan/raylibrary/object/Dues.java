/*
 * Builds a due once, from one JSON object, in a single constructor pass. After that the fields
 * only change through the payments list, and the getters just hand values back. Each yes/no flag
 * except allow_payment accepts either the number 1 or a JSON boolean, so both forms the server may
 * send give the same result. Nested payments become Payment objects in a list that is created
 * empty, so it is never null.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A due the member owes: title, description, amount and currency, the issue, due and settlement
 * dates (epoch seconds), its state (settled, partially settled, overdue, canceled with a reason),
 * whether it may be paid in the app (allow_payment is 1) and in parts, what remains, and the
 * payments made so far.
 */
public class Dues implements Serializable {

    private final int id;
    private final String title;
    private final String description;
    /**
     * Kept as the text the server sends, with "0" as the default, while the remaining amount is
     * read as a number with 0 as the default.
     */
    private final String paymentAmount;
    private final String paymentCurrency;
    private final Double remainingAmount;
    private final int issuedOn;
    private final int dueDate;
    /**
     * Boxed so that it can be null: an explicit or absent "settlement_date" gives null rather than
     * a number.
     */
    private final Integer settlementDate;
    private final boolean settled;
    private final boolean partiallySettled;
    private final boolean overDue;
    private final boolean canceled;
    private final String cancellationReason;
    /**
     * Left as the raw int rather than turned into a boolean like the other flags, so callers
     * compare it with 1 themselves.
     */
    private final int allowPayment;
    private final boolean allowPartial;
    /**
     * Filled only by the constructor loop below; with no "payments" array it stays empty.
     */
    private final ArrayList<Payment> payments = new ArrayList<>();

    public Dues(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        description = json.optString("description");
        paymentAmount = json.optString("payment_amount", "0");
        paymentCurrency = json.optString("payment_currency");
        remainingAmount = json.optDouble("remaining_amount", 0);
        issuedOn = json.optInt("issued_on");
        dueDate = json.optInt("due_date");
        // The isNull test runs first so that a null settlement date stays null instead of being
        // read as a number.
        settlementDate = json.isNull("settlement_date") ? null : json.optInt("settlement_date");
        // Either form counts as settled: "is_settled": 1 passes the first test and "is_settled":
        // true passes the second, while 0 or false fail both and give false.
        settled = json.optInt("is_settled") == 1 || json.optBoolean("is_settled");
        partiallySettled = json.optInt("is_partially_settled") == 1 || json.optBoolean("is_partially_settled");
        overDue = json.optInt("is_overdue") == 1 || json.optBoolean("is_overdue");
        canceled = json.optInt("is_canceled") == 1 || json.optBoolean("is_canceled");
        cancellationReason = json.optString("cancellation_reason");
        allowPayment = json.optInt("allow_payment");
        allowPartial = json.optInt("allow_partial") == 1 || json.optBoolean("allow_partial");
        JSONArray array = json.optJSONArray("payments");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects are skipped, so the list can be shorter than the
                // JSON array.
                JSONObject item = array.optJSONObject(i);
                if (item != null) payments.add(new Payment(item));
            }
        }
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getPaymentAmount() { return paymentAmount; }

    public String getPaymentCurrency() { return paymentCurrency; }

    public Double getRemainingAmount() { return remainingAmount; }

    public int getIssuedOn() { return issuedOn; }

    public int getDueDate() { return dueDate; }

    public Integer getSettlementDate() { return settlementDate; }

    public boolean isSettled() { return settled; }

    public boolean isPartiallySettled() { return partiallySettled; }

    public boolean isOverDue() { return overDue; }

    public boolean isCanceled() { return canceled; }

    public String getCancellationReason() { return cancellationReason; }

    /** 1 when the due may be paid in the app. */
    public int isAllowPayment() { return allowPayment; }

    public boolean isAllowPartial() { return allowPartial; }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this due.
     */
    public ArrayList<Payment> getPayments() { return payments; }
}
