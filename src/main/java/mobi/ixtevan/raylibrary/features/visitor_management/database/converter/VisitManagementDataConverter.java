/*
 * Converts visit fields that SQLite cannot store directly into column values and back for Room. A
 * VisitStatus is stored as its int value, and visitor and vehicle lists are stored as JSON text
 * through Gson. Each write method has a read partner, and each pair must stay symmetric.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.database.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitStatus;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;

public class VisitManagementDataConverter {

    @TypeConverter
    public int fromVisitManagementStatus(VisitStatus status) {
        // A null status is stored as the PENDING value, so this column never receives a null.
        if (status != null) {
            return status.getValue();
        } else {
            return VisitStatus.PENDING.getValue();
        }
    }

    @TypeConverter
    public VisitStatus toVisitManagementStatus(int status) {
        // Decoding is left entirely to VisitStatus.fromInt, including any int it does not
        // recognise.
        return VisitStatus.fromInt(status);
    }

    @TypeConverter
    public String fromVisitorsList(ArrayList<Visitor> object) {
        // A null list is kept as a null column rather than as the JSON of an empty array, and the
        // reader turns that null back into null.
        if (object == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    @TypeConverter
    public ArrayList<Visitor> toVisitorList(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the ArrayList<Visitor> element type at runtime, so Gson
        // builds Visitor objects rather than generic maps.
        Type arrayListTopping = new TypeToken<ArrayList<Visitor>>() {
        }.getType();
        return gson.fromJson(jsonString, arrayListTopping);
    }

    @TypeConverter
    public String fromVehicleList(ArrayList<Vehicle> object) {
        if (object == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    @TypeConverter
    public ArrayList<Vehicle> toVehicleList(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type arrayListTopping = new TypeToken<ArrayList<Vehicle>>() {
        }.getType();
        return gson.fromJson(jsonString, arrayListTopping);
    }

}
