/*
 * Exposes one page of companies through the getItemsList override; reading items before it is set
 * throws.
 */
package mobi.ixtevan.raylibrary.features.companies.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.companies.model.Company

class CompaniesResponse : PaginationResponse() {
    lateinit var items: List<Company>

    override fun getItemsList(): List<Company> {
        return items
    }
}
