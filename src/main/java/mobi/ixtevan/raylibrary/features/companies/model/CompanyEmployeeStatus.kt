/*
 * Maps an employee status to and from its integer code.
 */
package mobi.ixtevan.raylibrary.features.companies.model

enum class CompanyEmployeeStatus(val value: Int) {

    ACTIVE(1),
    INACTIVE(2);

    companion object {

        /**
         * Codes other than 1 or 2, such as 0, give INACTIVE instead of throwing.
         */
        fun fromInt(value: Int) : CompanyEmployeeStatus {
            return when (value) {
                1 -> ACTIVE
                2 -> INACTIVE
                else -> INACTIVE
            }
        }

    }
}
