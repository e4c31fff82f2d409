/*
 * An image-backed multiple-choice option whose percentage and frequency default to zero.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

data class SurveyImageOption(
    override val id: String,
    override val percentage: Float = 0F,
    override val frequency: Int = 0,
    val imageUrl: String
) : SurveyMultipleChoiceOption
