/*
 * Holds one survey question decoded with kotlinx.serialization; missing title, typeId, maxChoices
 * or options take their defaults, but id and mandatory must be present.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SurveyQuestionDTO(
    val id: Int,
    val title: String = "",
    val typeId: Int = 1,
    val mandatory: Int,
    val maxChoices: Int = 1,
    val options: List<SurveyOptionDTO> = emptyList()
)
