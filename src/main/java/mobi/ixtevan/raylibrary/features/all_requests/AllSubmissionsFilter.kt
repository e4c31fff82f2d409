/*
 * Filter modes for submission lists; the pager uses OPEN and ARCHIVED.
 */
package mobi.ixtevan.raylibrary.features.all_requests

enum class AllSubmissionsFilter {
    OPEN,
    ARCHIVED,
    NONE;
}
