/*
 * Holds one option of a choice field: its id, its shown text, the id of the choice it belongs to,
 * and edit and deleted flags. The JSON and API-model constructors are package-private, and
 * ChooseField uses them to build its option list. The public constructor and setters serve other
 * callers.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.authentication.model.ManyChooseValueFromApi;

public class ManyChooseValue extends RayBaseObject {
    private int id;
    private String chooseValue;
    private int manyChooseId;
    private boolean isEditField;
    private boolean isDeleted;

    public ManyChooseValue() {}

    ManyChooseValue(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.chooseValue = jsonObject.optString("choose_value");
        this.manyChooseId = jsonObject.optInt("many_choose_id");
        // Each flag is true only when its JSON number is exactly 1; for example, is_deleted 2
        // reads as not deleted.
        this.isEditField = jsonObject.optInt("is_edit_field") == 1;
        this.isDeleted = jsonObject.optInt("is_deleted") == 1;
    }

    ManyChooseValue(ManyChooseValueFromApi manyChooseValue) {
        // The API id is cast to int here, the same way ChooseField casts its own id.
        this.id = (int) manyChooseValue.getId();
        this.chooseValue = manyChooseValue.getChooseValue();
        this.manyChooseId = manyChooseValue.getManyChooseID();
        this.isEditField = manyChooseValue.isEditField();
        this.isDeleted = manyChooseValue.isDeleted();
    }

    public ManyChooseValue(int id, String chooseValue, int manyChooseId,
                           boolean isEditField, boolean isDeleted) {
        this.id = id;
        this.chooseValue = chooseValue;
        this.manyChooseId = manyChooseId;
        this.isEditField = isEditField;
        this.isDeleted = isDeleted;
    }

    public int getId() {
        return id;
    }

    public String getChooseValue() {
        return chooseValue;
    }

    public int getManyChooseId() {
        return manyChooseId;
    }

    public boolean isEditField() {
        return isEditField;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChooseValue(String chooseValue) {
        this.chooseValue = chooseValue;
    }

    public void setManyChooseId(int manyChooseId) {
        this.manyChooseId = manyChooseId;
    }

    public void setEditField(boolean editField) {
        isEditField = editField;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }
}
