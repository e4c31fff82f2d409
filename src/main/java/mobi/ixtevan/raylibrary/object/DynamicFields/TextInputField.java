/*
 * Describes an editable text field: its placeholder, a fixed value and the RayFieldValue holding
 * the entered answer. Each starts null until its setter runs.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

public class TextInputField extends DynamicField {


    private String placeHolder;
    private String staticValue;
    private RayFieldValue value;

    public String getPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolder = placeHolder;
    }

    public RayFieldValue getValue() {
        return value;
    }

    public void setValue(RayFieldValue value) {
        this.value = value;
    }

    public String getStaticValue() {
        return staticValue;
    }

    public void setStaticValue(String staticValue) {
        this.staticValue = staticValue;
    }
}
