/*
 * Wraps a decoded survey with integer anonymity and started flags, both 0 when missing.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyResponseDTO(
    val survey: SurveyDTO,
    val isAnonymous: Int = 0,
    val isStarted: Int = 0
)
