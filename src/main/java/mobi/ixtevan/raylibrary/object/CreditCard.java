package mobi.ixtevan.raylibrary.object;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A saved payment card of the user: its id, masked number and brand (visa, mastercard, ...).
 * Cards are the same card when their ids are.
 */
public class CreditCard implements Serializable {

    /**
     * Gson fills these fields by reflection, and the class declares no constructor of its own.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("number")
    private String number;
    @SerializedName("brand")
    private String brand;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getBrand() {
        return brand;
    }

    @Override
    public boolean equals(Object o) {
        // Only ids are compared, so two cards with the same id match even with different numbers;
        // two null ids also match.
        return o instanceof CreditCard && Objects.equals(((CreditCard) o).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
