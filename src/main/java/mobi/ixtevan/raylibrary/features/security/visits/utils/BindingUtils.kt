/*
 * Sets a chip's label and color from a visit and an expiry flag for data-binding layouts. The
 * states are checked in a fixed priority order: cancelled or denied, checked out, checked in,
 * expired, then confirmed. The chip is made visible afterwards in every case.
 */
package mobi.ixtevan.raylibrary.features.security.visits.utils

import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * Binding calls this only when both attributes are set. A null visitItem fails the status and
 * visitor checks, so the chip then shows expired or confirmed depending on isExpired.
 */
@BindingAdapter("securityVisitStatus", "isExpired", requireAll = true)
fun Chip.bindSecurityVisitStatus(visitItem: VisitItem?, isExpired: Boolean) {
    val context = context
    // 1. Cancelled
    if (listOf(
            VisitItem.VisitItemRequestStatus.CANCELED,
            VisitItem.VisitItemRequestStatus.DENIED
        ).contains(visitItem?.visitItemStatus)
    ) {
        text = context.getString(R.string.cancelled)
        setColorState(ColorState.CANCEL)
    }
    // 2. Checked Out
    else if (visitItem?.visitVisitors?.firstOrNull()?.isCheckedOut == true) {
        // Only the first visitor is checked. Checked-out is tested before checked-in, so a visitor
        // flagged as both shows checked out.
        text = context.getString(R.string.checked_out)
        setColorState(ColorState.DEFAULT)
    }
    // 3. Checked In
    else if (visitItem?.visitVisitors?.firstOrNull()?.isCheckedIn == true) {
        text = context.getString(R.string.checked_in)
        setColorState(ColorState.SUCCESS)
    }
    // 4. Expired
    else if (isExpired) {
        text = context.getString(R.string.expired)
        setColorState(ColorState.ERROR)
    }
    // 5. Confirmed
    else {
        text = context.getString(R.string.confirmed)
        setColorState(ColorState.SUCCESS)
    }
    setVisible()
}
