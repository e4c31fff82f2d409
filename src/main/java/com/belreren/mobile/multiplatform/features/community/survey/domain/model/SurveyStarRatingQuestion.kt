/*
 * Models a survey question answered with a star rating, where zero stands for no rating yet.
 */
package com.belreren.mobile.multiplatform.features.community.survey.domain.model

import kotlinx.datetime.Clock

data class SurveyStarRatingQuestion(
    override val id: String,
    override val title: String,
    override val isMandatory: Boolean,
    override var answerTimeStamp: Long = Clock.System.now().toEpochMilliseconds(),
    var rating: Int = 0
) : SurveyQuestion(id, title, isMandatory, answerTimeStamp)
