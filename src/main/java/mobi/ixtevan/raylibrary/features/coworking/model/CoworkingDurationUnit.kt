/*
 * Maps integer duration-unit codes 1 to 7 to enum constants that carry readable descriptions;
 * fromInt returns INVALID for any other code instead of throwing.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

enum class CoworkingDurationUnit(private val value: Int, private val desc: String) {
    MINUTES(1, "minute(s)"),
    HOURS(2, "hour(s)"),
    DAYS(3, "day(s)"),
    WEEKS(4, "week(s)"),
    MONTHS(5, "month(s)"),
    QUARTERS(6, "quarter(s)"),
    YEARS(7, "year(s)"),
    INVALID(-1, "invalid_format");

    fun getValue(): Int {
        return this.value
    }

    fun getDesc(): String {
        return this.desc
    }

    companion object {
        /**
         * Example: fromInt(4) gives WEEKS, whose getDesc() is "week(s)"; fromInt(0) gives INVALID.
         */
        fun fromInt(value: Int): CoworkingDurationUnit = when (value) {
            1 -> MINUTES
            2 -> HOURS
            3 -> DAYS
            4 -> WEEKS
            5 -> MONTHS
            6 -> QUARTERS
            7 -> YEARS
            else -> INVALID
        }
    }
}
