package mobi.ixtevan.raylibrary.data.api.model.trip_bookings;

/** The state of a stay booking, as the API names it. */
public enum TripBookingStatus {
    PENDING_CONFIRMATION,
    CONFIRMED,
    CHECKED_IN,
    CHECKED_OUT,
    CANCELED;

    /** The status of an API value ("checked_in", "CheckedIn" ...); null when unknown. */
    public static TripBookingStatus fromValue(String value) {
        if (value == null) return null;
        // Example: "CheckedIn" becomes "Checked_In" and then "CHECKED_IN"; "checked in" becomes
        // "CHECKED_IN".
        String normalized = value.replaceAll("([a-z])([A-Z])", "$1_$2").replace(' ', '_').toUpperCase(java.util.Locale.US);
        // The "cancelled" spelling also maps to CANCELED.
        if (normalized.equals("CANCELLED")) return CANCELED;
        for (TripBookingStatus status : values()) {
            if (status.name().equals(normalized)) return status;
        }
        return null;
    }
}
