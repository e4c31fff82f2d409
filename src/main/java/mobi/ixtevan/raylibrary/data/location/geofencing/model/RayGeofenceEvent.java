/*
 * Holds one geofence transition (an id, a transition type and a timestamp) and converts it between
 * constructor arguments, JSON and an Android Parcel. JSON and Parcel both carry the type as its
 * enum ordinal, and the Parcel constructor reads fields in exactly the order writeToParcel writes
 * them. validate requires all three fields to be set, equality compares only ids, and
 * generateUniqueTag builds a key from id and timestamp.
 */
package mobi.ixtevan.raylibrary.data.location.geofencing.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class RayGeofenceEvent implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public RayGeofenceEvent createFromParcel(Parcel source) {
            return new RayGeofenceEvent(source);
        }

        @Override
        public RayGeofenceEvent[] newArray(int size) {
            return new RayGeofenceEvent[size];
        }
    };

    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TIMESTAMP = "timestamp";


    private String id;
    private Type type;
    private long timestamp;

    public RayGeofenceEvent(String id, String strState, long timestamp){
        this.id = id;
        // The state name is upper-cased before lookup, so "enter" maps to ENTER; a name matching
        // no Type constant makes valueOf throw IllegalArgumentException.
        this.type = Type.valueOf(strState.toUpperCase());
        this.timestamp = timestamp;
    }

    public RayGeofenceEvent(String id, Type type, long timestamp) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
    }

    public RayGeofenceEvent(JSONObject jsonObject){
        // A null object leaves every field at its default (id null, type null, timestamp 0), so
        // validate returns false for it.
        if(jsonObject == null){
            return;
        }

        // Any exception from a lookup or conversion is swallowed, so fields read before the
        // failure keep their values and the rest stay at their defaults.
        try{
            if(!jsonObject.isNull(KEY_ID)){
                this.id = jsonObject.getString(KEY_ID);
            }
            if(!jsonObject.isNull(KEY_TYPE)){
                int typeValue = jsonObject.getInt(KEY_TYPE);
                // The stored int is an ordinal: 2 gives EXIT, while 4 or more is ignored and
                // leaves type null.
                if(typeValue < Type.values().length){
                    this.type = Type.values()[typeValue];
                }
            }
            if(!jsonObject.isNull(KEY_TIMESTAMP)){
                this.timestamp = jsonObject.getLong(KEY_TIMESTAMP);
            }
        }catch(Exception e){}
    }

    public RayGeofenceEvent(Parcel in){
        id = in.readString();
        // Must read in the same order writeToParcel writes (string, int, long), or the fields
        // shift.
        type = Type.values()[in.readInt()];
        timestamp = in.readLong();
    }

    // Generate unique tag
    public static String generateUniqueTag(RayGeofenceEvent event){
        // With id "home" and timestamp 1000 the tag is "home-1000"; without an id it is just
        // "1000".
        if(event.getId() != null){
            // GeofencingEvent has the id
            return event.getId()+"-"+event.getTimestamp();
        }else{
            // Geofencing event doesn't have the id
            return String.valueOf(event.getTimestamp());
        }
    }

    public String getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Ordinals are what JSON and Parcel carry, so reordering or inserting constants changes how
     * stored values decode; UNKNOWN is ordinal 0.
     */
    public enum Type {
        UNKNOWN,
        ENTER,            // User stepped into a geofence
        EXIT,            // User exited a geofence
        DWELL            // User was idle for more than loitering delay
    }

    public JSONObject getJSON(){
        JSONObject jsonObject = new JSONObject();
        try{
            if(this.id != null){
                jsonObject.put(KEY_ID, this.id);
            }
            if(this.type != null){
                // Stored as the ordinal, matching how the JSON constructor indexes Type.values().
                jsonObject.put(KEY_TYPE, this.type.ordinal());
            }
            // The timestamp is written even when it is 0, unlike id and type, which are omitted
            // when null.
            jsonObject.put(KEY_TIMESTAMP, this.timestamp);
        }catch(Exception e){}

        return jsonObject;
    }

    public String getJSONString(){
        return getJSON().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeInt(type.ordinal());
        dest.writeLong(timestamp);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Labels are appended with no separator, so an id "home" prints as "idhome".
        sb.append("id").append(this.id != null ? this.id : "null").append("\n");
        sb.append("state").append(this.type !=null ? this.type.toString() : "null").append("\n");
        sb.append("timestamp").append(this.timestamp).append("\n");

        return sb.toString();
    }

    public boolean validate(){
        // The timestamp must be strictly positive; 0, the default after a failed JSON read, fails
        // validation.
        return id != null && timestamp > 0 && type != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof RayGeofenceEvent)) return false;

        RayGeofenceEvent geofence = (RayGeofenceEvent)obj;
        // Only ids are compared, so two distinct events with null ids are never equal, and events
        // with the same id but different type or time are equal.
        return id !=null && geofence.id != null && id.equals(geofence.id);
    }
}
