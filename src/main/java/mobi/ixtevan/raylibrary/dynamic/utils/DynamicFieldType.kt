/*
 * Maps string codes to kinds of dynamic form field, each constant carrying its code. getTypeByCode
 * checks the constants in declaration order and returns the first whose code matches. Any code
 * that matches none falls back to TEXT_FIELD.
 */
package mobi.ixtevan.raylibrary.dynamic.utils

enum class DynamicFieldType(
    var type: String,
) {
    TEXT_FIELD("text"),
    YEAR_PICKER("year_picker"),
    COUNTRY_PICKER("country_picker"),
    TEXT_AREA("textarea"),
    NUMBER("number"),
    TITLE("title"),
    SEARCH("search"),
    EMAIL("email"),
    IMAGE("image"),
    LOCATION("location"),
    DATE("date"),
    TIME("time"),
    DATE_TIME("datetime"),
    DESCRIPTION("description"),
    SELECTOR("selector"),
    PASSWORD("password"),
    CLICKABLE_TEXT_FIELD("clickable_text_field"),
    PHONE_FIELD("phone"),
    ;

    companion object {
        fun getTypeByCode(code: String): DynamicFieldType {
            entries.forEach {
                // The match is exact and case-sensitive, so "Text" or " text" does not match
                // "text" and ends at the TEXT_FIELD fallback.
                if (code == it.type) {
                    return it
                }
            }

            return TEXT_FIELD
        }
    }
}
