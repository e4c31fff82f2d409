/*
 * Lists the analytics dashboards. Each one ties a permission name to a redirect key, a title
 * string resource and a sort order from 1 to 6. fromPermission turns a permission name back into
 * its dashboard.
 */
package mobi.ixtevan.raylibrary.features.analytics

import androidx.annotation.StringRes
import mobi.ixtevan.raylibrary.R

enum class AnalyticsFeature(val permissionName: String, val redirectKey: String, @StringRes val titleRes: Int, val order: Int) {
    OVERVIEW("db-overview", "cms/overview", R.string.overview, 1),
    LEASES("db-lease-management", "cms/lease-management-dashboard", R.string.leases, 2),
    INVOICES("inv-invoices", "cms/invoice-dashboard", R.string.invoices, 3),
    MAINTENANCE("db-maintenance-request", "cms/maintenance-dashboard", R.string.maintenance, 4),
    VISITS("db-visitors", "cms/visitor-dashboard", R.string.visits, 5),
    BOOKINGS("cw-dashboard", "cms/bookings-dashboard", R.string.bookings, 6);

    companion object {
        /**
         * Matches the same strings as each constant's permissionName. A null value, or any value
         * that is not listed (for example "cw-other"), yields OVERVIEW.
         */
        fun fromPermission(value: String?): AnalyticsFeature =
            when (value) {
                "db-overview" -> OVERVIEW
                "db-lease-management" -> LEASES
                "inv-invoices" -> INVOICES
                "db-maintenance-request" -> MAINTENANCE
                "db-visitors" -> VISITS
                "cw-dashboard" -> BOOKINGS
                else -> OVERVIEW
            }
    }
}
