/*
 * Maps each admin submissions filter to its integer code, 1 through 3.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

enum class AdminSubmissionsFilterCriteria(val filter: Int) {
    NEW(1),
    OPEN(2),
    ARCHIVED(3)
}
