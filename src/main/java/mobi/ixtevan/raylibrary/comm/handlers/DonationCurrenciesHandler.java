/*
 * Turns the "currencies" array of a successful response into DonationCurrency objects, one per
 * element and in array order, and keeps them for getCurrencies to return.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.DonationCurrency;

public class DonationCurrenciesHandler extends MockBaseHandler
{

    /**
     * Only handleSuccess adds to this list and nothing here clears it, so a second successful
     * response appends to the first one's currencies.
     */
    private ArrayList<DonationCurrency> currencies = new ArrayList<>();


    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        // The base call comes first, because the parsing below reads this.response and not the
        // parameter.
        super.handleSuccess(response);

        JSONArray currenciesArr = this.response.optJSONArray("currencies");

        for (int j = 0; j < currenciesArr.length(); j++)
        {
            JSONObject currency = currenciesArr.getJSONObject(j);
            DonationCurrency donationCurrency = new DonationCurrency(currency);
            currencies.add(donationCurrency);
        }

    }

    public ArrayList<DonationCurrency> getCurrencies()
    {
        return currencies;
    }
}
