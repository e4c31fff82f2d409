package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;

/**
 * An add-on or customization chosen for a food item in the cart, by id and price.
 */
public class SelectedFoodItem implements Serializable {

    private final int id;
    private final double price;

    /**
     * Only the id and the unit price are kept; the quantity lives elsewhere.
     */
    public SelectedFoodItem(int id, double price) {
        this.id = id;
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }
}
