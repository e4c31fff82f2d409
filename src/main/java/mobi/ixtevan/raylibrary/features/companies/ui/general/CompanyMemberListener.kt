/*
 * Wraps two lambdas so the adapter can report member taps with their position and the loader row
 * coming into view.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general

import mobi.ixtevan.raylibrary.features.companies.model.CompanyMember

open class CompanyMemberListener(val clickListener: (CompanyMember, Int) -> Unit, val scrollToBottomListener: () -> Unit) {
    fun onClick(member: CompanyMember, position: Int) = clickListener(member, position)

    fun onScrollToBottom() = scrollToBottomListener()
}
