/*
 * Holds one guest of a stay booking, read from JSON, and can travel between Android components as
 * a Parcelable. The parcel carries the three strings in the order id, full name, email. The Parcel
 * constructor must read them in the same order that writeToParcel writes them, or the fields land
 * in the wrong slots.
 */
package mobi.ixtevan.raylibrary.data.api.model.trip_bookings;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/** A guest of a stay booking (the booker or a companion): id, name and email. */
public class TripBookingTenant implements Parcelable {

    private final String id;
    private final String fullName;
    private final String email;

    /**
     * Missing keys come back from optString as text, never as null.
     */
    public TripBookingTenant(JSONObject json) {
        id = json.optString("id");
        fullName = json.optString("full_name");
        email = json.optString("email");
    }

    protected TripBookingTenant(Parcel in) {
        id = in.readString();
        fullName = in.readString();
        email = in.readString();
    }

    public String getId() { return id; }

    public String getFullName() { return fullName; }

    public String getEmail() { return email; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(fullName);
        dest.writeString(email);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    /**
     * Android uses this creator, as the Parcelable contract requires, to rebuild tenants and
     * tenant arrays from a parcel.
     */
    public static final Creator<TripBookingTenant> CREATOR = new Creator<TripBookingTenant>() {
        @Override
        public TripBookingTenant createFromParcel(Parcel in) {
            return new TripBookingTenant(in);
        }

        @Override
        public TripBookingTenant[] newArray(int size) {
            return new TripBookingTenant[size];
        }
    };
}
