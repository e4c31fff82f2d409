/*
 * Reads two lists from one reply: categories from "categories" and banner deals from "banners",
 * each built into its own type and rebuilt per reply. The two lists are independent, so a reply
 * with banners but no categories gives an empty category list and a filled banner list.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Deal;

/**
 * Parses deal categories and the deals shown as banners.
 */
public class DealsCategoriesHandler extends MockBaseHandler {

    private ArrayList<Category> categoriesArrayList = new ArrayList<>();
    private ArrayList<Deal> bannerItems = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // No stored reply keeps both lists from the previous call.
            return;
        }
        categoriesArrayList = new ArrayList<>();
        JSONArray categoriesArrayListArray = this.response.optJSONArray("categories");
        if (categoriesArrayListArray != null) {
            for (int i = 0; i < categoriesArrayListArray.length(); i++) {
                categoriesArrayList.add(new Category(categoriesArrayListArray.getJSONObject(i)));
            }
        }
        // Banners are parsed as full Deal objects, the same type DealHandler builds from a single
        // "deal", so a banner can be handled like any other deal.
        bannerItems = new ArrayList<>();
        JSONArray bannerItemsArray = this.response.optJSONArray("banners");
        if (bannerItemsArray != null) {
            for (int i = 0; i < bannerItemsArray.length(); i++) {
                bannerItems.add(new Deal(bannerItemsArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<Category> getCategoriesArrayList() {
        return categoriesArrayList;
    }

    /**
     * Returns the stored list itself, so changes by the caller persist until the next reply
     * replaces it.
     */
    public ArrayList<Deal> getBannerItems() {
        return bannerItems;
    }

}
