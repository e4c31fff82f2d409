/*
 * Holds one donation pledge read from JSON: the amount and currency, status flags, the next
 * billing date and donor details. Values are set once in the constructor and read through getters.
 * The yes/no flags is_monthly, is_active and is_anonymously stay as raw integers for callers to
 * interpret.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class Pledges extends RayBaseObject {

    private int id;
    private  String currency;
    private  double paymentAmount;
    private  int is_monthly;
    private  int is_active;
    private  int is_anonymously;
    private String next_billing;
    private  int user_id;
    private String donation_profile_id;
    private String behalf_of;
    private String user_name;
    private String donation_title;

    public Pledges(JSONObject jsnObject){
        this.id = jsnObject.optInt("id");
        this.currency = jsnObject.optString("currency");
        // The amount comes through optInt, so the double field only ever holds an int value
        // widened to double.
        this.paymentAmount = jsnObject.optInt("payment_amount");
        this.is_monthly = jsnObject.optInt("is_monthly");
        this.is_active = jsnObject.optInt("is_active");
        this.is_anonymously = jsnObject.optInt("is_anonymously");
        // next_billing is kept as the raw text from the JSON; no date parsing happens here.
        this.next_billing = jsnObject.optString("next_billing");
        this.user_id = jsnObject.optInt("user_id");
        this.donation_profile_id = jsnObject.optString("donation_profile_id");
        this.behalf_of = jsnObject.optString("behalf_of");
        this.user_name = jsnObject.optString("user_name");
        this.donation_title = jsnObject.optString("donation_title");

    }

    public int getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public int getIs_monthly() {
        return is_monthly;
    }

    public int getIs_active() {
        return is_active;
    }

    public int getIs_anonymously() {
        return is_anonymously;
    }

    public String getNext_billing() {
        return next_billing;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getDonation_profile_id() {
        return donation_profile_id;
    }

    public String getBehalf_of() {
        return behalf_of;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getDonation_title() {
        return donation_title;
    }
}
