/*
 * Describes a text field for display: a label, a placeholder, a fixed value and the RayFieldValue
 * holding its stored answer. All four start null and are set only through setters; this is the
 * TextInputField set plus a display name.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

public class TextField extends DynamicField {

    private String displayName;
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

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
