/*
 * Holds one page of company members, the company itself and a member count across all pages;
 * getItemsList passes that page to the pagination base class.
 */
package mobi.ixtevan.raylibrary.features.companies.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.companies.model.Company
import mobi.ixtevan.raylibrary.features.companies.model.CompanyMember

class MembersResponse : PaginationResponse() {
    lateinit var items: List<CompanyMember>

    override fun getItemsList(): List<CompanyMember> {
        return items
    }
    lateinit var company: Company
    /** The company's member count, of all pages. */
    var total: Int = 0
}
