/*
 * Holds one currency option for donations, read from a JSON object once at construction: the
 * payment limits, the currency and domain ids, and the currency name. There are no setters, so a
 * changed value needs a new instance built from fresh JSON.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class DonationCurrency extends RayBaseObject {
    private String id ;
    private int minPayment;
    private int maxPayment;
    private int currencyId;
    private int domainId;
    private String currencyName;


    public DonationCurrency(JSONObject jsnObject){
        this.id = jsnObject.optString("id");
        this.minPayment = jsnObject.optInt("min_payment");
        this.maxPayment = jsnObject.optInt("max_payment");
        this.currencyId = jsnObject.optInt("currency_id");
        this.domainId = jsnObject.optInt("domain_id");
        this.currencyName = jsnObject.optString("currency_name");
    }

    public String getId() {
        return id;
    }

    public int getMinPayment() {
        return minPayment;
    }

    public int getMaxPayment() {
        return maxPayment;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public int getDomainId() {
        return domainId;
    }

    public String getCurrencyName() {
        return currencyName;
    }
}
