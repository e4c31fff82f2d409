/*
 * Declares the Retrofit POST that creates an auth redirect session on the main server.
 */
package mobi.ixtevan.raylibrary.features.analytics.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface AnalyticsService {

    @POST
    suspend fun createRedirectSession(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/Integration/v1/Auth/CreateRedirectSession"
    ): Response<MetaBaseResponse<RedirectSessionResponse>>

}
