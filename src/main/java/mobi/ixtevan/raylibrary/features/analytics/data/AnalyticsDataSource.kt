/*
 * Forwards the redirect-session request to the injected AnalyticsService, relying on that
 * service's default URL. It returns the Retrofit Response unchanged, so the repository interprets
 * it.
 */
package mobi.ixtevan.raylibrary.features.analytics.data

import javax.inject.Inject
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.analytics.api.AnalyticsService
import mobi.ixtevan.raylibrary.features.analytics.api.RedirectSessionResponse
import retrofit2.Response

class AnalyticsDataSource @Inject constructor(
    private val service: AnalyticsService,
) {
    suspend fun createRedirectSession(): Response<MetaBaseResponse<RedirectSessionResponse>> =
        service.createRedirectSession()
}
