/*
 * Pairs a choice field's definition, with its options and limits, with the RayFieldValue holding
 * what was picked; both start null until their setters run.
 */
package mobi.ixtevan.raylibrary.object.DynamicFields;

public class SelectorField extends DynamicField {

    private ChooseField chooseField;
    private RayFieldValue valueField;

    public ChooseField getChooseField() {
        return chooseField;
    }

    public void setChooseField(ChooseField chooseField) {
        this.chooseField = chooseField;
    }

    public RayFieldValue getValueField() {
        return valueField;
    }

    public void setValueField(RayFieldValue valueField) {
        this.valueField = valueField;
    }
}
