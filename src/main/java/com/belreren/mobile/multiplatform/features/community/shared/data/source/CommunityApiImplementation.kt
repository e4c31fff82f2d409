/*
 * Implements the community backend calls for surveys, events, news, the feed and feed moderation,
 * turning each into an HTTP request against baseApiUrl on top of ApiServices. Some methods
 * delegate to the inherited get and post helpers, while others spell out the same steps inline:
 * build the URL from an endpoint path and merged query parameters, apply the shared configure
 * hook, send, pass the response to the shared response handler, then decode the body. Calls whose
 * payload arrives in a FooResponse envelope are unwrapped to its response field with Result.map.
 * The injected Json is read only by the two feed-loading methods, which flatten the sorting
 * parameters into query values.
 */
package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.events.data.model.EventCategoryResponse
import com.belreren.mobile.multiplatform.features.community.events.data.model.EventsResponse
import com.belreren.mobile.multiplatform.features.community.feed.data.model.BlockFeedUserDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.DeleteFeedPostDataDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedPostDataDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedResponseDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedSortingParamsDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedVoteDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.ReportFeedPostDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.VoteFeedPostDTO
import com.belreren.mobile.multiplatform.features.community.news.data.model.NewsCategoryResponse
import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyAnswersDTO
import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyResponseDTO
import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveysResponseDTO
import com.belreren.mobile.multiplatform.shared.data.models.FooResponse
import com.belreren.mobile.multiplatform.shared.data.models.RayApiParams
import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginationParams
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import com.belreren.mobile.multiplatform.shared.utils.GetNoOpConfigure
import com.belreren.mobile.multiplatform.shared.utils.GetNoOpResponseHandler
import com.belreren.mobile.multiplatform.shared.utils.PostNoOpConfigure
import com.belreren.mobile.multiplatform.shared.utils.PostNoOpResponseHandler
import com.belreren.mobile.multiplatform.shared.utils.buildUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.serializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * httpClient is a factory that each inline request invokes at send time, so this class never
 * stores a client itself; the other two arguments go straight to ApiServices.
 */
class CommunityApiImplementation(
    httpClient: () -> HttpClient,
    baseApiUrl: String? = null,
    defaultUrlParams: RayApiParams
) : ApiServices(httpClient, baseApiUrl, defaultUrlParams), CommunityApiServices, KoinComponent {
    /**
     * Resolved lazily through Koin on first read, so a Json binding must be registered before
     * getFeed or getFollowingFeed runs; no other method touches it.
     */
    private val json by inject<Json>()

    /**
     * An absent query is passed as an empty value_search string rather than being left out of the
     * parameter map.
     */
    override suspend fun getSurveys(query: String?): Result<SurveysResponseDTO> {
        return get<FooResponse<SurveysResponseDTO>>(urlPath = "/api/v1/Surveys/Get", params = mapOf("value_search" to (query ?: "")))
            .map { it.response }
    }

    /**
     * Uses the same path as getSurveys; only the survey_id parameter, instead of value_search,
     * selects a single survey.
     */
    override suspend fun getSurvey(id: Int): Result<SurveyResponseDTO> {
        return get<FooResponse<SurveyResponseDTO>>(urlPath = "/api/v1/Surveys/Get", params = mapOf("survey_id" to id.toString()))
            .map { it.response }
    }

    /**
     * Posts with no body, since the survey id travels only in the query string. The response is
     * read as Unit, and anything thrown while sending, in the response hook or while reading
     * becomes a failed Result through runCatching.
     */
    override suspend fun postStartedSurvey(id: Int): Result<Unit> {
        val baseUrl = baseApiUrl
        return runCatching {
            val endpoint = "/api/v1/Surveys/StartAnswering"
            var params: Map<String, String>?
            params = mapOf("survey_id" to id.toString())
            val url = baseUrl.buildUrl(endpoint, params.mergeWithDefaults())

            // default request and response hooks of ApiServices.post
            httpClient().post(url) {
                PostNoOpConfigure.invoke(this)
            }.also { PostNoOpResponseHandler.invoke(it) }.body<Unit>()
        }
    }

    /**
     * Same query shape as postStartedSurvey, but the answers are carried as the request body.
     */
    override suspend fun postSubmitSurvey(
        id: Int,
        answers: SurveyAnswersDTO?
    ): Result<Unit> {
        val baseUrl = baseApiUrl
        return runCatching {
            val endpoint = "/api/v1/Surveys/Answer"
            var params: Map<String, String>?
            params = mapOf("survey_id" to id.toString())
            val body: Any? = answers
            val url = baseUrl.buildUrl(endpoint, params.mergeWithDefaults())

            // default request and response hooks of ApiServices.post
            httpClient().post(url) {
                // A null answers object sends the POST with no body at all. The body is set before
                // the configure hook runs, so the hook sees it.
                if (body!=null) setBody(body)
                PostNoOpConfigure.invoke(this)
            }.also { PostNoOpResponseHandler.invoke(it) }.body<Unit>()
        }
    }

    // Fetches event categories and the current user's events from the API and
    // unwraps the decoded FooResponse into a Result.
    override suspend fun getEventsCategories(
        query: String?,
    ): Result<EventCategoryResponse> {
        return get<FooResponse<EventCategoryResponse>>(
            urlPath = "/api/v1/Events/GetCategory",
            params = mapOf("value_search" to (query ?: ""))
        ).map { it.response }
    }

    /**
     * Same shape as getEventsCategories; only the endpoint and the response model differ.
     */
    override suspend fun getMyEvents(
        query: String?
    ): Result<EventsResponse> {
        return get<FooResponse<EventsResponse>>(
            urlPath = "/api/v1/Events/GetMyEvents",
            params = mapOf("value_search" to (query ?: ""))
        ).map { it.response }
    }

    // Fetches community data from the backend and unwraps each FooResponse envelope
    // into its model type.
    override suspend fun getArchiveEvents(query: String?): Result<EventsResponse> {
        val params = mapOf("value_search" to (query ?: ""))
        val baseUrl = baseApiUrl
        val onResponse: (HttpResponse) -> Unit = GetNoOpResponseHandler
        val configure: (HttpRequestBuilder) -> Unit = GetNoOpConfigure
        return runCatching {
            val url = baseUrl.buildUrl(
                "/api/v1/Events/GetArchivedEvents",
                params.mergeWithDefaults(null)
            )
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(url)
            configure(builder)
            // The method is assigned after the configure hook, so the request stays GET even if
            // the hook changes it.
            builder.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(builder, client).execute()
            onResponse(response)
            // Full generic type may be unavailable on some platforms; fall back to the raw class.
            val type: KType? = try {
                typeOf<FooResponse<EventsResponse>>()
            } catch (e: Throwable) {
                null
            }
            // If the body decodes to null, the cast to the non-null FooResponse type throws, and
            // runCatching turns that into a failure before the map step runs.
            response.call.bodyNullable(TypeInfo(FooResponse::class, type)) as FooResponse<EventsResponse>
        }.map { foo -> foo.response }
    }

    /**
     * Repeats the inline GET steps of getArchiveEvents against the news endpoint.
     */
    override suspend fun getNews(query: String?): Result<NewsCategoryResponse> {
        val params = mapOf("value_search" to (query ?: ""))
        val baseUrl = baseApiUrl
        val onResponse: (HttpResponse) -> Unit = GetNoOpResponseHandler
        val configure: (HttpRequestBuilder) -> Unit = GetNoOpConfigure
        return runCatching {
            val url = baseUrl.buildUrl(
                "/api/v1/news/get",
                params.mergeWithDefaults(null)
            )
            val client = httpClient()
            val builder = HttpRequestBuilder()
            builder.url(url)
            configure(builder)
            builder.method = HttpMethod.Get
            val response: HttpResponse = HttpStatement(builder, client).execute()
            onResponse(response)
            val type: KType? = try {
                typeOf<FooResponse<NewsCategoryResponse>>()
            } catch (e: Throwable) {
                null
            }
            // Decoding mirrors getArchiveEvents; the final map hands back only the
            // NewsCategoryResponse held inside the envelope.
            response.call.bodyNullable(TypeInfo(FooResponse::class, type)) as FooResponse<NewsCategoryResponse>
        }.map { foo -> foo.response }
    }

    override suspend fun getFeed(
        query: String?,
        paginationParams: PaginationParams,
        sortingParamsDTO: FeedSortingParamsDTO
    ): Result<FeedResponseDTO> {
        val json = json
        // Each field becomes one query entry: a string value newest encodes as "newest" and is
        // trimmed to newest, a number 10 stays 10, and a null becomes null. If the encoding is not
        // a JSON object, the IllegalArgumentException is thrown to the caller instead of being
        // returned as a failed Result, because this step runs outside runCatching.
        val jsonElement = json.encodeToJsonElement(sortingParamsDTO)
        // Sorting fields are sent as plain query values, without the JSON string quotes
        val queryParamsFromSortingParams: Map<String, String> =
            (jsonElement as? JsonObject)?.mapValues { it.value.toString().trim('"') }
                ?: throw IllegalArgumentException("Expected a JsonObject")

        // With +, the right-hand map wins on duplicate keys. A sorting field named value_search is
        // therefore replaced by the search text, and pagination keys override both.
        val allQueryParams =
            queryParamsFromSortingParams +
                    mapOf("value_search" to (query ?: "")) +
                    paginationParams.toMap()

        return runCatching {
            val url = baseApiUrl.buildUrl(
                "/api/v1/Feed/GetThreadedPosts",
                allQueryParams.mergeWithDefaults(null)
            )

            // Ktor's get extension sets the GET method after this block runs, matching the order
            // used by the inline builders.
            val response = httpClient().get(url) {
                GetNoOpConfigure(this)
            }
            GetNoOpResponseHandler(response)

            // Decoded directly as FeedResponseDTO, with no FooResponse envelope, unlike the
            // survey, event and news calls.
            response.body<FeedResponseDTO>()
        }
    }

    // Loads the feed of followed users: the sorting parameters are encoded to query
    // values, merged with the search text and the pagination, and the result is decoded.
    override suspend fun getFollowingFeed(
        query: String?,
        paginationParams: PaginationParams,
        sortingParamsDTO: FeedSortingParamsDTO
    ): Result<FeedResponseDTO> {
        val json = json
        val jsonElement = json.encodeToJsonElement(
            serializer = json.serializersModule.serializer(),
            value = sortingParamsDTO,
        )
        // Unlike getFeed, the serializer comes from json's serializersModule, so contextual
        // serializers registered there take part. A non-object encoding fails this require before
        // runCatching, so the exception is thrown rather than returned.
        require(jsonElement is JsonObject) { "Expected a JsonObject" }
        val sortingParametersMap = jsonElement.mapValues { (_, value) ->
            value.toString().trim('\"')
        }

        val searchParametersMap = mapOf(
            "value_search" to (query ?: ""),
        )
        val paginationParametersMap = paginationParams.toMap()

        // Same precedence as getFeed: pagination keys override the search value, which overrides
        // sorting keys.
        val finalParametersMap = sortingParametersMap + searchParametersMap + paginationParametersMap

        val baseUrl = baseApiUrl
        return runCatching {
            val url = baseUrl.buildUrl(
                "/api/v1/Feed/GetFolloweesFeed",
                finalParametersMap.mergeWithDefaults(null)
            )
            val response = httpClient().get(url) { GetNoOpConfigure(this) }
            GetNoOpResponseHandler(response)
            response.body<FeedResponseDTO>()
        }
    }

    // Feed calls that report a post and block a user, each sent as a POST request
    // against the base API url and answered with Unit.
    override suspend fun reportFeedPost(data: ReportFeedPostDTO?): Result<Unit> =
        post<Unit>(urlPath = "/api/v1/Feed/Report", body = data)

    override suspend fun blockFeedUser(data: BlockFeedUserDTO?): Result<Unit> =
        post<Unit>(urlPath = "/api/v1/Feed/BlockUser", body = data)

    /**
     * Unlike the Unit-returning feed posts, this call decodes the reply as FeedVoteDTO, and its
     * path is under /api/v2.
     */
    override suspend fun voteFeedPost(data: VoteFeedPostDTO?): Result<FeedVoteDTO> = runCatching {
        val endpoint = "/api/v2/Feed/Vote"
        // Starts from an empty map, so any query parameters on this URL come only from
        // mergeWithDefaults.
        val url = baseApiUrl.buildUrl(endpoint, emptyMap<String, String>().mergeWithDefaults())
        val client = httpClient()

        val builder = HttpRequestBuilder()
        builder.url(url)
        // With null data the POST goes out with no body.
        if (data != null) {
            builder.setBody<Any>(data)
        }
        PostNoOpConfigure(builder)
        // The method is set after the configuration so it always stays POST
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()

        PostNoOpResponseHandler(response)
        response.body<FeedVoteDTO>()
    }

    /**
     * Same inline steps as voteFeedPost, but against the v1 DeletePost path and with the body read
     * as Unit.
     */
    override suspend fun deleteFeedPost(data: DeleteFeedPostDataDTO?): Result<Unit> = runCatching {
        val endpoint = "/api/v1/Feed/DeletePost"
        val url = baseApiUrl.buildUrl(endpoint, emptyMap<String, String>().mergeWithDefaults())
        val client = httpClient()

        val builder = HttpRequestBuilder()
        builder.url(url)
        if (data != null) {
            builder.setBody<Any>(data)
        }
        PostNoOpConfigure(builder)
        // The method is set after the configuration so it always stays POST
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()

        PostNoOpResponseHandler(response)
        response.body<Unit>()
    }

    /**
     * Community API client. Holds the moderation calls that lock and blur a feed
     * post by sending a POST request to the feed moderation endpoints.
     */
    override suspend fun lockFeedPost(data: FeedPostDataDTO?): Result<Unit> {
        // Every FeedModeration call goes through the inherited post helper with a FeedPostDataDTO
        // body and differs only in its path.
        return post<Unit>(urlPath = "/api/v1/FeedModeration/LockPost", body = data)
    }

    override suspend fun blurFeedPost(data: FeedPostDataDTO?): Result<Unit> {
        return post<Unit>(urlPath = "/api/v1/FeedModeration/BlurPost", body = data)
    }

    /**
     * Sends the post's trending notification; the endpoint sits beside LockPost and BlurPost
     * (inferred: the moderation API's path is not in the code).
     */
    override suspend fun promoteFeedPost(data: FeedPostDataDTO?): Result<Unit> {
        // Takes the same payload type as the lock and blur calls, so callers build one
        // FeedPostDataDTO for any moderation action.
        return post<Unit>(urlPath = "/api/v1/FeedModeration/SendTrendingNotification", body = data)
    }

    /**
     * A moderator deleting another user's post; the endpoint sits beside LockPost and BlurPost
     * (inferred: the moderation API's path is not in the code).
     */
    override suspend fun deleteAsAdminFeedPost(data: FeedPostDataDTO?): Result<Unit> {
        // Shares the FeedModeration prefix. deleteFeedPost, by contrast, posts a
        // DeleteFeedPostDataDTO to the Feed path through an inline request.
        return post<Unit>(urlPath = "/api/v1/FeedModeration/DeletePost", body = data)
    }
}
