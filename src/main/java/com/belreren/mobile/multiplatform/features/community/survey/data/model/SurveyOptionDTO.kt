package com.belreren.mobile.multiplatform.features.community.survey.data.model

import kotlinx.serialization.Serializable

/**
 * One choice of a multiple-choice question: an image option when imageUrl is set, else a text
 * option.
 */
@Serializable
data class SurveyOptionDTO(
    val id: Int,
    val title: String? = null,
    val imageUrl: String? = null,
)
