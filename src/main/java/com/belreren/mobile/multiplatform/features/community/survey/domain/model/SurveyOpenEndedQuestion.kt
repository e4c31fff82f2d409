/*
 * Models a free-text survey question whose answer stays null until the respondent writes one.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

import kotlinx.datetime.Clock

/**
 * The timestamp defaults to construction time in epoch milliseconds.
 */
data class SurveyOpenEndedQuestion(
    override val id: String,
    override val title: String,
    override val isMandatory: Boolean,
    override var answerTimeStamp: Long = Clock.System.now().toEpochMilliseconds(),
    var answer: String? = null
) : SurveyQuestion(id, title, isMandatory, answerTimeStamp)
