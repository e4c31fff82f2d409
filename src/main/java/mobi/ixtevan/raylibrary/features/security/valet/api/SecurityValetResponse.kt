/*
 * Response holding one page of valet vehicles, which it hands to the shared pagination base.
 */
package mobi.ixtevan.raylibrary.features.security.valet.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle

class SecurityValetResponse : PaginationResponse() {
    /**
     * Must be filled by deserialization, because reading it while still unset throws.
     */
    lateinit var items: List<Vehicle>
    override fun getItemsList(): List<Vehicle> = items

}
