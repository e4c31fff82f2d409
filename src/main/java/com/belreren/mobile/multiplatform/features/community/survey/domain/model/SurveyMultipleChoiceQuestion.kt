/*
 * Models a multiple-choice survey question, generic over its option type, holding both the offered
 * options and the ones currently chosen.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

import kotlinx.datetime.Clock

/**
 * maxChoices defaults to one, so a single pick unless it is set.
 */
data class SurveyMultipleChoiceQuestion<Options : SurveyMultipleChoiceOption>(
    override val id: String,
    override val title: String,
    override val isMandatory: Boolean,
    override var answerTimeStamp: Long = Clock.System.now().toEpochMilliseconds(),
    val maxChoices: Int = 1,
    val options: List<Options>,
    var selectedOptions: List<Options> = emptyList()
) : SurveyQuestion(id, title, isMandatory, answerTimeStamp)
