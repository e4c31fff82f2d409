/*
 * Turns stored recent entries into navigation and into a sectioned list. openRecent records the
 * entry's id and then starts the screen chosen by its type, while sortRecentsByTime walks the
 * entries in their given order and interleaves String headers with the Recent items, so a list
 * built from it holds two kinds of element.
 */
package mobi.ixtevan.raylibrary.features.recents.utils

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity
import mobi.ixtevan.raylibrary.activity.MeetingRoomProfileActivity
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.forms.FormDetailsActivity
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

object RecentsUtils {
    /**
     * Holds -1 until openRecent first runs with a non-null activity; it is written before the type
     * is matched, so a type with no branch still updates it, and no screen opens for such a type.
     */
    var lastOpenedRecentId = -1

    fun openRecent(activity: FragmentActivity?, recent: Recent) {
        if (activity == null)
            return
        lastOpenedRecentId = recent.id
        when (recent.type) {
            6 -> {
                DuesDetailsActivity.openDue(activity, recent.itemId)
            }
            11 -> {
                OrderStatusActivity.openOrderStatus(activity, recent.itemId)
            }
            32 -> {
                LeaseManagementActivity.openLandlordInvoice(activity, recent.itemId)
            }
            12 -> {
                MeetingRoomProfileActivity.openBooking(activity, recent.itemId)
            }
            // Both form types open the same screen; the feature id is sent as text, so a featureId
            // of 7 arrives as the string "7".
            14, 20 -> {
                val intent = Intent(activity, FormDetailsActivity::class.java)
                intent.putExtra(FormDetailsActivity.ARG_FORM_ID, recent.itemId)
                intent.putExtra(FormDetailsActivity.ARG_FORM_TITLE, recent.title)
                intent.putExtra(FormDetailsActivity.ARG_FEATURE_ID, recent.featureId.toString())
                activity.startActivity(intent)
            }
            30 -> {
                // This branch ignores itemId and opens a new VisitsManagementFragment from the
                // application context.
                FragmentContainerActivity.openFragment(
                    activity.applicationContext,
                    VisitsManagementFragment()
                )
            }
        }
    }

    /**
     * Splits the recents, in their given order, into sections: an ongoing section for items
     * without time and one section for each month
     */
    fun sortRecentsByTime(context: Context, recents: List<Recent>): ArrayList<Any> {
        val sortedList = ArrayList<Any>()
        // Empty means no header has been added yet; afterwards it holds the text of the last
        // header, which each dated item is compared against.
        var lastAddedHeader = ""

        recents.forEach { item ->
            // If item has no time then it's ongoing
            if (item.time.isNullOrEmpty()) {
                // Add ongoing header only if no header was added before
                if (lastAddedHeader.isEmpty()) {
                    lastAddedHeader = context.getString(R.string.ongoing)
                    sortedList.add(lastAddedHeader)
                }
                // An untimed item that follows a dated one gets no ongoing header and falls under
                // the previous month's header.
                sortedList.add(item)
            } else {
                val itemDate =
                    StringDateConverter.changeFormat(item.time, StringDateConverter.API_DATE_FORMAT, "MMMM yyyy")

                // Add a new header if a new month started
                if (itemDate != lastAddedHeader) {
                    // A header is added only when the month differs from the previous header, and
                    // nothing is reordered: items in months A, A, B, A give header A, item, item,
                    // header B, item, header A, item, so a month can appear twice.
                    lastAddedHeader = itemDate
                    sortedList.add(lastAddedHeader)
                }

                sortedList.add(item)
            }
        }
        return sortedList
    }
}
