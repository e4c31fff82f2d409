/*
 * Assigns the three submission list filters the integer codes 1 to 3.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

enum class MySubmissionsFilterCriteria(val filter: Int) {
    ALL(1),
    OPEN(2),
    ARCHIVED(3)
}
