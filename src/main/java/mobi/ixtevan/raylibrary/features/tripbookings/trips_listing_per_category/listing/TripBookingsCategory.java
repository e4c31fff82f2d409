package mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing;

/**
 * The two tabs of the stays screen: stays to come and stays already over.
 */
public enum TripBookingsCategory {
    /**
     * One value per tab; it is passed to the stays request as it is.
     */
    UPCOMING,
    PAST
}
