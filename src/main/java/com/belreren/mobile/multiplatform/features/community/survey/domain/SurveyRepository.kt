/*
 * Survey data contract whose suspend calls fetch one survey, list surveys by an optional query, or
 * submit answers, each returning a Result.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain

import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion

interface SurveyRepository {

    suspend fun getSurveyById(id: Int): Result<Survey>

    suspend fun getSurveys(
        query: String? = null
    ): Result<List<Survey>>

    /**
     * Takes the id as a String, like Survey.id, while getSurveyById takes an Int.
     */
    suspend fun submitSurvey(
        id: String,
        answers: List<SurveyQuestion>
    ): Result<Unit>
}
