package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Category;

/**
 * Parses a categorised list (form categories, event, due or booking categories) with the labels
 * the list screens show, the receiver flag of forms, and the dues totals when present.
 */
public class CategoriesHandler extends MockBaseHandler {

    private ArrayList<Category> categoriesArrayList = new ArrayList<>();
    private int count;
    private String nextViewTitle;
    private String noContentText;
    private boolean hasReceiver;
    private Currency currency;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // A null response keeps every value, totals included, from the previous reply.
            return;
        }
        // Replaced, not cleared, so a list taken earlier keeps its entries; a missing array leaves
        // it empty.
        categoriesArrayList = new ArrayList<>();
        JSONArray categoriesArrayListArray = this.response.optJSONArray("categories");
        if (categoriesArrayListArray != null) {
            for (int i = 0; i < categoriesArrayListArray.length(); i++) {
                categoriesArrayList.add(new Category(categoriesArrayListArray.getJSONObject(i)));
            }
        }
        // A count in the reply wins over the list size, so the two may differ; without it, three
        // parsed categories give 3.
        count = this.response.optInt("count", categoriesArrayList.size());
        nextViewTitle = this.response.optString("next_view_title");
        noContentText = this.response.optString("no_content_text");
        // Only 1 marks forms as having a receiver.
        hasReceiver = this.response.optInt("has_receiver") == 1;
        // The dues reply names its currency as an object; other replies may give a plain code.
        JSONObject currencyObject = this.response.optJSONObject("currency");
        // Currency is never null after a parse, even when the reply names none.
        currency = new Currency(currencyObject != null ? currencyObject.optString("name") : this.response.optString("currency"));
        // Dues totals are only in dues replies; they stay null elsewhere.
        balance = this.response.has("balance") ? this.response.optDouble("balance") : null;
        totalDue = this.response.has("total_due") ? this.response.optDouble("total_due") : null;
        totalPaid = this.response.has("total_paid") ? this.response.optDouble("total_paid") : null;
        totalUpcoming = this.response.has("total_upcoming") ? this.response.optDouble("total_upcoming") : null;
    }

    public ArrayList<Category> getCategoriesArrayList() {
        return categoriesArrayList;
    }

    public int getCount() {
        return count;
    }

    public String getNextViewTitle() {
        return nextViewTitle;
    }

    public String getNoContentText() {
        return noContentText;
    }

    public boolean isHasReceiver() {
        return hasReceiver;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Boxed so that a missing total stays null and is told apart from 0.0; unbox only after a null
     * check.
     */
    private Double balance, totalDue, totalPaid, totalUpcoming;

    public Double getBalance() {
        return balance;
    }

    public Double getTotalDue() {
        return totalDue;
    }

    public Double getTotalPaid() {
        return totalPaid;
    }

    public Double getTotalUpcoming() {
        return totalUpcoming;
    }

    /**
     * The currency the dues totals are in; its name is the sign shown before each amount.
     */
    public static class Currency {
        private final String name;

        public Currency(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
