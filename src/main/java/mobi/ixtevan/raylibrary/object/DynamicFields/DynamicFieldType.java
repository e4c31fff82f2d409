package mobi.ixtevan.raylibrary.object.DynamicFields;

/**
 * Field types of the legacy dynamic fields, by the code the server sends in "field_type".
 * Unlike the newer dynamic.utils.DynamicFieldType, an unknown code maps to null, so the legacy
 * factory leaves such fields out.
 */
public enum DynamicFieldType {
    TEXT_FIELD("text"),
    TEXT_AREA("textarea"),
    NUMBER("number"),
    TITLE("title"),
    DESCRIPTION("description"),
    IMAGE("image"),
    LOCATION("location"),
    DATE("date"),
    TIME("time"),
    DATE_TIME("datetime"),
    SELECTOR("selector"),
    COUNTRY_PICKER("country_picker"),
    YEAR_PICKER("year_picker");

    private final String code;

    DynamicFieldType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The match is exact and case sensitive, so "Text" gives null. A null code also gives null,
     * since equals is called on each constant's code. All 13 constants are scanned in order.
     */
    public static DynamicFieldType getTypeByCode(String code) {
        for (DynamicFieldType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }
}
