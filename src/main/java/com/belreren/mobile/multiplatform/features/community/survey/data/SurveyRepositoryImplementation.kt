/*
 * Serves surveys from the community API: each call goes to the API, and a successful Result is
 * mapped into domain models while a failure passes through unmapped.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data

import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiServices
import com.belreren.mobile.multiplatform.features.community.survey.data.mappers.AnswerRequestMapper
import com.belreren.mobile.multiplatform.features.community.survey.data.mappers.SurveyMapper
import com.belreren.mobile.multiplatform.features.community.survey.domain.SurveyRepository
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyRepositoryImplementation : SurveyRepository, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so its module must be loaded before any call.
     */
    private val api: CommunityApiServices by inject()
    private val surveysMapper = SurveyMapper()

    override suspend fun getSurveys(query: String?): Result<List<Survey>> =
        api.getSurveys(query).map { surveysMapper.mapFromList(it.surveys) }

    override suspend fun getSurveyById(id: Int): Result<Survey> {
        // Runs before the fetch, and its Result is not checked, so the fetch happens either way.
        api.postStartedSurvey(id) // Starts survey on backend.
        return api.getSurvey(id).map { surveysMapper.mapFrom(it) }
    }

    override suspend fun submitSurvey(id: String, answers: List<SurveyQuestion>): Result<Unit> {
        val dto = AnswerRequestMapper().mapTo(answers)
        // A non-numeric id makes toInt throw NumberFormatException rather than return a failed
        // Result.
        return api.postSubmitSurvey(id.toInt(), dto)
    }
}
