/*
 * Base type for survey questions, sharing an id, a title, a mandatory flag and a mutable answer
 * timestamp.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

import kotlinx.datetime.Clock

abstract class SurveyQuestion(
    open val id: String,
    open val title: String,
    open val isMandatory: Boolean,
    open var answerTimeStamp: Long = Clock.System.now().toEpochMilliseconds()
)
