package mobi.ixtevan.raylibrary.data.api.model.trip_bookings.balance;

import java.util.ArrayList;

/** The order lines of one stay, grouped under the stay's reference for the balance screen. */
public class TripBookingOrderItems {

    private final String stayReference;
    private final ArrayList<MewsOrderItem> arrayOrderItems = new ArrayList<>();

    public TripBookingOrderItems(String stayReference) {
        this.stayReference = stayReference;
    }

    /**
     * Items keep insertion order; nothing checks that an item belongs to this stay or was not
     * already added.
     */
    public void addItem(MewsOrderItem item) {
        arrayOrderItems.add(item);
    }

    public String getStayReference() { return stayReference; }

    public ArrayList<MewsOrderItem> getArrayOrderItems() { return arrayOrderItems; }
}
