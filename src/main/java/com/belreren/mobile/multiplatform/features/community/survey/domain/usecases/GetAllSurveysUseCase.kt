/*
 * Fetches surveys, optionally filtered by a query string, from the injected SurveyRepository, and
 * offers a second method that turns the same Result into a ResultIOS.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.usecases

import com.belreren.mobile.multiplatform.features.community.survey.domain.SurveyRepository
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.Survey
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetAllSurveysUseCase: KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a SurveyRepository binding must be registered
     * before either method runs.
     */
    val repository: SurveyRepository by inject()

    suspend fun getSurveys(query: String? = null): Result<List<Survey>> {
        return repository.getSurveys(query)
    }

    suspend fun getSurveysIOS(query: String? = null): ResultIOS<List<Survey>> {
        return getSurveys(query).toResultIOS()
    }
}
