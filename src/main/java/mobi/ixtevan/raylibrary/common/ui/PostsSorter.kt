/*
 * Runs two bottom-sheet dialogs that let a fragment pick a post sort mode and, for the upvote and
 * comment modes, a date range, then reports changes through Callback. The first openSortByDialog
 * call builds both dialogs. The mode and range are read back through sortingMode and
 * selectedDateRange. Newest takes effect at once. Upvotes or comments opens the range sheet, so
 * the callback waits for a range. onDestroy drops the bindings and dialogs, and the next open
 * rebuilds them.
 */
package mobi.ixtevan.raylibrary.common.ui

import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.BottomSheetDateRangeBinding
import mobi.ixtevan.raylibrary.databinding.BottomSheetSortPostsByBinding

class PostsSorter(
    val fragment: Fragment,
    val callback: Callback,
) {

    /**
     * Range codes 0 to 6 are compared with selectedDateRange and mode codes 100 to 102 with
     * currentSortingMode. The two sets don't overlap.
     */
    companion object RANGE {

        const val ALL_TIME = 0
        const val PAST_DAY = 1 //24 h
        const val PAST_WEEK = 2
        const val PAST_MONTH = 3
        const val PAST_3_MONTH = 4
        const val PAST_6_MONTH = 5
        const val PAST_YEAR = 6

        const val MODE_SORT_BY_NEWEST = 100
        const val MODE_SORT_BY_UPVOTES = 101
        const val MODE_SORT_BY_COMMENTS = 102
    }

    /**
     * Fired only after the new mode and range are stored, so a listener reading sortingMode and
     * selectedDateRange sees the new values.
     */
    interface Callback {
        fun onSortingChanged()
    }

    private var _sortByBinding: BottomSheetSortPostsByBinding? = null
    /**
     * Throws unless initiateSortByDialog has run and onDestroy hasn't cleared the binding since.
     */
    private val sortByBinding get() = _sortByBinding!!
    private var sortByDialog: BottomSheetDialog? = null

    private var _dateRangeBinding: BottomSheetDateRangeBinding? = null
    private val dateRangeBinding get() = _dateRangeBinding!!
    private var dateRangeDialog: BottomSheetDialog? = null

    /**
     * Null means no range is chosen. It is reset whenever the mode changes and whenever newest is
     * picked.
     */
    var selectedDateRange: Int? = null
        private set

    /**
     * Starts at newest, matching the checkmark that initiateSortByDialog puts on the newest
     * option.
     */
    private var currentSortingMode = MODE_SORT_BY_NEWEST

    val sortingMode get() = currentSortingMode

    fun openSortByDialog() {
        if (sortByDialog == null) initiateSortByDialog()
        // The range dialog is built here too, because clicks in the sort sheet open it and
        // updateCheckedViews reads both bindings.
        if (dateRangeDialog == null) initiateDateRangeDialog()
        sortByDialog?.show()
    }

    private fun openDateRangeDialog() {
        // Every mode other than upvotes gets the most-commented label. The method is only reached
        // from the upvote and comment branches.
        dateRangeBinding.sortByType.text =
            if (currentSortingMode == MODE_SORT_BY_UPVOTES)
                fragment.requireContext().getText(R.string.most_upvoted)
            else
                fragment.requireContext().getText(R.string.most_commented)
        dateRangeDialog?.show()
    }

    private fun initiateSortByDialog() {
        _sortByBinding = BottomSheetSortPostsByBinding.bind(
            fragment.layoutInflater.inflate(
                R.layout.bottom_sheet_sort_posts_by,
                null
            )
        )
        sortByDialog = BottomSheetDialog(fragment.requireContext())
        sortByDialog!!.setContentView(sortByBinding.root)
        sortByBinding.apply {
            newest.setOnClickListener { onModeSelected(MODE_SORT_BY_NEWEST) }
            mostUpvoted.setOnClickListener { onModeSelected(MODE_SORT_BY_UPVOTES) }
            mostCommented.setOnClickListener { onModeSelected(MODE_SORT_BY_COMMENTS) }

            cancel.setOnClickListener { sortByDialog?.dismiss() }

            toggleTextView(newest, true)
        }
    }

    private fun initiateDateRangeDialog() {
        _dateRangeBinding = BottomSheetDateRangeBinding.bind(
            fragment.layoutInflater.inflate(
                R.layout.bottom_sheet_date_range,
                null
            )
        )
        dateRangeDialog = BottomSheetDialog(fragment.requireContext())
        // Back and outside taps don't close this sheet, so once it opens the user must tap a
        // range.
        dateRangeDialog?.setCancelable(false)
        dateRangeDialog?.setContentView(dateRangeBinding.root)
        dateRangeBinding.apply {
            allTime.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.ALL_TIME) }
            pastDay.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.PAST_DAY) }
            pastWeek.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.PAST_WEEK) }
            pastMonth.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.PAST_MONTH) }
            past3Months.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.PAST_3_MONTH) }
            past6Months.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.PAST_6_MONTH) }
            pastYear.setOnClickListener { this@PostsSorter.onDateRangeSelected(RANGE.PAST_YEAR) }
        }
    }

    private fun onModeSelected(newMode: Int) {
        // The sheet closes before any branch, even when the choice changes nothing.
        sortByDialog?.dismiss()
        when (newMode) {
            MODE_SORT_BY_NEWEST -> {
                // Reselecting newest returns without firing the callback.
                if (currentSortingMode == MODE_SORT_BY_NEWEST)
                    return

                currentSortingMode = MODE_SORT_BY_NEWEST
                selectedDateRange = null

                callback.onSortingChanged()
                updateCheckedViews()
            }
            MODE_SORT_BY_UPVOTES -> {
                // Reselecting upvotes keeps the current range but still reopens the range sheet.
                // Example: upvotes with PAST_WEEK, tap upvotes: PAST_WEEK stays, and picking
                // PAST_DAY fires the callback. Coming from newest, the range is null, so any pick
                // fires it.
                if (currentSortingMode != MODE_SORT_BY_UPVOTES) {
                    currentSortingMode = MODE_SORT_BY_UPVOTES
                    selectedDateRange = null
                    updateCheckedViews()
                }

                openDateRangeDialog()
            }
            MODE_SORT_BY_COMMENTS -> {
                if (currentSortingMode != MODE_SORT_BY_COMMENTS) {
                    currentSortingMode = MODE_SORT_BY_COMMENTS
                    selectedDateRange = null
                    updateCheckedViews()
                }

                openDateRangeDialog()
            }
        }
    }

    private fun onDateRangeSelected(newDateRange: Int) {
        dateRangeDialog?.dismiss()
        // Reselecting the same range only closes the sheet and doesn't notify.
        if (selectedDateRange != newDateRange) {
            selectedDateRange = newDateRange
            callback.onSortingChanged()
            updateCheckedViews()
        }
    }

    /**
     * Resets the mode and range to their starting values and drops both bindings and dialogs. The
     * next openSortByDialog then rebuilds everything.
     */
    fun onDestroy() {
        currentSortingMode = MODE_SORT_BY_NEWEST
        selectedDateRange = null

        _sortByBinding = null
        sortByDialog = null

        _dateRangeBinding = null
        dateRangeDialog = null
    }

    /**
     * Needs both bindings, which exist on every path here because the sort sheet can only be
     * clicked after openSortByDialog built both.
     */
    private fun updateCheckedViews() {
        // change sorting options' icons
        toggleTextView(sortByBinding.newest, currentSortingMode == MODE_SORT_BY_NEWEST)
        toggleTextView(sortByBinding.mostUpvoted, currentSortingMode == MODE_SORT_BY_UPVOTES)
        toggleTextView(sortByBinding.mostCommented, currentSortingMode == MODE_SORT_BY_COMMENTS)

        // change date ranges' icons
        toggleTextView(dateRangeBinding.allTime, selectedDateRange == ALL_TIME)
        toggleTextView(dateRangeBinding.pastDay, selectedDateRange == PAST_DAY)
        toggleTextView(dateRangeBinding.pastWeek, selectedDateRange == PAST_WEEK)
        toggleTextView(dateRangeBinding.pastMonth, selectedDateRange == PAST_MONTH)
        toggleTextView(dateRangeBinding.past3Months, selectedDateRange == PAST_3_MONTH)
        toggleTextView(dateRangeBinding.past6Months, selectedDateRange == PAST_6_MONTH)
        toggleTextView(dateRangeBinding.pastYear, selectedDateRange == PAST_YEAR)
    }

    /**
     * Puts the checkmark in the right-hand compound drawable slot, or clears all four slots. A
     * null view is skipped.
     */
    private fun toggleTextView(textView: TextView?, check: Boolean) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (check)
                ContextCompat.getDrawable(textView.context, R.drawable.ic_checkmark)
            else
                null,
            null
        )
    }

}
