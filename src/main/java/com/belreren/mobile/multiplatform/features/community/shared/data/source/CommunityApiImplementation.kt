package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyResponseDTO
import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveysResponseDTO
import com.belreren.mobile.multiplatform.shared.data.models.FooResponse
import com.belreren.mobile.multiplatform.shared.data.models.RayApiParams
import com.belreren.mobile.multiplatform.shared.utils.ApiServices

import io.ktor.client.HttpClient

import kotlinx.serialization.json.Json

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunityApiImplementation(
  httpClient: () -> HttpClient,
  baseApiUrl: String? = null,
  defaultUrlParams: RayApiParams
) : ApiServices(httpClient, baseApiUrl, defaultUrlParams), CommunityApiServices, KoinComponent {
  /**
   * Resolved lazily through Koin on first use, not passed in the constructor.
   */
  private val json by inject<Json>()

  override suspend fun getSurveys(query: String?): Result<SurveysResponseDTO> {
    // A null query is sent as an empty value_search rather than omitting the parameter, so the
    // request always carries it; the FooResponse envelope is unwrapped and a failed call stays a
    // failed Result.
    return get<FooResponse<SurveysResponseDTO>>("/api/v1/Surveys/Get", mapOf("value_search" to (query ?: "")))
      .map { it.response }
  }

  override suspend fun getSurvey(id: Int): Result<SurveyResponseDTO> {
    // Shares the list endpoint with getSurveys; the survey_id parameter selects a single survey,
    // e.g. id 42 is sent as "42".
    return get<FooResponse<SurveyResponseDTO>>("/api/v1/Surveys/Get", mapOf("survey_id" to id.toString()))
      .map { it.response }
  }
}
