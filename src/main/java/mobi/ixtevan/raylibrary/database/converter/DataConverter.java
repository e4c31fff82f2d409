/*
 * Each pair of methods turns a list into JSON text with a new Gson instance and parses it back.
 * The reading methods use a TypeToken so Gson knows the element type, which generics erase at
 * runtime.
 */
package mobi.ixtevan.raylibrary.database.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

/**
 * Room type converters shared by several features: string lists and attachment lists are stored
 * as JSON text. Null stays null in both directions.
 */
public class DataConverter {

    @TypeConverter
    public String fromStringList(List<String> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list);
    }

    @TypeConverter
    public ArrayList<String> toStringList(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps ArrayList<String> as the target type, so Gson
        // builds a list of String elements.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return new Gson().fromJson(jsonString, type);
    }

    @TypeConverter
    public String fromAttachmentList(List<Attachment> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list);
    }

    @TypeConverter
    public List<Attachment> toAttachmentList(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        // Asks for ArrayList<Attachment> so each JSON object is rebuilt as an Attachment. The
        // result is declared as List, which ArrayList satisfies.
        Type type = new TypeToken<ArrayList<Attachment>>() {
        }.getType();
        return new Gson().fromJson(jsonString, type);
    }
}
