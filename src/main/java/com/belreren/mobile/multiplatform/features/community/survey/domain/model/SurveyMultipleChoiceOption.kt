/*
 * Sealed, so every implementation sits in this package and module, each exposing id, percentage
 * and frequency.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

sealed interface SurveyMultipleChoiceOption {
    val id: String
    val percentage: Float
    val frequency: Int
}
