package mobi.ixtevan.raylibrary.fragment.entity.api

import io.reactivex.Single
import mobi.ixtevan.raylibrary.Domain.DomainManager
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Java callers see no default for domainId and must pass it; Kotlin callers get the active domain
 * when they leave it out.
 */
interface EntitiesService {

    /**
     * A null search is left out of the request and lists every entity of the type.
     */
    @GET("v1/Entities/GetEntities")
    fun getEntities(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("value_search") searchQuery: String?,
        @Query("domain_id") domainId: String? = DomainManager.getActiveDomainId()
    ): Single<GetEntitiesResponse>
}
