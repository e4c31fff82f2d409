/*
 * Serializable wrapper whose single surveys field carries the list of survey DTOs.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveysResponseDTO(
    val surveys: List<SurveyResponseDTO>
)
