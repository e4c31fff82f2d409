/*
 * Keeps a fixed in-memory list of release notes and filters it for display. One filter keeps
 * entries newer than the version saved in prefs. The other ignores version. Both keep an entry if
 * it is forced, or if its feature is offered by the active domain or by the main activity's bottom
 * tabs. The list is built once, on first use of the object, so the forms flag reflects whichever
 * domain is active at that moment.
 */
package mobi.ixtevan.raylibrary.whats_new

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.S

object WhatsNewUtil {

    /**
     * Read from prefs on first access and then kept, so a later change to the stored number is not
     * seen here.
     */
    private val savedUniversalVersion: Int by lazy { S.prefs.getUniversalVersionNumber() }
    private val whatsNewList: MutableList<WhatsNew> = mutableListOf()

    init {
        whatsNewList.clear()
        whatsNewList.addAll(
            arrayOf(
                WhatsNew(
                    73,
                    "handyman_service_forms",
                    "Updated 'My Submissions' Interface",
                    "The My Submissions screen has been redesigned for enhanced clarity and improved navigation.",
                    R.drawable.ic_my_submissions_outline,
                    // true when the active domain's first feature belongs to the forms family
                    DomainManager.getActiveDomain()?.getFeatures()?.entries?.firstOrNull()?.let { it.value.getFamily() == "forms" } == true
                    ),
                WhatsNew(
                    73,
                    null,
                    "Refined Bottom Navigation",
                    "Experience our updated bottom navigation bar for streamlined access and a more intuitive user interface.",
                    R.drawable.ic_bottom_nav_outlined,
                    true
                ),
            )
        )
    }

    fun filteredByLatestVersionWhatsNewList(): List<WhatsNew> {
        var filteredList: MutableList<WhatsNew> = mutableListOf()
        whatsNewList.forEach {
            // A saved value of -1 hides every entry. For example, a saved value of 72 lets the
            // version 73 entries through, while a saved value of 73 hides them all.
            if (savedUniversalVersion != -1 && it.universalVersion > savedUniversalVersion &&
                (
                        it.forceShow ||
                        (
                                !it.feature.isNullOrEmpty() && (DomainManager.hasFeature(it.feature) || MainActivity.bottomTabsHandler.hasFeature(it.feature))
                                )
                        )
                    ) {
                filteredList.add(it)
            }
        }
        return filteredList
    }

    fun filteredByAvailableFeaturesWhatsNewList(): List<WhatsNew> {
        var filteredList: MutableList<WhatsNew> = mutableListOf()
        whatsNewList.forEach {
            if (
                it.forceShow ||
                (
                        !it.feature.isNullOrEmpty() && (DomainManager.hasFeature(it.feature) || MainActivity.bottomTabsHandler.hasFeature(it.feature))
                        )
                )
                {
                filteredList.add(it)
            }
        }
        return filteredList
    }
}
