/*
 * Maps a question DTO to one of three domain question subtypes by its type id, and builds
 * multiple-choice options through SurveyOptionMapper. Multiple-choice questions start with no
 * selections, and AnswerRequestMapper later reads those selections when it builds answers.
 */
package com.belreren.mobile.multiplatform.features.community.survey.data.mappers

import com.belreren.mobile.multiplatform.features.community.survey.data.model.SurveyQuestionDTO
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyMultipleChoiceQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyOpenEndedQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyQuestion
import com.belreren.mobile.multiplatform.features.community.survey.domain.model.SurveyStarRatingQuestion
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

/**
 * Any type id outside 1 to 4, for example 5, throws IllegalArgumentException naming that id
 * instead of returning a question.
 */
class SurveyQuestionMapper :
    BiMapper<SurveyQuestionDTO, SurveyQuestion>(
        mapFrom = {
            // Type ids: 1 open-ended, 2 and 4 multiple choice, 3 star rating
            when (it.typeId) {
                // Open-ended and star questions take only the id, the title and the mandatory
                // flag, which is true only for 1. Options and maxChoices from the DTO are not
                // carried over.
                1 -> SurveyOpenEndedQuestion(
                    id = it.id.toString(),
                    title = it.title,
                    isMandatory = it.mandatory == 1
                )

                // Types 2 and 4 map identically here, so nothing in the result tells them apart.
                2, 4 -> SurveyMultipleChoiceQuestion(
                    id = it.id.toString(),
                    title = it.title,
                    isMandatory = it.mandatory == 1,
                    maxChoices = it.maxChoices,
                    options = SurveyOptionMapper().mapFromList(it.options),
                    selectedOptions = emptyList()
                )

                3 -> SurveyStarRatingQuestion(
                    id = it.id.toString(),
                    title = it.title,
                    isMandatory = it.mandatory == 1
                )

                else -> throw IllegalArgumentException("Unknown survey question type: ${it.typeId}")
            }
        }
    )
