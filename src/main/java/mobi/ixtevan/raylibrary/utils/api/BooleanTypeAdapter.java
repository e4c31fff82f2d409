package mobi.ixtevan.raylibrary.utils.api;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the API's booleans in every form it sends them: true/false, 1/0 (any non-zero number is
 * true) and the strings "true"/"false"/"1"/"0"; null stays null. Writes plain JSON booleans.
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Only 0 is false, so 2 and 0.5 both read as true.
                return in.nextDouble() != 0;
            case STRING:
                String value = in.nextString().trim();
                // Any other string, "yes" for example, reads as false, not null.
                return value.equalsIgnoreCase("true") || value.equals("1");
            case NULL:
                in.nextNull();
                return null;
            default:
                // Arrays and objects are skipped whole so the reader stays in step with the rest
                // of the document.
                in.skipValue();
                return null;
        }
    }
}
