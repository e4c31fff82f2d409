/*
 * Data binding adapters that map company member enums and company data onto chips, text labels,
 * colors, visibility and icons. Each adapter works only on the view it receives, and they share no
 * state. Layouts reach them through the attribute names in the annotations. The member count
 * adapter needs both of its attributes bound, and it does nothing until both values are non-null.
 */
package mobi.ixtevan.raylibrary.features.companies.utils

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.companies.model.Company
import mobi.ixtevan.raylibrary.features.companies.model.CompanyEmployeeStatus
import mobi.ixtevan.raylibrary.features.companies.model.CompanyEmployeeType
import mobi.ixtevan.raylibrary.features.companies.model.CompanyMember
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.fadeIn
import mobi.ixtevan.raylibrary.utils.kotlin.getColorFromAttr
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@BindingAdapter("memberStatus")
fun bindMemberStatus(chip: Chip, status: CompanyEmployeeStatus) {
    val context = chip.context
    when (status) {
        CompanyEmployeeStatus.ACTIVE -> {
            chip.text = context.getString(R.string.active)
            chip.setColorState(ColorState.DEFAULT)
        }
        CompanyEmployeeStatus.INACTIVE -> {
            chip.text = context.getString(R.string.inactive)
            chip.setColorState(ColorState.WARNING)
        }
    }
}

@BindingAdapter("memberType")
fun bindMemberType(textView: TextView, type: CompanyEmployeeType) {
    val context = textView.context
    when (type) {
        CompanyEmployeeType.EMPLOYEE -> {
            textView.setGone()
        }
        CompanyEmployeeType.PRIMARY_MANAGER -> {
            textView.text = context.getString(R.string.prime_manager)
            textView.setTextColor(context.getColorFromAttr(R.attr.colorPrimary))
            // Visibility is set explicitly because a rebound view may still be gone from an
            // earlier EMPLOYEE binding.
            textView.setVisible()
        }
        CompanyEmployeeType.MANAGER -> {
            textView.text = context.getString(R.string.manager)
            textView.setTextColor(context.getColorFromAttr(R.attr.colorOnSurfaceVariant))
            textView.setVisible()
        }
    }
}

@BindingAdapter("company", "membersCount", requireAll = true)
fun bindMembersCount(textView: TextView, company: Company?, membersCount: Int?) {
    // A null value in either input returns without touching the view, leaving the text and
    // visibility as they were.
    if (company != null && membersCount != null) {
        val context = textView.context
        // Managers see the count against the limit: for example, 3 members with a limit of 10
        // passes "3" and "10" into the format string. Other roles see a plain label.
        if (company.userPosition.isManagerialRole)
            textView.text = context.getString(
                R.string.companies__members_count_v1_v2,
                membersCount.toString(),
                company.membersLimit.toString(),
            )
        else
            textView.text = context.getString(R.string.members)
        // The fade runs only after the text is set, which happens once both values are present.
        textView.fadeIn()
    }
}

// Manager edit functions
@BindingAdapter("managerEditAction")
fun bindManagerEditAction(textView: TextView, member: CompanyMember?) {
    // With no member bound, the previous label stays.
    if (member == null) return
    val context = textView.context
    if (member.isManager)
        textView.text = context.getString(R.string.remove_manager)
    else
        textView.text = context.getString(R.string.set_manager)
}

@BindingAdapter("managerEditIcon")
fun bindManagerEditIcon(imageView: ImageView, member: CompanyMember?) {
    if (member == null) return
    // Uses the same isManager test as the text adapter, so the icon and the label agree.
    if (member.isManager)
        imageView.setImageResource(R.drawable.ic_dont_disturb)
    else
        imageView.setImageResource(R.drawable.ic_add_circle_outlined)
}
