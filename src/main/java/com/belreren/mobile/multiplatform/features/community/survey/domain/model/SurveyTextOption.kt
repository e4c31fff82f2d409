/*
 * A text answer option whose percentage and frequency default to zero.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

data class SurveyTextOption(
    override val id: String,
    override val percentage: Float = 0f,
    override val frequency: Int = 0,
    val title: String
) : SurveyMultipleChoiceOption
