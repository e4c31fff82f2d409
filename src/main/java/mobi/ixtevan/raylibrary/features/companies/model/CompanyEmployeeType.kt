/*
 * Maps an employee role to and from its integer code, ordered by rank.
 */
package mobi.ixtevan.raylibrary.features.companies.model

enum class CompanyEmployeeType(val value: Int) {

    EMPLOYEE(1),
    MANAGER(2),
    PRIMARY_MANAGER(3);

    companion object {

        /**
         * Codes outside 1 to 3, such as 0, give EMPLOYEE, so the lookup never throws.
         */
        fun fromInt(value: Int) : CompanyEmployeeType {
            return when (value) {
                1 -> EMPLOYEE
                2 -> MANAGER
                3 -> PRIMARY_MANAGER
                else -> EMPLOYEE
            }
        }

    }
}
