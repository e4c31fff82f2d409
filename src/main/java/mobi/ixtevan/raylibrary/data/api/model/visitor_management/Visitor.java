package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import org.json.JSONObject;

import java.util.Objects;

import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A visitor of a visit request: name, contact and ID document, as the visit API sends it.
 */
public class Visitor extends RayBaseObject {

    private int id;
    private String firstName;
    private String lastName;
    private String email;
    private String nationality;
    private String idNumber;
    private String idPhotoFileName;

    public Visitor() {
    }

    public Visitor(JSONObject json) {
        id = json.optInt("id");
        firstName = json.optString("first_name");
        lastName = json.optString("last_name");
        email = json.optString("email");
        nationality = json.optString("nationality");
        idNumber = json.optString("id_num");
        idPhotoFileName = json.optString("id_photo_file_name");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdPhotoFileName() {
        return idPhotoFileName;
    }

    public void setIdPhotoFileName(String idPhotoFileName) {
        this.idPhotoFileName = idPhotoFileName;
    }

    /** Visitors are the same when their ids are. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Visitor && ((Visitor) o).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
