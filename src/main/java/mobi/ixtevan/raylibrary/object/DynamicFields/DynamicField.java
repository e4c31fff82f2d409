package mobi.ixtevan.raylibrary.object.DynamicFields;

import java.io.Serializable;

/**
 * One field of a legacy dynamic form or profile: its id, type, title and the flags that decide
 * how its view shows it (required, admin only, visible to all, static profile field, active).
 * Subclasses carry the type's value. Serializable so lists of fields can travel in intents.
 */
public class DynamicField implements Serializable {

    /**
     * Fixed so that fields serialized into an intent read back while the class shape stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Protected so subclasses can read these directly instead of through the getters.
     */
    protected String fieldId;
    /**
     * Only the setter assigns this, so it stays null until the factory sets it.
     */
    private DynamicFieldType fieldType;
    protected String title;
    protected boolean isRequired;
    protected boolean isAdmin;
    protected boolean isVisibleToAll;
    protected boolean isStatic;
    /**
     * A field counts as active unless setActive(false) is called, so views show new fields by
     * default.
     */
    protected boolean isActive = true;
    /**
     * A value known before the user edits the field, e.g. a static profile value from the server.
     */
    private String presetValue;

    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public DynamicFieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(DynamicFieldType fieldType) {
        this.fieldType = fieldType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        this.isRequired = required;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        this.isAdmin = admin;
    }

    public boolean isVisibleToAll() {
        return isVisibleToAll;
    }

    public void setVisibleToAll(boolean visibleToAll) {
        this.isVisibleToAll = visibleToAll;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setIsStatic(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        this.isActive = active;
    }

    public String getPresetValue() {
        return presetValue;
    }

    public void setPresetValue(String presetValue) {
        this.presetValue = presetValue;
    }
}
