package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A dish of a restaurant menu, and once added to the cart, the order line for it: quantity,
 * comments and instructions, the chosen add-ons and the line's price (money or credits).
 * A dish may offer customizations and add-ons, each a titled section of extras.
 */
public class FoodItem implements Serializable {

    /** A titled group of extras of a dish (its customizations or its add-ons). */
    public static class ItemsSection implements Serializable {
        /**
         * Items are never null, and a section without "items" has an empty list.
         */
        private final String sectionTitle;
        private final ArrayList<Extra> items = new ArrayList<>();

        public ItemsSection(JSONObject json) {
            sectionTitle = json.optString("title");
            JSONArray array = json.optJSONArray("items");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        items.add(new Extra(item));
                    }
                }
            }
        }

        public String getSectionTitle() {
            return sectionTitle;
        }

        public ArrayList<Extra> getItems() {
            return items;
        }
    }

    /** One extra of a section, with its price. */
    public static class Extra implements Serializable {
        private final int id;
        private final String name;
        private final double price;

        public Extra(JSONObject json) {
            id = json.optInt("id");
            name = json.optString("name");
            // A missing price counts as 0, so adding up extras never meets a gap.
            price = json.optDouble("price", 0);
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }

    private final int id;
    private final int restaurantID;
    private final String name;
    private final String ingrediants;
    private final String imageUrl;
    private final String currency;
    /**
     * Text as the menu sends it. It must be parsed before any arithmetic.
     */
    private final String price;
    private final int creditsPrice;
    private final boolean payableThroughCredits;
    private final int outOfStock;
    /**
     * Null when the dish offers no customizations, and the same holds for add-ons below. Callers
     * check before listing sections.
     */
    private final ItemsSection customizationItems;
    private final ItemsSection addOnItems;

    /**
     * Cart state, which the constructor never reads from JSON. Quantity is 0 and the texts are
     * null until the dish is added to the cart.
     */
    private int quantity;
    private String comments;
    private String instructions;
    /**
     * Set by the caller. Nothing here derives it from price and quantity.
     */
    private double orderPrice;
    /**
     * SelectedFoodItem must be Serializable, or serializing a cart line fails at run time.
     */
    private ArrayList<SelectedFoodItem> additionalItems = new ArrayList<>();
    /** The line is paid with credits instead of money. */
    public boolean isPaidWithCredits;
    /** The line's price in credits: credits price times quantity. */
    public int orderCreditsPrice;

    /**
     * Reads only the menu data. The cart fields keep their defaults.
     */
    public FoodItem(JSONObject json) {
        id = json.optInt("id");
        restaurantID = json.optInt("restaurant_id");
        name = json.optString("name");
        ingrediants = json.optString("ingredients");
        imageUrl = json.optString("image_url");
        currency = json.optString("currency");
        price = json.optString("price");
        // A per-unit price. For example, 30 credits with a quantity of 2 makes an
        // orderCreditsPrice of 60.
        creditsPrice = json.optInt("credits_price");
        payableThroughCredits = json.optBoolean("payable_through_credits");
        outOfStock = json.optInt("out_of_stock");
        JSONObject customizations = json.optJSONObject("customizations");
        customizationItems = customizations != null ? new ItemsSection(customizations) : null;
        JSONObject addOns = json.optJSONObject("add_ons");
        addOnItems = addOns != null ? new ItemsSection(addOns) : null;
    }

    public int getId() {
        return id;
    }

    public int getRestaurantID() {
        return restaurantID;
    }

    public String getName() {
        return name;
    }

    public String getIngrediants() {
        return ingrediants;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCurrency() {
        return currency;
    }

    /** The unit price as the menu gives it (a decimal number as text). */
    public String getPrice() {
        return price;
    }

    public int getCreditsPrice() {
        return creditsPrice;
    }

    public boolean isPayableThroughCredits() {
        return payableThroughCredits;
    }

    /** 1 when the dish is out of stock. */
    public int getOutOfStock() {
        return outOfStock;
    }

    public ItemsSection getCustomizationItems() {
        return customizationItems;
    }

    public ItemsSection getAddOnItems() {
        return addOnItems;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public ArrayList<SelectedFoodItem> getAdditionalItems() {
        return additionalItems;
    }

    /**
     * Replaces the list with the one given, not a copy, so a null argument leaves the getter
     * returning null.
     */
    public void setAdditionalItems(ArrayList<SelectedFoodItem> additionalItems) {
        this.additionalItems = additionalItems;
    }
}
