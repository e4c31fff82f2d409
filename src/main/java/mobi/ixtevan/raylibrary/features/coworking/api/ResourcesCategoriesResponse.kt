/*
 * Wraps one page of coworking categories so the shared pagination base can read them through
 * getItemsList.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory

class ResourcesCategoriesResponse : PaginationResponse() {

  lateinit var items: List<CoworkingCategory>

  override fun getItemsList() = items
}
