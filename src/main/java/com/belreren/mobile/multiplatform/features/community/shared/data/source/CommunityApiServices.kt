/*
 * Declares the suspending remote calls for the community area: feed listing and post moderation,
 * event and news categories, and surveys. Every method returns a Kotlin Result, so callers unwrap
 * success or failure from the returned value. Feed listings take pagination and sorting objects,
 * while the event, news and survey lists take only an optional query string. Surveys are addressed
 * by an Int id.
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
import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginationParams

interface CommunityApiServices {
    /**
     * The query defaults to null, but paging and sorting must be passed on every call, and
     * getFollowingFeed takes the same three parameters.
     */
    suspend fun getFeed(
        query: String? = null,
        paginationParams: PaginationParams,
        sortingParamsDTO: FeedSortingParamsDTO
    ): Result<FeedResponseDTO>

    suspend fun getFollowingFeed(
        query: String? = null,
        paginationParams: PaginationParams,
        sortingParamsDTO: FeedSortingParamsDTO
    ): Result<FeedResponseDTO>

    /**
     * Unlike the other post actions, voting returns a FeedVoteDTO body instead of Unit. Like them,
     * it accepts a nullable DTO.
     */
    suspend fun voteFeedPost(data: VoteFeedPostDTO?): Result<FeedVoteDTO>

    /**
     * Deletion has its own DeleteFeedPostDataDTO, while promote, lock, blur and admin delete all
     * share FeedPostDataDTO.
     */
    suspend fun deleteFeedPost(data: DeleteFeedPostDataDTO?): Result<Unit>

    suspend fun promoteFeedPost(data: FeedPostDataDTO?): Result<Unit>

    suspend fun lockFeedPost(data: FeedPostDataDTO?): Result<Unit>

    suspend fun reportFeedPost(data: ReportFeedPostDTO?): Result<Unit>

    suspend fun blurFeedPost(data: FeedPostDataDTO?): Result<Unit>

    suspend fun deleteAsAdminFeedPost(data: FeedPostDataDTO?): Result<Unit>

    suspend fun blockFeedUser(data: BlockFeedUserDTO?): Result<Unit>

    /**
     * Events come from three separate calls: categories, the user's own events and archived
     * events.
     */
    suspend fun getEventsCategories(query: String? = null): Result<EventCategoryResponse>

    suspend fun getMyEvents(query: String? = null): Result<EventsResponse>

    suspend fun getArchiveEvents(query: String? = null): Result<EventsResponse>

    suspend fun getNews(query: String? = null): Result<NewsCategoryResponse>

    suspend fun getSurveys(query: String? = null): Result<SurveysResponseDTO>

    suspend fun getSurvey(id: Int): Result<SurveyResponseDTO>

    suspend fun postStartedSurvey(id: Int): Result<Unit>

    /**
     * Both postStartedSurvey and postSubmitSurvey are keyed by the survey id. The answers may be
     * null, and only Unit comes back.
     */
    suspend fun postSubmitSurvey(
        id: Int,
        answers: SurveyAnswersDTO?
    ): Result<Unit>
}
