/*
 * Parses the "companies" array of the stored reply into Company objects, held until the next
 * successful reply.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Company;

/**
 * Parses the companies a visit can be requested at.
 */
public class CompaniesHandler extends MockBaseHandler {

    private ArrayList<Company> companies = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // No stored reply leaves the previous list, or the initial empty one, untouched.
            return;
        }
        // A new list per reply prevents companies from an earlier reply staying in the result.
        companies = new ArrayList<>();
        JSONArray companiesArray = this.response.optJSONArray("companies");
        if (companiesArray != null) {
            for (int i = 0; i < companiesArray.length(); i++) {
                companies.add(new Company(companiesArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

}
