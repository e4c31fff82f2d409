package com.belreren.mobile.multiplatform.features.community.survey.data.model

import kotlinx.serialization.Serializable

/**
 * One survey as the surveys endpoint sends it; activeTo is a Unix timestamp in seconds.
 */
@Serializable
data class SurveyDTO(
    val id: Int,
    val title: String,
    val description: String? = null,
    val imageUrl: String? = null,
    val activeTo: Long? = null,
    val questions: List<SurveyQuestionDTO> = emptyList(),
)
